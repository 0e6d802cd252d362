package dalvitia.jni;

/**
 * A report parameter, made by Report.AddParameter.
 */
public class Parameter extends Object {
    public Parameter(long pParent) { super(pParent); }
}
