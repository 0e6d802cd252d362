/*
 * Indexed list of content cells with lookup by name; no add or remove methods are declared.
 */
package dalvitia.jni;

public class ColumnContentCells extends Base {
    public ColumnContentCells(long pParent) { super(pParent); }

    public native ColumnContentCell ItemAt(int pIndex);
    public native int getCount();
    public native int IndexByName(String name);
}
