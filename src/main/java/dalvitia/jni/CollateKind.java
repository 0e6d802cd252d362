/*
 * Collation choice coded 1 to 3, with Default as code 1.
 */
package dalvitia.jni;

public enum CollateKind {
    Default(1),
    Collate(2),
    NotCollate(3);

    CollateKind(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
