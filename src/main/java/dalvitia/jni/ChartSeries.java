/*
 * One series of a chart, with every property a native accessor. It covers the chart type, tooltip,
 * fill and marker appearance, label text, placement and angle, use of the Y2 axis, value format,
 * and the field names for X, Y and Z values.
 */
package dalvitia.jni;

public class ChartSeries extends Object {
    public ChartSeries(long pParent) { super(pParent); }

    /**
     * Chart type is stored per series, so series of one chart can be given different ChartType
     * values.
     */
    public native ChartType getChartType();
    public native void setChartType(ChartType chartType);
    public native String getTooltipText();
    public native void setTooltipText(String tooltipText);
    public native int getFillColor();
    public native void setFillColor(int fillColor);
    /**
     * Fill and marker colours each pair an int colour with an auto flag, and the colour and the
     * flag are set independently.
     */
    public native boolean getFillColorAuto();
    public native void setFillColorAuto(boolean fillColorAuto);
    /**
     * The border and marker pens have getters only.
     */
    public native Pen getBorderPen();
    public native String getLabelText();
    public native void setLabelText(String labelText);
    public native boolean getLabelAsGroup();
    public native void setLabelAsGroup(boolean labelAsGroup);
    public native boolean getLabelInBar();
    public native void setLabelInBar(boolean labelInBar);
    public native double getLabelTextAngle();
    public native void setLabelTextAngle(double labelTextAngle);
    public native int getMarkerColor();
    public native void setMarkerColor(int markerColor);
    public native boolean getMarkerColorAuto();
    public native void setMarkerColorAuto(boolean markerColorAuto);
    public native int getMarkerSize();
    public native void setMarkerSize(int markerSize);
    public native Pen getMarkerPen();
    public native PointMarkerStyle getMarkerStyle();
    public native void setMarkerStyle(PointMarkerStyle markerStyle);
    /**
     * The Y2 flag relates the series to the axis that Chart exposes through getY2Axis.
     */
    public native boolean getByY2Axis();
    public native void setByY2Axis(boolean byY2Axis);
    public native String getValueFormat();
    public native void setValueFormat(String valueFormat);
    /**
     * The X, Y and Z value fields are names held as strings.
     */
    public native String getXValueField();
    public native void setXValueField(String xValueField);
    public native String getYValueField();
    public native void setYValueField(String yValueField);
    public native String getZValueField();
    public native void setZValueField(String zValueField);
}
