package dalvitia.jni;

/**
 * A group of the detail grid, handed to the group events.
 */
public class Group extends Object {
    public Group(long pParent) { super(pParent); }
}
