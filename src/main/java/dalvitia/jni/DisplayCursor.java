package dalvitia.jni;

/**
 * Mouse cursor shown over a section, cell or chart.
 */
public enum DisplayCursor {
    Default(1),
    Arrow(2),
    Hand(3),
    IBeam(4),
    Cross(5);

    DisplayCursor(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
