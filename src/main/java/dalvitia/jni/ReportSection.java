/*
 * Adds the properties shared by report headers and footers to Section: centering with the detail
 * grid, a section name, forced page breaks through NewPageStyle, and repetition on every page. All
 * are native getter and setter pairs.
 */
package dalvitia.jni;

public class ReportSection extends Section {

	public ReportSection(long nativePtr) { super(nativePtr); }
    
	/**
	 * 是否跨中以便置中明细列表<br>
	* bool CenterWithDetailGrid;
	 * @return
	 */
	public native boolean getCenterWithDetailGrid();
	public native void setCenterWithDetailGrid(boolean bCenterWithDetailGrid);
	
	/**
	 * 节名，用于方便被各类按钮指定链接<br>
	* String Name;
	 * @return
	 */
	public native String getName();
	public native void setName(String name);
	
	/**
	 * 强制分页<br>
	* NewPageStyle NewPage;
	 * @return
	 */
	public native NewPageStyle getNewPage();
	public native void setNewPage(NewPageStyle newPage);
	
	/**
	 * 打印时是否在每页都打印<br>
	* bool RepeatOnPage;
	 * @return
	 */
	public native boolean getRepeatOnPage();
	public native void setRepeatOnPage(boolean bRepeatOnPage);
}
