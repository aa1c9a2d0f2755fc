/*
 * Stand-in (stubs/) for the simulation runtime's EjsControl, the base of a simulation's view: a
 * table of named variables, the named elements bound to them, and the targets that actions and
 * %...% expressions are called on.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl implements View {
  private static int defaultScreen = 0;

  private final Simulation simulation;
  private final String windowName;
  private final Frame parentFrame;
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, Set<ControlElement>> bound = new HashMap<String, Set<ControlElement>>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Method> methods = new HashMap<String, Method>();
  private final Set<String> listeners = new HashSet<String>();
  private boolean updateSimulation = true;

  /** A variable's value, as getValue returns it. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  public EjsControl(Simulation simulation, String windowName, Frame parentFrame) {
    this.simulation = simulation;
    this.windowName = windowName;
    this.parentFrame = parentFrame;
  }

  /** The screen that windows are placed on (-Dscreen=N). */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The bounds of the default screen, or null when there is no such screen. */
  public static Rectangle getDefaultScreenBounds() {
    try {
      GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      return defaultScreen > 0 && defaultScreen < screens.length ? screens[defaultScreen].getDefaultConfiguration().getBounds() : null;
    } catch (Exception exc) {
      return null;
    }
  }

  /** Starts the table of variables with the simulation's state. */
  public void initialize() {
    variables.clear();
    setValue("_isPlaying", false);
    setValue("_isPaused", true);
  }

  public Simulation getSimulation() { return simulation; }

  /** True for the window that the caller embeds in its own frame: it never shows by itself. */
  public boolean isEmbedded(String name) { return parentFrame != null && name.equals(windowName); }

  public void setUserCodebase(URL codebase) {
    if (codebase != null) ResourceLoader.addSearchPath(codebase.toExternalForm());
  }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** The stand-in has no element menus, so there are no entries to add. */
  public void addElementsMenuEntries() { }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void addListener(String variable) { listeners.add(variable); }

  // ---- elements ----

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public ControlElement getConfigurableElement(String name) { return elements.get(name); }

  /** The element's component; for a window, its content pane. */
  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    if (element == null) return null;
    Object object = element.getObject();
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Component) object;
  }

  /** Takes the content of a window for an applet: the window itself never shows. */
  public Component captureWindow(String name) {
    ControlElement element = elements.get(name);
    if (element instanceof ControlWindow) ((ControlWindow) element).capture();
    return getComponent(name);
  }

  // ---- variables ----

  public boolean hasVariable(String name) { return variables.containsKey(name); }

  public void setValue(String name, double value) { setValue(name, (Object) value); }

  public void setValue(String name, int value) { setValue(name, (Object) value); }

  public void setValue(String name, boolean value) { setValue(name, (Object) value); }

  /** Stores the value and pushes it to every element property bound to that name. */
  public void setValue(String name, Object value) {
    variables.put(name, value);
    Set<ControlElement> set = bound.get(name);
    if (set != null) for (ControlElement element : set) element.variableChanged(name, value);
  }

  public Value getValue(String name) { return new Value(variables.get(name)); }

  public Object getObject(String name) { return variables.get(name); }

  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }

  public String getString(String name) {
    Object value = variables.get(name);
    return value == null ? null : value.toString();
  }

  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }

  void bind(String variable, ControlElement element) {
    bound.computeIfAbsent(variable, key -> new LinkedHashSet<ControlElement>()).add(element);
  }

  /** An element changed a variable: every other element shows it, and the model reads it. */
  void userChanged(String variable, Object value) {
    setValue(variable, value);
    if (updateSimulation && listeners.contains(variable)) read(variable);
  }

  /** Calls "target.method()" or "method()" (on the simulation) and returns its result. */
  Object call(String text) {
    String call = text.trim();
    Method method = methods.get(call);
    Object target = simulation;
    int dot = call.indexOf('.'), open = call.indexOf('(');
    boolean named = dot > 0 && dot < open;
    if (named) target = targets.get(call.substring(0, dot));
    try {
      if (method == null) {
        String methodName = call.substring(named ? dot + 1 : 0, open).trim();
        method = target.getClass().getMethod(methodName);
        methods.put(call, method);
      }
      return method.invoke(target);
    } catch (InvocationTargetException exc) {
      exc.getCause().printStackTrace();
    } catch (Exception exc) {
      System.err.println("Cannot call " + call + ": " + exc);
    }
    return null;
  }

  // ---- View ----

  public void read() { }

  public void read(String name) { }

  public void propagateValues() { }

  public void blockVariable(String name) { }

  /** Pushes the model's values, re-evaluates every element, then repaints the panels. */
  public void update() {
    propagateValues();
    for (ControlElement element : new ArrayList<ControlElement>(elements.values())) element.update();
    for (ControlElement element : elements.values()) element.repaintElement();
  }

  public void reset() { resetTraces(); }

  public void resetTraces() {
    for (ControlElement element : elements.values()) element.resetTrace();
    for (ControlElement element : elements.values()) element.repaintElement();
  }

  /** Closes every window of the view. */
  public void onExit() {
    List<ControlElement> list = new ArrayList<ControlElement>(elements.values());
    for (ControlElement element : list) if (element instanceof ControlWindow) ((ControlWindow) element).dispose();
  }

  public String format(double value, String pattern) { return new DecimalFormat(pattern).format(value); }
}
