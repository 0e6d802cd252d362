package dalvitia.jni;

/**
 * A font, reached through the getFont getters.
 */
public class Font extends Object {
    public Font(long pParent) { super(pParent); }
}
