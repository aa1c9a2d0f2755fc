/*
 * Stand-in (stubs/) for the simulation runtime's data table element: a DataPanel that adds the
 * row of numbers its input gives on every update.
 */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.display.DataPanel;

public class ControlDataTable extends ControlSwingElement {
  private double[] input = null;

  public ControlDataTable() { component = new DataPanel(); }

  @Override
  protected void updateElement() { ((DataPanel) component).appendRow(input); }

  @Override
  protected void resetTrace() { ((DataPanel) component).clearData(); }

  @Override
  protected void apply(String property, Object value) {
    DataPanel table = (DataPanel) component;
    switch (property) {
      case "input": input = (double[]) value; break;
      case "columnNames": table.setColumnNames((String[]) value); break;
      case "norepeat": table.setNoRepeat(toBoolean(value)); break;
      case "showRowNumber": table.setRowNumberVisible(toBoolean(value)); break;
      default: super.apply(property, value);
    }
  }
}
