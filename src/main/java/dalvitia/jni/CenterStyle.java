/*
 * Centering codes in which Both(3) equals Horizontal(1)|Vertical(2) and None is 0.
 */
package dalvitia.jni;

public enum CenterStyle {
    None(0),
    Horizontal(1),
    Vertical(2),
    Both(3);

    CenterStyle(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
