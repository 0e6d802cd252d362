/*
 * Lists the report's display states with codes 1 to 3 in declaration order, so getVal always
 * equals ordinal() plus one.
 */
package dalvitia.jni;

public enum ReportDisplayMode {
	
	/**
	 * 屏幕预览中<br>
	* ScreenView=1,
	 */
	ScreenView(1),
	/**
	 * 打印及导出处理中，含回调处理<br>
	* PrintGenerate=2,
	 */
	PrintGenerate(2),
	/**
	 * 全过程结束后已空闲<br>
	* Idle=3,
	 */
	Idle(3);
	
	private final int val;

	private ReportDisplayMode(final int value) {
		this.val = value;
	}

	public int getVal() {
		return val;
	}
	
}
