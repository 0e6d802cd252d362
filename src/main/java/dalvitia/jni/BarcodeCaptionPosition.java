package dalvitia.jni;

/**
 * Codes start at 1, so None's code is 1, not ordinal 0.
 */
public enum BarcodeCaptionPosition {
    None(1),
    Above(2),
    Below(3);

    BarcodeCaptionPosition(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
