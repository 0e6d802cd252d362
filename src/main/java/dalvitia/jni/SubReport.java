/*
 * Control that embeds another report. getReport returns the child as a Report wrapper, and the
 * other native pairs govern how the child is sized, whether it is hidden when it has no records,
 * and whether it reuses the parent's page settings. They also cover how it is linked to the
 * parent, page numbering and Excel sheet placement.
 */
package dalvitia.jni;

public class SubReport extends Control {

	public SubReport(long nativePtr) { super(nativePtr); }

	/**
	 * 输出子报表时高度是否可自动增长<br>
	* bool CanGrow;
	 * @return
	 */
	public native boolean getCanGrow();
	public native void setCanGrow(boolean bCanGrow);
	
	/**
	 * 输出子报表时高度是否可自动缩小<br>
	* bool CanShrink;
	 * @return
	 */
	public native boolean getCanShrink();
	public native void setCanShrink(boolean bCanShrink);
	
	/**
	 * 当子报表无记录时是否隐藏不显示<br>
	* bool HideOnRecordsetEmpty;
	 * @return
	 */
	public native boolean getHideOnRecordsetEmpty();
	public native void setHideOnRecordsetEmpty(boolean bHideOnRecordsetEmpty);
	
	/**
	 * 是否采用父报表的页面设置<br>
	* bool ParentPageSettings;
	 * @return
	 */
	public native boolean getParentPageSettings();
	public native void setParentPageSettings(boolean bParentPageSettings);
	
	/**
	 * 主从关系字段列表<br>
	* String RelationFields;
	 * @return
	 */
	public native String getRelationFields();
	/**
	 * Relation fields travel as one string, so any list separator inside it is interpreted on the
	 * native side, not in Java.
	 */
	public native void setRelationFields(String relationFields);
	
	/**
	 * 子报表对象<br>
	* Report Report;
	 * @return
	 */
	public native Report getReport();
	
	/**
	 * 要输出的子报表文件名<br>
	* String ReportFile;
	 * @return
	 */
	public native String getReportFile();
	/**
	 * Setting ReportFile only stores the file name through the native setter; the child report
	 * object itself is reached through getReport.
	 */
	public native void setReportFile(String reportFile);
	
	/**
	 * 在生成子报表时是否重置页数<br>
	* bool ResetPageNumber;
	 * @return
	 */
	public native boolean getResetPageNumber();
	public native void setResetPageNumber(boolean bResetPageNumber);
	
	/**
	 * 是否在新Excel工作表上展示报表结果<br>
	* bool ToNewExcelSheet;
	 * @return
	 */
	public native boolean getToNewExcelSheet();
	public native void setToNewExcelSheet(boolean bToNewExcelSheet);
}
