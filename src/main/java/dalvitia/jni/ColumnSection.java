/*
 * Section type shared by ColumnTitle and ColumnContent. It adds access to a DetailGrid and sets
 * the fore or back colour of the cells in bulk.
 */
package dalvitia.jni;

public class ColumnSection extends Section {
    public ColumnSection(long pParent) { super(pParent); }

    public native DetailGrid getDetailGrid();
    public native void SetCellsForeColor(int color);
    public native void SetCellsBackColor(int color);
}
