/*
 * Single-method callback taking a report and a Field, so a lambda can implement it.
 */
package dalvitia.event;

import dalvitia.jni.Field;
import dalvitia.jni.Report;

public interface FieldListener {
  void triggered(Report report, Field field);
}
