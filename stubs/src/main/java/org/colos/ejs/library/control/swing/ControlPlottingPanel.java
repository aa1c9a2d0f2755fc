/*
 * Stand-in (stubs/) for the simulation runtime's plotting panel element: a PlottingPanel2D that
 * holds drawing elements; a mouse press runs its pressaction.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlSwingElement {
  public ControlPlottingPanel() {
    PlottingPanel2D panel = new PlottingPanel2D();
    panel.setPressAction(() -> fire("pressaction"));
    component = panel;
  }

  @Override
  protected void addChild(ControlElement child) {
    if (child.getObject() instanceof Element) ((PlottingPanel2D) component).addDrawable((Element) child.getObject());
    else super.addChild(child);
  }

  @Override
  protected void repaintElement() { component.repaint(); }

  @Override
  protected void apply(String property, Object value) {
    PlottingPanel2D panel = (PlottingPanel2D) component;
    switch (property) {
      case "autoscaleX": panel.setAutoscaleX(toBoolean(value)); break;
      case "autoscaleY": panel.setAutoscaleY(toBoolean(value)); break;
      case "minimumY": panel.setMinimumY(toDouble(value)); break;
      case "maximumY": panel.setMaximumY(toDouble(value)); break;
      case "square": panel.setSquareAspect(toBoolean(value)); break;
      case "axesType": panel.setAxesVisible(!"NONE".equalsIgnoreCase(String.valueOf(value))); break;
      case "xFormat": panel.setXFormat(toText(value)); break;
      case "yFormat": panel.setYFormat(toText(value)); break;
      case "title": panel.setTitle(toText(value)); break;
      case "titleX": panel.setTitleX(toText(value)); break;
      case "titleY": panel.setTitleY(toText(value)); break;
      case "TRmessage": panel.setTRMessage(toText(value)); break;
      case "BLmessage": panel.setBLMessage(toText(value)); break;
      // minimumX and maximumX land here and are dropped in this stub, unlike the runtime's
      // plotting panel, which sets its x range from them.
      default: super.apply(property, value);
    }
  }
}
