/*
 * Stand-in (stubs/) for the physics library's data panel: a table of rows of numbers under
 * column names, the first of which heads the row-number column.
 */
package org.opensourcephysics.display;

import java.awt.BorderLayout;
import java.util.Arrays;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class DataPanel extends JPanel {
  private final DefaultTableModel model = new DefaultTableModel() {
    @Override
    public boolean isCellEditable(int row, int column) { return false; }
  };
  private final JTable table = new JTable(model);
  private String[] names = new String[] { "#" };
  private boolean rowNumberVisible = true, noRepeat = false;
  private double[] lastRow = null;

  public DataPanel() {
    super(new BorderLayout());
    add(new JScrollPane(table), BorderLayout.CENTER);
  }

  public void setColumnNames(String[] columnNames) {
    if (columnNames == null || Arrays.equals(columnNames, names)) return;
    names = columnNames.clone();
    refreshColumns(model.getColumnCount() - 1);
  }

  public void setRowNumberVisible(boolean visible) {
    rowNumberVisible = visible;
    refreshColumns(model.getColumnCount() - 1);
  }

  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }

  /** Adds a row of numbers; with no repeat, a row equal to the last one is skipped. */
  public void appendRow(double[] row) {
    if (row == null || (noRepeat && Arrays.equals(row, lastRow))) return;
    lastRow = row.clone();
    if (model.getColumnCount() != row.length + 1) refreshColumns(row.length);
    Object[] cells = new Object[row.length + 1];
    cells[0] = model.getRowCount();
    for (int i = 0; i < row.length; i++) cells[i + 1] = row[i];
    model.addRow(cells);
  }

  public void clearData() {
    model.setRowCount(0);
    lastRow = null;
  }

  public int getRowCount() { return model.getRowCount(); }

  public Object getValueAt(int row, int column) { return model.getValueAt(row, column); }

  public String getColumnName(int column) { return model.getColumnName(column); }

  /** The row-number column first, then one column per number. */
  private void refreshColumns(int dataColumns) {
    Object[] headers = new Object[Math.max(0, dataColumns) + 1];
    for (int i = 0; i < headers.length; i++) headers[i] = i < names.length ? names[i] : "C" + i;
    model.setColumnIdentifiers(headers);
    if (!rowNumberVisible) table.removeColumn(table.getColumnModel().getColumn(0));
  }
}
