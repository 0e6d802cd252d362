package dalvitia.jni;

/**
 * The options of an export, handed to the export events.
 */
public class ExportOption extends Object {
    public ExportOption(long pParent) { super(pParent); }
}
