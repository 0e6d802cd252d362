/*
 * Single-method callback that receives the report and nothing else.
 */
package dalvitia.event;

import dalvitia.jni.Report;

public interface GeneralListener {
  void triggered(Report report);
}
