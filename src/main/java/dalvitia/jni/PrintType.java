package dalvitia.jni;

/**
 * Whether a cell prints its content, its form, or both.
 */
public enum PrintType {
    Content(1),
    Form(2),
    Both(3);

    PrintType(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
