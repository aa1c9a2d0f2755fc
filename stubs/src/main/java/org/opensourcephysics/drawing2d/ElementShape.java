/*
 * Stand-in (stubs/) for the physics library's 2D shape: an ellipse (the default) or a rectangle
 * of sizeX by sizeY world units, filled and outlined; it can be dragged when its position is
 * enabled.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

public class ElementShape extends Element {
  public static final int ELLIPSE = 0, RECTANGLE = 1;
  private int style = ELLIPSE;

  public void setStyle(int style) { this.style = style; }

  private Shape pixelShape(PlottingPanel2D panel) {
    double[] corner = corner();
    int x0 = panel.toPixelX(corner[0]), x1 = panel.toPixelX(corner[0] + sizeX);
    int y0 = panel.toPixelY(corner[1]), y1 = panel.toPixelY(corner[1] + sizeY);
    double px = Math.min(x0, x1), py = Math.min(y0, y1), w = Math.abs(x1 - x0), h = Math.abs(y1 - y0);
    return style == RECTANGLE ? new Rectangle2D.Double(px, py, w, h) : new Ellipse2D.Double(px, py, w, h);
  }

  @Override
  protected void draw(Graphics2D g, PlottingPanel2D panel) {
    if (!isShown()) return;
    Shape shape = pixelShape(panel);
    if (fillColor != null) {
      g.setColor(fillColor);
      g.fill(shape);
    }
    if (lineColor != null) {
      g.setColor(lineColor);
      g.setStroke(new BasicStroke(lineWidth));
      g.draw(shape);
    }
  }

  @Override
  protected Element findDraggable(PlottingPanel2D panel, int px, int py) {
    if (!enabledPosition || !isShown()) return null;
    Rectangle2D box = pixelShape(panel).getBounds2D();
    box.add(box.getCenterX() - 3, box.getCenterY() - 3); // a tiny shape can still be grabbed
    box.add(box.getCenterX() + 3, box.getCenterY() + 3);
    return box.contains(px, py) ? this : null;
  }
}
