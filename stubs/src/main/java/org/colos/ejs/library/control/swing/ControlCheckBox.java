/*
 * Stand-in (stubs/) for the simulation runtime's check box element: a JCheckBox bound to a
 * boolean.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;

public class ControlCheckBox extends ControlSwingElement {
  public ControlCheckBox() { this(new JCheckBox()); }

  /** For the other elements that are a check box in another form. */
  protected ControlCheckBox(AbstractButton box) {
    box.addActionListener(event -> {
      userChanged("variable", box.isSelected());
      fire("action");
    });
    component = box;
  }

  @Override
  protected void apply(String property, Object value) {
    AbstractButton box = (AbstractButton) component;
    if ("variable".equals(property) || "selected".equals(property)) box.setSelected(toBoolean(value));
    else if ("text".equals(property)) box.setText(toText(value));
    else super.apply(property, value);
  }
}
