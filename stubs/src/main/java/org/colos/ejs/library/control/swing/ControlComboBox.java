/*
 * Stand-in (stubs/) for the simulation runtime's combo box element: a JComboBox of the options
 * "a;b;c", bound to a string; a user's choice runs its action.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JComboBox;

public class ControlComboBox extends ControlSwingElement {
  public ControlComboBox() {
    JComboBox<String> box = new JComboBox<String>();
    box.addActionListener(event -> {
      if (pushing || box.getSelectedItem() == null) return;
      userChanged("variable", box.getSelectedItem());
      fire("action");
    });
    component = box;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void apply(String property, Object value) {
    JComboBox<String> box = (JComboBox<String>) component;
    switch (property) {
      case "options": {
        Object selected = box.getSelectedItem();
        box.removeAllItems();
        for (String option : String.valueOf(value).split(";")) box.addItem(option);
        if (selected != null) box.setSelectedItem(selected);
        break;
      }
      case "variable": case "value": box.setSelectedItem(toText(value)); break;
      default: super.apply(property, value);
    }
  }
}
