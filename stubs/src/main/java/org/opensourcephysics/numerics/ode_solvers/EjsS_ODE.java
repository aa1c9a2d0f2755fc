/*
 * Stand-in (stubs/) for the physics library's EjsS_ODE: an ODE of a simulation, whose state has
 * time as its last entry (with rate 1), and that owns an event solver.
 */
package org.opensourcephysics.numerics.ode_solvers;

public interface EjsS_ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);

  void initializeSolver();

  InterpolatorEventSolver getEventSolver();

  void setSolverClass(Class<?> solverClass);

  String setSolverClass(String solverName);
}
