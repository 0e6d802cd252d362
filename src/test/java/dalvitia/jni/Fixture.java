package dalvitia.jni;

/**
 * Makes reports the way a program does: module path first, then the constructor.
 */
final class Fixture {
    private Fixture() { }

    static Report report() throws Exception {
        Report.ConfigModulePath(System.getProperty("java.io.tmpdir"));
        return new Report();
    }
}
