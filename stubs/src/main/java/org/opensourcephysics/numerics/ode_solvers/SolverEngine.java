/*
 * Stand-in (stubs/) for the physics library's SolverEngine: the numerical method behind an
 * event solver, here as one trial step with its error estimate.
 */
package org.opensourcephysics.numerics.ode_solvers;

public interface SolverEngine {
  /** True when step() estimates its error, so that the step size adapts to the tolerances. */
  boolean isAdaptive();

  /** Order of the error estimate: the error shrinks as the step size to this power. */
  int getErrorOrder();

  /** One step of size h from state into result, with the estimated local error in error. */
  void step(EjsS_ODE ode, double[] state, double h, double[] result, double[] error);
}
