/*
 * Stand-in (stubs/) for the simulation runtime's base of all Swing elements: the properties
 * every component shares, and the placing of children in containers.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class ControlSwingElement extends ControlElement {
  protected Component component;
  private Color borderColor = Color.BLACK;

  @Override
  public Object getObject() { return component; }

  /** Where children are added; null for elements that hold none. */
  protected Container getContainer() { return null; }

  @Override
  protected void addChild(ControlElement child) {
    Container container = getContainer();
    if (container == null || !(child.getObject() instanceof Component)) {
      super.addChild(child);
      return;
    }
    String where = ((ControlSwingElement) child).position;
    String constraint = where == null ? null : where.substring(0, 1).toUpperCase() + where.substring(1).toLowerCase();
    if (container.getLayout() instanceof BorderLayout && constraint == null) constraint = BorderLayout.CENTER;
    container.add((Component) child.getObject(), constraint);
    container.validate();
  }

  @Override
  protected void apply(String property, Object value) {
    JComponent jc = component instanceof JComponent ? (JComponent) component : null;
    switch (property) {
      case "visible": component.setVisible(toBoolean(value)); break;
      case "enabled": component.setEnabled(toBoolean(value)); break;
      case "background": component.setBackground(toColor(value)); if (jc != null) jc.setOpaque(true); break;
      case "font": {
        String[] parts = String.valueOf(value).split(",");
        int style = parts[1].contains("BOLD") ? Font.BOLD : parts[1].contains("ITALIC") ? Font.ITALIC : Font.PLAIN;
        component.setFont(new Font(parts[0], style, Integer.parseInt(parts[2].trim())));
        break;
      }
      case "size": {
        int[] size = toInts(value);
        component.setPreferredSize(new Dimension(size[0], size[1]));
        if (component.getParent() != null) component.getParent().validate();
        break;
      }
      case "tooltip": if (jc != null) jc.setToolTipText(toText(value)); break;
      case "borderColor": borderColor = toColor(value); if (jc != null) jc.setBorder(BorderFactory.createLineBorder(borderColor)); break;
      // Only MATTE and LOWERED_ETCHED change the border in this stub; the runtime's elements also
      // take other border types, which are ignored here.
      case "borderType":
        if (jc == null) break;
        if ("MATTE".equals(value)) jc.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, borderColor));
        else if ("LOWERED_ETCHED".equals(value)) jc.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        break;
      case "layout": {
        Container container = getContainer();
        if (container != null) container.setLayout(toLayout(container, String.valueOf(value)));
        break;
      }
      default: // a property this element does not have
    }
  }

  /** border, BORDER:h,v, GRID:r,c,h,v, FLOW:align,h,v, VBOX and HBOX. */
  static LayoutManager toLayout(Container container, String text) {
    String[] parts = text.split(":");
    String kind = parts[0].trim().toUpperCase();
    String[] args = parts.length > 1 ? parts[1].split(",") : new String[0];
    switch (kind) {
      case "VBOX": return new BoxLayout(container, BoxLayout.Y_AXIS);
      case "HBOX": return new BoxLayout(container, BoxLayout.X_AXIS);
      case "GRID": return new GridLayout(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
      case "FLOW": {
        int align = "left".equalsIgnoreCase(args[0]) ? FlowLayout.LEFT : "right".equalsIgnoreCase(args[0]) ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new FlowLayout(align, Integer.parseInt(args[1]), Integer.parseInt(args[2]));
      }
      default: return args.length == 2 ? new BorderLayout(Integer.parseInt(args[0]), Integer.parseInt(args[1])) : new BorderLayout();
    }
  }

  /** An icon from the class path or the search paths; null when not found. */
  protected static javax.swing.Icon toIcon(Object value) {
    return ResourceLoader.getIcon(toText(value));
  }
}
