/*
 * Stand-in (stubs/) for the physics library's ResourceLoader: finds images and pages by name on
 * the class path, as files or as URLs, trying each registered search path in turn.
 */
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) { add(path); }

  /** A path inside the applet's jar, searched on the class path. */
  public static void addAppletSearchPath(String path) { add(path); }

  private static synchronized void add(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The URL of the named resource: the name itself first, then each search path before it. */
  public static synchronized URL getURL(String name) {
    if (name == null || name.trim().isEmpty()) return null;
    URL url = find(name);
    for (int i = 0; url == null && i < searchPaths.size(); i++) {
      String path = searchPaths.get(i);
      url = find(path.endsWith("/") ? path + name : path + "/" + name);
    }
    return url;
  }

  public static ImageIcon getIcon(String name) {
    URL url = getURL(name);
    return url == null ? null : new ImageIcon(url);
  }

  private static URL find(String name) {
    String clean = name.replace("/./", "/");
    while (clean.startsWith("./")) clean = clean.substring(2);
    try {
      if (clean.matches("[a-zA-Z][a-zA-Z0-9+.-]+:.*") && !clean.matches("[a-zA-Z]:\\\\.*")) {
        URL url = new URL(clean);
        if (!"file".equals(url.getProtocol())) return url;
        File file = new File(url.toURI());
        return file.exists() ? url : null;
      }
      URL url = ResourceLoader.class.getResource(clean.startsWith("/") ? clean : "/" + clean);
      if (url != null) return url;
      File file = new File(clean);
      return file.exists() ? file.toURI().toURL() : null;
    } catch (Exception exc) { // a malformed name or a read the sandbox refuses
      return null;
    }
  }
}
