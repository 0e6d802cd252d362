package dalvitia.jni;

/**
 * Measuring unit of the report's sizes; Cm is code 1.
 */
public enum Unit {
    Cm(1),
    Inch(2);

    Unit(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
