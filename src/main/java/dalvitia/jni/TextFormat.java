package dalvitia.jni;

/**
 * A cell's text format.
 */
public class TextFormat extends Object {
    public TextFormat(long pParent) { super(pParent); }
}
