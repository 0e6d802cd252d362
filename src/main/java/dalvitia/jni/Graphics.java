package dalvitia.jni;

/**
 * The drawing surface handed to the custom-draw event.
 */
public class Graphics extends Object {
    public Graphics(long pParent) { super(pParent); }
}
