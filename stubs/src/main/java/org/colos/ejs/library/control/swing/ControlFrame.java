/*
 * Stand-in (stubs/) for the simulation runtime's frame element: a JFrame window.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class ControlFrame extends ControlWindow {
  public ControlFrame() {
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    setWindow(frame);
  }

  @Override
  protected void apply(String property, Object value) {
    if ("title".equals(property)) ((JFrame) component).setTitle(toText(value));
    else super.apply(property, value);
  }
}
