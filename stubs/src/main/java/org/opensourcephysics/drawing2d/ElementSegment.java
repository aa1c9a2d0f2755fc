/*
 * Stand-in (stubs/) for the physics library's 2D segment: a line from (x,y) to (x+sizeX, y+sizeY).
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

public class ElementSegment extends Element {
  @Override
  protected void draw(Graphics2D g, PlottingPanel2D panel) {
    if (!isShown()) return;
    double ax = getAbsoluteX(), ay = getAbsoluteY();
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.drawLine(panel.toPixelX(ax), panel.toPixelY(ay), panel.toPixelX(ax + sizeX), panel.toPixelY(ay + sizeY));
  }

  @Override
  protected void addExtent(double[] extent) {
    if (!measured || !visible) return;
    grow(extent, getAbsoluteX(), getAbsoluteY());
    grow(extent, getAbsoluteX() + sizeX, getAbsoluteY() + sizeY);
  }
}
