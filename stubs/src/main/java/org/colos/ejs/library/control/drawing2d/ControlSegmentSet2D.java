/*
 * Stand-in (stubs/) for the simulation runtime's set of 2D segments, one per entry of its arrays.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.Set;

public class ControlSegmentSet2D extends ControlElement2D {
  public ControlSegmentSet2D() { super(new Set(ElementSegment::new)); }
}
