/*
 * Report header section that adds nothing to ReportSection beyond its pointer-taking constructor.
 */
package dalvitia.jni;

public class ReportHeader extends ReportSection {

	public ReportHeader(long nativePtr) { super(nativePtr); }
}
