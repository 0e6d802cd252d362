package dalvitia.jni;

/**
 * A pen, reached through the pen getters.
 */
public class Pen extends Object {
    public Pen(long pParent) { super(pParent); }
}
