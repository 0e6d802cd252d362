package dalvitia.jni;

/**
 * Collection of the fields of the loaded data or of a recordset.
 */
public class Fields extends Base {
    public Fields(long pParent) { super(pParent); }
}
