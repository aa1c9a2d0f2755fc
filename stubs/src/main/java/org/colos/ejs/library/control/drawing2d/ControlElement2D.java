/*
 * Stand-in (stubs/) for the simulation runtime's base of 2D drawing elements: the properties
 * that position, size, colour and show an element; a set applies an array value entry by entry.
 * A draggable element gives its new x and y to its variables and runs dragAction, then
 * releaseAction when let go.
 */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.Set;

public abstract class ControlElement2D extends ControlElement {
  protected final Element element;

  protected ControlElement2D(Element element) {
    this.element = element;
    element.setDragListener((dragged, released) -> {
      if (!released) {
        userChanged("x", dragged.getX());
        userChanged("y", dragged.getY());
      }
      // No pressAction runs when a drag starts in this stub, unlike the simulation runtime's 2D
      // elements, which run it when the element is pressed.
      fire(released ? "releaseAction" : "dragAction");
    });
  }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void addChild(ControlElement child) {
    if (element instanceof Group && !(element instanceof Set)) ((Group) element).addElement((Element) child.getObject());
    else super.addChild(child);
  }

  @Override
  protected void apply(String property, Object value) {
    if ("numberOfElements".equals(property) && element instanceof Set) {
      ((Set) element).setNumberOfElements(toInt(value));
      return;
    }
    if (!(element instanceof Set)) {
      applyTo(element, property, value);
      return;
    }
    Set set = (Set) element;
    if (length(value) > set.getNumberOfElements()) set.setNumberOfElements(length(value));
    for (int i = 0; i < set.getNumberOfElements(); i++) applyTo(set.elementAt(i), property, entry(value, i));
  }

  private static void applyTo(Element target, String property, Object value) {
    switch (property) {
      case "x": target.setX(toDouble(value)); break;
      case "y": target.setY(toDouble(value)); break;
      case "sizeX": target.setSizeX(toDouble(value)); break;
      case "sizeY": target.setSizeY(toDouble(value)); break;
      case "visible": target.setVisible(toBoolean(value)); break;
      case "measured": target.setMeasured(toBoolean(value)); break;
      case "enabledPosition": target.setEnabledPosition(toBoolean(value)); break;
      case "lineWidth": target.setLineWidth((float) toDouble(value)); break;
      case "fillColor": target.setFillColor(toColor(value)); break;
      case "lineColor": case "color": target.setLineColor(toColor(value)); break;
      case "elementposition": target.setElementPosition("SOUTH".equalsIgnoreCase(String.valueOf(value)) ? Element.SOUTH : Element.CENTERED); break;
      // Any style other than RECTANGLE becomes an ellipse in this stub, while the runtime's shapes
      // also take other styles, such as a round rectangle.
      case "style": if (target instanceof ElementShape) ((ElementShape) target).setStyle("RECTANGLE".equalsIgnoreCase(String.valueOf(value)) ? ElementShape.RECTANGLE : ElementShape.ELLIPSE); break;
      case "imageFile": if (target instanceof ElementImage) ((ElementImage) target).setImageFile(toText(value)); break;
      case "trueSize": if (target instanceof ElementImage) ((ElementImage) target).setTrueSize(toBoolean(value)); break;
      case "text": if (target instanceof ElementText) ((ElementText) target).setText(toText(value)); break;
      default: // sensitivity, movesGroup, pixelSize: the stand-in's own behaviour
    }
  }
}
