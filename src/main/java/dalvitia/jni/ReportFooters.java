/*
 * Native-backed collection of ReportFooter sections. Entries are reached by index or located by
 * name through IndexByName, and they can be reordered, removed and counted.
 */
package dalvitia.jni;

public class ReportFooters extends Base {

	public ReportFooters(long nativePtr) { super(nativePtr); }
	public native ReportFooter Add();
	public native void ChangeItemOrder(int srcIndex, int destIndex);
	public native int IndexByName(String footerName);
	public native ReportFooter ItemAt(int index);
	public native void Remove(int index);
	public native void RemoveAll();
	public native int getCount();
}
