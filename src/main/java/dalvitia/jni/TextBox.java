package dalvitia.jni;

/**
 * Base of the text-showing controls: StaticBox, SummaryBox and SystemVarBox.
 */
public class TextBox extends Control {
    public TextBox(long pParent) { super(pParent); }
}
