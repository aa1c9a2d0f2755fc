/*
 * Stand-in (stubs/) for the physics library's Fehlberg 7(8) method: the same tableau as
 * Fehlberg8, adaptive, advancing with the seventh order solution.
 */
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Fehlberg78 extends ExplicitRK {
  public Fehlberg78() { super(Fehlberg8.A, Fehlberg8.B7, difference(Fehlberg8.B8, Fehlberg8.B7), 8); }
}
