/*
 * Stand-in (stubs/) for the physics library's StateEvent: a function of the state whose going
 * below zero (type 0) or change of sign (type 2) is an event with an action.
 */
package org.opensourcephysics.numerics.ode_solvers;

public interface StateEvent {
  int STATE_EVENT = 0;
  int CROSSING_EVENT = 2;

  int getTypeOfEvent();

  int getRootFindingMethod();

  int getMaxIterations();

  double getTolerance();

  double evaluate(double[] state);

  /** Changes the state at the event; true stops the solver's step there. */
  boolean action();
}
