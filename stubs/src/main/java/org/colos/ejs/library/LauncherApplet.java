/*
 * Stand-in (stubs/) for the simulation runtime's LauncherApplet: the JApplet that an applet host
 * starts, holding the model, its simulation and its view.
 */
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;

import org.colos.ejs.library.control.EjsControl;

@SuppressWarnings({ "deprecation", "removal" })
public class LauncherApplet extends JApplet {
  protected Model _model;
  protected Simulation _simulation;
  protected View _view;

  /** The frame that holds the applet, if any. */
  public Frame getParentFrame() {
    for (Container parent = getParent(); parent != null; parent = parent.getParent()) {
      if (parent instanceof Frame) return (Frame) parent;
    }
    return null;
  }

  /** Shows the content of the model's window of that name inside the applet. */
  public void captureWindow(Model model, String windowName) {
    EjsControl control = (EjsControl) model._getView();
    Component content = control.captureWindow(windowName);
    if (content == null) return;
    getContentPane().removeAll();
    getContentPane().add(content, BorderLayout.CENTER);
    validate();
    repaint();
  }

  public void _reset() { _model._reset(); }

  public void _initialize() { _model._initialize(); }
}
