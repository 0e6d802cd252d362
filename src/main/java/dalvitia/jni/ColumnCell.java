/*
 * Column cell that adds a name and a link back to its Column on top of CellBase.
 */
package dalvitia.jni;

public class ColumnCell extends CellBase {
    public ColumnCell(long pParent) { super(pParent); }

    public native String getName();
    public native void setName(String name);
    public native Column getColumn();
}
