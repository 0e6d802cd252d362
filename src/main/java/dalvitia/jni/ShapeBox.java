/*
 * Control that draws a shape chosen through ShapeType. It adds corner radii for rounded forms, a
 * fill color and fill style, and a line pen that is read-only here, so line settings are changed
 * on the returned Pen.
 */
package dalvitia.jni;

public class ShapeBox extends Control {

	public ShapeBox(long nativePtr) { super(nativePtr); }

	/**
	 * 对角线圆角宽度(dx)<br>
	* Integer CornerDx;

	 * @return
	 */
	public native int getCornerDx();
	/**
	 * Corner sizes are ints, unlike the double measures such as Section height.
	 */
	public native void setCornerDx(int dx);
	
	/**
	 * 对角线圆角高度(dy)<br>
	* Integer CornerDy;
	 * @return
	 */
	public native int getCornerDy();
	public native void setCornerDy(int dy);
	
	/**
	 * 形状填充色<br>
	* Color FillColor;
	 * @return
	 */
	public native int getFillColor();
	public native void setFillColor(int color);
	
	/**
	 * 形状填充风格<br>
	* BackStyle FillStyle;
	 * @return
	 */
	public native BackStyle getFillStyle();
	public native void setFillStyle(BackStyle style);
	
	/**
	 * 线条画笔对象<br>
	* Pen LinePen;
	 * @return
	 */
	public native Pen getLinePen();
	
	/**
	 * 形状类型<br>
	* ShapeType ShapeType;
	 * @return
	 */
	public native ShapeType getShapeType();
	public native void setShapeType(ShapeType type);
}
