/*
 * Stand-in (stubs/) for the simulation runtime's slider element: a JSliderDouble bound to a
 * double; its dragaction runs while the user drags, its action on release.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.SwingConstants;

public class ControlSlider extends ControlSwingElement {
  private double min = 0, max = 1;

  public ControlSlider() {
    JSliderDouble slider = new JSliderDouble();
    slider.addChangeListener(event -> {
      if (pushing) return;
      userChanged("variable", slider.getDoubleValue());
      // This stub has no pressaction, unlike the runtime's slider, which runs it when the knob is
      // pressed.
      fire(slider.getValueIsAdjusting() ? "dragaction" : "action");
    });
    component = slider;
  }

  @Override
  protected void apply(String property, Object value) {
    JSliderDouble slider = (JSliderDouble) component;
    switch (property) {
      case "variable": slider.setDoubleValue(toDouble(value)); break;
      case "minimum": min = toDouble(value); slider.setDoubleRange(min, max); break;
      case "maximum": max = toDouble(value); slider.setDoubleRange(min, max); break;
      case "format": slider.setFormat(toText(value) == null ? null : new DecimalFormat(toText(value))); break;
      case "ticks": slider.setTicks(toInt(value)); break;
      case "orientation":
        slider.setOrientation("VERTICAL".equalsIgnoreCase(String.valueOf(value)) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
        break;
      default: super.apply(property, value);
    }
  }
}
