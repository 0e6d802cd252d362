package dalvitia.jni;

/**
 * The report's printer.
 */
public class Printer extends Object {
    public Printer(long pParent) { super(pParent); }
}
