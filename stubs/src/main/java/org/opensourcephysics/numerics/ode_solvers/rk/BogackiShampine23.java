/*
 * Stand-in (stubs/) for the physics library's Bogacki-Shampine 3(2) pair: adaptive, advancing
 * with the third order solution.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

public class BogackiShampine23 extends ExplicitRK {
  private static final double[] B3 = { 2 / 9.0, 1 / 3.0, 4 / 9.0, 0 };
  private static final double[] B2 = { 7 / 24.0, 1 / 4.0, 1 / 3.0, 1 / 8.0 };

  public BogackiShampine23() {
    super(new double[][] { {}, { 0.5 }, { 0, 0.75 }, { 2 / 9.0, 1 / 3.0, 4 / 9.0 } }, B3, difference(B3, B2), 3);
  }
}
