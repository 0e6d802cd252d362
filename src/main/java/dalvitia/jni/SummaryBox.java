/*
 * TextBox that shows an aggregate. DataField names what is summarized, SummaryFun picks the
 * method, Format shapes the text, and RankNo applies to ranking summaries. Value exposes the
 * computed double and can also be set.
 */
package dalvitia.jni;

public class SummaryBox extends TextBox {

	public SummaryBox(long nativePtr) { super(nativePtr); }
	
	/**
	 * 汇总字段<br>
	* String DataField;
	 * @return
	 */
	public native String getDataField();
	public native void setDataField(String dataField);
	
	/**
	 * 显示字段<br>
	* String DisplayField;
	 * @return
	 */
	public native String getDisplayField();
	public native void setDisplayField(String displayField);
	
	/**
	 * 汇总显示格式化串<br>
	* String Format;
	 * @return
	 */
	public native String getFormat();
	public native void setFormat(String format);
	
	/**
	 * 排名汇总时的名次<br>
	* Integer RankNo;
	 * @return
	 */
	public native int getRankNo();
	public native void setRankNo(int rankNo);
	
	/**
	 * 数据汇总方法<br>
	* SummaryFun SummaryFun;
	 * @return
	 */
	public native SummaryFun getSummaryFun();
	/**
	 * Takes one of the thirty SummaryFun constants; its getVal code is what identifies the method.
	 */
	public native void setSummaryFun(SummaryFun summaryFun);
	
	/**
	 * 汇总值<br>
	* Double Value;
	 * @return
	 */
	public native double getValue();
	public native void setValue(double dValue);
}
