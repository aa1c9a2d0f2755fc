/*
 * Sets up the falling charged ball simulation and keeps its view and locale in step with the
 * model. The constructor links itself and a new main view into the model, sets the frame rate and
 * steps per display, and resets without autoplay. It then adds two description pages and applies a
 * locale. setViewLocale pushes translated titles, texts, sizes, formats and images into named view
 * elements. getWindowsList, getMainWindow and the captureWindow call refer to frames by the same
 * string names the view uses. initMoodle opens a MoodleConnection only when the launching applet
 * supplies every required parameter.
 */
package users.lj.dejan.Falling_Ball_efield5b_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Falling_Ball_efield5bSimulation defines the compiled simulation.
 */
class Falling_Ball_efield5bSimulation extends Simulation {

  // VARIABLES DECLARATION
  private Falling_Ball_efield5bView mMainView;

  // CONSTRUCTOR
  public Falling_Ball_efield5bSimulation(final Falling_Ball_efield5b _model, final String _name, final Frame _frame, final URL _codebase, final boolean _isStandAlone) {
    // Creates the video helper held in the inherited videoUtil field before any other setup step
    // runs.
    videoUtil = new VideoUtilClass();
    // Reading a system property can throw, for example under a restricted applet, so any exception
    // falls back to not running under EJS; only the exact string "true" turns the flag on, and
    // "true".equals also returns false when the property is absent.
    try {
      if ("true".equals(System.getProperty("osp_ejs"))) {
        setUnderEjs(true);
      } else {
        setUnderEjs(false);
      }
    } catch (Exception _ejserr) {
      setUnderEjs(false);
    }
    // The codebase is stored before the model and view are attached, so later steps that load
    // resources can already resolve paths against it.
    setCodebase(_codebase);

    // Registers the model with the superclass before the model's own back-reference is set on the
    // next step.
    setModel(_model);

    // The model gets its back-reference to this simulation before the view is built, so the view
    // constructor and later calls made through the model can reach it.
    _model._simulation = this;

    // Create the view
    mMainView = new Falling_Ball_efield5bView(this, _name, _frame);
    // The same view object is stored both in the model and in this simulation, so the model and
    // the superclass share one view.
    _model._view = mMainView;
    setView(_model._view);
    // Only when the model runs inside an applet is the frame named "mainFrame" handed to the
    // applet; that name matches getMainWindow.
    if (_model._isApplet()) {
      _model._getApplet().captureWindow(_model, "mainFrame");
    }

    // Fixes the display at 13 frames per second, while the number of model steps per redraw comes
    // from the model's preference.
    setFPS(13);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches reset the model and leave autoplay off, and they differ only in order: the
    // stand-alone path turns autoplay off before reset, while the embedded path resets first and
    // then turns it off.
    if (_isStandAlone) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }

    // recreate the description panel
    addDescriptionPage("Falling_Ball_in_Efieldl", 679, 297, true);
    // The page names match the names the applet registers with _addHtmlPageInfo, and each page
    // gets a 679 by 297 area.
    addDescriptionPage("Observations", 679, 297, true);
    // Rebuilds the description panel once, after both pages are added, so it shows both of them.
    recreateDescriptionPanel();

    // Set the simulation locale
    if ((_model._getApplet() != null) && (_model._getApplet().getParameter("locale") != null)) {
      // The applet's "locale" parameter string is resolved to a LocaleItem; this path is taken
      // only when an applet exists and the parameter is present.
      setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
    } else {
      // Without an applet locale parameter, the locale item the simulation already holds is
      // applied again.
      setLocaleItem(getLocaleItem(), false);
    }
  }

  // ---------------------------------------------
  // Methods for windows and locale management
  // ---------------------------------------------

  @Override
  public List<String> getWindowsList() {
    // Each name must match a window element configured in setViewLocale; all five appear there,
    // with "mainFrame" listed first.
    List<String> list = new ArrayList<String>();
    list.add("mainFrame");
    list.add("Force_plottingFrame");
    list.add("Data_frame2");
    list.add("Energy_plottingFrame");
    list.add("plottingFrame");
    return list;
  }

  @Override
  public String getMainWindow() {
    // Must stay equal to the name passed to captureWindow in the constructor and to the first
    // entry of getWindowsList.
    return "mainFrame";
  }

  @Override
  protected void setViewLocale() {
    // Each translateString call uses a key of the form View.<element>.<property> plus a default
    // value text, and the default is passed exactly as written, including any embedded quotes.
    mMainView.getConfigurableElement("mainFrame").setProperty("title", translateString("View.mainFrame.title", "\"Charged Ball through the Ring\"")) // $NON-NLS-2$
        .setProperty("size", translateString("View.mainFrame.size", "\"460,547\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("plottingPanel").setProperty("xFormat", translateString("View.plottingPanel.xFormat", "null")) // $NON-NLS-2$ // $NON-NLS-3$
        .setProperty("yFormat", translateString("View.plottingPanel.yFormat", "null")); // $NON-NLS-2$ // $NON-NLS-3$
    // Elements fetched without a setProperty call have no translatable property here, and the
    // returned element is discarded.
    mMainView.getConfigurableElement("AxisGroup");
    mMainView.getConfigurableElement("yAxis");
    mMainView.getConfigurableElement("yTicks");
    mMainView.getConfigurableElement("yLabels");
    mMainView.getConfigurableElement("cm").setProperty("text", translateString("View.cm.text", "\"cm\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("cupGroup");
    mMainView.getConfigurableElement("handleShape");
    mMainView.getConfigurableElement("topShape");
    // The image path is routed through translation, so a locale can substitute its own picture.
    mMainView.getConfigurableElement("handImage").setProperty("imageFile", translateString("View.handImage.imageFile", "\"./FallingCupWithBall/uppull.gif\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("Ringup");
    mMainView.getConfigurableElement("ballShape");
    mMainView.getConfigurableElement("Ringdown");
    mMainView.getConfigurableElement("controlPanel").setProperty("size", translateString("View.controlPanel.size", "\"100,120\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("buttonPanel").setProperty("size", translateString("View.buttonPanel.size", "\"160,23\"")); // $NON-NLS-2$
    // setProperty returns the element, which is why several properties are chained on one fetched
    // element.
    mMainView.getConfigurableElement("startStopButton")
        .setProperty("tooltip", translateString("View.startStopButton.tooltip", "\"Starts and stops the simulation.\"")) // $NON-NLS-2$
        .setProperty("imageOn", translateString("View.startStopButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")) // $NON-NLS-2$
        .setProperty("imageOff", translateString("View.startStopButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")); // $NON-NLS-2$
    // The image default is an unquoted resource path, unlike the quoted text defaults.
    mMainView.getConfigurableElement("stepButton").setProperty("image", translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")) // $NON-NLS-2$
        .setProperty("tooltip", translateString("View.stepButton.tooltip", "\"Single steps the simulation.\"")); // $NON-NLS-2$
    // Unlike the other control images, this image default keeps its enclosing quotes.
    mMainView.getConfigurableElement("resetTime").setProperty("image", translateString("View.resetTime.image", "\"/org/opensourcephysics/resources/controls/images/reset1.gif\"")) // $NON-NLS-2$
        .setProperty("tooltip", translateString("View.resetTime.tooltip", "\"Reset the time.\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("resetButton").setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")) // $NON-NLS-2$
        .setProperty("tooltip", translateString("View.resetButton.tooltip", "\"Resets the simulation.\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("inputPanel");
    mMainView.getConfigurableElement("MassPanel").setProperty("size", translateString("View.MassPanel.size", "\"150,10\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("sliderMassBall").setProperty("format", translateString("View.sliderMassBall.format", "\"0.0\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("ratioLabel").setProperty("text", translateString("View.ratioLabel.text", "\"Mass of a ball\"")) // $NON-NLS-2$
        .setProperty("tooltip", translateString("View.ratioLabel.tooltip", "\"Mass of a ball\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("Qpanel").setProperty("size", translateString("View.Qpanel.size", "\"100,50\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("label22").setProperty("text", translateString("View.label22.text", "\"Q Ball\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("sliderQball").setProperty("format", translateString("View.sliderQball.format", "\"0.0\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("sliderQring").setProperty("format", translateString("View.sliderQring.format", "\"0.0\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("label2").setProperty("text", translateString("View.label2.text", "\"Q Ring\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("Plots_panel");
    mMainView.getConfigurableElement("checkBox_Force_t").setProperty("text", translateString("View.checkBox_Force_t.text", "\"Plot_Force vs time\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("Display_Force_distance").setProperty("text", translateString("View.Display_Force_distance.text", "\"Plot Force vs distance\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("Display_Energy_time").setProperty("text", translateString("View.Display_Energy_time.text", "\"Plot Energy vs time\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("panel_Select_experiment");
    mMainView.getConfigurableElement("label").setProperty("text", translateString("View.label.text", "\"Select experiment\"")); // $NON-NLS-2$
    // The options form one semicolon-separated string of six experiments; the default value "Self
    // run" is the first of them, and a translation must keep the value among the options.
    mMainView.getConfigurableElement("comboBox_Experiment")
        .setProperty("options", translateString("View.comboBox_Experiment.options", "\"Self run;Falling ball;Bouncing from top;Large ball;Attractive ring;Oscillation of large ball\"")) // $NON-NLS-2$ // $NON-NLS-3$
        .setProperty("value", translateString("View.comboBox_Experiment.value", "\"Self run\"")) // $NON-NLS-2$ // $NON-NLS-3$
        .setProperty("size", translateString("View.comboBox_Experiment.size", "\"40,40\"")); // $NON-NLS-2$ // $NON-NLS-3$
    // The title and size of each extra frame are translatable in the same way as the main frame.
    mMainView.getConfigurableElement("Force_plottingFrame").setProperty("title", translateString("View.Force_plottingFrame.title", "\"Force on a ball\"")) // $NON-NLS-2$
        .setProperty("size", translateString("View.Force_plottingFrame.size", "\"450,361\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("plottingPanel3").setProperty("title", translateString("View.plottingPanel3.title", "\"Force\"")) // $NON-NLS-2$
        .setProperty("titleX", translateString("View.plottingPanel3.titleX", "\"Time\"")) // $NON-NLS-2$
        .setProperty("titleY", translateString("View.plottingPanel3.titleY", "\"Force\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("aBall");
    mMainView.getConfigurableElement("buttonsPanel");
    mMainView.getConfigurableElement("playPauseButton").setProperty("imageOn", translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")) // $NON-NLS-2$
        .setProperty("imageOff", translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")); // $NON-NLS-2$
    mMainView.getConfigurableElement("resetButton2").setProperty("image", translateString("View.resetButton2.image", "/org/opensourcephysics/resources/controls/images/reset.gif")); // $NON-NLS-2$
    mMainView.getConfigurableElement("aFieldLabel").setProperty("text", translateString("View.aFieldLabel.text", "\" var=\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("aField");
    mMainView.getConfigurableElement("button_Reset").setProperty("text", translateString("View.button_Reset.text", "\"Clear\"")); // $NON-NLS-2$
    // The data table frame defaults to a 300 by 300 size.
    mMainView.getConfigurableElement("Data_frame2").setProperty("title", translateString("View.Data_frame2.title", "\"frame2\"")) // $NON-NLS-2$
        .setProperty("size", translateString("View.Data_frame2.size", "\"300,300\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("dataTable");
    mMainView.getConfigurableElement("Energy_plottingFrame").setProperty("title", translateString("View.Energy_plottingFrame.title", "\"Frame\"")) // $NON-NLS-2$
        .setProperty("size", translateString("View.Energy_plottingFrame.size", "\"532,398\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("plottingPanel2").setProperty("title", translateString("View.plottingPanel2.title", "\"Energy\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("Upot_trace");
    mMainView.getConfigurableElement("Wtot_trace");
    mMainView.getConfigurableElement("plot");
    mMainView.getConfigurableElement("Uel_trace");
    mMainView.getConfigurableElement("buttonsPanel2").setProperty("size", translateString("View.buttonsPanel2.size", "\"200,50\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("playPauseButton2").setProperty("imageOn", translateString("View.playPauseButton2.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")) // $NON-NLS-2$
        .setProperty("imageOff", translateString("View.playPauseButton2.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")); // $NON-NLS-2$
    mMainView.getConfigurableElement("resetButton3").setProperty("image", translateString("View.resetButton3.image", "/org/opensourcephysics/resources/controls/images/reset.gif")); // $NON-NLS-2$
    mMainView.getConfigurableElement("panel").setProperty("size", translateString("View.panel.size", "\"300,20\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("Uel").setProperty("text", translateString("View.Uel.text", "\"Uel\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("Wkin_checkBoxMenuItem").setProperty("text", translateString("View.Wkin_checkBoxMenuItem.text", "\"Wkin\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("Upot_checkBoxMenuItem").setProperty("text", translateString("View.Upot_checkBoxMenuItem.text", "\"Upot\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("Wtot").setProperty("text", translateString("View.Wtot.text", "\"Wtot\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("button_Reset2").setProperty("text", translateString("View.button_Reset2.text", "\"Clear\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("plottingFrame").setProperty("title", translateString("View.plottingFrame.title", "\"Frame\"")) // $NON-NLS-2$
        .setProperty("size", translateString("View.plottingFrame.size", "\"450,300\"")); // $NON-NLS-2$
    // The axis titles describe a force plotted against the ball-to-ring distance.
    mMainView.getConfigurableElement("plottingPanel4").setProperty("title", translateString("View.plottingPanel4.title", "\"Force vs. distace\"")) // $NON-NLS-2$
        .setProperty("titleX", translateString("View.plottingPanel4.titleX", "\"yBall-yRing\"")) // $NON-NLS-2$
        .setProperty("titleY", translateString("View.plottingPanel4.titleY", "\"Force\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("plot2");
    mMainView.getConfigurableElement("buttonsPanel3");
    mMainView.getConfigurableElement("playPauseButton3").setProperty("imageOn", translateString("View.playPauseButton3.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")) // $NON-NLS-2$
        .setProperty("imageOff", translateString("View.playPauseButton3.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")); // $NON-NLS-2$
    mMainView.getConfigurableElement("resetButton4").setProperty("image", translateString("View.resetButton4.image", "/org/opensourcephysics/resources/controls/images/reset.gif")); // $NON-NLS-2$
    mMainView.getConfigurableElement("aFieldLabel2").setProperty("text", translateString("View.aFieldLabel2.text", "\" var=\"")); // $NON-NLS-2$
    mMainView.getConfigurableElement("aField2");
    mMainView.getConfigurableElement("button_Reset3").setProperty("text", translateString("View.button_Reset3.text", "\"Clear\"")); // $NON-NLS-2$

    // The superclass method runs last, after every per-element property above is set.
    super.setViewLocale();
  }

  @Override
  public LauncherApplet initMoodle() {
    // The superclass resolves the launching applet, and the result is null when none is available.
    LauncherApplet applet = super.initMoodle();

    // All six parameters must be present; if any one is missing, or there is no applet, the moodle
    // field is left untouched.
    if (applet != null && applet.getParameter("moodle_upload_file") != null &&
        applet.getParameter("ejsapp_id") != null && applet.getParameter("user_id") != null &&
        applet.getParameter("context_id") != null && applet.getParameter("language") != null &&
        applet.getParameter("username") != null) {
      moodle = new MoodleConnection(applet, this);
    }

    // The applet is returned whether or not a connection was created, so callers cannot tell from
    // the result alone.
    return applet;
  }

}
