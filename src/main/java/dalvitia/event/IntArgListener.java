/*
 * Single-method callback taking a report plus one plain int argument.
 */
package dalvitia.event;

import dalvitia.jni.Report;

public interface IntArgListener {
  void triggered(Report report, int arg);
}
