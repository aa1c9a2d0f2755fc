/*
 * Stand-in (stubs/) for the simulation runtime's window element. Windows stay hidden while
 * setKeepHidden(true) holds and those whose visible is true appear once it is lifted; a window
 * that the caller embeds or an applet captures never shows by itself.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public abstract class ControlWindow extends ControlSwingElement {
  private static boolean keepHidden = false;
  private static final List<Window> waiting = new ArrayList<Window>();
  private boolean visible = false, exit = false, captured = false;

  /** While true, no window appears; when lifted, the windows that asked to appear do so. */
  public static synchronized void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    for (Window window : waiting) window.setVisible(true);
    waiting.clear();
  }

  /** Shows a window now, or once windows may appear. */
  public static synchronized void showWindow(Window window) {
    if (keepHidden) {
      if (!waiting.contains(window)) waiting.add(window);
    } else {
      window.setVisible(true);
    }
  }

  private static synchronized void hideWindow(Window window) {
    waiting.remove(window);
    window.setVisible(false);
  }

  protected void setWindow(Window window) {
    component = window;
    window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        boolean applet = control.getSimulation().getModel()._isApplet();
        if (exit && !applet) {
          if (!OSPRuntime.isLauncherMode()) System.exit(0);
          control.getSimulation().onExit(); // under a launcher: end this simulation only
          return;
        }
        visible = false;
        userChanged("visible", false);
        fire(null);
      }
    });
  }

  @Override
  protected Container getContainer() { return ((RootPaneContainer) component).getContentPane(); }

  /** An applet shows this window's content: the window itself stays hidden. */
  public void capture() {
    captured = true;
    hideWindow((Window) component);
  }

  /** Closes the window; under a launcher it is only hidden, so the JVM goes on without a System.exit. */
  public void dispose() {
    if (OSPRuntime.isLauncherMode()) hideWindow((Window) component);
    else {
      waiting.remove(component);
      ((Window) component).dispose();
    }
  }

  private boolean mayShow() { return !captured && !((EjsControl) control).isEmbedded(name); }

  @Override
  protected void apply(String property, Object value) {
    Window window = (Window) component;
    switch (property) {
      case "visible": {
        boolean show = toBoolean(value) && mayShow();
        if (show == visible) break;
        visible = show;
        if (show) showWindow(window);
        else hideWindow(window);
        break;
      }
      case "exit": exit = toBoolean(value); break;
      case "size": {
        int[] size = toInts(value);
        window.setSize(size[0], size[1]);
        break;
      }
      case "location": {
        int[] xy = toInts(value);
        Rectangle screen = EjsControl.getDefaultScreenBounds();
        window.setLocation(new Point(xy[0] + (screen == null ? 0 : screen.x), xy[1] + (screen == null ? 0 : screen.y)));
        break;
      }
      case "background": getContainer().setBackground(toColor(value)); break;
      case "waitForReset": break; // windows show only once the view is built
      default: super.apply(property, value);
    }
  }
}
