/*
 * TextBox that shows a system variable chosen by SystemVarType. Format shapes the displayed text,
 * and GroupIndex selects the group whose value is shown.
 */
package dalvitia.jni;

public class SystemVarBox extends TextBox {

	public SystemVarBox(long nativePtr) { super(nativePtr); }
	
	/**
	 * 显示格式化串<br>
	* String Format;
	 * @return
	 */
	public native String getFormat();
	public native void setFormat(String format);
	
	/**
	 * 显示分组索引<br>
	* Integer GroupIndex;
	 * @return
	 */
	public native int getGroupIndex();
	public native void setGroupIndex(int groupIndex);
	
	/**
	 * 系统变量种类<br>
	* SystemVarType SystemVar;
	 * @return
	 */
	public native SystemVarType getSystemVar();
	public native void setSystemVar(SystemVarType var);
}
