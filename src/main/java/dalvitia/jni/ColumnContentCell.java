/*
 * Content cell bound to a data field by name, with a link back to its ColumnContent section.
 */
package dalvitia.jni;

public class ColumnContentCell extends ColumnCell {
    public ColumnContentCell(long pParent) { super(pParent); }

    public native ColumnContent getColumnContent();
    public native String getDataField();
    public native void setDataField(String dataField);
}
