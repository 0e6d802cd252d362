/*
 * Thirty aggregation methods coded 1 to 30 in declaration order, so getVal always equals ordinal()
 * plus one and the order of constants must not change without changing their codes.
 * SummaryBox.setSummaryFun selects one. As the descriptions say, the P forms work over the whole
 * population rather than a sample. For values 1 and 3 the mean is 2, so Var gives (1+1)/(2-1) = 2
 * and VarP gives (1+1)/2 = 1. The A forms also count text values.
 */
package dalvitia.jni;

public enum SummaryFun {
	/**
	 * 求和<br>
	* Sum=1,
	 */
	Sum(1),
	/**
	 * 算术平均<br>
	* Avg=2,
	 */
	Avg(2),
	/**
	 * 非空记录数<br>
	* Count=3,
	 */
	Count(3),
	/**
	 * 最小值<br>
	* Min=4,
	 */
	Min(4),
	/**
	 * 最大值<br>
	* Max=5,
	 */
	Max(5),
	/**
	 * 方差(Var)<br>
	* Var=6,
	 */
	Var(6),
	/**
	 * 总体值的方差(VarP)<br>
	* VarP=7,
	 */
	VarP(7),
	/**
	 * 标准方差(StdDev)<br>
	* StdDev=8,
	 */
	StdDev(8),
	/**
	 * 总体值的标准方差(StdDevP)<br>
	* StdDevP=9,
	 */
	StdDevP(9),
	/**
	 * 平均偏差（EXCEL2003及以上）<br>
	* AveDev=10,
	 */
	AveDev(10),
	/**
	 * 数据平方和（EXCEL2003及以上）<br>
	* DevSq=11,
	 */
	DevSq(11),
	/**
	 * 空白单元数<br>
	* CountBlank=12,
	 */
	CountBlank(12),
	/**
	 * 非空记录数(含数据为空串)<br>
	* CountA=13,
	 */
	CountA(13),
	/**
	 * 不同值的记录个数<br>
	* Distinct=14,
	 */
	Distinct(14),
	/**
	 * 算术平均（算所有数字单元,含文本值）<br>
	* AvgA=15,
	 */
	AvgA(15),
	/**
	 * 非零最小值<br>
	* MinN=16,
	 */
	MinN(16),
	/**
	 * 非零最大值<br>
	* MaxN=17,
	 */
	MaxN(17),
	/**
	 * 字串最小值<br>
	* StrMin=18,
	 */
	StrMin(18),
	/**
	 * 字串最大值<br>
	* StrMax=19,
	 */
	StrMax(19),
	/**
	 * 方差(VarA)(含文本值)<br>
	* VarA=20,
	 */
	VarA(20),
	/**
	 * 总体值的方差(VarPA)(含文本值)<br>
	* VarPA=21,
	 */
	VarPA(21),
	/**
	 * 标准方差(StdDevA)(含文本值)<br>
	* StdDevA=22,
	 */
	StdDevA(22),
	/**
	 * 总体值的标准方差(StdDevPA)(含文本值)<br>
	* StdDevPA=23,
	 */
	StdDevPA(23),
	/**
	 * 平均偏差（含文本值）<br>
	* AveDevA=24,
	 */
	AveDevA(24),
	/**
	 * 数据平方和（含文本值）<br>
	* DevSqA=25,
	 */
	DevSqA(25),
	/**
	 * 绝对值求和<br>
	* SumAbs=26,
	 */
	SumAbs(26),
	/**
	 * 累计值<br>
	* SumAcc=27,
	 */
	SumAcc(27),
	/**
	 * 分组累计值<br>
	 * GroupSumAcc=28,
	 */
	GroupSumAcc(28),
	
	/**
	 * 链接字串<br>
	 * Join=29,
	 */
	Join(29),
	/**
	 * 链接独立串<br>
	 * JoinUnique=30
	 */
	JoinUnique(30);
	
	private final int val;

	private SummaryFun(final int value) {
		this.val = value;
	}

	/**
	 * Returns the code, which is ordinal() plus one for every constant. For example, Sum gives 1
	 * and JoinUnique gives 30.
	 */
	public int getVal() {
		return val;
	}
	
}
