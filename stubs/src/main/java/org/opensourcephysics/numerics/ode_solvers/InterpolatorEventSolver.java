/*
 * Stand-in (stubs/) for the physics library's InterpolatorEventSolver: advances an ODE's state by
 * its step size with a SolverEngine, in internal steps within the tolerances, and handles state
 * events: it finds the instant an event happens, puts the state there, calls the event's action
 * and goes on with the rest of the step.
 */
package org.opensourcephysics.numerics.ode_solvers;

import java.util.ArrayList;
import java.util.List;

public class InterpolatorEventSolver {
  public enum ERROR { NO_ERROR, INTERNAL_SOLVER_ERROR, DID_NOT_CONVERGE, TOO_MANY_STEPS, ZENO_EFFECT }

  private final SolverEngine engine;
  private final EjsS_ODE ode;
  private final List<StateEvent> events = new ArrayList<StateEvent>();
  private final List<ZenoEffectListener> zenoListeners = new ArrayList<ZenoEffectListener>();
  private double stepSize = 0.1, internalStepSize = 0.1, adaptiveStep = 0.1, absoluteTolerance = 1e-6, relativeTolerance = 1e-6;
  private int maximumInternalSteps = 10000, maximumEventStep = 100;
  private boolean enableExceptions = true;
  private ERROR errorCode = ERROR.NO_ERROR;
  private String errorMessage = "";

  public InterpolatorEventSolver(SolverEngine engine, EjsS_ODE ode) {
    this.engine = engine;
    this.ode = ode;
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    internalStepSize = stepSize;
    reinitialize();
  }

  /** Restarts from the ODE's current state. */
  public void reinitialize() {
    errorCode = ERROR.NO_ERROR;
    errorMessage = "";
    adaptiveStep = internalStepSize;
    if (!finite(ode.getState())) fail(ERROR.INTERNAL_SOLVER_ERROR, "The state is not a finite number");
  }

  /** Restarts from a state that the user changed. */
  public void userReinitialize() { reinitialize(); }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double size) {
    if (size != internalStepSize) adaptiveStep = size;
    internalStepSize = size;
  }

  public double getInternalStepSize() { return internalStepSize; }

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  public void setMaximumEventStep(int events) { maximumEventStep = events; }

  public void setTolerances(double absolute, double relative) {
    absoluteTolerance = absolute;
    relativeTolerance = relative;
  }

  /** Steps end exactly where they must, so there is nothing to interpolate: no setting to keep. */
  public void setBestInterpolation(boolean best) { }

  /** The first step is always the internal step size: no estimate to switch on or off. */
  public void setEstimateFirstStep(boolean estimate) { }

  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }

  public void removeAllEvents() { events.clear(); }

  public void addEvent(StateEvent event) { events.add(event); }

  public void addZenoEffectListener(ZenoEffectListener listener) {
    if (!zenoListeners.contains(listener)) zenoListeners.add(listener);
  }

  public ERROR getErrorCode() { return errorCode; }

  public String getErrorMessage() { return errorMessage; }

  public double getIndependentVariableValue() {
    double[] state = ode.getState();
    return state[state.length - 1];
  }

  /** Advances the state by the step size; returns the time advanced. */
  public double step() { return advance(stepSize, false); }

  /** Advances the state by one internal step; returns the time advanced. */
  public double maxStep() { return advance(internalStepSize, true); }

  private double advance(double duration, boolean single) {
    errorCode = ERROR.NO_ERROR;
    errorMessage = "";
    double[] state = ode.getState();
    int n = state.length, steps = 0, eventCount = 0;
    double start = state[n - 1], end = start + duration;
    double[] y = state.clone(), next = new double[n], error = new double[n];
    while (end - y[n - 1] > Math.abs(duration) * 1e-12) {
      if (++steps > maximumInternalSteps) {
        fail(ERROR.TOO_MANY_STEPS, "More than " + maximumInternalSteps + " internal steps at t=" + y[n - 1]);
        break;
      }
      double h = Math.min(engine.isAdaptive() ? Math.min(adaptiveStep, internalStepSize) : internalStepSize, end - y[n - 1]);
      engine.step(ode, y, h, next, error);
      if (!finite(next)) {
        fail(ERROR.INTERNAL_SOLVER_ERROR, "The state is not a finite number at t=" + y[n - 1]);
        break;
      }
      if (engine.isAdaptive()) {
        double norm = errorNorm(y, next, error), factor = 0.9 * Math.pow(Math.max(norm, 1e-10), -1.0 / engine.getErrorOrder());
        if (norm > 1) {
          adaptiveStep = h * Math.max(0.1, factor);
          if (adaptiveStep < 1e-12 * Math.max(1, Math.abs(y[n - 1]))) {
            fail(ERROR.DID_NOT_CONVERGE, "The step size fell below its minimum at t=" + y[n - 1]);
            break;
          }
          continue;
        }
        if (h == Math.min(adaptiveStep, internalStepSize)) adaptiveStep = h * Math.min(4, factor);
      }
      StateEvent happened = null;
      double at = h;
      for (StateEvent event : events) {
        double before = event.evaluate(y), after = event.evaluate(next);
        if (!happens(event, before, after)) continue;
        double when = locate(event, y, h, before);
        if (happened == null || when < at) {
          happened = event;
          at = when;
        }
      }
      if (happened == null) {
        System.arraycopy(next, 0, y, 0, n);
        if (single) break;
        continue;
      }
      if (at != h) engine.step(ode, y, at, next, error);
      double[] current = ode.getState();
      System.arraycopy(next, 0, current, 0, n);
      boolean stop = happened.action();
      System.arraycopy(current, 0, y, 0, n);
      if (++eventCount > maximumEventStep) {
        boolean handled = false;
        for (ZenoEffectListener listener : zenoListeners) handled |= listener.zenoEffectAction(this, y);
        if (!handled) fail(ERROR.ZENO_EFFECT, "More than " + maximumEventStep + " events in one step at t=" + y[n - 1]);
        break;
      }
      if (stop || single) break;
    }
    System.arraycopy(y, 0, ode.getState(), 0, n);
    return y[n - 1] - start;
  }

  /** Type 0: the function goes below zero past its tolerance; type 2: it changes sign. */
  private static boolean happens(StateEvent event, double before, double after) {
    if (event.getTypeOfEvent() == StateEvent.CROSSING_EVENT) return before * after < 0 && Math.abs(after) > event.getTolerance();
    return before >= -event.getTolerance() && after < -event.getTolerance();
  }

  /** Bisects the step for the instant the event's function reaches zero, within its tolerance. */
  private double locate(StateEvent event, double[] y, double h, double before) {
    double low = 0, high = h, tolerance = event.getTolerance();
    double[] trial = new double[y.length], error = new double[y.length];
    for (int i = 0; i < event.getMaxIterations(); i++) {
      double middle = (low + high) / 2;
      engine.step(ode, y, middle, trial, error);
      double value = event.evaluate(trial);
      boolean crossing = event.getTypeOfEvent() == StateEvent.CROSSING_EVENT;
      // found where the function is within its tolerance of zero, on the far side or at zero
      if (Math.abs(value) <= tolerance && (crossing ? value * before <= 0 : value <= 0)) return middle;
      if (crossing ? value * before < 0 : value < -tolerance) high = middle;
      else low = middle;
    }
    return high;
  }

  private double errorNorm(double[] y, double[] next, double[] error) {
    double norm = 0;
    for (int i = 0; i < y.length; i++) {
      double scale = absoluteTolerance + relativeTolerance * Math.max(Math.abs(y[i]), Math.abs(next[i]));
      norm = Math.max(norm, scale > 0 ? Math.abs(error[i]) / scale : (error[i] == 0 ? 0 : Double.POSITIVE_INFINITY));
    }
    return norm;
  }

  private static boolean finite(double[] state) {
    for (double value : state) if (Double.isNaN(value) || Double.isInfinite(value)) return false;
    return true;
  }

  private void fail(ERROR code, String message) {
    errorCode = code;
    errorMessage = message;
    if (enableExceptions) throw new IllegalStateException(message);
  }
}
