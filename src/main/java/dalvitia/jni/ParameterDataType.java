package dalvitia.jni;

/**
 * Data type of a parameter added by Report.AddParameter.
 */
public enum ParameterDataType {
    String(1),
    Integer(2),
    Float(3),
    Currency(4),
    Boolean(5),
    DateTime(6);

    ParameterDataType(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
