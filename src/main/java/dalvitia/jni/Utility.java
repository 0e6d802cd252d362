package dalvitia.jni;

/**
 * The report's utility object.
 */
public class Utility extends Object {
    public Utility(long pParent) { super(pParent); }
}
