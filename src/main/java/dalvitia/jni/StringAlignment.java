/*
 * Horizontal alignment codes 1 to 3 for Near, Center and Far in that order.
 */
package dalvitia.jni;

public enum StringAlignment {
	
	/**
	 * 居左<br> 
	* Near=1,
	 */
	Near(1),
	/**
	 * 居中<br> 
	* Center=2,
	 */
	Center(2),
	/**
	 * 居右<br> 
	* Far=3

	 */
	Far(3);
	
	private final int val;

	private StringAlignment(final int value) {
		this.val = value;
	}

	public int getVal() {
		return val;
	}
	
	
}
