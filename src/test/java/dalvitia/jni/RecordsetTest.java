/*
 * Loads the three-record sample XML into a chart's recordset, then checks cursor moves, sorting
 * together with the report's BeforeSort event, each kind of filter, and editing. Each step starts
 * from the order and rows the previous steps left. The regions helper reads the Region of every
 * record in the current view, which leaves the cursor past the last record.
 */
package dalvitia.jni;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Job 9: a chart's recordset navigates, sorts, filters and edits its records.
 */
class RecordsetTest {
    @Test
    void navigatesSortsFiltersAndEdits() throws Exception {
        Report report = Fixture.loaded();
        List<String> sorts = new ArrayList<>();
        report.addBeforeSortListener((r, fields) -> sorts.add(fields));
        Recordset records = ((Chart) report.ControlByName("AmountChart")).getRecordset();
        String xml = Fixture.text(Files.readAllBytes(Paths.get(Fixture.DATA)));
        assertTrue(records.LoadDataFromXML(xml));
        // A malformed document gives false and keeps the three records already loaded.
        assertFalse(records.LoadDataFromXML("<rows>"));
        assertEquals(3, records.getRecordCount());
        assertNotNull(records.getFields());

        assertFalse(records.Eof());
        records.Next();
        records.Next();
        assertEquals(3, records.getRecordNo());
        records.Next();
        assertTrue(records.Eof());
        // Moving past either end stops at the first or last record and sets Bof or Eof; MoveTo
        // counts from 1.
        records.MoveBy(-5);
        assertTrue(records.Bof());
        assertEquals(1, records.getRecordNo());
        records.MoveTo(2);
        assertEquals(2, records.getRecordNo());
        records.Last();
        assertEquals(3, records.getRecordNo());

        // A descending sort on Amount puts North with 120 first, and BeforeSort receives the field
        // list "Amount".
        records.Resort("Amount", false, false);
        assertTrue(records.SaveDataToXML().matches("<xml><row><Region>North</Region><Amount>120</Amount></row>"
            + "<row><Region>West.*South.*</xml>"));
        // Sort settings take effect on the next load, so the reload orders by Region descending
        // (West, South, North) and fires BeforeSort with "Region".
        records.setSortFields("Region");
        records.setSortAsc(false);
        assertTrue(records.LoadDataFromXML(xml));
        assertTrue(records.SaveDataToXML().startsWith("<xml><row><Region>West"));
        assertEquals("[Amount, Region]", sorts.toString());

        records.FilterByCount(2);
        assertEquals(2, records.getRecordCount());
        records.FilterReset();
        // In the order West, South, North, a step of 2 counted from the first record keeps West
        // and North, and counted from the second keeps South.
        records.FilterByStep(2, true);
        assertEquals("West North", regions(records));
        records.FilterReset();
        records.FilterByStep(2, false);
        assertEquals("South", regions(records));
        records.FilterReset();
        // Manual filtering keeps the records selected between FilterBegin and FilterEnd, here the
        // first and the last.
        records.FilterBegin();
        records.FilterSelect();
        records.Last();
        records.FilterSelect();
        records.FilterEnd();
        assertEquals("West North", regions(records));
        // regions left the cursor on North, so North is copied; after the ascending sort and the
        // reset, the full set holds the copy too.
        assertTrue(records.Duplicate());
        records.Resort("Region", true, false);
        records.FilterReset();
        assertEquals("North North South West", regions(records));

        records.AddField("Note", FieldType.String);
        // Append makes a row with an empty value for every field, Note included, and Post adds it
        // at the end, giving five records.
        assertTrue(records.Append());
        assertTrue(records.Post());
        assertTrue(records.SaveDataToXML().endsWith("<row><Region></Region><Amount></Amount><Note></Note></row></xml>"));
        // Cancel drops the pending row, so Post gives false and the count stays five.
        assertTrue(records.Append());
        records.Cancel();
        assertFalse(records.Post());
        assertEquals(5, records.getRecordCount());
        records.First();
        assertTrue(records.Duplicate());
        assertEquals(6, records.getRecordCount());
        records.Empty();
        assertEquals(0, records.getRecordCount());
        // After Empty there is no current record, so Edit gives false.
        assertFalse(records.Edit());
    }

    private static String regions(Recordset records) throws Exception {
        Field region = records.AddField("Region", FieldType.String);
        BinaryObject value = new BinaryObject(0);
        StringBuilder s = new StringBuilder();
        for (records.First(); !records.Eof(); records.Next()) {
            assertTrue(value.LoadFromField(region));
            s.append(s.length() == 0 ? "" : " ").append(Fixture.text(value.getDataBuf()));
        }
        return s.toString();
    }
}
