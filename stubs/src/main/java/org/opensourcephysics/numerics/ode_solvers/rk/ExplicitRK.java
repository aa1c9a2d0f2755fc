/*
 * Stand-in (stubs/) for the physics library's explicit Runge-Kutta methods: one stepper driven by
 * a Butcher tableau. With error weights (the difference of an embedded pair) it estimates its
 * local error and the event solver adapts the step; without them it takes fixed steps.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

import java.util.Arrays;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public abstract class ExplicitRK implements SolverEngine {
  private final double[][] a;
  private final double[] b, errorWeights;
  private final int errorOrder;

  /** a is the lower triangle row by row (row i has i entries); b advances the state. */
  protected ExplicitRK(double[][] a, double[] b, double[] errorWeights, int errorOrder) {
    this.a = a;
    this.b = b;
    this.errorWeights = errorWeights;
    this.errorOrder = errorOrder;
  }

  /** The weights of a pair's higher order minus those of its lower order. */
  protected static double[] difference(double[] high, double[] low) {
    double[] d = new double[high.length];
    for (int i = 0; i < d.length; i++) d[i] = high[i] - low[i];
    return d;
  }

  public boolean isAdaptive() { return errorWeights != null; }

  public int getErrorOrder() { return errorOrder; }

  public void step(EjsS_ODE ode, double[] state, double h, double[] result, double[] error) {
    int n = state.length, stages = b.length;
    double[][] k = new double[stages][n];
    double[] stage = new double[n];
    for (int s = 0; s < stages; s++) {
      for (int j = 0; j < n; j++) {
        double sum = 0;
        for (int m = 0; m < s; m++) sum += a[s][m] * k[m][j];
        stage[j] = state[j] + h * sum;
      }
      ode.getRate(stage, k[s]);
    }
    Arrays.fill(error, 0);
    for (int j = 0; j < n; j++) {
      double sum = 0, err = 0;
      for (int s = 0; s < stages; s++) {
        sum += b[s] * k[s][j];
        if (errorWeights != null) err += errorWeights[s] * k[s][j];
      }
      result[j] = state[j] + h * sum;
      error[j] = h * err;
    }
  }
}
