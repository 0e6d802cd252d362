package dalvitia.jni;

/**
 * Marker drawn at a chart series' points.
 */
public enum PointMarkerStyle {
    None(1),
    Square(2),
    Circle(3),
    Triangle(4),
    Diamond(5),
    Cross(6);

    PointMarkerStyle(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
