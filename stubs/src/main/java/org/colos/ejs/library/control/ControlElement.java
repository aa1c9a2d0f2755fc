/*
 * Stand-in (stubs/) for the simulation runtime's ControlElement: one named element of a view.
 * Its properties take literals, constants, variables of the EjsControl (bound both ways),
 * %...% expressions evaluated on every update, and actions called on the control's targets.
 */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  protected String position;
  /** True while the program pushes a value, so that no action fires. */
  protected boolean pushing = false;
  private final Map<String, String> bindings = new HashMap<String, String>();
  private final Map<String, String> expressions = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();

  /** The Swing component or drawing element behind this element. */
  public abstract Object getObject();

  /** Sets a property to a value: the constant's text, or the typed value of a variable. */
  protected abstract void apply(String property, Object value);

  /** Makes a child element part of this one (containers, panels and groups). */
  protected void addChild(ControlElement child) {
    throw new IllegalArgumentException(name + " cannot hold " + child.name);
  }

  /** Work done on every update, after the expressions (a trace adds a point). */
  protected void updateElement() { }

  /** Empties a trace or a table. */
  protected void resetTrace() { }

  /** Repaints a panel after an update. */
  protected void repaintElement() { }

  public ControlElement setProperty(String property, String text) {
    bindings.remove(property);
    expressions.remove(property);
    if (text == null) return this;
    if (property.toLowerCase().contains("action")) {
      actions.put(property, text);
    } else if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) {
      set(property, text.substring(1, text.length() - 1));
    } else if (text.length() > 1 && text.startsWith("%") && text.endsWith("%")) {
      String inner = text.substring(1, text.length() - 1);
      if (inner.endsWith(")")) {
        expressions.put(property, inner);
        set(property, control.call(inner));
      } else {
        bind(property, inner);
      }
    } else if (control.hasVariable(text)) {
      bind(property, text);
    } else {
      set(property, text);
    }
    return this;
  }

  private void bind(String property, String variable) {
    bindings.put(property, variable);
    control.bind(variable, this);
    if (control.hasVariable(variable)) set(property, control.getObject(variable));
  }

  private void set(String property, Object value) {
    boolean old = pushing;
    pushing = true;
    try {
      if ("parent".equals(property)) control.getElement(String.valueOf(value)).addChild(this);
      else if ("position".equals(property)) position = String.valueOf(value);
      else apply(property, value);
    } finally {
      pushing = old;
    }
  }

  /** Called by the control when a variable changes: every property bound to it takes the value. */
  void variableChanged(String variable, Object value) {
    for (Map.Entry<String, String> entry : bindings.entrySet()) {
      if (entry.getValue().equals(variable)) set(entry.getKey(), value);
    }
  }

  /** Re-evaluates the %...% expressions, then does the element's own update work. */
  void update() {
    for (Map.Entry<String, String> entry : expressions.entrySet()) set(entry.getKey(), control.call(entry.getValue()));
    updateElement();
  }

  /** The user changed a property: its variable takes the value, and the model reads it. */
  protected void userChanged(String property, Object value) {
    String variable = bindings.get(property);
    if (variable != null) control.userChanged(variable, value);
  }

  /** Runs the action of that property (if any), then the element's second action. */
  protected void fire(String actionProperty) {
    if (pushing) return;
    if (actionProperty != null && actions.containsKey(actionProperty)) control.call(actions.get(actionProperty));
    if (actions.containsKey("_ejs_SecondAction_")) control.call(actions.get("_ejs_SecondAction_"));
  }

  // ---- conversions of constant texts and typed values ----

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value).trim());
  }

  protected static int toInt(Object value) { return (int) Math.round(toDouble(value)); }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value).trim());
  }

  /** Null for the text "null", else the text. */
  protected static String toText(Object value) {
    return value == null || "null".equals(value) ? null : String.valueOf(value);
  }

  /** A color object, a color name (RED, blue) or "r,g,b". */
  protected static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    String text = String.valueOf(value).trim();
    if (text.contains(",")) {
      int[] c = toInts(text);
      return new Color(c[0], c[1], c[2]);
    }
    try {
      return (Color) Color.class.getField(text.toUpperCase()).get(null);
    } catch (Exception exc) {
      return null;
    }
  }

  /** "a,b" into numbers. */
  protected static int[] toInts(Object value) {
    String[] parts = String.valueOf(value).split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = (int) Math.round(Double.parseDouble(parts[i].trim()));
    return numbers;
  }

  /** Entry i of an array value, or the value itself when it is not an array. */
  protected static Object entry(Object value, int i) {
    if (value == null || !value.getClass().isArray()) return value;
    int length = Array.getLength(value);
    return length == 0 ? null : Array.get(value, Math.min(i, length - 1));
  }

  protected static int length(Object value) {
    return value != null && value.getClass().isArray() ? Array.getLength(value) : -1;
  }
}
