package dalvitia.jni;

/**
 * Collection of the controls of a section or cell.
 */
public class Controls extends Base {
    public Controls(long pParent) { super(pParent); }
}
