/*
 * Stand-in (stubs/) for the simulation runtime's number field: a JTextField that shows a number
 * and, when bound, gives the number the user types to its variable.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JTextField;

public class ControlParsedNumberField extends ControlSwingElement {
  private DecimalFormat format = new DecimalFormat("0.000");

  public ControlParsedNumberField() {
    JTextField field = new JTextField(5);
    field.addActionListener(event -> {
      try {
        userChanged("variable", Double.parseDouble(field.getText().trim()));
        fire("action");
      } catch (NumberFormatException exc) {
        field.selectAll();
      }
    });
    component = field;
  }

  @Override
  protected void apply(String property, Object value) {
    if ("variable".equals(property)) ((JTextField) component).setText(format.format(toDouble(value)));
    else if ("format".equals(property)) format = new DecimalFormat(toText(value));
    else super.apply(property, value);
  }
}
