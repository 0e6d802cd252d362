/*
 * Drives a chart control whose data and layout live natively. Data can be set as values addressed
 * by series and group index, appended as XY or XYZ points per series, or loaded from XML text.
 * Series and group counts can be set directly, or paired with auto flags and source field names.
 * Labels, the fill colour list, fonts, the three axes and the series collection are reached
 * through further native calls, and getRecordset exposes a Recordset.
 */
package dalvitia.jni;

////////////////////////////////////////// Chart /////////////////////////////////////////
public class Chart extends Control
{
    public Chart(long pParent) { super(pParent); }

    public native Recordset getRecordset();
    /**
     * The count, auto flag and field name for series, and likewise for groups, are independent
     * setters with no link checked in Java.
     */
    public native int getSeriesCount();
    public native void setSeriesCount(int count);
    public native boolean getSeriesAuto();
    public native void setSeriesAuto(boolean auto);
    public native String getSeriesField();
    public native void setSeriesField(String fieldName);
    public native DisplayCursor getSeriesCursor();
    public native void setSeriesCursor(DisplayCursor cursor);
    public native boolean getSingleSeriesColored();
    public native void setSingleSeriesColored(boolean isColored);
    public native int getGroupCount();
    public native void setGroupCount(int count);
    public native boolean getGroupAuto();
    public native void setGroupAuto(boolean auto);
    public native String getGroupField();
    public native void setGroupField(String fieldName);
    public native String getTitle();
    public native void setTitle(String title);
    public native Font getTitleFont();
    public native Font getValueFont();
    public native boolean getLegendVisible();
    public native void setLegendVisible(boolean visible);
    public native boolean getLegendValueVisible();
    public native void setLegendValueVisible(boolean valueVisible);
    public native boolean getLegendShowSum();
    public native void setLegendShowSum(boolean showSum);
    public native String getLegendSumLabel();
    public native void setLegendSumLabel(String label);
    public native int getLegendColumnCount();
    public native void setLegendColumnCount(int count);
    public native boolean getLegendAtBottom();
    public native void setLegendAtBottom(boolean atBottom);
    public native Pen getLegendBorderPen();
    public native DisplayCursor getLegendCursor();
    public native void setLegendCursor(DisplayCursor cursor);
    public native boolean getChart3D();
    public native void setChart3D(boolean chart3D);
    public native double getBubbleScalePerCm();
    public native void setBubbleScalePerCm(double scale);
    public native int getBarWidthPercent();
    public native void setBarWidthPercent(int percent);
    /**
     * The three axes and the series collection come back as wrapper objects and have no setters.
     */
    public native ChartAxis getXAxis();
    public native ChartAxis getYAxis();
    public native ChartAxis getY2Axis();
    public native ChartSeriess getSeries();
    /**
     * The fill colours form a list. EmptyFillColors clears it, AddFillColor appends to it,
     * FillColor reads an entry by index, and getFillColorCount gives the size.
     */
    public native void EmptyFillColors();
    public native void AddFillColor(int fillColor);
    public native int getFillColorCount();
    public native int FillColor(int fillColorIndex);
    public native void EmptyValues();
    /**
     * SetValue and Value address one value by the pair (seriesIndex, groupIndex), with the series
     * index first.
     */
    public native void SetValue(int seriesIndex, int groupIndex, double val);
    public native double Value(int seriesIndex, int groupIndex);
    /**
     * XY and XYZ points are appended per series rather than stored at an index. XYZValueCount
     * gives how many points a series holds, and XValue, YValue and ZValue read the point at an
     * index within it.
     */
    public native void AddXYValue(int seriesIndex, double xVal, double yVal);
    public native void AddXYZValue(int seriesIndex, double xVal, double yVal, double zVal);
    public native String SeriesLabel(int seriesIndex);
    public native void SetSeriesLabel(int seriesIndex, String label);
    public native String GroupLabel(int groupIndex);
    public native void SetGroupLabel(int groupIndex, String label);
    /**
     * Each XML loader returns a boolean. Its flags state whether the text carries series labels,
     * group labels or a sum.
     */
    public native boolean LoadDataFromXML(String xml, boolean hasSeriesLabel, boolean hasGroupLabel, boolean hasSum);
    public native boolean LoadXYDataFromXML(String xml, boolean hasSeriesLabel);
    public native boolean LoadXYZDataFromXML(String xml, boolean hasSeriesLabel);
    public native int XYZValueCount(int seriesIndex);
    public native double XValue(int seriesIndex, int index);
    public native double YValue(int seriesIndex, int index);
    public native double ZValue(int seriesIndex, int index);
}
