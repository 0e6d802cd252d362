/*
 * Nine column print adaptation choices coded 1 to 9 through getVal.
 */
package dalvitia.jni;

public enum ColumnPrintAdaptMethod {
    Discard(1),
    Wrap(2),
    ResizeToFit(3),
    ShrinkToFit(4),
    ToNewPage(5),
    ToNewPageEx(6),
    ToNewPageRFC(7),
    ToNewPageRFCEx(8),
    WrapExcludeGroup(9);

    ColumnPrintAdaptMethod(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
