/*
 * Codes 1 to 9 for chart quantities. They cover X, Y and Z, Y as a share or total by group or by
 * series, and series and group labels.
 */
package dalvitia.jni;

public enum ChartVarType {
    XVal(1),
    YVal(2),
    ZVal(3),
    YVal100ByGroup(4),
    YVal100BySeries(5),
    YValTotalByGroup(6),
    YValTotalBySeries(7),
    SeriesLabel(8),
    GroupLabel(9);

    ChartVarType(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
