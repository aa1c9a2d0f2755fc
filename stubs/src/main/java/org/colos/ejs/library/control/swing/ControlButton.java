/*
 * Stand-in (stubs/) for the simulation runtime's button element: a JButton with a text or an
 * image that runs its action when pressed.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

public class ControlButton extends ControlSwingElement {
  public ControlButton() {
    JButton button = new JButton();
    button.addActionListener(event -> fire("action"));
    component = button;
  }

  @Override
  protected void apply(String property, Object value) {
    JButton button = (JButton) component;
    if ("text".equals(property)) button.setText(toText(value));
    else if ("image".equals(property)) button.setIcon(toIcon(value));
    else super.apply(property, value);
  }
}
