/*
 * Stand-in (stubs/) for the physics library's ZenoEffectListener: told when more events than
 * allowed happen in one step.
 */
package org.opensourcephysics.numerics.ode_solvers;

public interface ZenoEffectListener {
  /** Returns true when it dealt with the effect, so the step ends without an error. */
  boolean zenoEffectAction(Object source, double[] state);
}
