/*
 * Two background modes, each paired with an int code read through getVal.
 */
package dalvitia.jni;

public enum BackStyle {
    Normal(1),
    Transparent(2);

    BackStyle(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
