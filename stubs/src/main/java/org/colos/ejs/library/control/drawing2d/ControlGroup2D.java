/*
 * Stand-in (stubs/) for the simulation runtime's 2D group: elements drawn relative to its position.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Group;

public class ControlGroup2D extends ControlElement2D {
  public ControlGroup2D() { super(new Group()); }
}
