/*
 * Stand-in (stubs/) for the physics library's Euler-Richardson (midpoint) method: fixed steps,
 * order 2.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

public class EulerRichardson extends ExplicitRK {
  public EulerRichardson() { super(new double[][] { {}, { 0.5 } }, new double[] { 0, 1 }, null, 3); }
}
