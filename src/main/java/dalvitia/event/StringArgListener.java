/*
 * Single-method callback taking a report plus one String argument.
 */
package dalvitia.event;

import dalvitia.jni.Report;

public interface StringArgListener {
  void triggered(Report report, String arg);
}
