/*
 * Stand-in (stubs/) for the link between a simulation and a Moodle server. No Moodle server is
 * reachable here, so the stand-in connects to nothing: it only keeps what the six applet
 * parameters say, as the simulation's moodle connection.
 */
package org.colos.ejs.library;

import java.util.LinkedHashMap;
import java.util.Map;

public class MoodleConnection {
  private static final String[] PARAMETERS = { "moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username" };
  private final Map<String, String> parameters = new LinkedHashMap<String, String>();
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.simulation = simulation;
    for (String name : PARAMETERS) parameters.put(name, applet.getParameter(name));
  }

  @Override
  public String toString() { return "MoodleConnection " + parameters + " for " + simulation.getClass().getSimpleName(); }
}
