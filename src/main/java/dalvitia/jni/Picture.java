package dalvitia.jni;

/**
 * A picture, such as the report's back image or watermark.
 */
public class Picture extends Object {
    public Picture(long pParent) { super(pParent); }
}
