/*
 * Anchor codes are powers of two, so anchors OR into one mask. For example, Left|Top gives 3.
 */
package dalvitia.jni;

public enum AnchorStyles {
    Left(1),
    Top(2),
    Right(4),
    Bottom(8);

    AnchorStyles(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
