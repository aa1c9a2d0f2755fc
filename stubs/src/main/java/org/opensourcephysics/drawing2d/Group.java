/*
 * Stand-in (stubs/) for the physics library's 2D group: elements drawn relative to the group's
 * own position.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class Group extends Element {
  protected final List<Element> elements = new ArrayList<Element>();

  public void addElement(Element element) {
    element.group = this;
    elements.add(element);
  }

  @Override
  protected void draw(Graphics2D g, PlottingPanel2D panel) {
    if (!visible) return;
    for (Element element : elements) element.draw(g, panel);
  }

  @Override
  protected void addExtent(double[] extent) {
    if (!visible) return;
    for (Element element : elements) element.addExtent(extent);
  }

  @Override
  protected Element findDraggable(PlottingPanel2D panel, int px, int py) {
    for (int i = elements.size() - 1; visible && i >= 0; i--) {
      Element found = elements.get(i).findDraggable(panel, px, py);
      if (found != null) return found;
    }
    return null;
  }
}
