package dalvitia.jni;

/**
 * A field of the loaded data or of a recordset.
 */
public class Field extends Object {
    public Field(long pParent) { super(pParent); }
}
