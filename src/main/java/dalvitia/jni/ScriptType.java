/*
 * Maps the script language choice to code 1 for JScript and 2 for VBScript.
 */
package dalvitia.jni;

public enum ScriptType {
	/**
	 * JavaScript<br>
	* JScript=1,
	 */
	JScript(1),
	/**
	 * VBScript<br>
	* VBScript=2

	 */
	VBScript(2);
	
	private final int val;

	private ScriptType(final int value) {
		this.val = value;
	}

	public int getVal() {
		return val;
	}
	
	
}
