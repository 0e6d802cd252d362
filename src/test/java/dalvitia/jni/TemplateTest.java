/*
 * Saves a designed report as template text and loads it back from a string, from a file read by
 * URL, from a byte buffer and from a binary object. Each reloaded report must save exactly the
 * same text. Other tests check that bad templates or paths give false and leave the design alone,
 * that a sub-report's column may share a name with an outer column, and that enum properties are
 * saved as numeric codes.
 */
package dalvitia.jni;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 3 and 15: templates save and load through every form, enums by their codes.
 */
class TemplateTest {
    @Test
    void designRoundTripsThroughStringFileUrlMemoryAndBinary(@TempDir File dir) throws Exception {
        Report source = Fixture.report();
        // The newline and the backslash in the title check that saving escapes them and loading
        // restores them.
        source.setTitle("Sales\nQ4 \\ 2026");
        source.setUnit(Unit.Inch);
        source.InsertPageHeader().setHeight(1.5);
        source.InsertDetailGrid();
        assertFalse(source.getIsBlank());
        String saved = source.SaveToStr();

        Report copy = Fixture.report();
        assertTrue(copy.LoadFromStr(saved));
        assertEquals("Sales\nQ4 \\ 2026", copy.getTitle());
        assertEquals(Unit.Inch, copy.getUnit());
        assertEquals(1.5, copy.getPageHeader().getHeight());
        assertNotNull(copy.getDetailGrid());
        // The copy saves the same text, so a load and save round trip is stable.
        assertEquals(saved, copy.SaveToStr());

        File file = new File(dir, "sales.txt");
        assertTrue(source.SaveToFile(file.getPath()));
        String url = file.toURI().toString();
        Report fromUrl = Fixture.report();
        assertTrue(fromUrl.LoadFromURL(url));
        assertEquals(url, fromUrl.getLatestLoadedFile());
        assertEquals(saved, fromUrl.SaveToStr());

        byte[] bytes = (saved + "}\n}\n").getBytes(StandardCharsets.UTF_8);
        Report fromMemory = Fixture.report();
        // The length argument limits how much of the buffer is read: counting the extra closing
        // lines the load fails, and with only the saved text's length it succeeds.
        assertFalse(fromMemory.LoadFromMemory(bytes, bytes.length));
        assertTrue(fromMemory.LoadFromMemory(bytes, saved.getBytes(StandardCharsets.UTF_8).length));
        assertEquals(saved, fromMemory.SaveToStr());

        BinaryObject binary = new BinaryObject(0);
        assertTrue(source.SaveToBinary(binary));
        Report fromBinary = Fixture.report();
        assertTrue(fromBinary.LoadFromBinary(binary));
        assertEquals(saved, fromBinary.SaveToStr());
        // Clear empties the design, so the title is empty again and the page header is gone.
        fromBinary.Clear();
        assertEquals("", fromBinary.getTitle());
        assertNull(fromBinary.getPageHeader());
    }

    @Test
    void malformedOrUnreadableTemplatesGiveFalseAndKeepTheDesign(@TempDir File dir) throws Exception {
        Report report = Fixture.report();
        report.setTitle("kept");
        // A missing header, an unclosed block, an unknown class and an unknown column each make
        // the load fail.
        assertFalse(report.LoadFromStr("Title=no header"));
        assertFalse(report.LoadFromStr("Report {\n Title=unclosed\n"));
        assertFalse(report.LoadFromStr("Report {\n +NoSuchClass {\n }\n}"));
        assertFalse(report.LoadFromStr("Report {\n Column>NoSuchColumn\n}"));
        assertFalse(report.LoadFromFile(new File(dir, "missing.txt").getPath()));
        assertFalse(report.LoadFromURL(new File(dir, "missing.txt").toURI().toString()));
        assertFalse(report.SaveToFile(new File(dir, "missing/sales.txt").getPath()));
        // None of the failed loads or saves changed the title that was set before them.
        assertEquals("kept", report.getTitle());
    }

    @Test
    void aSubReportsSameNamedColumnAndAClearedPictureRoundTrip() throws Exception {
        Report source = Fixture.report();
        // Each '|' becomes a line break, so the template gives a sub-report a column named A next
        // to an outer column also named A.
        assertTrue(source.LoadFromStr(("Report {|ReportHeaders:ReportHeaders {|+ReportHeader {|Controls:Controls {|"
            + "+SubReport {|Report:Report {|DetailGrid:DetailGrid {|Columns:Columns {|+Column {|Name=A|}|}|}|}|}|}|}|}|"
            + "DetailGrid:DetailGrid {|Columns:Columns {|+Column {|Name=A|}|}|}|}").replace('|', '\n')));
        source.setWatermark(null);
        String saved = source.SaveToStr();
        Report copy = Fixture.report();
        assertTrue(copy.LoadFromStr(saved));
        assertEquals(saved, copy.SaveToStr());
        // The watermark was set to null before saving, yet after reloading the getter still gives
        // an object with a nonzero handle.
        assertNotEquals(0, copy.getWatermark().getNativeHandle());
    }

    @Test
    void enumsTravelByTheirCodes() throws Exception {
        Report report = Fixture.loaded();
        Barcode code = (Barcode) report.ControlByName("Code");
        assertEquals("SALES-2026-Q4", code.getDisplayText());
        // Only the last type set is saved, as a numeric code rather than a name, and loading maps
        // that code back to PDF417.
        code.setBarcodeType(BarcodeType.QRCode);
        code.setBarcodeType(BarcodeType.PDF417);
        String saved = report.SaveToStr();
        assertTrue(saved.contains("BarcodeType=50\n"));
        Report copy = Fixture.report();
        assertTrue(copy.LoadFromStr(saved));
        assertEquals(BarcodeType.PDF417, ((Barcode) copy.ControlByName("Code")).getBarcodeType());
    }
}
