package dalvitia.jni;

/**
 * Base of every control; the control's class is the one its template names.
 */
public class Control extends Object {
    public Control(long pParent) { super(pParent); }
}
