/*
 * Stand-in (stubs/) for the physics library's 2D plotting panel: a JPanel with world
 * coordinates (autoscaled or fixed per axis, optionally one scale on both), axes with numbers
 * and titles, corner messages, and the drawing elements in the order they were added.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class PlottingPanel2D extends JPanel {
  private final List<Element> elements = new ArrayList<Element>();
  private boolean autoscaleX = true, autoscaleY = true, square = false, axes = true;
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private double xmin, xmax, ymin, ymax, scaleX = 1, scaleY = 1;
  private int left, top;
  private String title, titleX, titleY, trMessage, blMessage;
  private DecimalFormat xFormat, yFormat;
  private Runnable pressAction;
  private Element dragged;

  public PlottingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        for (int i = elements.size() - 1; dragged == null && i >= 0; i--) dragged = elements.get(i).findDraggable(PlottingPanel2D.this, event.getX(), event.getY());
        if (pressAction != null) pressAction.run();
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        if (dragged == null) return;
        Group group = dragged.group;
        dragged.setX(toWorldX(event.getX()) - (group == null ? 0 : group.getAbsoluteX()));
        dragged.setY(toWorldY(event.getY()) - (group == null ? 0 : group.getAbsoluteY()));
        if (dragged.dragListener != null) dragged.dragListener.dragged(dragged, false);
        repaint();
      }

      @Override
      public void mouseReleased(MouseEvent event) {
        Element element = dragged;
        dragged = null;
        if (element != null && element.dragListener != null) element.dragListener.dragged(element, true);
        repaint();
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(Element element) { elements.add(element); }

  public List<Element> getElements() { return elements; }

  public void setAutoscaleX(boolean auto) { autoscaleX = auto; }
  public void setAutoscaleY(boolean auto) { autoscaleY = auto; }
  public void setMinimumY(double value) { minimumY = value; }
  public void setMaximumY(double value) { maximumY = value; }
  public void setSquareAspect(boolean square) { this.square = square; }
  public void setAxesVisible(boolean visible) { axes = visible; }
  public void setTitle(String text) { title = text; }
  public void setTitleX(String text) { titleX = text; }
  public void setTitleY(String text) { titleY = text; }
  public void setTRMessage(String text) { trMessage = text; }
  public void setBLMessage(String text) { blMessage = text; }
  public String getTRMessage() { return trMessage; }
  public String getBLMessage() { return blMessage; }
  public void setXFormat(String pattern) { xFormat = pattern == null ? null : new DecimalFormat(pattern); }
  public void setYFormat(String pattern) { yFormat = pattern == null ? null : new DecimalFormat(pattern); }
  public void setPressAction(Runnable action) { pressAction = action; }

  public double getXMin() { return xmin; }
  public double getXMax() { return xmax; }
  public double getYMin() { return ymin; }
  public double getYMax() { return ymax; }

  public int toPixelX(double x) { return (int) Math.round(left + (x - xmin) * scaleX); }
  public int toPixelY(double y) { return (int) Math.round(top + (ymax - y) * scaleY); }
  public double toWorldX(int px) { return xmin + (px - left) / scaleX; }
  public double toWorldY(int py) { return ymax - (py - top) / scaleY; }

  /** Works out the world window for the panel's present size. */
  public void computeScale() {
    double[] extent = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (Element element : elements) element.addExtent(extent);
    xmin = autoscaleX ? extent[0] : minimumX;
    xmax = autoscaleX ? extent[1] : maximumX;
    ymin = autoscaleY ? extent[2] : minimumY;
    ymax = autoscaleY ? extent[3] : maximumY;
    if (xmin > xmax) { xmin = -1; xmax = 1; }
    if (ymin > ymax) { ymin = -1; ymax = 1; }
    if (xmax - xmin < 1e-9) { xmin -= 1; xmax += 1; }
    if (ymax - ymin < 1e-9) { ymin -= 1; ymax += 1; }
    left = axes ? 60 : 5;
    top = axes ? 25 : 5;
    int width = Math.max(1, getWidth() - left - (axes ? 15 : 5));
    int height = Math.max(1, getHeight() - top - (axes ? 40 : 5));
    scaleX = width / (xmax - xmin);
    scaleY = height / (ymax - ymin);
    if (square) {
      double scale = Math.min(scaleX, scaleY);
      double cx = (xmin + xmax) / 2, cy = (ymin + ymax) / 2;
      xmin = cx - width / scale / 2;
      xmax = cx + width / scale / 2;
      ymin = cy - height / scale / 2;
      ymax = cy + height / scale / 2;
      scaleX = scaleY = scale;
    }
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    computeScale();
    if (axes) drawAxes(g);
    Graphics2D inside = (Graphics2D) g.create();
    if (axes) inside.clipRect(toPixelX(xmin), toPixelY(ymax), toPixelX(xmax) - toPixelX(xmin) + 1, toPixelY(ymin) - toPixelY(ymax) + 1);
    for (Element element : new ArrayList<Element>(elements)) element.draw(inside, this);
    inside.dispose();
    FontMetrics metrics = g.getFontMetrics();
    if (trMessage != null) message(g, trMessage, getWidth() - metrics.stringWidth(trMessage) - 8, 4);
    if (blMessage != null) message(g, blMessage, 4, getHeight() - metrics.getHeight() - 8);
    g.dispose();
  }

  private void message(Graphics2D g, String text, int x, int y) {
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.YELLOW);
    g.fillRect(x, y, metrics.stringWidth(text) + 4, metrics.getHeight() + 4);
    g.setColor(Color.BLACK);
    g.drawRect(x, y, metrics.stringWidth(text) + 4, metrics.getHeight() + 4);
    g.drawString(text, x + 2, y + 2 + metrics.getAscent());
  }

  private void drawAxes(Graphics2D g) {
    FontMetrics metrics = g.getFontMetrics();
    int x0 = toPixelX(xmin), x1 = toPixelX(xmax), y0 = toPixelY(ymin), y1 = toPixelY(ymax);
    g.setColor(Color.BLACK);
    g.drawRect(x0, y1, x1 - x0, y0 - y1);
    double step = spacing(xmax - xmin);
    for (double v = Math.ceil(xmin / step) * step; v <= xmax + step * 1e-6; v += step) {
      String label = format(xFormat, v, step);
      g.drawLine(toPixelX(v), y0, toPixelX(v), y0 - 4);
      g.drawString(label, toPixelX(v) - metrics.stringWidth(label) / 2, y0 + metrics.getAscent() + 2);
    }
    step = spacing(ymax - ymin);
    for (double v = Math.ceil(ymin / step) * step; v <= ymax + step * 1e-6; v += step) {
      String label = format(yFormat, v, step);
      g.drawLine(x0, toPixelY(v), x0 + 4, toPixelY(v));
      g.drawString(label, x0 - metrics.stringWidth(label) - 3, toPixelY(v) + metrics.getAscent() / 2);
    }
    if (title != null) g.drawString(title, (x0 + x1 - metrics.stringWidth(title)) / 2, y1 - 6);
    if (titleX != null) g.drawString(titleX, (x0 + x1 - metrics.stringWidth(titleX)) / 2, y0 + 2 * metrics.getHeight() + 2);
    if (titleY != null) {
      AffineTransform saved = g.getTransform();
      g.rotate(-Math.PI / 2);
      g.drawString(titleY, -(y0 + y1 + metrics.stringWidth(titleY)) / 2, metrics.getAscent());
      g.setTransform(saved);
    }
  }

  /** A round tick spacing that gives about five ticks over the range. */
  private static double spacing(double range) {
    double raw = range / 5, power = Math.pow(10, Math.floor(Math.log10(raw)));
    double ratio = raw / power;
    return power * (ratio < 1.5 ? 1 : ratio < 3.5 ? 2 : ratio < 7.5 ? 5 : 10);
  }

  private static String format(DecimalFormat format, double value, double step) {
    if (Math.abs(value) < step * 1e-6) value = 0;
    if (format != null) return format.format(value);
    return new DecimalFormat(step >= 1 ? "0" : step >= 0.1 ? "0.0" : step >= 0.01 ? "0.00" : "0.###E0").format(value);
  }
}
