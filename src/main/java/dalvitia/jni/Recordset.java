/*
 * Wraps a native recordset handle so Java code can load, filter, sort, navigate and edit tabular
 * report data. Every method except the constructor is native, so state such as the current record
 * position, the active filter and any pending edit is kept on the native side. That state is
 * shared by all calls made through the same handle. Navigation methods move a cursor, getFields
 * reads the current row, and Append or Edit open a change that Post or Cancel then finish.
 */
package dalvitia.jni;

public class Recordset extends Object {

	/**
	 * Only hands the pointer to the superclass; no check is made here on the pointer value.
	 */
	public Recordset(long nativePtr) { super(nativePtr); }
	
	public native String SaveDataToXML();
	
	public native void FilterByCount(int maxCount);
	
	public native void FilterEnd();
	
	public native void FilterByStep(int n, boolean bBeginRec);
	
	public native void FilterSelect();
	
	public native void FilterBegin();
	
	/**
	 * Resort takes its sort fields and both flags as arguments, whereas the SortFields, SortAsc
	 * and SortCaseSensitive properties further down hold them as separately stored settings.
	 */
	public native void Resort(String sortFields, boolean bSortAsc, boolean bSortCaseSensitive);
	
	public native boolean Duplicate();
	
	public native boolean LoadDataFromXML(String xml);
	
	public native void FilterReset();
	
	public native void MoveTo(int position);
	
	public native void First();
	public native void Last();
	public native void Next();
	public native void Prior();
	public native void MoveBy(int nCount);
	public native boolean Bof();
	public native boolean Eof();
	public native int getRecordNo();
	public native int getRecordCount();
	
	public native Fields getFields();
	
	public native void Empty();
	/**
	 * Append, Edit and Post each return a boolean that callers should check, since nothing on the
	 * Java side signals a refused change.
	 */
	public native boolean Append();
	public native boolean Edit();
	public native boolean Post();
	public native void Cancel();
	
	public native void Free();
	
	public native Field AddField(String fieldName, FieldType fieldType);

	public native void setConnectionString(String connectionString);
	public native String getConnectionString();
	public native void setProcessRecordScript(String script);
	public native String getProcessRecordScript(); 
	public native void setBeforePostRecordScript(String script);
	public native String getBeforePostRecordScript(); 
	public native void setFetchRecordScript(String script);
	public native String getFetchRecordScript();
	public native void setPageProcessRecordScript(String script);
	public native String getPageProcessRecordScript();
	public native boolean getEditable();
	public native void setEditable(boolean bEditable);
	public native boolean getSkipQuery();
	public native void setSkipQuery(boolean bSkip);
	public native String getQuerySQL();
	public native void setQuerySQL(String sql);
	public native void setXmlTableName(String xmlTableName);
	public native String getXmlTableName();
	
	public native void setSortFields(String fields);
	public native String getSortFields();
	public native void setSortAsc(boolean bSortAsc);
	public native boolean getSortAsc();
	public native void setSortCaseSensitive(boolean bSortCaseSensitive);
	public native boolean getSortCaseSensitive();
}
