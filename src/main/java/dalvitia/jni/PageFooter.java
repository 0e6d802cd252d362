package dalvitia.jni;

/**
 * The page footer section; SectionType.PageFooter names it.
 */
public class PageFooter extends Section {
    public PageFooter(long pParent) { super(pParent); }
}
