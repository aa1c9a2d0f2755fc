/*
 * Stand-in (stubs/) for the simulation runtime's trace element: an InteractiveTrace that adds
 * its (x, y) on every update.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x = Double.NaN, y = Double.NaN;

  @Override
  public Object getObject() { return trace; }

  @Override
  protected void updateElement() { trace.addPoint(x, y); }

  @Override
  protected void resetTrace() { trace.clear(); }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "x": x = toDouble(value); break;
      case "y": y = toDouble(value); break;
      case "maxpoints": trace.setMaximumPoints(toInt(value)); break;
      case "norepeat": trace.setNoRepeat(toBoolean(value)); break;
      case "connected": trace.setConnected(toBoolean(value)); break;
      case "color": trace.setLineColor(toColor(value)); break;
      case "stroke": trace.setLineWidth((float) toDouble(value)); break;
      case "visible": trace.setVisible(toBoolean(value)); break;
      case "measured": trace.setMeasured(toBoolean(value)); break;
      default: // positionx, positiony, skippoints: not kept by the stand-in
    }
  }
}
