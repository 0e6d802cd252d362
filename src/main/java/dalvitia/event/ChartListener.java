/*
 * Single-method callback taking a report and a chart, so a lambda can implement it.
 */
package dalvitia.event;

import dalvitia.jni.Chart;
import dalvitia.jni.Report;

public interface ChartListener {
  void triggered(Report report, Chart chart);
}
