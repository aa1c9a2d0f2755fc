/*
 * Stand-in (stubs/) for the physics library's 2D image: a picture file found through the
 * ResourceLoader, drawn in its own pixels (trueSize) or scaled to sizeX by sizeY world units.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.ImageIcon;

import org.opensourcephysics.tools.ResourceLoader;

public class ElementImage extends Element {
  private String imageFile = null;
  private Image image = null;
  private boolean trueSize = false;

  public void setImageFile(String file) {
    if (file == null ? imageFile == null : file.equals(imageFile)) return;
    imageFile = file;
    ImageIcon icon = ResourceLoader.getIcon(file);
    image = icon == null ? null : icon.getImage();
  }

  public String getImageFile() { return imageFile; }

  public Image getImage() { return image; }

  public void setTrueSize(boolean trueSize) { this.trueSize = trueSize; }

  @Override
  protected void draw(Graphics2D g, PlottingPanel2D panel) {
    if (!isShown() || image == null) return;
    int w, h, px = panel.toPixelX(getAbsoluteX()), py = panel.toPixelY(getAbsoluteY());
    if (trueSize) {
      w = image.getWidth(null);
      h = image.getHeight(null);
    } else {
      w = Math.abs(panel.toPixelX(getAbsoluteX() + sizeX) - px);
      h = Math.abs(panel.toPixelY(getAbsoluteY() + sizeY) - py);
    }
    g.drawImage(image, px - w / 2, position == SOUTH ? py - h : py - h / 2, w, h, null);
  }

  @Override
  protected void addExtent(double[] extent) {
    if (!measured || !visible) return;
    if (trueSize) grow(extent, getAbsoluteX(), getAbsoluteY());
    else super.addExtent(extent);
  }
}
