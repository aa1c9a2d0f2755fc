/*
 * Stand-in (stubs/) for the physics library's Euler method: fixed steps, order 1.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Euler extends ExplicitRK {
  public Euler() { super(new double[][] { {} }, new double[] { 1 }, null, 2); }
}
