/*
 * Codes 1 to 9 identifying section kinds in declaration order, so getVal is ordinal() plus one.
 * Section.getSectionType returns one of these and has no setter.
 */
package dalvitia.jni;

public enum SectionType {
	
	/**
	 * 页头<br>
	* PageHeader=1,
	 */
	PageHeader(1),
	/**
	 * 报表头<br>
	* ReportHeader=2,
	 */
	ReportHeader(2),
	/**
	 * 报表尾<br>
	* ReportFooter=3,
	 */
	ReportFooter(3),
	/**
	 * 页尾<br>
	* PageFooter=4,
	 */
	PageFooter(4),
	/**
	 * 表格标题行<br>
	* ColumnTitle=5,
	 */
	ColumnTitle(5),
	/**
	 * 表格内容<br>
	* ColumnContent=6,
	 */
	ColumnContent(6),
	/**
	 * 组头<br>
	* GroupHeader=7,
	 */
	GroupHeader(7),
	/**
	 * 组尾<br>
	* GroupFooter=8,
	 */
	GroupFooter(8),
	/**
	 * 表空间<br>
	* FreeGridRow=9
	 */
	FreeGridRow(9);
	
	private final int val;

	private SectionType(final int value) {
		this.val = value;
	}

	public int getVal() {
		return val;
	}
}
