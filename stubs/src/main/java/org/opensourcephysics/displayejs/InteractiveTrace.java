/*
 * Stand-in (stubs/) for the physics library's trace: a polyline of the last maxPoints (x,y)
 * points added, drawn in a plotting panel.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class InteractiveTrace extends Element {
  private final List<double[]> points = new ArrayList<double[]>();
  private int maxPoints = 0;
  private boolean noRepeat = false, connected = true;

  public InteractiveTrace() { lineColor = Color.BLACK; }

  /** At most that many points are kept, the oldest dropped first; 0 keeps all. */
  public void setMaximumPoints(int max) { maxPoints = max; }

  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }

  public void setConnected(boolean connected) { this.connected = connected; }

  public synchronized void addPoint(double px, double py) {
    if (Double.isNaN(px) || Double.isNaN(py)) return;
    if (noRepeat && !points.isEmpty()) {
      double[] last = points.get(points.size() - 1);
      if (last[0] == px && last[1] == py) return;
    }
    points.add(new double[] { px, py });
    while (maxPoints > 0 && points.size() > maxPoints) points.remove(0);
  }

  public synchronized void clear() { points.clear(); }

  public synchronized List<double[]> getPoints() { return new ArrayList<double[]>(points); }

  @Override
  protected synchronized void draw(Graphics2D g, PlottingPanel2D panel) {
    if (!isShown()) return;
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    int lastX = 0, lastY = 0;
    for (int i = 0; i < points.size(); i++) {
      int px = panel.toPixelX(points.get(i)[0]), py = panel.toPixelY(points.get(i)[1]);
      if (connected && i > 0) g.drawLine(lastX, lastY, px, py);
      else g.fillRect(px - 1, py - 1, 3, 3);
      lastX = px;
      lastY = py;
    }
  }

  @Override
  protected synchronized void addExtent(double[] extent) {
    if (!measured || !visible) return;
    for (double[] point : points) grow(extent, point[0], point[1]);
  }
}
