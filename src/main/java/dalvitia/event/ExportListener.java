/*
 * Single-method callback taking a report and an ExportOption, so a lambda can implement it.
 */
package dalvitia.event;

import dalvitia.jni.ExportOption;
import dalvitia.jni.Report;

public interface ExportListener {
  void triggered(Report report, ExportOption exportObj);
}
