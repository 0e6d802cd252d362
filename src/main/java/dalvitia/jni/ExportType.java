package dalvitia.jni;

/**
 * Export targets; the code, not the ordinal, goes to the engine.
 */
public enum ExportType {
    XLS(1),
    PDF(2),
    CSV(3),
    TXT(4),
    RTF(5),
    HTM(6),
    IMG(7);

    ExportType(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
