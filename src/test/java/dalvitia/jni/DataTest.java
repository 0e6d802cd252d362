/*
 * Loads the fixture data and checks the loaded state, field lookup and per-record events, then
 * reloads the same XML from text. A second test makes loads fail through bad XML, a missing file
 * and a cancel from the fetch event; each must return false and leave no data loaded, and the
 * first two also raise a RuntimeError with a code and message.
 */
package dalvitia.jni;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Job 4: report data loads from XML, a file or a URL; failures give false and a RuntimeError.
 */
class DataTest {
    @Test
    void loadsRecordsAndFindsTheirFields() throws Exception {
        Report report = Fixture.loaded();
        List<String> events = new ArrayList<>();
        report.addFetchRecordListener(r -> events.add("fetch"));
        report.addBeforePostRecordListener(r -> events.add("post"));
        assertTrue(report.LoadDataFromURL(Fixture.DATA));
        assertTrue(report.getDataLoaded());
        // Three records fire a fetch then a before-post each, so six events alternate and index 4
        // is the third fetch.
        assertEquals(6, events.size());
        assertEquals("fetch", events.get(4));
        assertNotNull(report.FieldByName("Amount"));
        assertNotNull(report.FieldByDBName("Region"));
        assertNull(report.FieldByName("Price"));

        String xml = new String(Files.readAllBytes(Paths.get(Fixture.DATA)), "UTF-8");
        // On a file URI the extracted XML equals the file's text exactly.
        assertEquals(xml, report.ExtractXMLFromURL(new File(Fixture.DATA).toURI().toString()));
        // PrepareLoadData clears the loaded flag ahead of a new load.
        assertTrue(report.PrepareLoadData());
        assertFalse(report.getDataLoaded());
        assertTrue(report.LoadDataFromXML(xml));
        assertTrue(report.getDataLoaded());
    }

    @Test
    void failedLoadsGiveFalseAndARuntimeError() throws Exception {
        Report report = Fixture.report();
        List<String> errors = new ArrayList<>();
        report.addRuntimeErrorListener((r, code, message) -> errors.add(code + ": " + message));
        // The errors arrive in call order: code 1 for the unclosed XML, code 2 for the unreadable
        // file.
        assertFalse(report.LoadDataFromXML("<rows><row><a>1</a></row>"));
        assertFalse(report.LoadDataFromURL("missing.xml"));
        assertEquals(2, errors.size());
        assertTrue(errors.get(0).startsWith("1: malformed data"), errors.get(0));
        assertTrue(errors.get(1).startsWith("2: cannot read missing.xml"), errors.get(1));
        assertFalse(report.getDataLoaded());

        // Cancelling from the first fetch makes the whole load fail, leaving no data.
        report.addFetchRecordListener(Report::CancelLoadData);
        assertFalse(report.LoadDataFromURL(Fixture.DATA));
        assertFalse(report.getDataLoaded());
    }
}
