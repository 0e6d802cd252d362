/*
 * Single-method callback taking a report, a control and a Graphics object. A lambda can implement
 * it.
 */
package dalvitia.event;

import dalvitia.jni.Control;
import dalvitia.jni.Graphics;
import dalvitia.jni.Report;

public interface CustomDrawListener {
  void triggered(Report report, Control control, Graphics graphics);
}
