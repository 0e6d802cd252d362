package dalvitia.jni;

/**
 * Line style of a pen.
 */
public enum PenStyle {
    Solid(1),
    Dash(2),
    Dot(3),
    DashDot(4),
    DashDotDot(5);

    PenStyle(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
