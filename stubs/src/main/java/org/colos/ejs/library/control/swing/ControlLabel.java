/*
 * Stand-in (stubs/) for the simulation runtime's label element: a JLabel.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class ControlLabel extends ControlSwingElement {
  public ControlLabel() { component = new JLabel(); }

  @Override
  protected void apply(String property, Object value) {
    JLabel label = (JLabel) component;
    if ("text".equals(property)) label.setText(toText(value));
    else if ("alignment".equals(property)) {
      String where = String.valueOf(value).toUpperCase();
      label.setHorizontalAlignment(where.equals("LEFT") ? SwingConstants.LEFT : where.equals("RIGHT") ? SwingConstants.RIGHT : SwingConstants.CENTER);
    } else super.apply(property, value);
  }
}
