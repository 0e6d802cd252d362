/*
 * Border side bits 1, 2, 4 and 8, so any set of sides ORs into one int without overlap.
 */
package dalvitia.jni;

public enum BorderStyles {
    DrawLeft(1),
    DrawTop(2),
    DrawRight(4),
    DrawBottom(8);

    BorderStyles(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
