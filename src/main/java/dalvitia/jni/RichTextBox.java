/*
 * Control that shows rich text. It holds content either in its RTF string or taken from a data
 * field, can grow or shrink to fit, and loads RTF from a file or a byte buffer.
 */
package dalvitia.jni;

public class RichTextBox extends Control {

	public RichTextBox(long nativePtr) { super(nativePtr); }
	
	/**
	 * 是否增长<br>
	* bool CanGrow;
	 * @return
	 */
	public native boolean getCanGrow();
	public native void setCanGrow(boolean bCanGrow);
	
	/**
	 * 是否缩小<br>
	* bool CanShrink;
	 * @return
	 */
	public native boolean getCanShrink();
	public native void setCanShrink(boolean bCanShrink);
	
	/**
	 * 数据字段<br>
	* String DataField;
	 * @return
	 */
	public native String getDataField();
	public native void setDataField(String dataField);
	
	/**
	 * RTF文本内容<br>
	* String RTF;
	 * @return
	 */
	public native String getRTF();
	public native void setRTF(String rtf);

	/**
	 * Both loaders return a boolean. The memory form takes the length separately from the array,
	 * so the caller states how many bytes of binBuf hold the content.
	 */
	public native boolean LoadFromFile(String fileName);
	public native boolean LoadFromMemory(byte[] binBuf, int nSize);
}
