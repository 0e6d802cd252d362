/*
 * Each option is a distinct power of two, so a sum of different options is a unique mask. For
 * example, PaperMargin (1) plus PaperOrientation (4) gives 5, and all five together give 31.
 */
package dalvitia.jni;

/**
 * 各种选项通过组合（即加法）的方式配置。
 */
public enum SharePrintSetupOption {
	
	/**
	 * 纸张页边距<br>
	 * PaperMargin=1,
	 */
	PaperMargin(0x1),
	
	/**
	 * 纸张种类<br>
	 * PaperKind=2,
	 */
	PaperKind(0x2),
	
	/**
	 * 纸张方向<br>
	 * PaperOrientation=4,
	 */
	PaperOrientation(0x4),

	/**
	 * 纸张进纸方式<br>
	 * PaperSource=8,
	 */
	PaperSource(0x8),

	/**
	 * 选中的打印机<br>
	 * SelectedPrinter=16
	 */
	SelectedPrinter(0x10);
	
	private final int val;

	private SharePrintSetupOption(final int value) {
		this.val = value;
	}

	public int getVal() {
		return val;
	}
	
	
}
