/*
 * Barcode symbologies with int codes. The linear types run from 1 to 26 and the later types start
 * at 50, so the codes are not contiguous.
 */
package dalvitia.jni;

public enum BarcodeType {
    Code25Intlv(1),
    Code25Ind(2),
    Code25Matrix(3),
    Code39(4),
    Code39X(5),
    Code128A(6),
    Code128B(7),
    Code128C(8),
    Code93(9),
    Code93X(10),
    CodeMSI(11),
    CodePostNet(12),
    CodeCodabar(13),
    CodeEAN8(14),
    CodeEAN13(15),
    CodeUPC_A(16),
    CodeUPC_E0(17),
    CodeUPC_E1(18),
    CodeUPC_Supp2(19),
    CodeUPC_Supp5(20),
    CodeEAN128A(21),
    CodeEAN128B(22),
    CodeEAN128C(23),
    Code128(24),
    GS1Code128(25),
    ITF_14(26),
    PDF417(50),
    QRCode(51),
    DataMatrix(52),
    GS1DataMatrix(53),
    GS1QRCode(54);

    /**
     * Because of the gap, ordinal() and getVal differ: PDF417 has ordinal 26 but code 50, so only
     * getVal gives the code.
     */
    BarcodeType(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
