/*
 * TextBox subclass that adds native string properties Text and Parameter.
 */
package dalvitia.jni;

public class StaticBox extends TextBox {

	public StaticBox(long nativePtr) { super(nativePtr); }
	
	/*Properties*/
	public native String getParameter();
	public native void setParameter(String parameter);
	public native String getText();
	public native void setText(String text);
}
