/*
 * Stand-in (stubs/) for the physics library's 2D set: a number of elements of one kind (segments,
 * texts), each with its own position, drawn as one element.
 */
package org.opensourcephysics.drawing2d;

import java.util.function.Supplier;

public class Set extends Group {
  private final Supplier<Element> maker;

  public Set(Supplier<Element> maker) { this.maker = maker; }

  public void setNumberOfElements(int number) {
    while (elements.size() < number) addElement(maker.get());
    while (elements.size() > number) elements.remove(elements.size() - 1);
  }

  public int getNumberOfElements() { return elements.size(); }

  public Element elementAt(int index) { return elements.get(index); }
}
