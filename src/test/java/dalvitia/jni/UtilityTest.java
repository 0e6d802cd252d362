/*
 * Checks unit conversion, system variables and registration status on a report with three records,
 * and the static barcode graph generator.
 */
package dalvitia.jni;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Jobs 13 and 14: units, system variables, registration and barcode graphs.
 */
class UtilityTest {
    @Test
    void unitsAndSystemVariablesComeFromTheReport() throws Exception {
        Report report = Fixture.withData();
        // At 96 pixels per inch, 2.54 default units give 96 pixels; after switching to inches, 2
        // units give 192.
        assertEquals(96, report.UnitToPixels(2.54), 1e-9);
        assertEquals(2.54, report.PixelsToUnit(96), 1e-9);
        report.setUnit(Unit.Inch);
        assertEquals(192, report.UnitToPixels(2), 1e-9);
        assertEquals(3, report.SystemVarValue(SystemVarType.RecordCount));
        assertEquals(1, report.SystemVarValue2(SystemVarType.RecordNo, 0));
        report.addProcessRecordListener(Report::ForceNewPage);
        report.ExportDirectToBinaryObject(ExportType.TXT);
        // Forcing a new page at each of the three records makes the export count three pages.
        assertEquals(3, report.SystemVarValue(SystemVarType.PageCount));
        assertEquals(0, report.WebRegisterStatus());
    }

    @Test
    void barcodeGraphsAreCode128Modules() throws Exception {
        Fixture.report();
        String first = Report.GenerateBarcodeGraph("SALES-1");
        String second = Report.GenerateBarcodeGraph("SALES-2");
        assertNotEquals(first, second);
        // Graphs are strings of 0s and 1s that start with the same modules for different texts,
        // and an empty text gives an empty graph.
        assertTrue(first.matches("11010010000[01]+"), first);
        assertTrue(second.startsWith("11010010000"));
        assertEquals("", Report.GenerateBarcodeGraph(""));
    }
}
