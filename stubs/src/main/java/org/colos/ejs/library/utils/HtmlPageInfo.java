/*
 * Stand-in (stubs/) for the simulation runtime's HtmlPageInfo: one description page of a
 * simulation, in one language.
 */
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String title;
  private final String link;

  public HtmlPageInfo(LocaleItem localeItem, String title, String link) {
    this.localeItem = localeItem;
    this.title = title;
    this.link = link;
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public String getTitle() { return title; }

  /** The page's file, relative to the model's directory. */
  public String getLink() { return link; }
}
