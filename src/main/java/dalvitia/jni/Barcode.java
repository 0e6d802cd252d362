/*
 * Exposes a barcode control whose properties live outside Java. Every accessor is a native method,
 * and the class adds no fields to what Control keeps. Getter and setter pairs cover the symbology,
 * the encoded text, caption placement and alignment, bar DPI, width and ratio, and direction.
 * Further pairs hold option sets for PDF417, QR and Dtmx codes.
 */
package dalvitia.jni;

////////////////////////////////////////// Barcode /////////////////////////////////////////
public class Barcode extends Control
{
    /**
     * The handle is passed to Control's constructor unchanged.
     */
    public Barcode(long pParent) { super(pParent); }

    public native BarcodeType getBarcodeType();
    public native void setBarcodeType(BarcodeType barcodeType);
    public native String getText();
    public native void setText(String text);
    /**
     * getDisplayText has no setter, so the shown text can be read here but not assigned, unlike
     * getText.
     */
    public native String getDisplayText();
    public native StringAlignment getAlignment();
    public native void setAlignment(StringAlignment alignment);
    /**
     * Bar sizing mixes types: the DPI is an int, while width and ratio are doubles.
     */
    public native int getBarDPI();
    public native void setBarDPI(int barDPI);
    public native double getBarWidth();
    public native void setBarWidth(double barWidth);
    public native double getBarRatio();
    public native void setBarRatio(double barRatio);
    public native boolean getCheckSum();
    public native void setCheckSum(boolean checkSum);
    public native StringAlignment getCaptionAlignment();
    public native void setCaptionAlignment(StringAlignment captionAlignment);
    public native BarcodeCaptionPosition getCaptionPosition();
    public native void setCaptionPosition(BarcodeCaptionPosition captionPosition);
    public native BarcodeDirection getDirection();
    public native void setDirection(BarcodeDirection direction);
    public native DtmxEncoding getDtmxEncoding();
    public native void setDtmxEncoding(DtmxEncoding dtmxEncoding);
    public native DtmxMatrixSize getDtmxMatrixSize();
    public native void setDtmxMatrixSize(DtmxMatrixSize dtmxMatrixSize);
    /**
     * The PDF417 and QR settings are plain ints on the Java side, so no range is checked before
     * the native call.
     */
    public native int getPDF417Columns();
    public native void setPDF417Columns(int pDF417Columns);
    public native int getPDF417ErrorLevel();
    public native void setPDF417ErrorLevel(int pDF417ErrorLevel);
    public native int getPDF417Rows();
    public native void setPDF417Rows(int pDF417Rows);
    public native boolean getPDF417Simple();
    public native void setPDF417Simple(boolean pDF417Simple);
    public native int getQRCodeErrorLevel();
    public native void setQRCodeErrorLevel(int qRCodeErrorLevel);
    public native int getQRCodeMask();
    public native void setQRCodeMask(int qRCodeMask);
    public native int getQRCodeVersion();
    public native void setQRCodeVersion(int qRCodeVersion);
}
