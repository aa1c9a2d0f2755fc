/*
 * Stand-in (stubs/) for the physics library's 2D text: a string centred at (x,y), in a font of
 * fixed pixel size.
 */
package org.opensourcephysics.drawing2d;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class ElementText extends Element {
  private String text = "";

  public void setText(String text) { this.text = text == null ? "" : text; }

  public String getText() { return text; }

  @Override
  protected void draw(Graphics2D g, PlottingPanel2D panel) {
    if (!isShown()) return;
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(lineColor);
    g.drawString(text, panel.toPixelX(getAbsoluteX()) - metrics.stringWidth(text) / 2,
        panel.toPixelY(getAbsoluteY()) + metrics.getAscent() / 2 - 1);
  }

  @Override
  protected void addExtent(double[] extent) {
    if (measured && visible) grow(extent, getAbsoluteX(), getAbsoluteY());
  }
}
