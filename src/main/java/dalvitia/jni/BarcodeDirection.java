package dalvitia.jni;

/**
 * Codes 1 to 4 sit one above each ordinal; use getVal.
 */
public enum BarcodeDirection {
    LeftToRight(1),
    RightToLeft(2),
    TopToBottom(3),
    BottomToTop(4);

    BarcodeDirection(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
