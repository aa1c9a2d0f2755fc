/*
 * Stand-in (stubs/) for the simulation runtime's JSliderDouble: a JSlider whose value is a double
 * between a minimum and a maximum, shown with a format in its border.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private static final int RESOLUTION = 1000;
  private double minimum = 0, maximum = 1;
  private DecimalFormat format = null;

  public JSliderDouble() {
    super(0, RESOLUTION, 0);
    addChangeListener(event -> showValue());
  }

  public double getDoubleValue() { return minimum + (maximum - minimum) * getValue() / RESOLUTION; }

  public void setDoubleValue(double value) {
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * RESOLUTION));
    showValue();
  }

  /** Changes the range and keeps the value it shows. */
  public void setDoubleRange(double min, double max) {
    double value = getDoubleValue();
    minimum = min;
    maximum = max;
    setDoubleValue(value);
  }

  public void setFormat(DecimalFormat format) {
    this.format = format;
    showValue();
  }

  /** Major ticks that split the range in that many parts. */
  public void setTicks(int ticks) {
    if (ticks < 2) return;
    setMajorTickSpacing(RESOLUTION / (ticks - 1));
    setPaintTicks(true);
  }

  private void showValue() {
    if (format != null) setBorder(BorderFactory.createTitledBorder(format.format(getDoubleValue())));
  }
}
