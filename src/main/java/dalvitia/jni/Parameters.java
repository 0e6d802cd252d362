package dalvitia.jni;

/**
 * Collection of the report's parameters.
 */
public class Parameters extends Base {
    public Parameters(long pParent) { super(pParent); }
}
