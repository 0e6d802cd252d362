/*
 * Records which report events fire, and in what order, during one TXT export. The first test
 * registers a listener per event on a template with a header, a StaticBox, a Chart, a Region
 * column and a Region group, then compares the whole sequence as text. The second checks that with
 * two nested groups the inner group ends and restarts whenever the outer one does. The third
 * forces a page break from a record event and checks the report's state during and after
 * generation.
 */
package dalvitia.jni;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Job 8: each event fires at its point, with the report's state following the generation.
 */
class EventTest {
    /**
     * A report header holding a StaticBox and a Chart, one Region column and one group by Region.
     */
    private static final String TEMPLATE = "Report {\n ReportHeaders:ReportHeaders {\n  +ReportHeader {\n"
        + "   Controls:Controls {\n    +StaticBox {\n    }\n    +Chart {\n    }\n   }\n  }\n }\n"
        + " DetailGrid:DetailGrid {\n  Columns:Columns {\n   +Column {\n    Name=Region\n   }\n  }\n"
        + "  +Group {\n   ByFields=Region\n  }\n }\n}\n";
    /**
     * Two N records then one S record, so the Region group breaks once.
     */
    private static final String DATA = "<rows><r><Region>N</Region><Amount>1</Amount></r>"
        + "<r><Region>N</Region><Amount>2</Amount></r><r><Region>S</Region><Amount>3</Amount></r></rows>";

    @Test
    void oneExportFiresItsEventsInOrder() throws Exception {
        Report report = Fixture.report();
        assertTrue(report.LoadFromStr(TEMPLATE));
        List<String> e = new ArrayList<>();
        report.addFetchRecordListener(r -> e.add("Fetch"));
        report.addBeforePostRecordListener(r -> e.add("Post"));
        report.addInitializeListener(r -> e.add("Init"));
        report.addProcessBeginListener(r -> e.add("ProcessBegin"));
        report.addGeneratePagesBeginListener(r -> e.add("PagesBegin"));
        report.addPageStartListener(r -> e.add("PageStart"));
        report.addSectionFormatListener((r, s) -> e.add(s.getClass().getSimpleName()));
        report.addChartRequestDataListener((r, c) -> e.add("Chart"));
        report.addTextBoxGetDisplayTextListener((r, t) -> e.add(t.getClass().getSimpleName()));
        report.addControlCustomDrawListener((r, c, g) -> e.add("Draw"));
        report.addGroupBeginListener((r, g) -> e.add("GroupBegin"));
        report.addProcessRecordListener(r -> e.add("Record"));
        report.addPageProcessRecordListener(r -> e.add("PageRecord"));
        report.addFieldGetDisplayTextListener((r, f) -> e.add("Field"));
        report.addGroupEndListener((r, g) -> e.add("GroupEnd"));
        report.addPageEndListener(r -> e.add("PageEnd"));
        report.addGeneratePagesEndListener(r -> e.add("PagesEnd"));
        report.addProcessEndListener(r -> e.add("ProcessEnd"));
        report.addExportBeginListener((r, o) -> e.add("ExportBegin"));
        report.addExportEndListener((r, o) -> e.add("ExportEnd"));
        // Loading fires Fetch and Post per record before any export event, which is why they head
        // the expected list.
        assertTrue(report.LoadDataFromXML(DATA));
        assertNotNull(report.ExportDirectToBinaryObject(ExportType.TXT));
        // Per record the test expects one Record, one PageRecord and two Field events.
        String record = "Record, PageRecord, Field, Field";
        // Expected order: load events, then export begin, initialize, process and pages begin, and
        // page start; the header section formats before the column sections, the chart requests
        // data before the StaticBox text and the two draws; then group N with two records and
        // group S with one, then page, pages, process and export end.
        assertEquals("[Fetch, Post, Fetch, Post, Fetch, Post, ExportBegin, Init, ProcessBegin, PagesBegin, PageStart, "
            + "ReportHeader, ColumnTitle, ColumnContent, Chart, StaticBox, Draw, Draw, GroupBegin, " + record + ", "
            + record + ", GroupEnd, GroupBegin, " + record + ", GroupEnd, PageEnd, PagesEnd, ProcessEnd, ExportEnd]",
            e.toString());
    }

    @Test
    void anInnerGroupEndsWithItsOuterGroup() throws Exception {
        // Two groups, by Region then by City; both records share City A but differ in Region.
        Report report = Fixture.report();
        assertTrue(report.LoadFromStr("Report {\n DetailGrid:DetailGrid {\n  +Group {\n   ByFields=Region\n  }\n"
            + "  +Group {\n   ByFields=City\n  }\n }\n}\n"));
        assertTrue(report.LoadDataFromXML("<rows><r><Region>N</Region><City>A</City></r>"
            + "<r><Region>S</Region><City>A</City></r></rows>"));
        List<String> e = new ArrayList<>();
        report.addGroupBeginListener((r, g) -> e.add("B"));
        report.addGroupEndListener((r, g) -> e.add("E"));
        assertNotNull(report.ExportDirectToBinaryObject(ExportType.TXT));
        // The Region change ends the City group too, so each record gives begin, begin, end, end
        // even though City stays A.
        assertEquals("[B, B, E, E, B, B, E, E]", e.toString());
    }

    @Test
    void forceNewPageStartsAPageAndStateFollowsTheGeneration() throws Exception {
        Report report = Fixture.withData();
        List<String> seen = new ArrayList<>();
        report.addProcessRecordListener(r -> {
            seen.add(r.getRunning() + " " + r.getDisplayMode() + " "
                + (report.getFiringReport().getNativeHandle() == report.getNativeHandle()));
            // Forcing a page at record 2 puts records 2 and 3 on the second page, so the output
            // has two items.
            if (r.SystemVarValue(SystemVarType.RecordNo) == 2) r.ForceNewPage();
        });
        BinaryObject pages = report.ExportDirectToBinaryObject(ExportType.TXT);
        assertEquals(2, pages.getItemCount());
        assertEquals("South\t80\nWest\t100\n", Fixture.text(pages.GetItemBuf(1)));
        // Inside the event the report is running in PrintGenerate mode and is itself the firing
        // report.
        assertEquals("true PrintGenerate true", seen.get(0));
        // After the export the state resets: not running, Idle and no firing report.
        assertFalse(report.getRunning());
        assertEquals(ReportDisplayMode.Idle, report.getDisplayMode());
        assertNull(report.getFiringReport());
    }
}
