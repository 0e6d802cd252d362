/*
 * One column: its name, visibility, and width with a fixed-width flag. It also gives access to its
 * title cell, its content cell and a DetailGrid.
 */
package dalvitia.jni;

public class Column extends Object {
    public Column(long pParent) { super(pParent); }

    public native String getName();
    public native void setName(String name);
    public native ColumnTitleCell getTitleCell();
    public native ColumnContentCell getContentCell();
    public native boolean getVisible();
    public native void setVisible(boolean visible);
    /**
     * The fixed-width flag and the width are separate settings, each with its own setter.
     */
    public native boolean getFixedWidth();
    public native void setFixedWidth(boolean fixedWidth);
    public native double getWidth();
    public native void setWidth(double width);
    public native DetailGrid getDetailGrid();
}
