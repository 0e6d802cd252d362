/*
 * Base wrapper for a native report section. It exposes colors, bookmark text, growth and shrink
 * behavior, the contained controls, cursor, font, format script, height, keep-together and
 * visibility. Each property is a native getter, and most have a matching setter. Controls, Font
 * and SectionType are read-only here, so callers change the returned objects rather than replace
 * them.
 */
package dalvitia.jni;

public class Section extends Object {

	public Section(long nativePtr) { super(nativePtr); }

	/**
	 * 背景色<br>
	* Color BackColor;
	 * @return
	 */
	public native int getBackColor();
	/**
	 * Colors pass through as plain ints with no conversion in Java, so the packing is whatever the
	 * native layer uses.
	 */
	public native void setBackColor(int color);
	
	/**
	 * 节的书签文本<br>
	* String BookmarkText;
	 * @return
	 */
	public native String getBookmarkText();
	public native void setBookmarkText(String bookText);
	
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
	 * 节内全部的控件<br>
	* Controls Controls;
	 * @return
	 */
	public native Controls getControls();
	
	/**
	 * 鼠标指针样式<br>
	* DisplayCursor Cursor;
	 * @return
	 */
	public native DisplayCursor getCursor();
	public native void setCursor(DisplayCursor cursor);
	
	/**
	 * 缺省字型<br>
	* Font Font;

	 * @return
	 */
	public native Font getFont();
	
	/**
	 * 格式化脚本<br>
	* String FormatScript;
	 * @return
	 */
	public native String getFormatScript();
	public native void setFormatScript(String formatScript);
	
	/**
	 * 高度（单位由报表指定）<br>
	* Double Height;
	 * @return
	 */
	public native double getHeight();
	/**
	 * Height is a double in the report's chosen unit rather than pixels, unlike ShapeBox corner
	 * sizes, which are ints.
	 */
	public native void setHeight(double dHeight);
	
	/**
	 * 是否整体而不跨页<br>
	* bool KeepTogether;
	 * @return
	 */
	public native boolean getKeepTogether();
	public native void setKeepTogether(boolean bKeepTogether);
	
	/**
	 * 节类型，只读<br>
	* SectionType SectionType;
	 * @return
	 */
	public native SectionType getSectionType();
	
	/**
	 * 是否可见<br>
	* bool Visible;
	 * @return
	 */
	public native boolean getVisible();
	public native void setVisible(boolean bVisible);
}
