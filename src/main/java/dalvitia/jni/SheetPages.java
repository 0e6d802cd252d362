/*
 * The code is a sequence number, not the page count. For example, _4Pages maps to 3 and _16Pages
 * to 6, so use getVal for the code and the name for the count.
 */
package dalvitia.jni;

public enum SheetPages {
	
	/**
	 * 1页<br>
	* _1Pages=1,

	 */
	_1Pages(1),
	/**
	 * 2页<br>
	* _2Pages=2,

	 */
	_2Pages(2),
	/**
	 * 4页<br>
	* _4Pages=3,

	 */
	_4Pages(3),
	/**
	 * 6页<br>
	* _6Pages=4,

	 */
	_6Pages(4),
	/**
	 * 8页<br>
	* _8Pages=5,

	 */
	_8Pages(5),
	/**
	 * 16页<br>
	* _16Pages=6
	 */
	_16Pages(6);
	
	private final int val;

	private SheetPages(final int value) {
		this.val = value;
	}

	public int getVal() {
		return val;
	}
	
	
}
