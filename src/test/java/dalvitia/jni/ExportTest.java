/*
 * Checks that each export route gives the same plain text: direct to a file, direct to a binary
 * object, and through a prepared export. Failures and aborts must return false or null.
 */
package dalvitia.jni;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 6: every export path writes the same plain text rendering.
 */
class ExportTest {
    @Test
    void exportsTheRenderingToAFileAndToBinaryObjects(@TempDir File dir) throws Exception {
        Report report = Fixture.withData();
        File file = new File(dir, "sales.pdf");
        // A .pdf path still receives the plain text rendering checked below.
        assertTrue(report.ExportDirect(ExportType.PDF, file.getPath(), false, false));
        String text = Fixture.text(Files.readAllBytes(file.toPath()));
        assertEquals("Regional sales\nRegion\tAmount\nNorth\t120\nSouth\t80\nWest\t100\n", text);
        assertEquals(text, Fixture.text(report.ExportDirectToBinaryObject(ExportType.XLS).getDataBuf()));

        assertNotNull(report.PrepareExport(ExportType.CSV));
        assertEquals(text, Fixture.text(report.ExportToBinaryObject().getDataBuf()));
        assertTrue(report.Export(false));
        report.UnprepareExport();
        // After UnprepareExport there is nothing prepared, so both calls fail.
        assertNull(report.ExportToBinaryObject());
        assertFalse(report.Export(false));

        assertFalse(report.ExportDirect(ExportType.TXT, new File(dir, "missing/sales.txt").getPath(), false, false));
        // Aborting from the first record makes the direct export return null.
        report.addProcessRecordListener(Report::AbortExport);
        assertNull(report.ExportDirectToBinaryObject(ExportType.TXT));
        Report begun = Fixture.withData();
        // Aborting as early as ExportBegin fails the file export as well.
        begun.addExportBeginListener((r, o) -> r.AbortExport());
        assertFalse(begun.ExportDirect(ExportType.TXT, file.getPath(), false, false));
    }
}
