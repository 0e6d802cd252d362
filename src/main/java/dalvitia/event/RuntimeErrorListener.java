/*
 * Callback taking a report, a numeric error code and a readable message.
 */
package dalvitia.event;

import dalvitia.jni.Report;

public interface RuntimeErrorListener {
  void triggered(Report report, int errCode, String readableMsg);
}
