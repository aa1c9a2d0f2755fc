/*
 * Stand-in (stubs/) for the simulation runtime's panel element: a JPanel that holds others.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;

import javax.swing.JPanel;

public class ControlPanel extends ControlSwingElement {
  public ControlPanel() { component = new JPanel(new java.awt.BorderLayout()); }

  @Override
  protected Container getContainer() { return (JPanel) component; }
}
