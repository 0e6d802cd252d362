package dalvitia.jni;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Makes reports the way a program does: module path first, then the constructor.
 */
final class Fixture {
    /** The example's template: a StaticBox and a Barcode in a header, columns, a Chart in a footer. */
    static final String TEMPLATE = "example/sales.txt";
    /** The example's data: three records of Region and Amount. */
    static final String DATA = "example/sales.xml";

    private Fixture() { }

    static Report report() throws Exception {
        Report.ConfigModulePath(System.getProperty("java.io.tmpdir"));
        return new Report();
    }

    /** The example's template with its data loaded. */
    static Report withData() throws Exception {
        Report report = loaded();
        assertTrue(report.LoadDataFromURL(DATA));
        return report;
    }

    static String text(byte[] bytes) {
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    static Report loaded() throws Exception {
        Report report = report();
        assertTrue(report.LoadFromFile(TEMPLATE));
        return report;
    }
}
