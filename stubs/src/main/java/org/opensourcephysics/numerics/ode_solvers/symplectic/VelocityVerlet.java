/*
 * Stand-in (stubs/) for the physics library's velocity Verlet method, a fixed-step symplectic
 * method of order 2 for states made of (position, velocity) pairs followed by time.
 */
package org.opensourcephysics.numerics.ode_solvers.symplectic;

import java.util.Arrays;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class VelocityVerlet implements SolverEngine {
  public boolean isAdaptive() { return false; }

  public int getErrorOrder() { return 3; }

  public void step(EjsS_ODE ode, double[] state, double h, double[] result, double[] error) {
    int n = state.length;
    double[] rate = new double[n], next = new double[n];
    ode.getRate(state, rate);
    boolean independent = ode instanceof VelocityVerletSavvy && ((VelocityVerletSavvy) ode).isAccelerationIndependentOfVelocity();
    for (int i = 0; i + 1 < n - 1; i += 2) {
      result[i] = state[i] + h * state[i + 1] + h * h / 2 * rate[i + 1];
      result[i + 1] = independent ? state[i + 1] : state[i + 1] + h * rate[i + 1];
    }
    result[n - 1] = state[n - 1] + h;
    ode.getRate(result, next);
    for (int i = 0; i + 1 < n - 1; i += 2) result[i + 1] = state[i + 1] + h / 2 * (rate[i + 1] + next[i + 1]);
    Arrays.fill(error, 0);
  }
}
