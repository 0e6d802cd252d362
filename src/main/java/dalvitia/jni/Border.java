/*
 * Border settings held natively and reached from CellBase.getBorder. Outer and inner lines each
 * have a Pen and a style int, and further settings cover the inner indent and the shadow's on
 * flag, width and colour.
 */
package dalvitia.jni;

////////////////////////////////////////// Border /////////////////////////////////////////
public class Border extends Base
{
    public Border(long pParent) { super(pParent); }

    /**
     * Per-side access through a BorderStyles member sits beside getStyles/setStyles, which take
     * one int. Those codes are bits: DrawLeft|DrawBottom gives 9.
     */
    public native boolean GetStyle(BorderStyles border);
    public native void SetStyle(BorderStyles border, boolean value);
    public native boolean GetInnerStyle(BorderStyles border);
    public native void SetInnerStyle(BorderStyles border, boolean value);
    public native Pen getPen();
    public native int getStyles();
    public native void setStyles(int styles);
    public native Pen getInnerPen();
    public native int getInnerStyles();
    public native void setInnerStyles(int innerStyles);
    public native int getInnerIndent();
    public native void setInnerIndent(int innerIndent);
    public native boolean getShadow();
    public native void setShadow(boolean shadow);
    public native int getShadowWidth();
    public native void setShadowWidth(int shadowWidth);
    /**
     * Shadow colour is a plain int, like the other colour properties in this package.
     */
    public native int getShadowColor();
    public native void setShadowColor(int shadowColor);

}
