/*
 * Stand-in (stubs/) for the simulation runtime's two-state button: a JButton bound to a boolean.
 * While the boolean is true it shows imageOn and a press runs actionOn; else imageOff and
 * actionOff.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

public class ControlTwoStateButton extends ControlSwingElement {
  private boolean state = true;
  private Icon imageOn, imageOff;

  public ControlTwoStateButton() {
    JButton button = new JButton();
    button.addActionListener(event -> {
      boolean wasOn = state;
      setState(!wasOn);
      userChanged("variable", !wasOn);
      fire(wasOn ? "actionOn" : "actionOff");
    });
    component = button;
  }

  private void setState(boolean on) {
    state = on;
    ((JButton) component).setIcon(on ? imageOn : imageOff);
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": setState(toBoolean(value)); break;
      case "imageOn": imageOn = toIcon(value); setState(state); break;
      case "imageOff": imageOff = toIcon(value); setState(state); break;
      default: super.apply(property, value);
    }
  }
}
