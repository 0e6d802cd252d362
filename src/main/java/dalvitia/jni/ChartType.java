/*
 * Thirteen chart kinds coded 1 to 13 through getVal. ChartSeries stores one per series.
 */
package dalvitia.jni;

public enum ChartType {
    BarChart(1),
    PieChart(2),
    LineChart(3),
    StackedBarChart(4),
    XYScatterChart(5),
    XYLineChart(6),
    CurveLineChart(7),
    XYCurveLineChart(8),
    Bubble(9),
    StackedBar100Chart(10),
    ColumnChart(11),
    StackedColumnChart(12),
    StackedColumn100Chart(13);

    ChartType(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
