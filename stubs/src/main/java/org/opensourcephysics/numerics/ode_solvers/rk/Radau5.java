/*
 * Stand-in (stubs/) for the physics library's Radau5: the implicit three-stage Radau IIA method
 * of order 5, its stage equations solved by Newton's method with a difference Jacobian. The step
 * adapts to an error estimated by comparing one step with two half steps.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class Radau5 implements SolverEngine {
  private static final double S6 = Math.sqrt(6);
  private static final double[][] A = {
      { (88 - 7 * S6) / 360, (296 - 169 * S6) / 1800, (-2 + 3 * S6) / 225 },
      { (296 + 169 * S6) / 1800, (88 + 7 * S6) / 360, (-2 - 3 * S6) / 225 },
      { (16 - S6) / 36, (16 + S6) / 36, 1 / 9.0 } };

  public boolean isAdaptive() { return true; }

  public int getErrorOrder() { return 6; }

  public void step(EjsS_ODE ode, double[] state, double h, double[] result, double[] error) {
    double[] whole = radauStep(ode, state, h), half = radauStep(ode, radauStep(ode, state, h / 2), h / 2);
    for (int i = 0; i < state.length; i++) {
      result[i] = half[i];
      error[i] = (half[i] - whole[i]) / 31; // (2^5 - 1): the half steps' error from the difference
    }
  }

  private static double[] radauStep(EjsS_ODE ode, double[] y, double h) {
    int n = y.length, size = 3 * n;
    double[] rate = new double[n], shifted = y.clone();
    double[][] jacobian = new double[n][n];
    ode.getRate(y, rate);
    for (int j = 0; j < n; j++) { // difference Jacobian at the start of the step
      double delta = 1e-7 * Math.max(1, Math.abs(y[j]));
      shifted[j] = y[j] + delta;
      double[] moved = new double[n];
      ode.getRate(shifted, moved);
      for (int i = 0; i < n; i++) jacobian[i][j] = (moved[i] - rate[i]) / delta;
      shifted[j] = y[j];
    }
    double[][] matrix = new double[size][size];
    for (int s = 0; s < 3; s++) for (int m = 0; m < 3; m++) for (int i = 0; i < n; i++) for (int j = 0; j < n; j++) {
      matrix[s * n + i][m * n + j] = (s == m && i == j ? 1 : 0) - h * A[s][m] * jacobian[i][j];
    }
    double[] z = new double[size];
    double[][] f = new double[3][n];
    for (int iteration = 0; iteration < 20; iteration++) {
      for (int s = 0; s < 3; s++) {
        double[] stage = new double[n];
        for (int i = 0; i < n; i++) stage[i] = y[i] + z[s * n + i];
        ode.getRate(stage, f[s]);
      }
      double[] residual = new double[size];
      for (int s = 0; s < 3; s++) for (int i = 0; i < n; i++) {
        double sum = 0;
        for (int m = 0; m < 3; m++) sum += A[s][m] * f[m][i];
        residual[s * n + i] = -(z[s * n + i] - h * sum);
      }
      double[] correction = solve(matrix, residual);
      double change = 0;
      for (int k = 0; k < size; k++) {
        z[k] += correction[k];
        change = Math.max(change, Math.abs(correction[k]) / (1 + Math.abs(y[k % n])));
      }
      if (change < 1e-13) break;
    }
    double[] next = new double[n];
    for (int i = 0; i < n; i++) next[i] = y[i] + z[2 * n + i]; // the last stage is the new state
    return next;
  }

  /** Gaussian elimination with partial pivoting; the matrix is left as it was. */
  private static double[] solve(double[][] matrix, double[] rhs) {
    int n = rhs.length;
    double[][] m = new double[n][];
    for (int i = 0; i < n; i++) m[i] = matrix[i].clone();
    double[] x = rhs.clone();
    for (int col = 0; col < n; col++) {
      int pivot = col;
      for (int row = col + 1; row < n; row++) if (Math.abs(m[row][col]) > Math.abs(m[pivot][col])) pivot = row;
      double[] tmp = m[col]; m[col] = m[pivot]; m[pivot] = tmp;
      double t = x[col]; x[col] = x[pivot]; x[pivot] = t;
      for (int row = col + 1; row < n; row++) {
        double factor = m[row][col] / m[col][col];
        for (int k = col; k < n; k++) m[row][k] -= factor * m[col][k];
        x[row] -= factor * x[col];
      }
    }
    for (int row = n - 1; row >= 0; row--) {
      double sum = x[row];
      for (int k = row + 1; k < n; k++) sum -= m[row][k] * x[k];
      x[row] = sum / m[row][row];
    }
    return x;
  }
}
