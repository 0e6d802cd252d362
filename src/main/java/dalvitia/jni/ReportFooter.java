/*
 * Report footer section that adds two native boolean properties, AppendBlankRowExclude and
 * PrintAtBottom, to those inherited from ReportSection.
 */
package dalvitia.jni;

public class ReportFooter extends ReportSection {

	public ReportFooter(long nativePtr) { super(nativePtr); }
	
	/**
	 * 打印时是否要在报表空间上到页尾<br>
	* bool AppendBlankRowExclude;
	 * @return
	 */
	public native boolean getAppendBlankRowExclude();
	public native void setAppendBlankRowExclude(boolean bAppendBlankRowExclude);
	
	/**
	 * 指定是否显示在底部<br>
	* bool PrintAtBottom;
	 * @return
	 */
	public native boolean getPrintAtBottom();
	public native void setPrintAtBottom(boolean bPrintAtBottom);
}
