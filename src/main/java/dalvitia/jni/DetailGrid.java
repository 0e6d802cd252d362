package dalvitia.jni;

/**
 * The detail grid: its columns, title and content sections and groups.
 */
public class DetailGrid extends Object {
    public DetailGrid(long pParent) { super(pParent); }
}
