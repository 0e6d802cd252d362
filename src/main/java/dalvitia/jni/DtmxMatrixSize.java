package dalvitia.jni;

/**
 * Symbol size of a DataMatrix barcode; Auto lets the engine choose.
 */
public enum DtmxMatrixSize {
    Auto(1),
    Square(2),
    Rectangle(3);

    DtmxMatrixSize(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
