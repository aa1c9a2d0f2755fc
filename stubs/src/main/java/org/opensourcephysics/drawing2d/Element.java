/*
 * Stand-in (stubs/) for the physics library's base of 2D drawing elements: a position (relative
 * to its group), a size, colours, visibility, whether it counts for autoscale, and whether the
 * user can drag it.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class Element {
  public static final int CENTERED = 0, SOUTH = 1;

  /** Told when the user drags an element (released false) and when the drag ends. */
  public interface DragListener {
    void dragged(Element element, boolean released);
  }

  protected double x = 0, y = 0, sizeX = 1, sizeY = 1;
  protected boolean visible = true, measured = true, enabledPosition = false;
  protected int position = CENTERED;
  protected Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  protected float lineWidth = 1f;
  protected Group group = null;
  protected DragListener dragListener = null;

  public double getX() { return x; }
  public double getY() { return y; }
  public double getSizeX() { return sizeX; }
  public double getSizeY() { return sizeY; }
  public boolean isVisible() { return visible; }
  public Color getFillColor() { return fillColor; }
  public Color getLineColor() { return lineColor; }
  public void setX(double x) { this.x = x; }
  public void setY(double y) { this.y = y; }
  public void setSizeX(double sizeX) { this.sizeX = sizeX; }
  public void setSizeY(double sizeY) { this.sizeY = sizeY; }
  public void setVisible(boolean visible) { this.visible = visible; }
  public void setMeasured(boolean measured) { this.measured = measured; }
  public void setEnabledPosition(boolean enabled) { enabledPosition = enabled; }
  public void setElementPosition(int position) { this.position = position; }
  public void setLineColor(Color color) { lineColor = color; }
  public void setFillColor(Color color) { fillColor = color; }
  public void setLineWidth(float width) { lineWidth = width; }
  public void setDragListener(DragListener listener) { dragListener = listener; }

  /** Position in the panel's world coordinates: own position plus that of the groups above. */
  public double getAbsoluteX() { return x + (group == null ? 0 : group.getAbsoluteX()); }

  public double getAbsoluteY() { return y + (group == null ? 0 : group.getAbsoluteY()); }

  /** Visible here and in every group above. */
  protected boolean isShown() { return visible && (group == null || group.isShown()); }

  /** The lower-left corner of the element's box in world units: x centred, y by position. */
  protected double[] corner() {
    return new double[] { getAbsoluteX() - sizeX / 2, getAbsoluteY() - (position == CENTERED ? sizeY / 2 : 0) };
  }

  /** Draws the element when it is visible. */
  protected abstract void draw(Graphics2D g, PlottingPanel2D panel);

  /** Grows {minX, maxX, minY, maxY} to hold the element, if it counts for autoscale. */
  protected void addExtent(double[] extent) {
    if (!measured || !visible) return;
    double[] corner = corner();
    grow(extent, corner[0], corner[1]);
    grow(extent, corner[0] + sizeX, corner[1] + sizeY);
  }

  protected static void grow(double[] extent, double px, double py) {
    extent[0] = Math.min(extent[0], px);
    extent[1] = Math.max(extent[1], px);
    extent[2] = Math.min(extent[2], py);
    extent[3] = Math.max(extent[3], py);
  }

  /** The element (this or one inside) that the user can drag at that pixel, or null. */
  protected Element findDraggable(PlottingPanel2D panel, int px, int py) { return null; }
}
