/*
 * Stand-in (stubs/) for the simulation runtime's 2D shape: an ellipse or rectangle that can be dragged.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement2D {
  public ControlShape2D() { super(new ElementShape()); }
}
