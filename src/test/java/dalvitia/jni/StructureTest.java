/*
 * Looks up controls, columns and parameters in the loaded sample report. On a fresh report it
 * inserts and deletes sections and report headers. Lookups must return the same native objects
 * that the inserts gave.
 */
package dalvitia.jni;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Job 5: sections are inserted and deleted; controls, columns and parameters are looked up.
 */
class StructureTest {
    @Test
    void looksUpControlsColumnsAndParameters() throws Exception {
        Report report = Fixture.loaded();
        Barcode code = (Barcode) report.ControlByName("Code");
        assertEquals("SALES-2026-Q4", code.getText());
        assertNull(report.ControlByName("Nothing"));
        List<String> found = new ArrayList<>();
        // FindFirstControl and FindNextControl share a cursor kept by the report, and the loop
        // ends when FindNextControl gives null after the three controls.
        for (Control c = report.FindFirstControl(); c != null; c = report.FindNextControl()) {
            found.add(c.getClass().getSimpleName());
        }
        assertEquals("[StaticBox, Barcode, Chart]", found.toString());
        assertEquals("Amount", report.ColumnByName("Amount").getName());
        assertNull(report.ColumnByName("Price"));

        assertNull(report.ParameterByName("Year"));
        // A parameter is found only once it is added, and the lookup returns the same native
        // object.
        Parameter year = report.AddParameter("Year", ParameterDataType.Integer);
        assertEquals(year.getNativeHandle(), report.ParameterByName("Year").getNativeHandle());
    }

    @Test
    void sectionsExistWhileInserted() throws Exception {
        Report report = Fixture.report();
        assertNull(report.getPageHeader());
        assertEquals(report.InsertPageHeader().getNativeHandle(), report.getPageHeader().getNativeHandle());
        assertNotNull(report.InsertPageFooter());
        assertNotNull(report.InsertDetailGrid());
        // Any inserted section makes the report non-blank, and deleting all three makes it blank
        // again.
        assertFalse(report.getIsBlank());
        report.DeletePageHeader();
        report.DeletePageFooter();
        report.DeleteDetailGrid();
        assertNull(report.getPageHeader());
        assertNull(report.getPageFooter());
        assertNull(report.getDetailGrid());
        assertTrue(report.getIsBlank());

        ReportHeaders headers = report.getReportHeaders();
        headers.Add().setName("Top");
        headers.Add().setName("Second");
        // Top was added at index 0; moving item 1 to index 0 puts Second first and Top at 1, so
        // Remove(0) drops Second.
        headers.ChangeItemOrder(1, 0);
        assertEquals(1, headers.IndexByName("Top"));
        headers.Remove(0);
        assertEquals(1, headers.getCount());
        assertEquals("Top", headers.ItemAt(0).getName());
        assertNull(headers.ItemAt(1));
    }
}
