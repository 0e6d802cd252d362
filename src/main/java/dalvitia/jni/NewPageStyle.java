package dalvitia.jni;

/**
 * Page breaks forced around a report section.
 */
public enum NewPageStyle {
    None(1),
    Before(2),
    After(3),
    BeforeAfter(4);

    NewPageStyle(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
