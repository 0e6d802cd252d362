/*
 * Sets report properties and reads them back on a fresh report, and checks the read-only state a
 * new report starts with.
 */
package dalvitia.jni;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Job 2: report properties read back as set; the read-only ones come from the report's state.
 */
class ReportPropertiesTest {
    @Test
    void propertiesReadBackAsSet() throws Exception {
        Report report = Fixture.report();
        // A new report starts with an empty title and no script type.
        assertEquals("", report.getTitle());
        assertNull(report.getScriptType());
        report.setTitle("Sales");
        report.setUnit(Unit.Inch);
        report.setScriptType(ScriptType.VBScript);
        report.setGlobalScript("var total = 0;\nfunction add(x) { total += x; }");
        report.setBackColor(0x00FFEEDD);
        assertEquals("Sales", report.getTitle());
        assertEquals(Unit.Inch, report.getUnit());
        assertEquals(ScriptType.VBScript, report.getScriptType());
        assertEquals("var total = 0;\nfunction add(x) { total += x; }", report.getGlobalScript());
        assertEquals(0x00FFEEDD, report.getBackColor());
        // Two separate reads of the font give the same native handle.
        assertEquals(report.getFont().getNativeHandle(), report.getFont().getNativeHandle());
    }

    @Test
    void readOnlyPropertiesComeFromState() throws Exception {
        Report report = Fixture.report();
        // A new report has no sections, no data loaded and no running job.
        assertTrue(report.getIsBlank());
        assertFalse(report.getDataLoaded());
        assertFalse(report.getRunning());
        assertEquals(ReportDisplayMode.Idle, report.getDisplayMode());
        assertNull(report.getFiringReport());
        assertFalse(report.getVersion().isEmpty());
    }
}
