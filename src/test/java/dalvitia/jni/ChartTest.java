/*
 * Drives the AmountChart control of the fixture template through its value API and its XML
 * loaders. The first test sets values by series and group, adds XY and XYZ points, labels and fill
 * colours, checks that emptying clears them, then adds a pie series and custom Y-axis scales. The
 * second test feeds XML rows and reads back labels, values and counts.
 */
package dalvitia.jni;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Job 10: chart values, points, labels, series and axis scales, set directly or loaded from XML.
 */
class ChartTest {
    @Test
    void valuesPointsAndLabelsReadBackBySeriesAndGroup() throws Exception {
        Chart chart = (Chart) Fixture.loaded().ControlByName("AmountChart");
        // SetValue takes the series first, then the group; a cell never set, such as (1, 1), reads
        // as 0.
        chart.SetValue(0, 1, 2.5);
        chart.SetValue(1, 0, 7);
        assertEquals(2.5, chart.Value(0, 1));
        assertEquals(7, chart.Value(1, 0));
        assertEquals(0, chart.Value(1, 1));
        // Series 0 gets the point x=1, y=2 and series 1 the point (3, 4, 5), so series 0 holds one
        // point whose Y is 2.
        chart.AddXYValue(0, 1, 2);
        chart.AddXYZValue(1, 3, 4, 5);
        assertEquals(1, chart.XYZValueCount(0));
        assertEquals(2, chart.YValue(0, 0));
        assertEquals(5, chart.ZValue(1, 0));
        // Series 1 has only one point, and the test expects 0 for index 1 rather than an error.
        assertEquals(0, chart.XValue(1, 1));
        chart.SetSeriesLabel(0, "North");
        chart.SetGroupLabel(1, "Q2");
        assertEquals("North", chart.SeriesLabel(0));
        assertEquals("Q2", chart.GroupLabel(1));
        chart.AddFillColor(0xFF0000);
        assertEquals(0xFF0000, chart.FillColor(0));
        chart.EmptyFillColors();
        assertEquals(0, chart.getFillColorCount());
        // EmptyValues clears both the series-by-group values and the XYZ points.
        chart.EmptyValues();
        assertEquals(0, chart.Value(0, 1));
        assertEquals(0, chart.XYZValueCount(1));

        chart.getSeries().Add().setChartType(ChartType.PieChart);
        assertEquals(ChartType.PieChart, chart.getSeries().ItemAt(0).getChartType());
        ChartAxis axis = chart.getYAxis();
        axis.AddCustomScale(0, "none");
        axis.AddCustomScale(100, "full");
        // A coordinate line does not count as a scale, so only the two AddCustomScale calls give
        // the count of 2.
        axis.AddCustomCoordLine(50, "half", 1, 0, PenStyle.Dash);
        assertEquals(2, axis.getScaleCount());
        assertEquals(100, axis.GetScaleValue(1));
        assertEquals("full", axis.GetScaleText(1));
        axis.EmptyCustomScale();
        assertEquals(0, axis.getScaleCount());
    }

    @Test
    void xmlLoadersFillValuesAndLabels() throws Exception {
        Chart chart = (Chart) Fixture.loaded().ControlByName("AmountChart");
        // With all three flags true the test expects Name to label the series, Q1 and Q2 to label
        // the groups, and Sum to form no group, so Value(1, 2) is 0 and there are 2 groups.
        assertTrue(chart.LoadDataFromXML("<rows><r><Name>North</Name><Q1>1</Q1><Q2>2</Q2><Sum>3</Sum></r>"
            + "<r><Name>South</Name><Q1>4</Q1><Q2>5</Q2><Sum>9</Sum></r></rows>", true, true, true));
        assertEquals("South", chart.SeriesLabel(1));
        assertEquals("Q2", chart.GroupLabel(1));
        assertEquals(5, chart.Value(1, 1));
        assertEquals(0, chart.Value(1, 2));
        assertEquals(2, chart.getSeriesCount());
        assertEquals(2, chart.getGroupCount());
        // One row with two X/Y pairs gives series 0 two points, and the second point's X is 3.
        assertTrue(chart.LoadXYDataFromXML("<rows><r><X>1</X><Y>2</Y><X>3</X><Y>4</Y></r></rows>", false));
        assertEquals(2, chart.XYZValueCount(0));
        assertEquals(3, chart.XValue(0, 1));
        // Here the test expects the n element to become series 0's label and z to be 3.
        assertTrue(chart.LoadXYZDataFromXML("<rows><r><n>A</n><x>1</x><y>2</y><z>3</z></r></rows>", true));
        assertEquals(3, chart.ZValue(0, 0));
        assertEquals("A", chart.SeriesLabel(0));
        // The root element is never closed, so the loader must return false.
        assertFalse(chart.LoadDataFromXML("<rows>", false, false, false));
    }
}
