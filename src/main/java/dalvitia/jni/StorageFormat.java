/*
 * Codes 1 to 3 for how a report is stored, exchanged through Report.getStorageFormat and
 * setStorageFormat.
 */
package dalvitia.jni;

public enum StorageFormat {
	/**
	 * 文本格式<br>
	* Text=1,
	 */
	Text(1),
	/**
	 * 二进制格式<br>
	* Binary=2,
	 */
	Binary(2),
	/**
	 * 基于二进制的Base64编码的文本格式<br>
	* BinBase64=3

	 */
	BinBase64(3);
	
	private final int val;

	private StorageFormat(final int value) {
		this.val = value;
	}

	public int getVal() {
		return val;
	}
	
	
}
