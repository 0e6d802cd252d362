/*
 * Indexed title cells with name lookup and reordering. Group titles are added by name and text,
 * and removed by index.
 */
package dalvitia.jni;

public class ColumnTitleCells extends Base {
    public ColumnTitleCells(long pParent) { super(pParent); }

    public native ColumnTitleCell ItemAt(int pIndex);
    public native int getCount();
    public native int IndexByName(String name);
    public native void ChangeItemOrder(int index, int newIndex);
    public native void RemoveGroup(int index);
    public native ColumnTitleCell AddGroup(String name, String text);
}
