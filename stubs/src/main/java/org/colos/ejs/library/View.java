/*
 * Stand-in (stubs/) for the simulation runtime's View interface: what Simulation and the model
 * ask of the view that EjsControl implements.
 */
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
  void update();
  void reset();
  void read();
  void read(String name);
  void propagateValues();
  void blockVariable(String name);
  Component getComponent(String name);
  void resetTraces();
  void onExit();
}
