/*
 * Seven shape codes, 1 through 7 in declaration order; getVal supplies the code for the constant
 * passed to ShapeBox.setShapeType.
 */
package dalvitia.jni;

public enum ShapeType {
	
	/**
	 * 圆形<br>
	* Circle=1,
	 */
	Circle(1),
	/**
	 * 椭圆<br>
	* Ellipse=2,
	 */
	Ellipse(2),
	/**
	 * 矩形<br>
	* Rectangle=3,
	 */
	Rectangle(3),
	/**
	 * 圆角矩形<br>
	* RoundRect=4,
	 */
	RoundRect(4),
	/**
	 * 圆角正方形<br>
	* RoundSquare=5,
	 */
	RoundSquare(5),
	/**
	 * 正方形<br>
	* Square=6,
	 */
	Square(6),
	/**
	 * 直线<br>
	* Line=7
	 */
	Line(7);
	
	private final int val;

	private ShapeType(final int value) {
		this.val = value;
	}

	public int getVal() {
		return val;
	}

}
