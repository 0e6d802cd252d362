/*
 * Title section of a column layout: its title cells, a before-headers flag and a RepeatStyle.
 */
package dalvitia.jni;

public class ColumnTitle extends ColumnSection
{
    public ColumnTitle(long pParent) { super(pParent); }

    public native ColumnTitleCells getTitleCells();
    public native boolean getBeforeHeaders();
    public native void setBeforeHeaders(boolean beforeHeaders);
    public native RepeatStyle getRepeatStyle();
    public native void setRepeatStyle(RepeatStyle repeatStyle);
}
