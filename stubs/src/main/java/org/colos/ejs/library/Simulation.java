/*
 * Stand-in (stubs/) for the simulation runtime's Simulation: runs the model on the Swing event
 * thread with a timer, resets and initializes it, keeps its locale, and shows its description
 * pages. Written from what the simulation's own files call.
 */
package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.Timer;

import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  private static String pathToLibrary = null;

  protected VideoUtilClass videoUtil;
  protected MoodleConnection moodle;

  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay, ended, stepping;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, event -> runFrame());
  private LocaleItem localeItem = LocaleItem.getDefaultItem();
  private final List<Object[]> descriptionPages = new ArrayList<Object[]>();
  private JFrame descriptionFrame;

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  /** The runtime's own texts (stubs/src/main/resources), or the key where there is none. */
  public static String getEjsString(String key) {
    try {
      return ResourceBundle.getBundle("org.colos.ejs.library.resources.ejs_res").getString(key);
    } catch (MissingResourceException exc) {
      return key;
    }
  }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public void setFPS(int fps) { timer.setDelay(Math.max(1, 1000 / fps)); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = Math.max(1, steps); }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** Options on the command line; those this simulation knows are read by the model itself. */
  public void processArguments(String[] args) { }

  // ---- running ----

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  public void play() { if (!ended) timer.start(); }

  public void pause() { timer.stop(); }

  public void step() {
    pause();
    if (ended) return;
    model._stepModel();
    model._updateModel();
    view.update();
  }

  /** One frame of the timer: the steps per display, then one view update. */
  private void runFrame() {
    if (stepping || ended) return; // a dialog opened during a step lets the timer fire again
    stepping = true;
    try {
      for (int i = 0; i < stepsPerDisplay && isPlaying(); i++) {
        model._stepModel();
        model._updateModel();
      }
      if (!ended) view.update();
    } finally {
      stepping = false;
    }
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  /** The second action of every view element: the model's fixed relations, then the view. */
  public void updateAfterModelAction() {
    if (ended) return;
    model._updateModel();
    view.update();
  }

  public void setEnded() {
    ended = true;
    pause();
  }

  /** Stops for good, closes the windows and frees the model. */
  public void onExit() {
    setEnded();
    if (view != null) view.onExit();
    if (descriptionFrame != null) descriptionFrame.dispose();
    model._freeMemory();
  }

  // ---- windows, locale and description ----

  public List<String> getWindowsList() { return new ArrayList<String>(); }

  public String getMainWindow() { return null; }

  protected void setViewLocale() { }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean refresh) {
    if (item != null) localeItem = item;
    setViewLocale();
  }

  /** The text for the key in the current language, or the default given. */
  public String translateString(String key, String defaultValue) {
    String text = Model.__translatorUtil == null ? null : Model.__translatorUtil.getString(key, localeItem);
    return text == null ? defaultValue : text;
  }

  public LauncherApplet initMoodle() { return model._getApplet(); }

  public void addDescriptionPage(String name, int width, int height, boolean show) {
    descriptionPages.add(new Object[] { name, width, height, show });
  }

  /** Builds the "Description" window: a tab for each page, shown when a page asks for it. */
  public void recreateDescriptionPanel() {
    if (descriptionFrame != null) descriptionFrame.dispose();
    JTabbedPane tabs = new JTabbedPane();
    int width = 0, height = 0;
    boolean show = false;
    for (Object[] page : descriptionPages) {
      HtmlPageInfo info = model._getHtmlPageInfo((String) page[0], localeItem);
      URL url = info == null ? null : ResourceLoader.getURL(info.getLink());
      if (url == null) continue;
      JEditorPane pane = new JEditorPane();
      pane.setEditable(false);
      try {
        pane.setPage(url);
      } catch (Exception exc) {
        pane.setText(exc.toString());
      }
      tabs.addTab(info.getTitle(), new JScrollPane(pane));
      width = Math.max(width, (Integer) page[1]);
      height = Math.max(height, (Integer) page[2]);
      show |= (Boolean) page[3];
    }
    descriptionFrame = new JFrame("Description");
    descriptionFrame.getContentPane().add(tabs);
    descriptionFrame.setSize(width, height);
    if (show && tabs.getTabCount() > 0) ControlWindow.showWindow(descriptionFrame);
  }
}
