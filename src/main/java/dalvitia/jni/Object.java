package dalvitia.jni;

/**
 * This package's own root of the wrappers, not java.lang.Object; it only holds the handle.
 */
public class Object extends Base {
    public Object(long pParent) { super(pParent); }
}
