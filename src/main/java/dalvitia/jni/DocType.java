package dalvitia.jni;

/**
 * Kind of document the report makes.
 */
public enum DocType {
    Report(1),
    Form(2);

    DocType(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
