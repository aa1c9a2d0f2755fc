/*
 * Stand-in (stubs/) for the simulation runtime's LocaleItem: one language a simulation can be
 * shown in, named by a keyword ("_default_", "es", "es_ES").
 */
package org.colos.ejs.library.utils;

import java.util.Locale;

public class LocaleItem {
  private static final String DEFAULT_KEYWORD = "_default_";
  private static final LocaleItem DEFAULT_ITEM = new LocaleItem(DEFAULT_KEYWORD, null);

  private final String keyword;
  private final Locale locale;

  private LocaleItem(String keyword, Locale locale) {
    this.keyword = keyword;
    this.locale = locale;
  }

  public static LocaleItem getDefaultItem() { return DEFAULT_ITEM; }

  /** The item for a keyword, or null when the keyword names no language. */
  public static LocaleItem getLocaleItem(String keyword) {
    if (keyword == null) return null;
    keyword = keyword.trim();
    if (keyword.equals(DEFAULT_KEYWORD)) return DEFAULT_ITEM;
    if (!keyword.matches("[A-Za-z]{2,3}(_[A-Za-z0-9]{2,3})?")) return null;
    String[] parts = keyword.split("_");
    Locale locale = parts.length == 1 ? new Locale(parts[0]) : new Locale(parts[0], parts[1]);
    return new LocaleItem(locale.toString(), locale);
  }

  public boolean isDefaultItem() { return locale == null; }

  /** The Java locale; the default item stands for the root locale. */
  public Locale getLocale() { return locale == null ? Locale.ROOT : locale; }

  public String getKeyword() { return keyword; }

  @Override
  public boolean equals(Object other) {
    return other instanceof LocaleItem && ((LocaleItem) other).keyword.equals(keyword);
  }

  @Override
  public int hashCode() { return keyword.hashCode(); }

  @Override
  public String toString() { return keyword; }
}
