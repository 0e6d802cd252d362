package dalvitia.jni;

/**
 * Data type of a field added by Recordset.AddField.
 */
public enum FieldType {
    String(1),
    Integer(2),
    Float(3),
    Currency(4),
    Boolean(5),
    DateTime(6),
    Binary(7);

    FieldType(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
