/*
 * A short program that uses the library as a user would: it sets the module path, creates a
 * report, sets and reads some properties, loads a template and its data, reads them back, listens
 * to a few events while exporting to a file, prints the file's text and releases the report. Run it
 * from the project's folder.
 */
import dalvitia.jni.ExportType;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import dalvitia.jni.Barcode;
import dalvitia.jni.Control;
import dalvitia.jni.Report;
import dalvitia.jni.ScriptType;
import dalvitia.jni.SystemVarType;
import dalvitia.jni.Unit;

public class Example {
    public static void main(String[] args) throws Exception {
        Report.ConfigModulePath(System.getProperty("java.io.tmpdir"));
        Report report = new Report();
        System.out.println("module: " + Report.getModuleInfo());
        report.setTitle("Sales by region");
        report.setUnit(Unit.Inch);
        report.setScriptType(ScriptType.VBScript);
        report.setBackColor(0xFFEEDD);
        System.out.println("title: " + report.getTitle());
        System.out.println("unit: " + report.getUnit() + ", script: " + report.getScriptType()
            + ", back colour: " + Integer.toHexString(report.getBackColor()));
        System.out.println("font: " + report.getFont().getNativeHandle() + " (the same object again: "
            + report.getFont().getNativeHandle() + ")");

        System.out.println("template loaded: " + report.LoadFromFile("example/sales.txt")
            + ", title now: " + report.getTitle());
        for (Control c = report.FindFirstControl(); c != null; c = report.FindNextControl()) {
            System.out.println("  control " + c.getClass().getSimpleName());
        }
        Barcode code = (Barcode) report.ControlByName("Code");
        System.out.println("barcode: " + code.getBarcodeType() + " \"" + code.getText() + "\"");
        System.out.println("column Amount found: " + (report.ColumnByName("Amount") != null));
        System.out.println("data loaded: " + report.LoadDataFromURL("example/sales.xml")
            + ", fields Region and Amount: " + (report.FieldByName("Region") != null)
            + " " + (report.FieldByName("Amount") != null) + ", field Price: " + report.FieldByName("Price"));

        report.addProcessBeginListener(r -> System.out.println("  event ProcessBegin"));
        report.addProcessRecordListener(r -> System.out.println("  event ProcessRecord, record "
            + (int) r.SystemVarValue(SystemVarType.RecordNo)));
        report.addExportEndListener((r, option) -> System.out.println("  event ExportEnd"));
        File out = File.createTempFile("sales", ".txt");
        System.out.println("exported: " + report.ExportDirect(ExportType.TXT, out.getPath(), false, false));
        System.out.print(new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
        out.delete();
        report.Release();
        System.out.println("released, handle " + report.getNativeHandle());
    }
}
