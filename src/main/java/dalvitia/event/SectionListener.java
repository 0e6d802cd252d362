/*
 * Single-method callback taking a report and a Section, so a lambda can implement it.
 */
package dalvitia.event;

import dalvitia.jni.Report;
import dalvitia.jni.Section;

public interface SectionListener {
  void triggered(Report report, Section section);
}
