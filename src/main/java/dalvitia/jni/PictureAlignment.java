package dalvitia.jni;

/**
 * Where a picture is placed.
 */
public enum PictureAlignment {
    TopLeft(1),
    Center(2),
    BottomRight(3);

    PictureAlignment(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
