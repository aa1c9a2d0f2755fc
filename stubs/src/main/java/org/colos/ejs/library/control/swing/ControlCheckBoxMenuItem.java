/*
 * Stand-in (stubs/) for the simulation runtime's check-box menu item: a JCheckBoxMenuItem bound
 * to a boolean, placed in a panel like a check box.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBoxMenuItem;

public class ControlCheckBoxMenuItem extends ControlCheckBox {
  public ControlCheckBoxMenuItem() { super(new JCheckBoxMenuItem()); }
}
