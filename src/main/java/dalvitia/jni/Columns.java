/*
 * Indexed collection of Column objects. It supports lookup by index or name, adding, removing one
 * or all entries, and reordering, each as a native call.
 */
package dalvitia.jni;

public class Columns extends Base
{
    public Columns(long pParent) { super(pParent); }

    public native Column ItemAt(int pIndex);
    public native int getCount();
    public native int IndexByName(String name);
    public native void Remove(int pIndex);
    public native void RemoveAll();
    public native void ChangeItemOrder(int index, int newIndex);
    /**
     * Add takes no arguments and returns the new Column for the caller to configure.
     */
    public native Column Add();
}
