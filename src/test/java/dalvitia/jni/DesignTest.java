/*
 * Uses the fixture template to check the design objects. The first test walks from a column to its
 * title and content cells and their sections, forms a title group around Amount, reorders and
 * removes it, colours every cell of a section, and sets border flags. The second loads a footer
 * with summaries, a rich text box and a sub-report, exports once so the summaries compute, and
 * checks the rich text loaders and the sub-report's link to its parent.
 */
package dalvitia.jni;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 11: sections, columns and title groups, borders, rich text, summaries and sub-reports.
 */
class DesignTest {
    @Test
    void columnsCellsAndTitleGroups() throws Exception {
        Report report = Fixture.loaded();
        assertEquals(SectionType.PageHeader, report.InsertPageHeader().getSectionType());
        assertEquals(SectionType.ReportHeader, report.getReportHeaders().ItemAt(0).getSectionType());
        Column amount = report.ColumnByName("Amount");
        ColumnTitleCell title = amount.getTitleCell();
        assertEquals("Amount", title.getText());
        // The title cell leads back to the same native column, so the handles compare equal.
        assertEquals(amount.getNativeHandle(), title.getColumn().getNativeHandle());
        assertFalse(title.getGroupTitle());
        assertNull(title.getSupCell());
        ColumnTitle section = title.getColumnTitle();
        assertEquals(SectionType.ColumnTitle, section.getSectionType());
        assertEquals(amount.getDetailGrid().getNativeHandle(), section.getDetailGrid().getNativeHandle());

        ColumnTitleCells cells = section.getTitleCells();
        ColumnTitleCell group = cells.AddGroup("Figures", "Figures");
        assertTrue(group.getGroupTitle());
        // EncloseColumn moves the Amount title under the group, so the top level keeps 2 cells and
        // the group holds 1.
        group.EncloseColumn("Amount");
        assertEquals(2, cells.getCount());
        assertEquals(1, group.getSubTitles().getCount());
        assertEquals("Figures", title.getSupCell().getName());
        ColumnTitleCell sub = group.AddSubGroupTitle("Detail", "Detail");
        assertEquals(group.getNativeHandle(), sub.getSupCell().getNativeHandle());
        // Moving item 1 to position 0 puts Figures first.
        cells.ChangeItemOrder(1, 0);
        assertEquals(0, cells.IndexByName("Figures"));
        // Removing the group lifts its children into its place: Amount lands at index 0, the top
        // level grows to 3 with the Detail sub-group, and Amount has no parent cell again.
        cells.RemoveGroup(0);
        assertEquals(3, cells.getCount());
        assertEquals(0, cells.IndexByName("Amount"));
        assertNull(title.getSupCell());

        // The colour goes to every title cell of the section, so item 2 carries it too.
        section.SetCellsForeColor(0xFF);
        assertEquals(0xFF, cells.ItemAt(2).getForeColor());
        ColumnContentCell content = amount.getContentCell();
        assertEquals("Amount", content.getDataField());
        // Colouring the content section's cells reaches Region's content cell as well.
        content.getColumnContent().SetCellsBackColor(0x0F);
        assertEquals(0x0F, report.ColumnByName("Region").getContentCell().getBackColor());

        Border border = title.getBorder();
        border.SetStyle(BorderStyles.DrawLeft, true);
        border.SetStyle(BorderStyles.DrawBottom, true);
        // The flags add up: 9 with DrawLeft and DrawBottom, and 8 once DrawLeft is cleared, so
        // DrawLeft counts 1 and DrawBottom 8.
        assertEquals(9, border.getStyles());
        border.SetStyle(BorderStyles.DrawLeft, false);
        border.SetInnerStyle(BorderStyles.DrawTop, true);
        // SetInnerStyle touches only the inner styles: DrawTop counts 2 there and stays off in the
        // outer styles.
        assertEquals(8, border.getStyles());
        assertTrue(border.GetStyle(BorderStyles.DrawBottom));
        assertFalse(border.GetStyle(BorderStyles.DrawTop));
        assertEquals(2, border.getInnerStyles());
    }

    @Test
    void richTextSummariesAndSubReports(@TempDir File dir) throws Exception {
        Report report = Fixture.report();
        // Var uses SummaryFun 6 and Min uses 4; VarP has no function in the text and gets one from
        // code on the next line.
        assertTrue(report.LoadFromStr("Report {\n ReportFooters:ReportFooters {\n  +ReportFooter {\n"
            + "   Controls:Controls {\n    +SummaryBox {\n     Name=Var\n     DataField=x\n     SummaryFun=6\n    }\n"
            + "    +SummaryBox {\n     Name=VarP\n     DataField=x\n    }\n"
            + "    +SummaryBox {\n     Name=Min\n     DataField=y\n     SummaryFun=4\n    }\n"
            + "    +RichTextBox {\n     Name=Rich\n    }\n"
            + "    +SubReport {\n     Name=Sub\n    }\n   }\n  }\n }\n}\n"));
        ((SummaryBox) report.ControlByName("VarP")).setSummaryFun(SummaryFun.VarP);
        // Two records with x of 1 and 3 and no y field.
        assertTrue(report.LoadDataFromXML("<r><a><x>1</x></a><a><x>3</x></a></r>"));
        assertNotNull(report.ExportDirectToBinaryObject(ExportType.TXT));
        // Summary values exist only after an export: over 1 and 3 the mean is 2 and the squared
        // deviations sum to 2, so Var is 2/1 = 2 and VarP is 2/2 = 1; Min over the absent y is
        // expected to be 0.
        assertEquals(2, ((SummaryBox) report.ControlByName("Var")).getValue());
        assertEquals(1, ((SummaryBox) report.ControlByName("VarP")).getValue());
        assertEquals(0, ((SummaryBox) report.ControlByName("Min")).getValue());

        RichTextBox rich = (RichTextBox) report.ControlByName("Rich");
        // Only the first 10 bytes, "{\rtf1 hi}", are read, so the trailing text is dropped.
        assertTrue(rich.LoadFromMemory("{\\rtf1 hi}tail".getBytes("UTF-8"), 10));
        assertEquals("{\\rtf1 hi}", rich.getRTF());
        File file = new File(dir, "note.rtf");
        Files.write(file.toPath(), "{\\rtf1 file}".getBytes("UTF-8"));
        assertTrue(rich.LoadFromFile(file.getPath()));
        assertEquals("{\\rtf1 file}", rich.getRTF());
        assertFalse(rich.LoadFromFile(new File(dir, "missing.rtf").getPath()));

        // The sub-report's report points back to the outer report, while the outer report has no
        // parent.
        Report child = ((SubReport) report.ControlByName("Sub")).getReport();
        assertEquals(report.getNativeHandle(), child.getParentReport().getNativeHandle());
        assertNull(report.getParentReport());
        long handle = child.getNativeHandle();
        // Release on a sub-report's report keeps its handle, and the test expects the object still
        // usable: a title set afterwards shows through a fresh lookup.
        child.Release();
        assertEquals(handle, child.getNativeHandle());
        child.setTitle("Child");
        assertEquals("Child", ((SubReport) report.ControlByName("Sub")).getReport().getTitle());
    }
}
