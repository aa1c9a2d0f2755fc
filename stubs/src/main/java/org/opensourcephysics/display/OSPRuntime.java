/*
 * Stand-in (stubs/) for the physics library's OSPRuntime: the run-time flags that the simulation
 * sets, launcher mode, and the look and feel of its windows.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadExportTool = true;
  private static boolean launcherMode = false;

  public static boolean isLauncherMode() { return launcherMode; }

  public static void setLauncherMode(boolean mode) { launcherMode = mode; }

  /**
   * Sets the look and feel by name (METAL, NIMBUS, SYSTEM or a class
   * name) and whether new windows get the look and feel's own decorations.
   * Returns false when the look and feel cannot be set.
   */
  public static boolean setLookAndFeel(boolean decorated, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
    String className;
    switch (name.toUpperCase()) {
      case "METAL":
        className = UIManager.getCrossPlatformLookAndFeelClassName(); break;
      case "SYSTEM": className = UIManager.getSystemLookAndFeelClassName(); break;
      case "NIMBUS": className = "javax.swing.plaf.nimbus.NimbusLookAndFeel"; break;
      default: className = name;
    }
    try {
      UIManager.setLookAndFeel(className);
      return true;
    } catch (Exception exc) {
      System.err.println("Look and feel not found: " + name);
      return false;
    }
  }
}
