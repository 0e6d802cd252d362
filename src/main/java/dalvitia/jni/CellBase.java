/*
 * Shared property set for cells such as ColumnCell, with every property a native accessor. It
 * covers colours, border, font, text format, cursor, grow and shrink flags, print type, money-line
 * display, four paddings, the display text and a display-text script string.
 */
package dalvitia.jni;

////////////////////////////////////////// CellBase /////////////////////////////////////////
public class CellBase extends Object
{

    /**
     * The superclass receives the long, so Object here must be this package's class:
     * java.lang.Object has no constructor taking one.
     */
    public CellBase(long pParent) { super(pParent); }

    /**
     * Controls, Border, Font and TextFormat have getters only, unlike the scalar properties around
     * them.
     */
    public native Controls getControls();
    public native int getForeColor();
    public native void setForeColor(int foreColor);
    public native int getBackColor();
    public native void setBackColor(int backColor);
    public native Border getBorder();
    /**
     * The border-custom flag is a separate boolean from the Border object returned above.
     */
    public native boolean getBorderCustom();
    public native void setBorderCustom(boolean borderCustom);
    public native Font getFont();
    public native TextFormat getTextFormat();
    public native DisplayCursor getCursor();
    public native void setCursor(DisplayCursor cursor);
    public native boolean getCanGrow();
    public native void setCanGrow(boolean canGrow);
    public native boolean getCanShrink();
    public native void setCanShrink(boolean canShrink);
    public native boolean getFreeCell();
    public native void setFreeCell(boolean freeCell);
    public native PrintType getPrintType();
    public native void setPrintType(PrintType printType);
    public native boolean getShrinkFontToFit();
    public native void setShrinkFontToFit(boolean shrinkFontToFit);
    public native boolean getShowMoneyLine();
    public native void setShowMoneyLine(boolean showMoneyLine);
    public native boolean getShowMoneyLabel();
    public native void setShowMoneyLabel(boolean showMoneyLabel);
    /**
     * Padding is set per side as four independent doubles: left, right, top and bottom.
     */
    public native double getPaddingLeft();
    public native void setPaddingLeft(double paddingLeft);
    public native double getPaddingRight();
    public native void setPaddingRight(double paddingRight);
    public native double getPaddingTop();
    public native void setPaddingTop(double paddingTop);
    public native double getPaddingBottom();
    public native void setPaddingBottom(double paddingBottom);
    /**
     * The display text and the display-text script are two separate strings, each with its own
     * setter.
     */
    public native String getDisplayText();
    public native void setDisplayText(String displayText);
    public native String getGetDisplayTextScript();
    public native void setGetDisplayTextScript(String getDisplayTextScript);
}
