/*
 * Settings of one chart axis, held natively. They cover the range (min, max, max-at-scale and
 * margin weights), line and coord-line pens with visibility, label text, text format, visibility
 * and angle, spacing, and standard or custom scale marks.
 */
package dalvitia.jni;

public class ChartAxis extends Object {
    public ChartAxis(long pParent) { super(pParent); }

    /**
     * The date-time flag switches the axis mode while min and max remain doubles.
     */
    public native boolean getDateTimeAxis();
    public native void setDateTimeAxis(boolean dateTimeAxis);
    public native String getLabel();
    public native void setLabel(String label);
    public native int getMarginBeginWeight();
    public native void setMarginBeginWeight(int marginBeginWeight);
    public native int getMarginEndWeight();
    public native void setMarginEndWeight(int marginEndWeight);
    public native double getMax();
    public native void setMax(double max);
    public native boolean getMaxAtScale();
    public native void setMaxAtScale(boolean maxAtScale);
    public native double getMin();
    public native void setMin(double min);
    public native Pen getLinePen();
    public native boolean getLineVisible();
    public native void setLineVisible(boolean lineVisible);
    public native Pen getCoordLinePen();
    public native boolean getCoordLineVisible();
    public native void setCoordLineVisible(boolean coordLineVisible);
    public native String getTextFormat();
    public native void setTextFormat(String textFormat);
    public native boolean getTextVisible();
    public native void setTextVisible(boolean textVisible);
    public native double getTextAngle();
    public native void setTextAngle(double textAngle);
    public native double getSpace();
    public native void setSpace(double space);
    /**
     * Scale marks are read by index: getScaleCount gives the count, and GetScaleValue and
     * GetScaleText read one mark.
     */
    public native int getScaleCount();
    public native double GetScaleValue(int scaleIndex);
    public native String GetScaleText(int scaleIndex);
    /**
     * Custom scales and custom coord lines build up through Add calls. Their matching Empty call
     * is the only shown way to clear them.
     */
    public native void EmptyCustomScale();
    public native void AddCustomScale(double val, String text);
    public native void EmptyCustomCoordLine();
    /**
     * Each custom coord line carries its own value, text, double width, int colour and PenStyle.
     */
    public native void AddCustomCoordLine(double val, String text, double width, int color, PenStyle penStyle);
}
