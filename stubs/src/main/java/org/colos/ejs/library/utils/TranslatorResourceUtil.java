/*
 * Stand-in (stubs/) for the simulation runtime's TranslatorResourceUtil: the translated texts of
 * a simulation, read from the properties files named after it (none exist for this one).
 */
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private static final ResourceBundle.Control PROPERTIES_ONLY =
      ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);
  private final String bundleName;

  public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

  /** The text for the key in that language, or null when there is none. */
  public String getString(String key, LocaleItem item) {
    try {
      ResourceBundle bundle = ResourceBundle.getBundle(bundleName, item.getLocale(), PROPERTIES_ONLY);
      return bundle.getString(key);
    } catch (MissingResourceException | SecurityException exc) {
      return null;
    }
  }
}
