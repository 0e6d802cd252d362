/*
 * Single-method callback taking a report and a Group, so a lambda can implement it.
 */
package dalvitia.event;

import dalvitia.jni.Group;
import dalvitia.jni.Report;

public interface GroupListener {
  void triggered(Report report, Group group);
}
