/*
 * Title cell that can nest. getSubTitles gives the cells under it, getSupCell the cell above, and
 * getGroupTitle marks a group title. EncloseColumn takes a column name, and AddSubGroupTitle adds
 * a named group title and returns it.
 */
package dalvitia.jni;

public class ColumnTitleCell extends ColumnCell {
    public ColumnTitleCell(long pParent) { super(pParent); }

    public native String getText();
    public native void setText(String text);
    public native ColumnTitleCells getSubTitles();
    public native ColumnTitle getColumnTitle();
    public native boolean getGroupTitle();
    public native ColumnTitleCell getSupCell();
    /**
     * Height and visibility are set on the title cell itself, apart from the column's own width
     * and visibility.
     */
    public native double getHeight();
    public native void setHeight(double height);
    public native boolean getVisible();
    public native void setVisible(boolean visible);

    public native void EncloseColumn(String name);
    public native ColumnTitleCell AddSubGroupTitle(String name, String text);
}
