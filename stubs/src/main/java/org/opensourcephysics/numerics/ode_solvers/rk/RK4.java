/*
 * Stand-in (stubs/) for the physics library's classical fourth order Runge-Kutta method: fixed
 * steps.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

public class RK4 extends ExplicitRK {
  public RK4() {
    super(new double[][] { {}, { 0.5 }, { 0, 0.5 }, { 0, 0, 1 } }, new double[] { 1 / 6.0, 1 / 3.0, 1 / 3.0, 1 / 6.0 }, null, 5);
  }
}
