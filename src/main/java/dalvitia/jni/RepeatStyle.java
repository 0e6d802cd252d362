/*
 * Maps repeat-printing choices to the integer codes that getVal hands out.
 */
package dalvitia.jni;

public enum RepeatStyle {
	/**
	 * 无格式<br>
	* None=1,
	 */
	None(1),
	/**
	 * 每页中打印<br>
	* OnPage=2,
	 */
	OnPage(2),
	/**
	 * 排版中的每列最顶端打印<br>
	* OnPageColumn=4,
	 */
	OnPageColumn(4),
	/**
	 * 每组头使用时打印<br>
	* OnGroupHeader=8,
	 */
	OnGroupHeader(8),
	/**
	 * 每组头使用时，页头处也打印<br>
	* OnGroupHeaderPage=10,
	 */
	OnGroupHeaderPage(10);
	
	private final int val;

	private RepeatStyle(final int value) {
		this.val = value;
	}

	/**
	 * Returns the fixed code. OnGroupHeaderPage gives 10, which equals OnGroupHeader (8) plus
	 * OnPage (2), while every other constant is a single power of two.
	 */
	public int getVal() {
		return val;
	}
	
	
}
