package dalvitia.jni;

/**
 * The page header section; SectionType.PageHeader names it.
 */
public class PageHeader extends Section {
    public PageHeader(long pParent) { super(pParent); }
}
