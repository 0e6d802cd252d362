/*
 * Wraps the native report object. The static initializer loads the grsvrj6 library, and the
 * no-argument constructor first initializes the module from a path stored by ConfigModulePath,
 * then creates a native report that Release or finalization frees. Almost everything else is a
 * native method acting on the inherited nativeHandle: loading and saving templates and data,
 * looking up fields, columns and controls, exporting and printing, report-wide properties and
 * script text, and registering event listeners. Only instances built by the no-argument
 * constructor own their handle; wrappers built from a raw pointer never release it.
 */
package dalvitia.jni;

import dalvitia.event.ChartListener;
import dalvitia.event.CustomDrawListener;
import dalvitia.event.ExportListener;
import dalvitia.event.FieldListener;
import dalvitia.event.GeneralListener;
import dalvitia.event.GroupListener;
import dalvitia.event.IntArgListener;
import dalvitia.event.RuntimeErrorListener;
import dalvitia.event.SectionListener;
import dalvitia.event.StringArgListener;
import dalvitia.event.TextBoxListener;

public class Report extends Object {

	/**
	 * Shared by every instance and set only through ConfigModulePath. InitConfirm reads it on each
	 * no-argument construction, so it must be set before the first Report is created while the
	 * module is still uninitialized.
	 */
	private static String _ModulePath;

    /**
     * Frees the native report when the garbage collector finalizes this object. For wrappers not
     * created by the no-argument constructor, Release does nothing, so finalization leaves their
     * native object alone.
     */
    @Override
    protected void finalize() throws Throwable
    {
    	Release();
    }
    
    /**
     * Wraps an existing native report without taking ownership: isSelfCreated stays false, so
     * Release and finalize never call ReportRelease for it.
     */
    public Report(long nativePtr) { super(nativePtr); }
	static {
		// Runs once when the class is initialized. If the library cannot be loaded, the class
		// fails to initialize and no Report member, static or not, can be used.
		System.loadLibrary("grsvrj6");
	}
	/**
	 * Creates and owns a new native report. InitConfirm runs before ReportCreate so that a
	 * configured module path is applied first, and the ownership flag is set only after a nonzero
	 * handle is confirmed.
	 */
	public Report() throws Exception {
		// Starts with a zero handle; the real one is assigned from ReportCreate below.
		super(0);
		InitConfirm();
		nativeHandle = ReportCreate();
		// A zero handle means creation failed. The exception is thrown before isSelfCreated is
		// set, so the half-built object owns nothing and its finalize will not call ReportRelease.
		if (nativeHandle == 0) {
			throw new Exception("创建报表对象失败，请根据帮助说明检查配置，特别是 ’ServerUtility.jsp' 中的 'dalvitia_module_path' 参数值是否与实际相符。");
		}
		isSelfCreated = true;
	}

	public static native void SetConsoleMsgAsUTF8(boolean isUTF8);
	
	public static native boolean isModuleInitialized();
	public static native String getModuleVersion();
	public static native void InitConfig(String modulePath);
	public static native String getModulePath();
	public static native String getModuleInfo();

	/**
	 * Returns the raw handle of a new native report; the constructor treats zero as failure. A
	 * caller using this directly holds a handle that no wrapper will free, so it must pass the
	 * handle to ReportRelease itself.
	 */
	public static native long ReportCreate() throws RuntimeException;
	public static native void ReportRelease(long nativePtr);
	
	public static native String GenerateBarcodeGraph(String barcodeData);
	/**
	 * Only stores the path; nothing is initialized until the next no-argument constructor calls
	 * InitConfirm. A null or empty path makes InitConfirm skip initialization.
	 */
	public static void ConfigModulePath(String modulePath){
		_ModulePath = modulePath;
	}
	
	private static void InitConfirm(){
		// Calls InitConfig only when the module reports itself uninitialized and a non-empty path
		// was configured. Otherwise it does nothing, and any resulting creation failure surfaces
		// as the constructor's exception.
		if(!isModuleInitialized() && _ModulePath != null && !_ModulePath.isEmpty()){ 
			InitConfig(_ModulePath);
		}
	}
	/**
	 * True only for instances made by the no-argument constructor after a nonzero handle was
	 * obtained; it decides whether Release frees the native object.
	 */
	private Boolean isSelfCreated = false;
	public void Release(){
		if(isSelfCreated) {
			ReportRelease(nativeHandle);
			// The handle is zeroed after ReportRelease so this wrapper no longer holds the freed
			// pointer.
			nativeHandle = 0; 
		}
	}

	public native void Clear();

	/*Methods*/
	public native void CancelLoadData();
	public native boolean PrepareLoadData();
	public native boolean LoadDataFromXML(String table);
	public native boolean LoadDataFromURL(String fileOrUrl);
	public native String ExtractXMLFromURL(String fileOrUrl);
	public native boolean SaveToBinary(BinaryObject binary);
	public native boolean SaveToFile(String fileName);
	public native String SaveToStr();
	public native boolean LoadFromBinary(BinaryObject binary);
	public native boolean LoadFromFile(String fileName);
	public native boolean LoadFromURL(String url);
	public native boolean LoadFromStr(String fileStr);
	/**
	 * The byte count is passed separately from the array, so the caller states how much of binBuf
	 * holds the template.
	 */
	public native boolean LoadFromMemory(byte[] binBuf, int nSize);
	public native void LoadBackImageFromFile(String fileName);
	public native void LoadWatermarkFromFile(String fileName);
	public native Parameter AddParameter(String name,ParameterDataType type);
	public native Parameter ParameterByName(String name);
	public native void ForceNewPage();
	public native DetailGrid InsertDetailGrid();
	public native void DeleteDetailGrid();
	public native PageHeader InsertPageHeader();
	public native void DeletePageHeader();
	public native PageFooter InsertPageFooter();
	public native void DeletePageFooter();
	public native Field FieldByName(String name);
	public native Field FieldByDBName(String dbName);
	public native Column ColumnByName(String colName);
	public native Control ControlByName(String controlName);
	public native Control FindFirstControl();
	public native Control FindNextControl();
	/**
	 * Both forms return the variable's value as a double whatever its kind; SystemVarValue2 adds
	 * an int argument.
	 */
	public native double SystemVarValue(SystemVarType controlType);
	public native double SystemVarValue2(SystemVarType controlType,int param);
	public native BinaryObject ExportToBinaryObject();
	public native BinaryObject ExportDirectToBinaryObject(ExportType exportType);
	/**
	 * Returns a boolean result; the two flags are passed straight to the native side with no
	 * checking in Java.
	 */
	public native boolean ExportDirect(ExportType exportType,String fileName,boolean x64,boolean compress);
	public native void GenerateDocumentFile(String fileName);
	public native BinaryObject GenerateDocumentData();
	public native boolean PrintDocumentData(BinaryObject binary);
	public native ExportOption PrepareExport(ExportType exportType);
	public native void AbortExport();
	public native void Abort();
	public native boolean BeginLoopPrint(PrintGenerateStyle generateStyle,boolean bModalDialog);
	public native void EndLoopPrint();
	public native void LoopPrint();
	public native void Print(boolean bModalDialog);
	public native void PrintEx(PrintGenerateStyle generateStyle,boolean bModalDialog);
	public native void AbortPrint();
	public native void UnprepareExport();
	public native boolean Export(boolean bAutoOpen);
	public native double UnitToPixels(double unitValue);
	public native double PixelsToUnit(int pixels);
	public native int WebRegisterStatus();
	
	/*Properties*/
	public native String getAuthor();
	public native void setAuthor(String author);
	public native boolean getAbortOnError();
	public native void setAbortOnError(boolean abort);
	public native boolean getAlignToGrid();
	public native void setAlignToGrid(boolean flag);
	/**
	 * Colors here and elsewhere in this class are plain ints handed through unchanged.
	 */
	public native int getBackColor();
	public native void setBackColor(int color);
	public native Picture getBackImage();
	public native void setBackImage(Picture picture);
	public native String getBackImageFile();
	public native void setBackImageFile(String fileName);
	public native boolean getBackImagePreview();
	public native void setBackImagePreview(boolean preview);
	public native boolean getBackImagePrint();
	public native void setBackImagePrint(boolean print);
	public native String getBeforeSortScript();
	public native void setBeforeSortScript(String script);
	public native int getCodePage();
	public native void setCodePage(int codePage);
	public native String getConnectionString();
	public native void setConnectionString(String conn);
	
	public native boolean getContinuePrint();
	public native void setContinuePrint(boolean bContinue);
	
	public native String getDescription();
	public native void setDescription(String description);
	public native boolean getDataLoaded();
	public native DetailGrid getDetailGrid();
	public native ReportDisplayMode getDisplayMode();
	public native DocType getDocType();
	public native void setDocType(DocType type);
	public native String getExportBeginScript();
	public native void setExportBeginScript(String script);
	/**
	 * getFiringReport and getParentReport return Report wrappers produced by native code. Calling
	 * Release on them frees something only if they were built by the no-argument constructor.
	 */
	public native Report getFiringReport();
	public native boolean getFirstPass();
	public native Controls getFloatControls();
	public native Font getFont();
	public native String getGeneratePagesBeginScript();
	public native void setGeneratePagesBeginScript(String script);
	
	public native String getGeneratePagesEndScript();
	public native void setGeneratePagesEndScript(String script);
	public native String getGlobalScript();
	public native void setGlobalScript(String script);
	public native Graphics getGraphics();
	public native int getGridColsPerUnit();
	public native void setGridColsPerUnit(int count);
	public native int getGridRowsPerUnit();
	public native void setGridRowsPerUnit(int count);
	
	public native boolean getHasFloatControl();
	public native ImageList getImageList();
	public native String getInitializeScript();
	public native void setInitializeScript(String script);
	public native boolean getIsBlank();
	public native int getLanguage();
	public native void setLanguage(int language);
	public native String getLatestLoadedFile();
	public native void setLatestLoadedFile(String fileName);
	public native boolean getMirrorMargins();
	public native void setMirrorMargins(boolean margins);
	public native boolean getMonoPrint();
	public native void setMonoPrint(boolean bMono);
	public native double getPageBlankHeight();
	public native int getPageDivideCount();
	public native void setPageDivideCount(int count);
	
	public native boolean getPageDivideLine();
	public native void setPageDivideLine(boolean division);
	public native double getPageDivideSpacing();
	public native void setPageDivideSpacing(double spacing);
	public native String getPageEndScript();
	public native void setPageEndScript(String script);
	public native PageFooter getPageFooter();
	public native PageHeader getPageHeader();
	public native String getPageStartScript();
	public native void setPageStartScript(String script);
	public native Parameters getParameters();
	public native Report getParentReport();
	public native boolean getPrintAsDesignPaper();
	public native void setPrintAsDesignPaper(boolean printAsDesignPaper);
	public native Printer getPrinter();
	public native String getProcessBeginScript();
	public native void setProcessBeginScript(String script);
	public native String getProcessEndScript();
	public native void setProcessEndScript(String script);
	
	public native String getQuerySQL();
	public native void setQuerySQL(String sql);
	public native ReportFooters getReportFooters();
	public native ReportHeaders getReportHeaders();
	public native boolean getRunning();
	public native DetailGrid getRunningDetailGrid();
	
	public native ScriptType getScriptType();
	public native void setScriptType(ScriptType type);
	public native boolean getShowGrid();
	public native void setShowGrid(boolean grid);
	public native int getShowMoneyDigit();
	public native void setShowMoneyDigit(int digit);
	public native int getShowMoneyLineColor();
	public native void setShowMoneyLineColor(int color);
	public native boolean getShowMoneySepLineColor();
	
	public native void setShowMoneySepLineColor(boolean flag);
	public native double getShowMoneyWidth();
	public native void setShowMoneyWidth(double width);
	public native String getShowPreviewWndScript();
	public native void setShowPreviewWndScript(String script);
	public native boolean getSkipQuery();
	public native void setSkipQuery(boolean skip);
	public native StorageFormat getStorageFormat();
	public native void setStorageFormat(StorageFormat storageFormat);
	public native TextEncodeMode getTextEncode();
	public native void setTextEncode(TextEncodeMode textEncode);
	public native String getTitle();
	public native void setTitle(String title);
	public native Unit getUnit();
	public native void setUnit(Unit unit);
	public native Utility getUtility();
	public native String getVersion();
	public native Picture getWatermark();
	public native void setWatermark(Picture watermark);
	public native PictureAlignment getWatermarkAlignment();
	public native void setWatermarkAlignment(PictureAlignment alignment);
	public native PictureSizeMode getWatermarkSizeMode();
	public native void setWatermarkSizeMode(PictureSizeMode sizeMode);
	public native String getXmlTableName();
	public native void setXmlTableName(String xmlTableName);
	
	/*Events*/
	public native void addInitializeListener(GeneralListener listener);
	/**
	 * Listeners are handed to native code, and no list of them is kept in Java. The class declares
	 * no matching remove methods, so a registration lasts as long as the native side keeps it.
	 */
	public native void addFetchRecordListener(GeneralListener listener);
	public native void addBeforePostRecordListener(GeneralListener listener);
	public native void addBeforeSortListener(StringArgListener listener);
	public native void addRuntimeErrorListener(RuntimeErrorListener listener);
	public native void addProcessBeginListener(GeneralListener listener);
	public native void addProcessEndListener(GeneralListener listener);
	public native void addGroupBeginListener(GroupListener listener);
	public native void addGroupEndListener(GroupListener listener);
	public native void addProcessRecordListener(GeneralListener listener);
	public native void addGeneratePagesBeginListener(GeneralListener listener);
	public native void addGeneratePagesEndListener(GeneralListener listener);
	public native void addPageProcessRecordListener(GeneralListener listener);
	public native void addPageStartListener(GeneralListener listener);
	public native void addPageEndListener(GeneralListener listener);
	public native void addSectionFormatListener(SectionListener listener);
	public native void addFieldGetDisplayTextListener(FieldListener listener);
	public native void addTextBoxGetDisplayTextListener(TextBoxListener listener);
	public native void addControlCustomDrawListener(CustomDrawListener listener);
	public native void addChartRequestDataListener(ChartListener listener);
	public native void addPrintBeginListener(GeneralListener listener);
	public native void addPrintEndListener(GeneralListener listener);
	public native void addPrintAbortedListener(GeneralListener listener);
	public native void addPrintPageListener(IntArgListener listener);
	public native void addExportBeginListener(ExportListener listener);
	public native void addExportEndListener(ExportListener listener);
}
