/*
 * Content section of a column layout. It covers the content cells, rows per page and whether that
 * count includes group rows, growing into the next row, adjusting row height, and an alternating
 * back colour.
 */
package dalvitia.jni;

public class ColumnContent extends ColumnSection
{
    public ColumnContent(long pParent) { super(pParent); }

    public native ColumnContentCells getContentCells();
    /**
     * The rows-per-page count and the include-group flag are set separately, with no link checked
     * in Java.
     */
    public native boolean getRowsIncludeGroup();
    public native void setRowsIncludeGroup(boolean rowsIncludeGroup);
    public native int getRowsPerPage();
    public native void setRowsPerPage(int rowsPerPage);
    public native boolean getGrowToNextRow();
    public native void setGrowToNextRow(boolean growToNextRow);
    public native boolean getAdjustRowHeight();
    public native void setAdjustRowHeight(boolean adjustRowHeight);
    /**
     * The alternating back colour is a plain int, like the other colours here.
     */
    public native int getAlternatingBackColor();
    public native void setAlternatingBackColor(int alternatingBackColor);
}
