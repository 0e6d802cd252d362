/*
 * Maps each DataMatrix encoding to a fixed code from 1 to 7; getVal returns that code, the ordinal
 * plus one.
 */
package dalvitia.jni;

/**
 * Encoding of a DataMatrix barcode.
 */
public enum DtmxEncoding {
    Auto(1),
    Ascii(2),
    C40(3),
    Text(4),
    X12(5),
    Edifact(6),
    Base256(7);

    DtmxEncoding(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
