package dalvitia.jni;

/**
 * How printing generates its pages.
 */
public enum PrintGenerateStyle {
    Default(1),
    Auto(2),
    Manual(3);

    PrintGenerateStyle(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
