package dalvitia.jni;

/**
 * Encoding of the report's text.
 */
public enum TextEncodeMode {
    ANSI(1),
    UTF8(2),
    Unicode(3);

    TextEncodeMode(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
