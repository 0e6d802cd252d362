/*
 * Native-backed collection of ReportHeader sections with the same operations as ReportFooters:
 * add, reorder by index, look up by name, fetch, remove and count.
 */
package dalvitia.jni;

public class ReportHeaders extends Base {

	public ReportHeaders(long nativePtr) { super(nativePtr); }
	public native ReportHeader Add();
	public native void ChangeItemOrder(int srcIndex, int destIndex);
	public native int IndexByName(String headerName);
	public native ReportHeader ItemAt(int index);
	public native void Remove(int index);
	public native void RemoveAll();
	public native int getCount();

}
