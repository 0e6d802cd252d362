/*
 * A short program that uses the library as a user would: it sets the module path, creates a
 * report, sets and reads some properties and releases it.
 */
import dalvitia.jni.Report;
import dalvitia.jni.ScriptType;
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
        report.Release();
        System.out.println("released, handle " + report.getNativeHandle());
    }
}
