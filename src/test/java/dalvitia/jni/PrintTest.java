/*
 * Drives a report with three records through a whole print, document data and file generation, a
 * two-pass loop print, and then aborted runs. Every print event is appended as a string to one
 * shared list, and that list is compared after each section. Listeners are only added, never
 * removed, so each later section also runs the listeners of the earlier ones.
 */
package dalvitia.jni;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 7: printing and documents run their pages through the print events.
 */
class PrintTest {
    @Test
    void printsPagesThroughThePrintEvents(@TempDir File dir) throws Exception {
        Report report = Fixture.withData();
        List<String> events = new ArrayList<>();
        report.addPrintBeginListener(r -> events.add("begin"));
        report.addPrintPageListener((r, page) -> events.add("page " + page));
        report.addPrintEndListener(r -> events.add("end"));
        report.addPrintAbortedListener(r -> events.add("aborted"));
        // Breaking the page at record 3 puts records 1 and 2 on page 1 and record 3 on page 2,
        // which gives the two page events expected.
        report.addProcessRecordListener(r -> { if (r.SystemVarValue(SystemVarType.RecordNo) == 3) r.ForceNewPage(); });
        report.Print(false);
        assertEquals("[begin, page 1, page 2, end]", events.toString());

        // The list is cleared before generating, and later only one begin and one end appear, so
        // GenerateDocumentData fires no print events; its two items match the two pages.
        events.clear();
        BinaryObject document = report.GenerateDocumentData();
        assertEquals(2, document.getItemCount());
        // Aborting while nothing prints does not stop the next print, since the stored document
        // still prints both pages.
        report.AbortPrint();
        assertTrue(report.PrintDocumentData(document));
        assertEquals("[begin, page 1, page 2, end]", events.toString());
        assertFalse(report.PrintDocumentData(new BinaryObject(0)));
        File file = new File(dir, "sales.doc");
        report.GenerateDocumentFile(file.getPath());
        assertEquals(Fixture.text(document.getDataBuf()), Fixture.text(Files.readAllBytes(file.toPath())));

        events.clear();
        // Each LoopPrint prints the report once more and page numbers carry on, so two passes of
        // two pages give pages 1 to 4 within one begin and end.
        assertTrue(report.BeginLoopPrint(PrintGenerateStyle.Default, false));
        report.LoopPrint();
        report.LoopPrint();
        report.EndLoopPrint();
        assertEquals("[begin, page 1, page 2, page 3, page 4, end]", events.toString());

        events.clear();
        // This listener runs after the logging one, so page 1 is logged before the abort, and the
        // run then fires aborted instead of more pages or end.
        report.addPrintPageListener((r, page) -> r.AbortPrint());
        report.PrintEx(PrintGenerateStyle.Default, false);
        assertEquals("[begin, page 1, aborted]", events.toString());
        events.clear();
        // The aborting listener is still registered, so the loop also stops at its first page and
        // the second LoopPrint adds nothing.
        report.BeginLoopPrint(PrintGenerateStyle.Default, false);
        report.LoopPrint();
        report.LoopPrint();
        report.EndLoopPrint();
        assertEquals("[begin, page 1, aborted]", events.toString());
    }
}
