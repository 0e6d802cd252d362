/*
 * Single-method callback taking a report and a TextBox, so a lambda can implement it.
 */
package dalvitia.event;

import dalvitia.jni.Report;
import dalvitia.jni.TextBox;

public interface TextBoxListener {
  void triggered(Report report, TextBox textBox);
}
