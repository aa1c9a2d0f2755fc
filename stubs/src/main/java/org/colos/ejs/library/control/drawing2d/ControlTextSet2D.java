/*
 * Stand-in (stubs/) for the simulation runtime's set of 2D texts, one per entry of its arrays.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.Set;

public class ControlTextSet2D extends ControlElement2D {
  public ControlTextSet2D() { super(new Set(ElementText::new)); }
}
