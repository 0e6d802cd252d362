/*
 * Checks that a report can be created only once the module path names an existing folder, and that
 * Release sets the handle to 0.
 */
package dalvitia.jni;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 1: the module is set up from an existing folder before a report can be created.
 */
class ModuleTest {
    @Test
    void createsReportsOnlyOnceTheModulePathIsAnExistingFolder(@TempDir File dir) throws Exception {
        // With no path configured the constructor throws, and the message mentions
        // dalvitia_module_path.
        Exception noPath = assertThrows(Exception.class, Report::new);
        assertTrue(noPath.getMessage().contains("dalvitia_module_path"));
        // A path to a folder that does not exist fails with the same message and leaves the module
        // uninitialized.
        Report.ConfigModulePath(new File(dir, "missing").getPath());
        assertEquals(noPath.getMessage(), assertThrows(Exception.class, Report::new).getMessage());
        assertFalse(Report.isModuleInitialized());

        Report.ConfigModulePath(dir.getPath());
        Report report = new Report();
        assertTrue(Report.isModuleInitialized());
        assertEquals(dir.getPath(), Report.getModulePath());
        assertNotEquals(0, report.getNativeHandle());
        report.Release();
        assertEquals(0, report.getNativeHandle());
        // Releasing handle 0 must not throw, and a released report reads an empty title.
        Report.ReportRelease(0);
        assertEquals("", report.getTitle());
    }
}
