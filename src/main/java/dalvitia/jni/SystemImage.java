/*
 * Built-in image codes, all negative, running from -10 to -1 and rising by one in declaration
 * order. As a result val equals ordinal() minus 10: Radio3DUnchecked is -10 and Checked is -1.
 */
package dalvitia.jni;

public enum SystemImage {
	/**
	 * 3D是&nbsp;&nbsp; -10<br>
	* Radio3DUnchecked=-10,
	 */
	Radio3DUnchecked(-10),
	/**
	 * 3D否&nbsp;&nbsp; -9<br>
	* Radio3DChecked=-9,
	 */
	Radio3DChecked(-9),
	/**
	 * 箭头向上&nbsp;&nbsp; -8<br>
	* ArrowUp=-8,
	 */
	ArrowUp(-8),
	/**
	 * 箭头向下&nbsp;&nbsp; -7<br>
	* ArrowDown=-7,
	 */
	ArrowDown(-7),
	/**
	 * 负号&nbsp;&nbsp; -6<br>
	* Negative=-6,
	 */
	Negative(-6),
	/**
	 * 正号&nbsp;&nbsp; -5<br>
	* Affirm=-5,
	 */
	Affirm(-5),
	/**
	 * 3D未勾选&nbsp;&nbsp;&nbsp;&nbsp;
	 * -4<br>
	* _3DUnchecked=-4,
	 */
	_3DUnchecked(-4),
	/**
	 * 3D勾选&nbsp;&nbsp;&nbsp;&nbsp; -3<br>
	* _3DChecked=-3,
	 */
	_3DChecked(-3),
	/**
	 * 未勾选&nbsp;&nbsp;&nbsp;&nbsp; -2<br>
	* Unchecked=-2,
	 */
	Unchecked(-2),
	/**
	 * 勾选&nbsp;&nbsp;&nbsp;&nbsp; -1<br>
	* Checked=-1
	 */
	Checked(-1);
	
	private final int val;

	private SystemImage(final int value) {
		this.val = value;
	}

	public int getVal() {
		return val;
	}
	
	
}
