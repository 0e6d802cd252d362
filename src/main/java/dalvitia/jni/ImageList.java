package dalvitia.jni;

/**
 * Collection of the report's images.
 */
public class ImageList extends Base {
    public ImageList(long pParent) { super(pParent); }
}
