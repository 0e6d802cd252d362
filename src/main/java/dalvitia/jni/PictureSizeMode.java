package dalvitia.jni;

/**
 * How a picture is sized.
 */
public enum PictureSizeMode {
    Clip(1),
    Stretch(2),
    Zoom(3),
    Tile(4);

    PictureSizeMode(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
