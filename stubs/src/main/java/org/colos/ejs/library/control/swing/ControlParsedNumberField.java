/*
 * Stand-in (stubs/) for the simulation runtime's number field: the view gives it only a parent,
 * so it is a plain JTextField.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JTextField;

public class ControlParsedNumberField extends ControlSwingElement {
  public ControlParsedNumberField() {
    component = new JTextField(5);
  }
}
