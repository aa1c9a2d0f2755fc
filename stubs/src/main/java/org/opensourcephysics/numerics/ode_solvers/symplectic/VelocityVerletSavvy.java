/*
 * Stand-in (stubs/) for the physics library's VelocityVerletSavvy: an ODE that tells the
 * velocity Verlet method whether its acceleration depends on the velocity.
 */
package org.opensourcephysics.numerics.ode_solvers.symplectic;

public interface VelocityVerletSavvy {
  boolean isAccelerationIndependentOfVelocity();
}
