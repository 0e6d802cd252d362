package dalvitia.jni;

/**
 * System variables read by SystemVarValue and shown by SystemVarBox.
 */
public enum SystemVarType {
    RecordCount(1),
    RecordNo(2),
    PageCount(3),
    PageNumber(4);

    SystemVarType(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
