/*
 * Checks that a BinaryObject made with handle 0 keeps its bytes across base64 text, a file, a
 * memory buffer and a report field, reading them back after each load. Bad base64 text, a missing
 * file and a file in a missing folder must each give false rather than throw.
 */
package dalvitia.jni;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 12: binary objects through base64, memory, files, items and fields.
 */
class BinaryObjectTest {
    @Test
    void roundTripsThroughBase64FilesMemoryAndFields(@TempDir File dir) throws Exception {
        Report report = Fixture.withData();
        BinaryObject binary = new BinaryObject(0);
        assertTrue(binary.LoadFromBase64Text("aGVsbG8="));
        assertEquals("hello", Fixture.text(binary.getDataBuf()));
        assertEquals("aGVsbG8=", binary.getAsBase64Text());
        assertFalse(binary.LoadFromBase64Text("not base64!"));

        File file = new File(dir, "hello.bin");
        assertTrue(binary.SaveToFile(file.getPath()));
        BinaryObject copy = new BinaryObject(0);
        assertTrue(copy.LoadFromFile(file.getPath()));
        assertEquals("hello", Fixture.text(copy.getDataBuf()));
        assertFalse(copy.LoadFromFile(new File(dir, "missing.bin").getPath()));
        assertFalse(copy.SaveToFile(new File(dir, "missing/hello.bin").getPath()));

        // Only the first 4 of the 5 bytes of "hello" are taken, so the data size and the single
        // item's size are both 4.
        assertTrue(copy.LoadFromMemory("hello".getBytes("UTF-8"), 4));
        assertEquals(4, copy.getDataSize());
        assertEquals(1, copy.getItemCount());
        assertEquals(4, copy.GetItemSize(0));
        // Index 1 is past the only item, so its buffer is null; Free then brings both size and
        // item count to 0.
        assertNull(copy.GetItemBuf(1));
        copy.Free();
        assertEquals(0, copy.getDataSize());
        assertEquals(0, copy.getItemCount());

        // The test expects the field's current value, North, which is the Region of the first
        // fixture record.
        assertTrue(binary.LoadFromField(report.FieldByName("Region")));
        assertEquals("North", Fixture.text(binary.getDataBuf()));
    }
}
