/*
 * Three shift policies coded 1 to 3 in declaration order; getVal returns the chosen policy's code.
 */
package dalvitia.jni;

public enum ShiftMode {
	/**
	 * 从不<br>
	* Never=1,
	 */
	Never(1),
	/**
	 * 总是<br>
	* Always=2,
	 */
	Always(2),
	/**
	 * 当底部重叠时<br>
	* WhenOverLapped=3

	 */
	WhenOverLapped(3);
	
	private final int val;

	private ShiftMode(final int value) {
		this.val = value;
	}

	public int getVal() {
		return val;
	}
	
	
}
