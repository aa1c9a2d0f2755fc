/*
 * Builds and drives the window set of a ball-and-ring simulation: a drawing panel with a
 * hand-drawn axis, a grouped cup, ring images and a draggable ball, plus control panels and
 * separate force, energy and data windows. The model and the widgets stay in step by variable
 * name. read(String) copies a widget's value into the matching public model field, and
 * propagateValues writes model fields back out to the widgets. Each name has a boolean flag,
 * shared by read, propagateValues, blockVariable and reset, that decides whether the model may
 * overwrite what a widget holds. The constructor must finish building every element, on the
 * event-dispatch thread, before it registers the variable names with addListener.
 */
package users.lj.dejan.Falling_Ball_efield5b_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlGroup2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlSegmentSet2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlTextSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlCheckBoxMenuItem;
import org.colos.ejs.library.control.swing.ControlComboBox;
import org.colos.ejs.library.control.swing.ControlDataTable;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.display.DataPanel;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * Extends the library's EjsControl, which owns the named elements and their values, and implements
 * View so the simulation can call read, propagateValues, blockVariable and reset on it. Every
 * element is looked up by the string name given to addElement, and many properties refer to model
 * variables by the same string names. Renaming a variable therefore means changing the addListener
 * call, the read and blockVariable branches, the propagateValues line, the flag, the reset line
 * and every property string that uses that name.
 */
class Falling_Ball_efield5bView extends EjsControl implements View {
  /**
   * Simulation that owns this view; propagateValues asks it for the playing and paused state on
   * every pass.
   */
  private Falling_Ball_efield5bSimulation _simulation;
  /**
   * Model whose public fields this view reads and writes directly. The constructor also stores
   * this view back into the model's _view field, so the two refer to each other.
   */
  private Falling_Ball_efield5b _model;
  /**
   * The public fields from here down hold the concrete Swing or drawing objects behind the named
   * elements. Each one is filled by casting ctrl.getObject() right after the element is created,
   * so a field's type must match the object its control class produces, or the cast throws
   * ClassCastException while the interface is being built.
   */
  public Component mainFrame;
  public PlottingPanel2D plottingPanel;
  public Group AxisGroup;
  public ElementSegment yAxis;
  public Set yTicks;
  public Set yLabels;
  public Set cm;
  public Group cupGroup;
  public ElementShape handleShape;
  public ElementShape topShape;
  public ElementImage handImage;
  public ElementImage Ringup;
  public ElementShape ballShape;
  public ElementImage Ringdown;
  public JPanel controlPanel;
  public JPanel buttonPanel;
  public JButton startStopButton;
  public JButton stepButton;
  public JButton resetTime;
  public JButton resetButton;
  public JPanel inputPanel;
  public JPanel MassPanel;
  public JSliderDouble sliderMassBall;
  public JLabel ratioLabel;
  public JPanel Qpanel;
  public JLabel label22;
  public JSliderDouble sliderQball;
  public JSliderDouble sliderQring;
  public JLabel label2;
  public JPanel Plots_panel;
  public JCheckBox checkBox_Force_t;
  public JCheckBox Display_Force_distance;
  public JCheckBox Display_Energy_time;
  public JPanel panel_Select_experiment;
  public JLabel label;
  public JComboBox comboBox_Experiment;
  public Component Force_plottingFrame;
  public PlottingPanel2D plottingPanel3;
  /**
   * Holds the force-versus-time trace. It shares the name aBall with a model variable that has its
   * own flag, but the trace plots a value returned by a model method, not that variable.
   */
  public InteractiveTrace aBall;
  public JPanel buttonsPanel;
  public JButton playPauseButton;
  public JButton resetButton2;
  public JLabel aFieldLabel;
  public JTextField aField;
  public JButton button_Reset;
  public Component Data_frame2;
  public DataPanel dataTable;
  public Component Energy_plottingFrame;
  public PlottingPanel2D plottingPanel2;
  public InteractiveTrace Upot_trace;
  public InteractiveTrace Wtot_trace;
  /**
   * Trace for the Wkin variable on the energy panel. It is drawn in red, and its visibility
   * follows Visible_Wkin.
   */
  public InteractiveTrace plot;
  public InteractiveTrace Uel_trace;
  public JPanel buttonsPanel2;
  public JButton playPauseButton2;
  public JButton resetButton3;
  public JPanel panel;
  /**
   * Check-box menu item whose element name is Uel, the same string as the energy variable Uel. A
   * getElement("Uel") lookup returns this widget, not the value.
   */
  public JCheckBoxMenuItem Uel;
  public JCheckBoxMenuItem Wkin_checkBoxMenuItem;
  public JCheckBoxMenuItem Upot_checkBoxMenuItem;
  /**
   * Check-box menu item registered under the element name Wtot, which is also the name of a model
   * variable. getElement("Wtot") in reset therefore reaches this widget.
   */
  public JCheckBoxMenuItem Wtot;
  public JButton button_Reset2;
  public Component plottingFrame;
  public PlottingPanel2D plottingPanel4;
  public InteractiveTrace plot2;
  public JPanel buttonsPanel3;
  public JButton playPauseButton3;
  public JButton resetButton4;
  public JLabel aFieldLabel2;
  public JTextField aField2;
  public JButton button_Reset3;
  /**
   * One flag per name that is also registered with addListener. true means propagateValues may
   * push the model field into the view. blockVariable sets a flag to false so that a value being
   * edited in a widget is not overwritten; read(String) and reset set it back to true. All flags
   * start true, so the first propagation writes every variable.
   */
  private boolean __g_canBeChanged__ = true, __mCup_canBeChanged__ = true, __mBall_canBeChanged__ = true,
      __dBall0_canBeChanged__ = true, __mRatio_canBeChanged__ = true,
      __b_canBeChanged__ = true, __d_canBeChanged__ = true, __Wtot_canBeChanged__ = true,
      __Wkin_canBeChanged__ = true, __Uel_canBeChanged__ = true, __Upot_canBeChanged__ = true,
      __k_canBeChanged__ = true, __Efield_canBeChanged__ = true, __qRing_canBeChanged__ = true,
      __QBall_canBeChanged__ = true, __xsizeRing_canBeChanged__ = true, __yRing_canBeChanged__ = true,
      __yBall_canBeChanged__ = true, __vBall_canBeChanged__ = true, __agrav_canBeChanged__ = true,
      __aBall_canBeChanged__ = true, __afield_canBeChanged__ = true, __distance_canBeChanged__ = true,
      __yCup_canBeChanged__ = true, __vCup_canBeChanged__ = true, __t_canBeChanged__ = true,
      __dt_canBeChanged__ = true, __tol_canBeChanged__ = true, __Count_canBeChanged__ = true,
      __Exp_text_canBeChanged__ = true, __Ring_file_up_canBeChanged__ = true,
      __Ring_file_down_canBeChanged__ = true, __RingColor_canBeChanged__ = true,
      __BallColor_canBeChanged__ = true, __axis_canBeChanged__ = true, __axisString_canBeChanged__ = true,
      __msg_canBeChanged__ = true, __hold_canBeChanged__ = true,
      __cupWidth_canBeChanged__ = true, __cupHeight_canBeChanged__ = true, __dBall_canBeChanged__ = true,
      __xBall_canBeChanged__ = true, __xRing_canBeChanged__ = true, __Visible_Wkin_canBeChanged__ = true,
      __Visible_Uel_canBeChanged__ = true, __Visible_Upot_canBeChanged__ = true,
      __Visible_Wtot_canBeChanged__ = true, __ShowPlot_F_t_canBeChanged__ = true,
      __ShowPlot_F_dist_canBeChanged__ = true, __ShowPlot_E_t_canBeChanged__ = true, __Auto_run_canBeChanged__ = true;

  // ------------------------------------------------
  // standard methods
  // ------------------------------------------------

  public Falling_Ball_efield5bView(Falling_Ball_efield5bSimulation _simulation, String _name, Frame _frame) {
    // The superclass is set up first, because addTarget, addElement and the property calls below
    // all rely on its element registry.
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The cast assumes getModel returns this simulation's own model class. Any other model object
    // makes the constructor throw here.
    _model = (Falling_Ball_efield5b) _simulation.getModel();
    // Back-reference so the model's methods, named in action strings such as
    // _model._method_for_stepButton_action(), can reach this view.
    _model._view = this;
    // Registers the objects under the names _simulation and _model. Element actions and properties
    // later in the build refer to these names, for example
    // "_model._method_for_resetButton_action()", so both must be registered before createControl
    // runs.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before any element exists, so the first update() and the element
    // properties built from variables start from the model's initial values.
    _model._resetModel();
    initialize();
    // Switched off during the first update and the element build, and switched back on only after
    // the build and the second update have finished.
    setUpdateSimulation(false);
    try {
      // The codebase comes from the jnlp.codebase system property. When it is absent, new
      // URL(null) throws, the empty catch swallows the exception, and construction goes on with no
      // user codebase set.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {}
    update();
    // Swing components must be built on the event-dispatch thread. If the constructor already runs
    // there, createControl is called directly; otherwise invokeAndWait blocks this thread until
    // the build is done, so the lines after it can count on every element existing.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            createControl();
          }
        });
      } catch(InvocationTargetException e) {e.printStackTrace();} catch(InterruptedException e) {e.printStackTrace();}
    }
    // Runs after the build so the menu entries cover every element that was added.
    addElementsMenuEntries();
    // The second update runs once the elements exist, so each widget receives the model's current
    // values before simulation updates are switched back on.
    update();
    setUpdateSimulation(true);
    // Registers model variable names one by one, all after the interface is built. Every name here
    // has a matching branch in read(String) and blockVariable, a line in propagateValues and a
    // flag reset in reset(). A new variable needs all of these, or its widget and model field
    // drift apart.
    addListener("g");
    addListener("mCup");
    addListener("mBall");
    addListener("dBall0");
    addListener("mRatio");
    addListener("b");
    addListener("d");
    addListener("Wtot");
    addListener("Wkin");
    addListener("Uel");
    addListener("Upot");
    addListener("k");
    addListener("Efield");
    addListener("qRing");
    addListener("QBall");
    addListener("xsizeRing");
    addListener("yRing");
    addListener("yBall");
    addListener("vBall");
    addListener("agrav");
    addListener("aBall");
    addListener("afield");
    addListener("distance");
    addListener("yCup");
    addListener("vCup");
    addListener("t");
    addListener("dt");
    addListener("tol");
    addListener("Count");
    addListener("Exp_text");
    addListener("Ring_file_up");
    addListener("Ring_file_down");
    addListener("RingColor");
    addListener("BallColor");
    addListener("axis");
    addListener("axisString");
    addListener("msg");
    addListener("hold");
    addListener("cupWidth");
    addListener("cupHeight");
    addListener("dBall");
    addListener("xBall");
    addListener("xRing");
    addListener("Visible_Wkin");
    addListener("Visible_Uel");
    addListener("Visible_Upot");
    addListener("Visible_Wtot");
    addListener("ShowPlot_F_t");
    addListener("ShowPlot_F_dist");
    addListener("ShowPlot_E_t");
    addListener("Auto_run");
  }

  /**
   * The no-argument form does nothing. Values reach the model only through read(String), one named
   * variable at a time.
   */
  @Override
  public void read() {
    // no variables to read
  }

  /**
   * Copies the widget value registered under _name into the model field of the same name, then
   * re-enables propagation for it. The tests are separate ifs, not else-ifs, so every comparison
   * runs on each call, but the names are all different, so at most one branch matches. An unknown
   * name changes nothing.
   */
  @Override
  public void read(String _name) {
    if("g".equals(_name)) {
      // After the model field is written, the flag is set back to true. This undoes any
      // blockVariable("g"), so the next propagateValues may again push g into the view.
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if("mCup".equals(_name)) {
      _model.mCup = getDouble("mCup");
      __mCup_canBeChanged__ = true;
    }
    if("mBall".equals(_name)) {
      _model.mBall = getDouble("mBall");
      __mBall_canBeChanged__ = true;
    }
    if("dBall0".equals(_name)) {
      _model.dBall0 = getDouble("dBall0");
      __dBall0_canBeChanged__ = true;
    }
    if("mRatio".equals(_name)) {
      _model.mRatio = getDouble("mRatio");
      __mRatio_canBeChanged__ = true;
    }
    if("b".equals(_name)) {
      _model.b = getDouble("b");
      __b_canBeChanged__ = true;
    }
    if("d".equals(_name)) {
      _model.d = getDouble("d");
      __d_canBeChanged__ = true;
    }
    if("Wtot".equals(_name)) {
      _model.Wtot = getDouble("Wtot");
      __Wtot_canBeChanged__ = true;
    }
    if("Wkin".equals(_name)) {
      _model.Wkin = getDouble("Wkin");
      __Wkin_canBeChanged__ = true;
    }
    if("Uel".equals(_name)) {
      _model.Uel = getDouble("Uel");
      __Uel_canBeChanged__ = true;
    }
    if("Upot".equals(_name)) {
      _model.Upot = getDouble("Upot");
      __Upot_canBeChanged__ = true;
    }
    if("k".equals(_name)) {
      _model.k = getDouble("k");
      __k_canBeChanged__ = true;
    }
    if("Efield".equals(_name)) {
      _model.Efield = getDouble("Efield");
      __Efield_canBeChanged__ = true;
    }
    if("qRing".equals(_name)) {
      _model.qRing = getDouble("qRing");
      __qRing_canBeChanged__ = true;
    }
    if("QBall".equals(_name)) {
      _model.QBall = getDouble("QBall");
      __QBall_canBeChanged__ = true;
    }
    if("xsizeRing".equals(_name)) {
      _model.xsizeRing = getDouble("xsizeRing");
      __xsizeRing_canBeChanged__ = true;
    }
    if("yRing".equals(_name)) {
      _model.yRing = getDouble("yRing");
      __yRing_canBeChanged__ = true;
    }
    if("yBall".equals(_name)) {
      _model.yBall = getDouble("yBall");
      __yBall_canBeChanged__ = true;
    }
    if("vBall".equals(_name)) {
      _model.vBall = getDouble("vBall");
      __vBall_canBeChanged__ = true;
    }
    if("agrav".equals(_name)) {
      _model.agrav = getDouble("agrav");
      __agrav_canBeChanged__ = true;
    }
    if("aBall".equals(_name)) {
      _model.aBall = getDouble("aBall");
      __aBall_canBeChanged__ = true;
    }
    if("afield".equals(_name)) {
      _model.afield = getDouble("afield");
      __afield_canBeChanged__ = true;
    }
    if("distance".equals(_name)) {
      _model.distance = getDouble("distance");
      __distance_canBeChanged__ = true;
    }
    if("yCup".equals(_name)) {
      _model.yCup = getDouble("yCup");
      __yCup_canBeChanged__ = true;
    }
    if("vCup".equals(_name)) {
      _model.vCup = getDouble("vCup");
      __vCup_canBeChanged__ = true;
    }
    if("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("tol".equals(_name)) {
      _model.tol = getDouble("tol");
      __tol_canBeChanged__ = true;
    }
    if("Count".equals(_name)) {
      // Count is the one integer variable, so it is read with getInt; a double accessor here would
      // not match the model field's int type.
      _model.Count = getInt("Count");
      __Count_canBeChanged__ = true;
    }
    if("Exp_text".equals(_name)) {
      _model.Exp_text = getString("Exp_text");
      __Exp_text_canBeChanged__ = true;
    }
    if("Ring_file_up".equals(_name)) {
      _model.Ring_file_up = getString("Ring_file_up");
      __Ring_file_up_canBeChanged__ = true;
    }
    if("Ring_file_down".equals(_name)) {
      _model.Ring_file_down = getString("Ring_file_down");
      __Ring_file_down_canBeChanged__ = true;
    }
    if("RingColor".equals(_name)) {
      // The colour variables are typed Object in the read, so getObject passes on whatever the
      // control holds without conversion.
      _model.RingColor = getObject("RingColor");
      __RingColor_canBeChanged__ = true;
    }
    if("BallColor".equals(_name)) {
      _model.BallColor = getObject("BallColor");
      __BallColor_canBeChanged__ = true;
    }
    if("axis".equals(_name)) {
      // For the array variable, the model's existing array is kept and filled in place rather than
      // replaced by a new reference, so its length and identity never change through this path.
      double[] tempValue;
      int len;
      tempValue = (double[]) getValue("axis").getObject();
      len = tempValue.length;
      // Caps the copy at the model array's length. For example, an incoming array of 8 into a
      // model array of 6 copies indices 0 to 5 and drops the rest; an incoming array of 4 copies
      // indices 0 to 3 and leaves model indices 4 and 5 as they were.
      if(len>_model.axis.length) len = _model.axis.length;
      for(int i = 0; i<len; i++) _model.axis[i] = tempValue[i];
      __axis_canBeChanged__ = true;
    }
    if("axisString".equals(_name)) {
      String[] tempValue;
      int len;
      // Same bounded in-place copy as for axis, applied to the label strings. An array that is
      // shorter than the model's leaves the remaining labels unchanged.
      tempValue = (String[]) getValue("axisString").getObject();
      len = tempValue.length;
      if(len>_model.axisString.length) len = _model.axisString.length;
      for(int i = 0; i<len; i++) _model.axisString[i] = tempValue[i];
      __axisString_canBeChanged__ = true;
    }
    if("msg".equals(_name)) {
      _model.msg = getString("msg");
      __msg_canBeChanged__ = true;
    }
    if("hold".equals(_name)) {
      // The boolean variables, including hold and the Visible_ and ShowPlot_ switches, are read
      // with getBoolean because they drive visibility properties of elements.
      _model.hold = getBoolean("hold");
      __hold_canBeChanged__ = true;
    }
    if("cupWidth".equals(_name)) {
      _model.cupWidth = getDouble("cupWidth");
      __cupWidth_canBeChanged__ = true;
    }
    if("cupHeight".equals(_name)) {
      _model.cupHeight = getDouble("cupHeight");
      __cupHeight_canBeChanged__ = true;
    }
    if("dBall".equals(_name)) {
      _model.dBall = getDouble("dBall");
      __dBall_canBeChanged__ = true;
    }
    if("xBall".equals(_name)) {
      _model.xBall = getDouble("xBall");
      __xBall_canBeChanged__ = true;
    }
    if("xRing".equals(_name)) {
      _model.xRing = getDouble("xRing");
      __xRing_canBeChanged__ = true;
    }
    if("Visible_Wkin".equals(_name)) {
      _model.Visible_Wkin = getBoolean("Visible_Wkin");
      __Visible_Wkin_canBeChanged__ = true;
    }
    if("Visible_Uel".equals(_name)) {
      _model.Visible_Uel = getBoolean("Visible_Uel");
      __Visible_Uel_canBeChanged__ = true;
    }
    if("Visible_Upot".equals(_name)) {
      _model.Visible_Upot = getBoolean("Visible_Upot");
      __Visible_Upot_canBeChanged__ = true;
    }
    if("Visible_Wtot".equals(_name)) {
      _model.Visible_Wtot = getBoolean("Visible_Wtot");
      __Visible_Wtot_canBeChanged__ = true;
    }
    if("ShowPlot_F_t".equals(_name)) {
      _model.ShowPlot_F_t = getBoolean("ShowPlot_F_t");
      __ShowPlot_F_t_canBeChanged__ = true;
    }
    if("ShowPlot_F_dist".equals(_name)) {
      _model.ShowPlot_F_dist = getBoolean("ShowPlot_F_dist");
      __ShowPlot_F_dist_canBeChanged__ = true;
    }
    if("ShowPlot_E_t".equals(_name)) {
      _model.ShowPlot_E_t = getBoolean("ShowPlot_E_t");
      __ShowPlot_E_t_canBeChanged__ = true;
    }
    if("Auto_run".equals(_name)) {
      _model.Auto_run = getBoolean("Auto_run");
      __Auto_run_canBeChanged__ = true;
    }
  }

  /**
   * Writes model state into the view's named values; the framework then updates the elements bound
   * to them.
   */
  @Override
  public void propagateValues() {
    // The playing and paused states are pushed on every call with no flag. The four two-state
    // buttons bound to _isPaused (startStopButton, playPauseButton, playPauseButton2 and
    // playPauseButton3) therefore always show the same state as the simulation.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Each model field is written only while its flag is true. A variable blocked by blockVariable
    // keeps the value the user is entering until read(String) or reset() clears the block, so a
    // running model cannot overwrite a slider mid-drag.
    if(__g_canBeChanged__) setValue("g", _model.g);
    if(__mCup_canBeChanged__) setValue("mCup", _model.mCup);
    if(__mBall_canBeChanged__) setValue("mBall", _model.mBall);
    if(__dBall0_canBeChanged__) setValue("dBall0", _model.dBall0);
    if(__mRatio_canBeChanged__) setValue("mRatio", _model.mRatio);
    if(__b_canBeChanged__) setValue("b", _model.b);
    if(__d_canBeChanged__) setValue("d", _model.d);
    if(__Wtot_canBeChanged__) setValue("Wtot", _model.Wtot);
    if(__Wkin_canBeChanged__) setValue("Wkin", _model.Wkin);
    if(__Uel_canBeChanged__) setValue("Uel", _model.Uel);
    if(__Upot_canBeChanged__) setValue("Upot", _model.Upot);
    if(__k_canBeChanged__) setValue("k", _model.k);
    if(__Efield_canBeChanged__) setValue("Efield", _model.Efield);
    if(__qRing_canBeChanged__) setValue("qRing", _model.qRing);
    if(__QBall_canBeChanged__) setValue("QBall", _model.QBall);
    if(__xsizeRing_canBeChanged__) setValue("xsizeRing", _model.xsizeRing);
    if(__yRing_canBeChanged__) setValue("yRing", _model.yRing);
    if(__yBall_canBeChanged__) setValue("yBall", _model.yBall);
    if(__vBall_canBeChanged__) setValue("vBall", _model.vBall);
    if(__agrav_canBeChanged__) setValue("agrav", _model.agrav);
    if(__aBall_canBeChanged__) setValue("aBall", _model.aBall);
    if(__afield_canBeChanged__) setValue("afield", _model.afield);
    if(__distance_canBeChanged__) setValue("distance", _model.distance);
    if(__yCup_canBeChanged__) setValue("yCup", _model.yCup);
    if(__vCup_canBeChanged__) setValue("vCup", _model.vCup);
    if(__t_canBeChanged__) setValue("t", _model.t);
    if(__dt_canBeChanged__) setValue("dt", _model.dt);
    if(__tol_canBeChanged__) setValue("tol", _model.tol);
    // Count is sent as an int, keeping the int type that read(String) expects when it reads the
    // value back with getInt.
    if(__Count_canBeChanged__) setValue("Count", _model.Count);
    if(__Exp_text_canBeChanged__) setValue("Exp_text", _model.Exp_text);
    if(__Ring_file_up_canBeChanged__) setValue("Ring_file_up", _model.Ring_file_up);
    if(__Ring_file_down_canBeChanged__) setValue("Ring_file_down", _model.Ring_file_down);
    if(__RingColor_canBeChanged__) setValue("RingColor", _model.RingColor);
    if(__BallColor_canBeChanged__) setValue("BallColor", _model.BallColor);
    // The array is handed over whole. read(String) copies values back in place, so the model keeps
    // its own array instance either way.
    if(__axis_canBeChanged__) setValue("axis", _model.axis);
    if(__axisString_canBeChanged__) setValue("axisString", _model.axisString);
    if(__msg_canBeChanged__) setValue("msg", _model.msg);
    if(__hold_canBeChanged__) setValue("hold", _model.hold);
    if(__cupWidth_canBeChanged__) setValue("cupWidth", _model.cupWidth);
    if(__cupHeight_canBeChanged__) setValue("cupHeight", _model.cupHeight);
    if(__dBall_canBeChanged__) setValue("dBall", _model.dBall);
    if(__xBall_canBeChanged__) setValue("xBall", _model.xBall);
    if(__xRing_canBeChanged__) setValue("xRing", _model.xRing);
    if(__Visible_Wkin_canBeChanged__) setValue("Visible_Wkin", _model.Visible_Wkin);
    if(__Visible_Uel_canBeChanged__) setValue("Visible_Uel", _model.Visible_Uel);
    if(__Visible_Upot_canBeChanged__) setValue("Visible_Upot", _model.Visible_Upot);
    if(__Visible_Wtot_canBeChanged__) setValue("Visible_Wtot", _model.Visible_Wtot);
    if(__ShowPlot_F_t_canBeChanged__) setValue("ShowPlot_F_t", _model.ShowPlot_F_t);
    if(__ShowPlot_F_dist_canBeChanged__) setValue("ShowPlot_F_dist", _model.ShowPlot_F_dist);
    if(__ShowPlot_E_t_canBeChanged__) setValue("ShowPlot_E_t", _model.ShowPlot_E_t);
    if(__Auto_run_canBeChanged__) setValue("Auto_run", _model.Auto_run);
  }

  /**
   * Stops propagateValues from overwriting one named variable by clearing its flag. The block
   * lasts until read(String) for the same name or reset() sets the flag back to true. A name that
   * matches no branch is ignored.
   */
  @Override
  public void blockVariable(String _name) {
    if("g".equals(_name)) {
      __g_canBeChanged__ = false;
    }
    if("mCup".equals(_name)) {
      __mCup_canBeChanged__ = false;
    }
    if("mBall".equals(_name)) {
      __mBall_canBeChanged__ = false;
    }
    if("dBall0".equals(_name)) {
      __dBall0_canBeChanged__ = false;
    }
    if("mRatio".equals(_name)) {
      __mRatio_canBeChanged__ = false;
    }
    if("b".equals(_name)) {
      __b_canBeChanged__ = false;
    }
    if("d".equals(_name)) {
      __d_canBeChanged__ = false;
    }
    if("Wtot".equals(_name)) {
      __Wtot_canBeChanged__ = false;
    }
    if("Wkin".equals(_name)) {
      __Wkin_canBeChanged__ = false;
    }
    if("Uel".equals(_name)) {
      __Uel_canBeChanged__ = false;
    }
    if("Upot".equals(_name)) {
      __Upot_canBeChanged__ = false;
    }
    if("k".equals(_name)) {
      __k_canBeChanged__ = false;
    }
    if("Efield".equals(_name)) {
      __Efield_canBeChanged__ = false;
    }
    if("qRing".equals(_name)) {
      __qRing_canBeChanged__ = false;
    }
    if("QBall".equals(_name)) {
      __QBall_canBeChanged__ = false;
    }
    if("xsizeRing".equals(_name)) {
      __xsizeRing_canBeChanged__ = false;
    }
    if("yRing".equals(_name)) {
      __yRing_canBeChanged__ = false;
    }
    if("yBall".equals(_name)) {
      __yBall_canBeChanged__ = false;
    }
    if("vBall".equals(_name)) {
      __vBall_canBeChanged__ = false;
    }
    if("agrav".equals(_name)) {
      __agrav_canBeChanged__ = false;
    }
    if("aBall".equals(_name)) {
      __aBall_canBeChanged__ = false;
    }
    if("afield".equals(_name)) {
      __afield_canBeChanged__ = false;
    }
    if("distance".equals(_name)) {
      __distance_canBeChanged__ = false;
    }
    if("yCup".equals(_name)) {
      __yCup_canBeChanged__ = false;
    }
    if("vCup".equals(_name)) {
      __vCup_canBeChanged__ = false;
    }
    if("t".equals(_name)) {
      __t_canBeChanged__ = false;
    }
    if("dt".equals(_name)) {
      __dt_canBeChanged__ = false;
    }
    if("tol".equals(_name)) {
      __tol_canBeChanged__ = false;
    }
    if("Count".equals(_name)) {
      __Count_canBeChanged__ = false;
    }
    if("Exp_text".equals(_name)) {
      __Exp_text_canBeChanged__ = false;
    }
    if("Ring_file_up".equals(_name)) {
      __Ring_file_up_canBeChanged__ = false;
    }
    if("Ring_file_down".equals(_name)) {
      __Ring_file_down_canBeChanged__ = false;
    }
    if("RingColor".equals(_name)) {
      __RingColor_canBeChanged__ = false;
    }
    if("BallColor".equals(_name)) {
      __BallColor_canBeChanged__ = false;
    }
    if("axis".equals(_name)) {
      __axis_canBeChanged__ = false;
    }
    if("axisString".equals(_name)) {
      __axisString_canBeChanged__ = false;
    }
    if("msg".equals(_name)) {
      __msg_canBeChanged__ = false;
    }
    if("hold".equals(_name)) {
      __hold_canBeChanged__ = false;
    }
    if("cupWidth".equals(_name)) {
      __cupWidth_canBeChanged__ = false;
    }
    if("cupHeight".equals(_name)) {
      __cupHeight_canBeChanged__ = false;
    }
    if("dBall".equals(_name)) {
      __dBall_canBeChanged__ = false;
    }
    if("xBall".equals(_name)) {
      __xBall_canBeChanged__ = false;
    }
    if("xRing".equals(_name)) {
      __xRing_canBeChanged__ = false;
    }
    if("Visible_Wkin".equals(_name)) {
      __Visible_Wkin_canBeChanged__ = false;
    }
    if("Visible_Uel".equals(_name)) {
      __Visible_Uel_canBeChanged__ = false;
    }
    if("Visible_Upot".equals(_name)) {
      __Visible_Upot_canBeChanged__ = false;
    }
    if("Visible_Wtot".equals(_name)) {
      __Visible_Wtot_canBeChanged__ = false;
    }
    if("ShowPlot_F_t".equals(_name)) {
      __ShowPlot_F_t_canBeChanged__ = false;
    }
    if("ShowPlot_F_dist".equals(_name)) {
      __ShowPlot_F_dist_canBeChanged__ = false;
    }
    if("ShowPlot_E_t".equals(_name)) {
      __ShowPlot_E_t_canBeChanged__ = false;
    }
    if("Auto_run".equals(_name)) {
      __Auto_run_canBeChanged__ = false;
    }
  }

  // ------------------------------------------------
  // creation of the interface
  // ------------------------------------------------

  private void createControl() {
    ControlElement ctrl; // auxiliary variable

    // hidden frame that waits for the reset
    ctrl = addElement(new ControlFrame(), "_TOP_SECRET_");
    // waitForReset is set to true on this frame and on the other frames built below.
    ctrl.setProperty("waitForReset", "true");
    ctrl.setProperty("visible", "false");
    ctrl.setProperty("background", "green");
    ctrl.setProperty("size", "100,100");
    // mainFrame
    ctrl = addElement(new ControlFrame(), "mainFrame");
    // Every element in both build methods gets this same _ejs_SecondAction_ string. New elements
    // should be given it too, so that they match the rest.
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    // exit is set only on mainFrame, among the frames shown here.
    ctrl.setProperty("exit", "true");
    ctrl.setProperty("waitForReset", "true");
    // translateString takes a key and a default. Here the default is quoted text, so it reaches
    // the title as literal text, while unquoted defaults elsewhere, such as Ring_file_up, match a
    // variable registered with addListener.
    ctrl.setProperty("title", _simulation.translateString("View.mainFrame.title", "\"Charged Ball through the Ring\""));
    ctrl.setProperty("layout", "border");
    ctrl.setProperty("visible", "true");
    ctrl.setProperty("location", "74,76");
    ctrl.setProperty("size", _simulation.translateString("View.mainFrame.size", "\"460,547\""));
    // The frame is kept as a plain Component, so code that uses the field needs no particular
    // window class.
    mainFrame = (Component) ctrl.getObject();
    // plottingPanel
    ctrl = addElement(new ControlPlottingPanel(), "plottingPanel");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    // mainFrame uses a border layout. This panel takes the centre, controlPanel the south and
    // panel_Select_experiment the north.
    ctrl.setProperty("position", "center");
    ctrl.setProperty("parent", "mainFrame");
    // Only x is autoscaled. The y range is fixed below by a constant minimum and a maximum
    // computed by the model.
    ctrl.setProperty("autoscaleX", "true");
    ctrl.setProperty("autoscaleY", "false");
    // -54 sits 4 units below the end of yAxis, which runs from y = 0 to y = -50, so the bottom
    // tick and its label stay inside the panel.
    ctrl.setProperty("minimumY", "-54");
    // Unlike plain variable names such as yCup, this value names a model method between percent
    // signs, so the top of the y range comes from the model rather than a fixed number.
    ctrl.setProperty("maximumY", "%_model._method_for_plottingPanel_maximumY()%");
    ctrl.setProperty("square", "true");
    // Pressing on the panel calls the model method named here. The moving parts have their own
    // drag and release actions further down.
    ctrl.setProperty("pressaction", "_model._method_for_plottingPanel_pressaction()");
    // No axes are drawn by the panel. The vertical scale is drawn by AxisGroup's segment, ticks
    // and labels instead.
    ctrl.setProperty("axesType", "NONE");
    ctrl.setProperty("xFormat", _simulation.translateString("View.plottingPanel.xFormat", "null"));
    ctrl.setProperty("yFormat", _simulation.translateString("View.plottingPanel.yFormat", "null"));
    // The top-right message comes from a model method, while the bottom-left one below is bound to
    // the msg variable through %msg%.
    ctrl.setProperty("TRmessage", "%_model._method_for_plottingPanel_TRmessage()%");
    ctrl.setProperty("BLmessage", _simulation.translateString("View.plottingPanel.BLmessage", "%msg%"));
    plottingPanel = (PlottingPanel2D) ctrl.getObject();
    // AxisGroup
    ctrl = addElement(new ControlGroup2D(), "AxisGroup");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "plottingPanel");
    ctrl.setProperty("x", "-10");
    AxisGroup = (Group) ctrl.getObject();
    // yAxis
    ctrl = addElement(new ControlSegment2D(), "yAxis");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "AxisGroup");
    ctrl.setProperty("x", "0");
    ctrl.setProperty("y", "0");
    ctrl.setProperty("sizeX", "0");
    ctrl.setProperty("sizeY", "-50");
    ctrl.setProperty("lineWidth", "2");
    yAxis = (ElementSegment) ctrl.getObject();
    // yTicks
    ctrl = addElement(new ControlSegmentSet2D(), "yTicks");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "AxisGroup");
    ctrl.setProperty("x", "0");
    ctrl.setProperty("y", "axis");
    ctrl.setProperty("sizeX", ".5");
    ctrl.setProperty("sizeY", "0");
    ctrl.setProperty("lineWidth", "2");
    yTicks = (Set) ctrl.getObject();
    // yLabels
    ctrl = addElement(new ControlTextSet2D(), "yLabels");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "AxisGroup");
    // Pairs with the axis and axisString values. read(String) caps any incoming array at the model
    // array's length, so the model's arrays keep their own length, and this count sets how many
    // labels are shown.
    ctrl.setProperty("numberOfElements", "6");
    ctrl.setProperty("x", "-2.9");
    ctrl.setProperty("y", "axis");
    ctrl.setProperty("pixelSize", "true");
    ctrl.setProperty("text", _simulation.translateString("View.yLabels.text", "%axisString%"));
    yLabels = (Set) ctrl.getObject();
    // cm
    ctrl = addElement(new ControlTextSet2D(), "cm");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "AxisGroup");
    ctrl.setProperty("numberOfElements", "6");
    ctrl.setProperty("x", "-1.2");
    ctrl.setProperty("y", "axis");
    ctrl.setProperty("pixelSize", "true");
    ctrl.setProperty("text", _simulation.translateString("View.cm.text", "\"cm\""));
    cm = (Set) ctrl.getObject();
    // cupGroup
    ctrl = addElement(new ControlGroup2D(), "cupGroup");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "plottingPanel");
    ctrl.setProperty("x", "0");
    ctrl.setProperty("y", "yCup");
    cupGroup = (Group) ctrl.getObject();
    // handleShape
    ctrl = addElement(new ControlShape2D(), "handleShape");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "cupGroup");
    ctrl.setProperty("x", "0");
    ctrl.setProperty("y", "0");
    ctrl.setProperty("sizeX", "cupHeight");
    ctrl.setProperty("sizeY", "%_model._method_for_handleShape_sizeY()%");
    ctrl.setProperty("style", "RECTANGLE");
    ctrl.setProperty("elementposition", "SOUTH");
    handleShape = (ElementShape) ctrl.getObject();
    // topShape
    ctrl = addElement(new ControlShape2D(), "topShape");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "cupGroup");
    ctrl.setProperty("x", "0");
    ctrl.setProperty("y", "0");
    ctrl.setProperty("sizeX", "cupWidth");
    ctrl.setProperty("sizeY", "cupHeight");
    ctrl.setProperty("style", "RECTANGLE");
    topShape = (ElementShape) ctrl.getObject();
    // handImage
    ctrl = addElement(new ControlImage2D(), "handImage");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "plottingPanel");
    ctrl.setProperty("x", "0");
    // Position is computed by the model; it is not read from a plain variable.
    ctrl.setProperty("y", "%_model._method_for_handImage_y()%");
    ctrl.setProperty("trueSize", "true");
    ctrl.setProperty("visible", "hold");
    ctrl.setProperty("imageFile", _simulation.translateString("View.handImage.imageFile", "\"./FallingCupWithBall/uppull.gif\""));
    ctrl.setProperty("elementposition", "CENTERED");
    handImage = (ElementImage) ctrl.getObject();
    // Ringup
    ctrl = addElement(new ControlImage2D(), "Ringup");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "plottingPanel");
    ctrl.setProperty("x", "0");
    ctrl.setProperty("y", "%_model._method_for_Ringup_y()%");
    ctrl.setProperty("trueSize", "true");
    ctrl.setProperty("sizeX", "xsizeRing");
    ctrl.setProperty("sizeY", "2");
    ctrl.setProperty("visible", "true");
    ctrl.setProperty("measured", "false");
    ctrl.setProperty("movesGroup", "true");
    ctrl.setProperty("sensitivity", "0");
    // When a drag of this image ends, the named model method runs, giving the model a chance to
    // act on the new ring position.
    ctrl.setProperty("releaseAction", "_model._method_for_Ringup_releaseAction()");
    ctrl.setProperty("imageFile", _simulation.translateString("View.Ringup.imageFile", "Ring_file_up"));
    ctrl.setProperty("elementposition", "SOUTH");
    Ringup = (ElementImage) ctrl.getObject();
    // ballShape
    ctrl = addElement(new ControlShape2D(), "ballShape");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "plottingPanel");
    ctrl.setProperty("x", "xBall");
    ctrl.setProperty("y", "yBall");
    ctrl.setProperty("sizeX", "dBall");
    ctrl.setProperty("sizeY", "dBall");
    ctrl.setProperty("measured", "false");
    ctrl.setProperty("enabledPosition", "true");
    ctrl.setProperty("sensitivity", "0");
    ctrl.setProperty("dragAction", "_model._method_for_ballShape_dragAction()");
    ctrl.setProperty("releaseAction", "_model._method_for_ballShape_releaseAction()");
    // Fill colour is bound to the BallColor variable, which read(String) treats as a plain Object.
    ctrl.setProperty("fillColor", "BallColor");
    ballShape = (ElementShape) ctrl.getObject();
    // Ringdown
    ctrl = addElement(new ControlImage2D(), "Ringdown");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "plottingPanel");
    ctrl.setProperty("x", "0");
    ctrl.setProperty("y", "%_model._method_for_Ringdown_y()%");
    ctrl.setProperty("trueSize", "true");
    ctrl.setProperty("visible", "true");
    ctrl.setProperty("movesGroup", "true");
    ctrl.setProperty("releaseAction", "_model._method_for_Ringdown_releaseAction()");
    ctrl.setProperty("imageFile", _simulation.translateString("View.Ringdown.imageFile", "Ring_file_down"));
    ctrl.setProperty("elementposition", "CENTERED");
    Ringdown = (ElementImage) ctrl.getObject();
    // controlPanel
    ctrl = addElement(new ControlPanel(), "controlPanel");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "south");
    ctrl.setProperty("parent", "mainFrame");
    ctrl.setProperty("layout", "BORDER:0,0");
    ctrl.setProperty("size", _simulation.translateString("View.controlPanel.size", "\"100,120\""));
    ctrl.setProperty("borderType", "MATTE");
    controlPanel = (JPanel) ctrl.getObject();
    // buttonPanel
    ctrl = addElement(new ControlPanel(), "buttonPanel");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "west");
    ctrl.setProperty("parent", "controlPanel");
    // A one-row, four-column grid holding the four buttons added next, in the order they are
    // created.
    ctrl.setProperty("layout", "GRID:1,4,0,0");
    ctrl.setProperty("size", _simulation.translateString("View.buttonPanel.size", "\"160,23\""));
    buttonPanel = (JPanel) ctrl.getObject();
    // startStopButton
    ctrl = addElement(new ControlTwoStateButton(), "startStopButton");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "center");
    ctrl.setProperty("parent", "buttonPanel");
    ctrl.setProperty("variable", "_isPaused");
    ctrl.setProperty("tooltip", _simulation.translateString("View.startStopButton.tooltip", "\"Starts and stops the simulation.\""));
    ctrl.setProperty("imageOn", _simulation.translateString("View.startStopButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"));
    ctrl.setProperty("actionOn", "_model._method_for_startStopButton_actionOn()");
    ctrl.setProperty("imageOff", _simulation.translateString("View.startStopButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    ctrl.setProperty("actionOff", "_model._method_for_startStopButton_actionOff()");
    startStopButton = (JButton) ctrl.getObject();
    // stepButton
    ctrl = addElement(new ControlButton(), "stepButton");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "buttonPanel");
    ctrl.setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"));
    ctrl.setProperty("action", "_model._method_for_stepButton_action()");
    ctrl.setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "\"Single steps the simulation.\""));
    stepButton = (JButton) ctrl.getObject();
    // resetTime
    ctrl = addElement(new ControlButton(), "resetTime");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "buttonPanel");
    ctrl.setProperty("image", _simulation.translateString("View.resetTime.image", "\"/org/opensourcephysics/resources/controls/images/reset1.gif\""));
    ctrl.setProperty("action", "_model._method_for_resetTime_action()");
    ctrl.setProperty("tooltip", _simulation.translateString("View.resetTime.tooltip", "\"Reset the time.\""));
    resetTime = (JButton) ctrl.getObject();
    // resetButton
    ctrl = addElement(new ControlButton(), "resetButton");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "buttonPanel");
    ctrl.setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    ctrl.setProperty("action", "_model._method_for_resetButton_action()");
    ctrl.setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "\"Resets the simulation.\""));
    resetButton = (JButton) ctrl.getObject();
    // inputPanel
    ctrl = addElement(new ControlPanel(), "inputPanel");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "center");
    ctrl.setProperty("parent", "controlPanel");
    ctrl.setProperty("layout", "border");
    inputPanel = (JPanel) ctrl.getObject();
    // MassPanel
    ctrl = addElement(new ControlPanel(), "MassPanel");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "east");
    ctrl.setProperty("parent", "inputPanel");
    ctrl.setProperty("layout", "VBOX");
    ctrl.setProperty("size", _simulation.translateString("View.MassPanel.size", "\"150,10\""));
    MassPanel = (JPanel) ctrl.getObject();
    // sliderMassBall
    ctrl = addElement(new ControlSlider(), "sliderMassBall");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "east");
    ctrl.setProperty("parent", "MassPanel");
    ctrl.setProperty("variable", "mBall");
    ctrl.setProperty("minimum", "1");
    ctrl.setProperty("maximum", "10");
    ctrl.setProperty("format", _simulation.translateString("View.sliderMassBall.format", "\"0.0\""));
    ctrl.setProperty("ticks", "10");
    ctrl.setProperty("dragaction", "_model._method_for_sliderMassBall_dragaction()");
    sliderMassBall = (JSliderDouble) ctrl.getObject();
    // ratioLabel
    ctrl = addElement(new ControlLabel(), "ratioLabel");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "west");
    ctrl.setProperty("parent", "MassPanel");
    ctrl.setProperty("text", _simulation.translateString("View.ratioLabel.text", "\"Mass of a ball\""));
    ctrl.setProperty("tooltip", _simulation.translateString("View.ratioLabel.tooltip", "\"Mass of a ball\""));
    ratioLabel = (JLabel) ctrl.getObject();
    // Qpanel
    ctrl = addElement(new ControlPanel(), "Qpanel");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "north");
    ctrl.setProperty("parent", "controlPanel");
    ctrl.setProperty("layout", "HBOX");
    ctrl.setProperty("visible", "true");
    ctrl.setProperty("size", _simulation.translateString("View.Qpanel.size", "\"100,50\""));
    ctrl.setProperty("borderColor", "BLACK");
    Qpanel = (JPanel) ctrl.getObject();
    // label22
    ctrl = addElement(new ControlLabel(), "label22");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "Qpanel");
    ctrl.setProperty("text", _simulation.translateString("View.label22.text", "\"Q Ball\""));
    ctrl.setProperty("alignment", "CENTER");
    label22 = (JLabel) ctrl.getObject();
    // sliderQball
    ctrl = addElement(new ControlSlider(), "sliderQball");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "Qpanel");
    ctrl.setProperty("variable", "QBall");
    ctrl.setProperty("minimum", "-50");
    ctrl.setProperty("maximum", "50");
    ctrl.setProperty("format", _simulation.translateString("View.sliderQball.format", "\"0.0\""));
    ctrl.setProperty("orientation", "HORIZONTAL");
    ctrl.setProperty("action", "_model._method_for_sliderQball_action()");
    sliderQball = (JSliderDouble) ctrl.getObject();
    // sliderQring
    ctrl = addElement(new ControlSlider(), "sliderQring");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "Qpanel");
    ctrl.setProperty("variable", "qRing");
    ctrl.setProperty("minimum", "-50");
    ctrl.setProperty("maximum", "50");
    ctrl.setProperty("format", _simulation.translateString("View.sliderQring.format", "\"0.0\""));
    ctrl.setProperty("orientation", "HORIZONTAL");
    ctrl.setProperty("ticks", "10");
    ctrl.setProperty("action", "_model._method_for_sliderQring_action()");
    sliderQring = (JSliderDouble) ctrl.getObject();
    // label2
    ctrl = addElement(new ControlLabel(), "label2");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "Qpanel");
    ctrl.setProperty("text", _simulation.translateString("View.label2.text", "\"Q Ring\""));
    label2 = (JLabel) ctrl.getObject();
    // Plots_panel
    ctrl = addElement(new ControlPanel(), "Plots_panel");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "south");
    ctrl.setProperty("parent", "controlPanel");
    ctrl.setProperty("layout", "GRID:1,4,0,0");
    Plots_panel = (JPanel) ctrl.getObject();
    // checkBox_Force_t
    ctrl = addElement(new ControlCheckBox(), "checkBox_Force_t");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "north");
    ctrl.setProperty("parent", "Plots_panel");
    ctrl.setProperty("variable", "ShowPlot_F_t");
    ctrl.setProperty("selected", "true");
    ctrl.setProperty("text", _simulation.translateString("View.checkBox_Force_t.text", "\"Plot_Force vs time\""));
    checkBox_Force_t = (JCheckBox) ctrl.getObject();
    // Display_Force_distance
    ctrl = addElement(new ControlCheckBox(), "Display_Force_distance");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "west");
    ctrl.setProperty("parent", "Plots_panel");
    ctrl.setProperty("variable", "ShowPlot_F_dist");
    ctrl.setProperty("selected", "true");
    ctrl.setProperty("text", _simulation.translateString("View.Display_Force_distance.text", "\"Plot Force vs distance\""));
    Display_Force_distance = (JCheckBox) ctrl.getObject();
    // Display_Energy_time
    ctrl = addElement(new ControlCheckBox(), "Display_Energy_time");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "south");
    ctrl.setProperty("parent", "Plots_panel");
    ctrl.setProperty("variable", "ShowPlot_E_t");
    ctrl.setProperty("selected", "true");
    ctrl.setProperty("text", _simulation.translateString("View.Display_Energy_time.text", "\"Plot Energy vs time\""));
    ctrl.setProperty("enabled", "true");
    Display_Energy_time = (JCheckBox) ctrl.getObject();
    // panel_Select_experiment
    ctrl = addElement(new ControlPanel(), "panel_Select_experiment");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "north");
    ctrl.setProperty("parent", "mainFrame");
    ctrl.setProperty("layout", "VBOX");
    panel_Select_experiment = (JPanel) ctrl.getObject();
    // label
    ctrl = addElement(new ControlLabel(), "label");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "north");
    ctrl.setProperty("parent", "panel_Select_experiment");
    ctrl.setProperty("text", _simulation.translateString("View.label.text", "\"Select experiment\""));
    label = (JLabel) ctrl.getObject();
    // comboBox_Experiment
    ctrl = addElement(new ControlComboBox(), "comboBox_Experiment");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "east");
    ctrl.setProperty("parent", "panel_Select_experiment");
    ctrl.setProperty("options", _simulation.translateString("View.comboBox_Experiment.options", "\"Self run;Falling ball;Bouncing from top;Large ball;Attractive ring;Oscillation of large ball\""));
    ctrl.setProperty("variable", "%Exp_text%");
    ctrl.setProperty("value", _simulation.translateString("View.comboBox_Experiment.value", "\"Self run\""));
    ctrl.setProperty("action", "_model._method_for_comboBox_Experiment_action()");
    ctrl.setProperty("size", _simulation.translateString("View.comboBox_Experiment.size", "\"40,40\""));
    ctrl.setProperty("font", "Arial,PLAIN,20");
    comboBox_Experiment = (JComboBox) ctrl.getObject();
    // Force_plottingFrame
    ctrl = addElement(new ControlFrame(), "Force_plottingFrame");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("waitForReset", "true");
    ctrl.setProperty("title", _simulation.translateString("View.Force_plottingFrame.title", "\"Force on a ball\""));
    ctrl.setProperty("layout", "border");
    ctrl.setProperty("visible", "ShowPlot_F_t");
    ctrl.setProperty("location", "196,335");
    ctrl.setProperty("size", _simulation.translateString("View.Force_plottingFrame.size", "\"450,361\""));
    Force_plottingFrame = (Component) ctrl.getObject();
    // plottingPanel3
    ctrl = addElement(new ControlPlottingPanel(), "plottingPanel3");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "center");
    ctrl.setProperty("parent", "Force_plottingFrame");
    ctrl.setProperty("autoscaleX", "true");
    ctrl.setProperty("autoscaleY", "true");
    ctrl.setProperty("title", _simulation.translateString("View.plottingPanel3.title", "\"Force\""));
    ctrl.setProperty("titleX", _simulation.translateString("View.plottingPanel3.titleX", "\"Time\""));
    ctrl.setProperty("titleY", _simulation.translateString("View.plottingPanel3.titleY", "\"Force\""));
    ctrl.setProperty("visible", "true");
    plottingPanel3 = (PlottingPanel2D) ctrl.getObject();
    // aBall
    ctrl = addElement(new ControlTrace(), "aBall");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "plottingPanel3");
    ctrl.setProperty("x", "t");
    ctrl.setProperty("y", "%_model._method_for_aBall_y()%");
    ctrl.setProperty("maxpoints", "400");
    ctrl.setProperty("norepeat", "true");
    ctrl.setProperty("connected", "true");
    aBall = (InteractiveTrace) ctrl.getObject();
    // buttonsPanel
    ctrl = addElement(new ControlPanel(), "buttonsPanel");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "south");
    ctrl.setProperty("parent", "Force_plottingFrame");
    ctrl.setProperty("layout", "FLOW:center,0,0");
    ctrl.setProperty("borderType", "LOWERED_ETCHED");
    buttonsPanel = (JPanel) ctrl.getObject();
    // playPauseButton
    ctrl = addElement(new ControlTwoStateButton(), "playPauseButton");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "buttonsPanel");
    ctrl.setProperty("variable", "_isPaused");
    ctrl.setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"));
    ctrl.setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()");
    ctrl.setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    ctrl.setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()");
    playPauseButton = (JButton) ctrl.getObject();
    // resetButton2
    ctrl = addElement(new ControlButton(), "resetButton2");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "buttonsPanel");
    ctrl.setProperty("image", _simulation.translateString("View.resetButton2.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    ctrl.setProperty("action", "_model._method_for_resetButton2_action()");
    resetButton2 = (JButton) ctrl.getObject();
    // aFieldLabel
    ctrl = addElement(new ControlLabel(), "aFieldLabel");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "buttonsPanel");
    ctrl.setProperty("text", _simulation.translateString("View.aFieldLabel.text", "\" var=\""));
    aFieldLabel = (JLabel) ctrl.getObject();
    // aField
    ctrl = addElement(new ControlParsedNumberField(), "aField");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "buttonsPanel");
    aField = (JTextField) ctrl.getObject();
    // button_Reset
    ctrl = addElement(new ControlButton(), "button_Reset");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "buttonsPanel");
    ctrl.setProperty("text", _simulation.translateString("View.button_Reset.text", "\"Clear\""));
    ctrl.setProperty("action", "_model._method_for_button_Reset_action()");
    button_Reset = (JButton) ctrl.getObject();
    // Data_frame2
    ctrl = addElement(new ControlFrame(), "Data_frame2");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("waitForReset", "true");
    ctrl.setProperty("title", _simulation.translateString("View.Data_frame2.title", "\"frame2\""));
    ctrl.setProperty("layout", "border");
    ctrl.setProperty("visible", "true");
    ctrl.setProperty("location", "491,133");
    ctrl.setProperty("size", _simulation.translateString("View.Data_frame2.size", "\"300,300\""));
    Data_frame2 = (Component) ctrl.getObject();
    // dataTable
    ctrl = addElement(new ControlDataTable(), "dataTable");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "center");
    ctrl.setProperty("parent", "Data_frame2");
    ctrl.setProperty("input", "%_model._method_for_dataTable_input()%");
    ctrl.setProperty("norepeat", "true");
    ctrl.setProperty("showRowNumber", "false");
    ctrl.setProperty("columnNames", "%_model._method_for_dataTable_columnNames()%");
    dataTable = (DataPanel) ctrl.getObject();
    // Energy_plottingFrame
    ctrl = addElement(new ControlFrame(), "Energy_plottingFrame");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("waitForReset", "true");
    ctrl.setProperty("title", _simulation.translateString("View.Energy_plottingFrame.title", "\"Frame\""));
    ctrl.setProperty("layout", "border");
    ctrl.setProperty("visible", "ShowPlot_E_t");
    ctrl.setProperty("location", "736,0");
    ctrl.setProperty("size", _simulation.translateString("View.Energy_plottingFrame.size", "\"532,398\""));
    Energy_plottingFrame = (Component) ctrl.getObject();

    // Must come last, because the elements built there name Energy_plottingFrame, created just
    // above, as a parent.
    createControl50();

  }

  /**
   * Adds the rest of the elements after createControl, in the same parent-before-child order. It
   * relies on Energy_plottingFrame already existing, so it must only be called from the end of
   * createControl.
   */
  private void createControl50() {
    ControlElement ctrl; // auxiliary variable

    // plottingPanel2
    ctrl = addElement(new ControlPlottingPanel(), "plottingPanel2");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "center");
    ctrl.setProperty("parent", "Energy_plottingFrame");
    ctrl.setProperty("autoscaleX", "false");
    ctrl.setProperty("autoscaleY", "false");
    ctrl.setProperty("title", _simulation.translateString("View.plottingPanel2.title", "\"Energy\""));
    plottingPanel2 = (PlottingPanel2D) ctrl.getObject();
    // Upot_trace
    ctrl = addElement(new ControlTrace(), "Upot_trace");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "plottingPanel2");
    ctrl.setProperty("x", "t");
    ctrl.setProperty("y", "Upot");
    ctrl.setProperty("positionx", "t");
    ctrl.setProperty("positiony", "Upot");
    ctrl.setProperty("visible", "Visible_Upot");
    ctrl.setProperty("maxpoints", "400");
    ctrl.setProperty("norepeat", "true");
    ctrl.setProperty("connected", "true");
    ctrl.setProperty("color", "BLUE");
    Upot_trace = (InteractiveTrace) ctrl.getObject();
    // Wtot_trace
    ctrl = addElement(new ControlTrace(), "Wtot_trace");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "plottingPanel2");
    ctrl.setProperty("x", "t");
    ctrl.setProperty("y", "Wtot");
    ctrl.setProperty("positionx", "t");
    ctrl.setProperty("positiony", "Wtot");
    ctrl.setProperty("visible", "Visible_Wtot");
    ctrl.setProperty("maxpoints", "400");
    ctrl.setProperty("norepeat", "true");
    ctrl.setProperty("connected", "true");
    ctrl.setProperty("color", "GREEN");
    ctrl.setProperty("stroke", "2");
    Wtot_trace = (InteractiveTrace) ctrl.getObject();
    // plot
    ctrl = addElement(new ControlTrace(), "plot");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "plottingPanel2");
    ctrl.setProperty("x", "t");
    ctrl.setProperty("y", "Wkin");
    ctrl.setProperty("positionx", "t");
    ctrl.setProperty("positiony", "Wkin");
    ctrl.setProperty("visible", "Visible_Wkin");
    ctrl.setProperty("maxpoints", "400");
    ctrl.setProperty("norepeat", "true");
    ctrl.setProperty("connected", "true");
    ctrl.setProperty("color", "RED");
    ctrl.setProperty("stroke", "2");
    plot = (InteractiveTrace) ctrl.getObject();
    // Uel_trace
    ctrl = addElement(new ControlTrace(), "Uel_trace");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "plottingPanel2");
    ctrl.setProperty("x", "t");
    ctrl.setProperty("y", "Uel");
    ctrl.setProperty("positionx", "t");
    ctrl.setProperty("positiony", "Uel");
    ctrl.setProperty("maxpoints", "400");
    ctrl.setProperty("norepeat", "true");
    ctrl.setProperty("connected", "true");
    ctrl.setProperty("stroke", "2");
    Uel_trace = (InteractiveTrace) ctrl.getObject();
    // buttonsPanel2
    ctrl = addElement(new ControlPanel(), "buttonsPanel2");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "south");
    ctrl.setProperty("parent", "Energy_plottingFrame");
    ctrl.setProperty("layout", "FLOW:center,0,0");
    ctrl.setProperty("size", _simulation.translateString("View.buttonsPanel2.size", "\"200,50\""));
    ctrl.setProperty("borderType", "LOWERED_ETCHED");
    buttonsPanel2 = (JPanel) ctrl.getObject();
    // playPauseButton2
    ctrl = addElement(new ControlTwoStateButton(), "playPauseButton2");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "buttonsPanel2");
    ctrl.setProperty("variable", "_isPaused");
    ctrl.setProperty("imageOn", _simulation.translateString("View.playPauseButton2.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"));
    ctrl.setProperty("actionOn", "_model._method_for_playPauseButton2_actionOn()");
    ctrl.setProperty("imageOff", _simulation.translateString("View.playPauseButton2.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    ctrl.setProperty("actionOff", "_model._method_for_playPauseButton2_actionOff()");
    playPauseButton2 = (JButton) ctrl.getObject();
    // resetButton3
    ctrl = addElement(new ControlButton(), "resetButton3");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "buttonsPanel2");
    ctrl.setProperty("image", _simulation.translateString("View.resetButton3.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    ctrl.setProperty("action", "_model._method_for_resetButton3_action()");
    resetButton3 = (JButton) ctrl.getObject();
    // panel
    ctrl = addElement(new ControlPanel(), "panel");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "buttonsPanel2");
    ctrl.setProperty("layout", "FLOW:center,0,0");
    ctrl.setProperty("size", _simulation.translateString("View.panel.size", "\"300,20\""));
    ctrl.setProperty("background", "200,220,208");
    panel = (JPanel) ctrl.getObject();
    // Uel
    ctrl = addElement(new ControlCheckBoxMenuItem(), "Uel");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "south");
    ctrl.setProperty("parent", "panel");
    ctrl.setProperty("variable", "true");
    ctrl.setProperty("text", _simulation.translateString("View.Uel.text", "\"Uel\""));
    Uel = (JCheckBoxMenuItem) ctrl.getObject();
    // Wkin_checkBoxMenuItem
    ctrl = addElement(new ControlCheckBoxMenuItem(), "Wkin_checkBoxMenuItem");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "west");
    ctrl.setProperty("parent", "panel");
    ctrl.setProperty("variable", "Visible_Wkin");
    ctrl.setProperty("selected", "true");
    ctrl.setProperty("text", _simulation.translateString("View.Wkin_checkBoxMenuItem.text", "\"Wkin\""));
    ctrl.setProperty("background", "RED");
    Wkin_checkBoxMenuItem = (JCheckBoxMenuItem) ctrl.getObject();
    // Upot_checkBoxMenuItem
    ctrl = addElement(new ControlCheckBoxMenuItem(), "Upot_checkBoxMenuItem");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "north");
    ctrl.setProperty("parent", "panel");
    ctrl.setProperty("variable", "Visible_Upot");
    ctrl.setProperty("selected", "true");
    ctrl.setProperty("text", _simulation.translateString("View.Upot_checkBoxMenuItem.text", "\"Upot\""));
    ctrl.setProperty("background", "BLUE");
    Upot_checkBoxMenuItem = (JCheckBoxMenuItem) ctrl.getObject();
    // Wtot
    ctrl = addElement(new ControlCheckBoxMenuItem(), "Wtot");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "panel");
    ctrl.setProperty("variable", "Visible_Wtot");
    ctrl.setProperty("selected", "true");
    ctrl.setProperty("text", _simulation.translateString("View.Wtot.text", "\"Wtot\""));
    ctrl.setProperty("enabled", "true");
    ctrl.setProperty("background", "GREEN");
    Wtot = (JCheckBoxMenuItem) ctrl.getObject();
    // button_Reset2
    ctrl = addElement(new ControlButton(), "button_Reset2");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "buttonsPanel2");
    ctrl.setProperty("text", _simulation.translateString("View.button_Reset2.text", "\"Clear\""));
    ctrl.setProperty("action", "_model._method_for_button_Reset2_action()");
    button_Reset2 = (JButton) ctrl.getObject();
    // plottingFrame
    ctrl = addElement(new ControlFrame(), "plottingFrame");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("waitForReset", "true");
    ctrl.setProperty("title", _simulation.translateString("View.plottingFrame.title", "\"Frame\""));
    ctrl.setProperty("layout", "border");
    ctrl.setProperty("visible", "ShowPlot_F_dist");
    ctrl.setProperty("location", "893,505");
    ctrl.setProperty("size", _simulation.translateString("View.plottingFrame.size", "\"450,300\""));
    plottingFrame = (Component) ctrl.getObject();
    // plottingPanel4
    ctrl = addElement(new ControlPlottingPanel(), "plottingPanel4");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "center");
    ctrl.setProperty("parent", "plottingFrame");
    ctrl.setProperty("autoscaleX", "false");
    ctrl.setProperty("autoscaleY", "false");
    ctrl.setProperty("title", _simulation.translateString("View.plottingPanel4.title", "\"Force vs. distace\""));
    ctrl.setProperty("titleX", _simulation.translateString("View.plottingPanel4.titleX", "\"yBall-yRing\""));
    ctrl.setProperty("titleY", _simulation.translateString("View.plottingPanel4.titleY", "\"Force\""));
    plottingPanel4 = (PlottingPanel2D) ctrl.getObject();
    // plot2
    ctrl = addElement(new ControlTrace(), "plot2");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "plottingPanel4");
    ctrl.setProperty("x", "%_model._method_for_plot2_x()%");
    ctrl.setProperty("y", "%_model._method_for_plot2_y()%");
    ctrl.setProperty("maxpoints", "400");
    ctrl.setProperty("skippoints", "0");
    ctrl.setProperty("norepeat", "true");
    ctrl.setProperty("connected", "true");
    plot2 = (InteractiveTrace) ctrl.getObject();
    // buttonsPanel3
    ctrl = addElement(new ControlPanel(), "buttonsPanel3");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("position", "south");
    ctrl.setProperty("parent", "plottingFrame");
    ctrl.setProperty("layout", "FLOW:center,0,0");
    ctrl.setProperty("borderType", "LOWERED_ETCHED");
    buttonsPanel3 = (JPanel) ctrl.getObject();
    // playPauseButton3
    ctrl = addElement(new ControlTwoStateButton(), "playPauseButton3");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "buttonsPanel3");
    ctrl.setProperty("variable", "_isPaused");
    ctrl.setProperty("imageOn", _simulation.translateString("View.playPauseButton3.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"));
    ctrl.setProperty("actionOn", "_model._method_for_playPauseButton3_actionOn()");
    ctrl.setProperty("imageOff", _simulation.translateString("View.playPauseButton3.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    ctrl.setProperty("actionOff", "_model._method_for_playPauseButton3_actionOff()");
    playPauseButton3 = (JButton) ctrl.getObject();
    // resetButton4
    ctrl = addElement(new ControlButton(), "resetButton4");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "buttonsPanel3");
    ctrl.setProperty("image", _simulation.translateString("View.resetButton4.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    ctrl.setProperty("action", "_model._method_for_resetButton4_action()");
    resetButton4 = (JButton) ctrl.getObject();
    // aFieldLabel2
    ctrl = addElement(new ControlLabel(), "aFieldLabel2");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "buttonsPanel3");
    ctrl.setProperty("text", _simulation.translateString("View.aFieldLabel2.text", "\" var=\""));
    aFieldLabel2 = (JLabel) ctrl.getObject();
    // aField2
    ctrl = addElement(new ControlParsedNumberField(), "aField2");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "buttonsPanel3");
    aField2 = (JTextField) ctrl.getObject();
    // button_Reset3
    ctrl = addElement(new ControlButton(), "button_Reset3");
    ctrl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrl.setProperty("parent", "buttonsPanel3");
    ctrl.setProperty("text", _simulation.translateString("View.button_Reset3.text", "\"Clear\""));
    ctrl.setProperty("action", "_model._method_for_button_Reset3_action()");
    button_Reset3 = (JButton) ctrl.getObject();
  }

  /**
   * Puts back each element's constant properties, those written as fixed text, numbers or
   * translated defaults. Properties bound to variables or model methods, such as cupGroup's y or
   * ballShape's x and y, are not set here; they follow the model through propagateValues.
   */
  @Override
  public void reset() {
    // mainFrame
    getElement("mainFrame").setProperty("title", _simulation.translateString("View.mainFrame.title", "\"Charged Ball through the Ring\""));
    getElement("mainFrame").setProperty("visible", "true");
    // plottingPanel
    getElement("plottingPanel").setProperty("autoscaleX", "true");
    getElement("plottingPanel").setProperty("autoscaleY", "false");
    getElement("plottingPanel").setProperty("minimumY", "-54");
    getElement("plottingPanel").setProperty("square", "true");
    getElement("plottingPanel").setProperty("axesType", "NONE");
    getElement("plottingPanel").setProperty("xFormat", _simulation.translateString("View.plottingPanel.xFormat", "null"));
    getElement("plottingPanel").setProperty("yFormat", _simulation.translateString("View.plottingPanel.yFormat", "null"));
    // AxisGroup
    getElement("AxisGroup").setProperty("x", "-10");
    // yAxis
    getElement("yAxis").setProperty("x", "0");
    getElement("yAxis").setProperty("y", "0");
    getElement("yAxis").setProperty("sizeX", "0");
    getElement("yAxis").setProperty("sizeY", "-50");
    getElement("yAxis").setProperty("lineWidth", "2");
    // yTicks
    getElement("yTicks").setProperty("x", "0");
    getElement("yTicks").setProperty("sizeX", ".5");
    getElement("yTicks").setProperty("sizeY", "0");
    getElement("yTicks").setProperty("lineWidth", "2");
    // yLabels
    getElement("yLabels").setProperty("numberOfElements", "6");
    getElement("yLabels").setProperty("x", "-2.9");
    getElement("yLabels").setProperty("pixelSize", "true");
    // cm
    getElement("cm").setProperty("numberOfElements", "6");
    getElement("cm").setProperty("x", "-1.2");
    getElement("cm").setProperty("pixelSize", "true");
    getElement("cm").setProperty("text", _simulation.translateString("View.cm.text", "\"cm\""));
    // cupGroup
    getElement("cupGroup").setProperty("x", "0");
    // handleShape
    getElement("handleShape").setProperty("x", "0");
    getElement("handleShape").setProperty("y", "0");
    getElement("handleShape").setProperty("style", "RECTANGLE");
    getElement("handleShape").setProperty("elementposition", "SOUTH");
    // topShape
    getElement("topShape").setProperty("x", "0");
    getElement("topShape").setProperty("y", "0");
    getElement("topShape").setProperty("style", "RECTANGLE");
    // handImage
    getElement("handImage").setProperty("x", "0");
    getElement("handImage").setProperty("trueSize", "true");
    getElement("handImage").setProperty("imageFile", _simulation.translateString("View.handImage.imageFile", "\"./FallingCupWithBall/uppull.gif\""));
    getElement("handImage").setProperty("elementposition", "CENTERED");
    // Ringup
    getElement("Ringup").setProperty("x", "0");
    getElement("Ringup").setProperty("trueSize", "true");
    getElement("Ringup").setProperty("sizeY", "2");
    getElement("Ringup").setProperty("visible", "true");
    getElement("Ringup").setProperty("measured", "false");
    getElement("Ringup").setProperty("movesGroup", "true");
    getElement("Ringup").setProperty("sensitivity", "0");
    getElement("Ringup").setProperty("elementposition", "SOUTH");
    // ballShape
    getElement("ballShape").setProperty("measured", "false");
    getElement("ballShape").setProperty("enabledPosition", "true");
    getElement("ballShape").setProperty("sensitivity", "0");
    // Ringdown
    getElement("Ringdown").setProperty("x", "0");
    getElement("Ringdown").setProperty("trueSize", "true");
    getElement("Ringdown").setProperty("visible", "true");
    getElement("Ringdown").setProperty("movesGroup", "true");
    getElement("Ringdown").setProperty("elementposition", "CENTERED");
    // controlPanel
    getElement("controlPanel").setProperty("size", _simulation.translateString("View.controlPanel.size", "\"100,120\""));
    getElement("controlPanel").setProperty("borderType", "MATTE");
    // buttonPanel
    getElement("buttonPanel").setProperty("size", _simulation.translateString("View.buttonPanel.size", "\"160,23\""));
    // startStopButton
    getElement("startStopButton").setProperty("tooltip", _simulation.translateString("View.startStopButton.tooltip", "\"Starts and stops the simulation.\""));
    getElement("startStopButton").setProperty("imageOn", _simulation.translateString("View.startStopButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"));
    getElement("startStopButton").setProperty("imageOff", _simulation.translateString("View.startStopButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    // stepButton
    getElement("stepButton").setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"));
    getElement("stepButton").setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "\"Single steps the simulation.\""));
    // resetTime
    getElement("resetTime").setProperty("image", _simulation.translateString("View.resetTime.image", "\"/org/opensourcephysics/resources/controls/images/reset1.gif\""));
    getElement("resetTime").setProperty("tooltip", _simulation.translateString("View.resetTime.tooltip", "\"Reset the time.\""));
    // resetButton
    getElement("resetButton").setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("resetButton").setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "\"Resets the simulation.\""));
    // inputPanel
    getElement("inputPanel");
    // MassPanel
    getElement("MassPanel").setProperty("size", _simulation.translateString("View.MassPanel.size", "\"150,10\""));
    // sliderMassBall
    getElement("sliderMassBall").setProperty("minimum", "1");
    getElement("sliderMassBall").setProperty("maximum", "10");
    getElement("sliderMassBall").setProperty("format", _simulation.translateString("View.sliderMassBall.format", "\"0.0\""));
    getElement("sliderMassBall").setProperty("ticks", "10");
    // ratioLabel
    getElement("ratioLabel").setProperty("text", _simulation.translateString("View.ratioLabel.text", "\"Mass of a ball\""));
    getElement("ratioLabel").setProperty("tooltip", _simulation.translateString("View.ratioLabel.tooltip", "\"Mass of a ball\""));
    // Qpanel
    getElement("Qpanel").setProperty("visible", "true");
    getElement("Qpanel").setProperty("size", _simulation.translateString("View.Qpanel.size", "\"100,50\""));
    getElement("Qpanel").setProperty("borderColor", "BLACK");
    // label22
    getElement("label22").setProperty("text", _simulation.translateString("View.label22.text", "\"Q Ball\""));
    getElement("label22").setProperty("alignment", "CENTER");
    // sliderQball
    getElement("sliderQball").setProperty("minimum", "-50");
    getElement("sliderQball").setProperty("maximum", "50");
    getElement("sliderQball").setProperty("format", _simulation.translateString("View.sliderQball.format", "\"0.0\""));
    getElement("sliderQball").setProperty("orientation", "HORIZONTAL");
    // sliderQring
    getElement("sliderQring").setProperty("minimum", "-50");
    getElement("sliderQring").setProperty("maximum", "50");
    getElement("sliderQring").setProperty("format", _simulation.translateString("View.sliderQring.format", "\"0.0\""));
    // The sliders' ranges and formats are restored here; their values are not, since those come
    // from QBall and qRing through propagateValues.
    getElement("sliderQring").setProperty("orientation", "HORIZONTAL");
    getElement("sliderQring").setProperty("ticks", "10");
    // label2
    getElement("label2").setProperty("text", _simulation.translateString("View.label2.text", "\"Q Ring\""));
    // Plots_panel
    getElement("Plots_panel");
    // checkBox_Force_t
    getElement("checkBox_Force_t").setProperty("selected", "true");
    getElement("checkBox_Force_t").setProperty("text", _simulation.translateString("View.checkBox_Force_t.text", "\"Plot_Force vs time\""));
    // Display_Force_distance
    getElement("Display_Force_distance").setProperty("selected", "true");
    getElement("Display_Force_distance").setProperty("text", _simulation.translateString("View.Display_Force_distance.text", "\"Plot Force vs distance\""));
    // Display_Energy_time
    getElement("Display_Energy_time").setProperty("selected", "true");
    getElement("Display_Energy_time").setProperty("text", _simulation.translateString("View.Display_Energy_time.text", "\"Plot Energy vs time\""));
    getElement("Display_Energy_time").setProperty("enabled", "true");
    // panel_Select_experiment
    getElement("panel_Select_experiment");
    // label
    getElement("label").setProperty("text", _simulation.translateString("View.label.text", "\"Select experiment\""));
    // comboBox_Experiment
    getElement("comboBox_Experiment").setProperty("options", _simulation.translateString("View.comboBox_Experiment.options", "\"Self run;Falling ball;Bouncing from top;Large ball;Attractive ring;Oscillation of large ball\""));
    // Sets the combo box's options and its selected value back to the start-up defaults.
    getElement("comboBox_Experiment").setProperty("value", _simulation.translateString("View.comboBox_Experiment.value", "\"Self run\""));
    getElement("comboBox_Experiment").setProperty("size", _simulation.translateString("View.comboBox_Experiment.size", "\"40,40\""));
    getElement("comboBox_Experiment").setProperty("font", "Arial,PLAIN,20");
    // Force_plottingFrame
    getElement("Force_plottingFrame").setProperty("title", _simulation.translateString("View.Force_plottingFrame.title", "\"Force on a ball\""));
    // plottingPanel3
    getElement("plottingPanel3").setProperty("autoscaleX", "true");
    getElement("plottingPanel3").setProperty("autoscaleY", "true");
    getElement("plottingPanel3").setProperty("title", _simulation.translateString("View.plottingPanel3.title", "\"Force\""));
    getElement("plottingPanel3").setProperty("titleX", _simulation.translateString("View.plottingPanel3.titleX", "\"Time\""));
    getElement("plottingPanel3").setProperty("titleY", _simulation.translateString("View.plottingPanel3.titleY", "\"Force\""));
    getElement("plottingPanel3").setProperty("visible", "true");
    // aBall
    getElement("aBall").setProperty("maxpoints", "400");
    getElement("aBall").setProperty("norepeat", "true");
    getElement("aBall").setProperty("connected", "true");
    // buttonsPanel
    getElement("buttonsPanel").setProperty("borderType", "LOWERED_ETCHED");
    // playPauseButton
    getElement("playPauseButton").setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"));
    getElement("playPauseButton").setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    // resetButton2
    getElement("resetButton2").setProperty("image", _simulation.translateString("View.resetButton2.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    // aFieldLabel
    getElement("aFieldLabel").setProperty("text", _simulation.translateString("View.aFieldLabel.text", "\" var=\""));
    // aField
    getElement("aField");
    // button_Reset
    getElement("button_Reset").setProperty("text", _simulation.translateString("View.button_Reset.text", "\"Clear\""));
    // Data_frame2
    getElement("Data_frame2").setProperty("title", _simulation.translateString("View.Data_frame2.title", "\"frame2\""));
    getElement("Data_frame2").setProperty("visible", "true");
    // dataTable
    getElement("dataTable").setProperty("norepeat", "true");
    getElement("dataTable").setProperty("showRowNumber", "false");
    // Energy_plottingFrame
    getElement("Energy_plottingFrame").setProperty("title", _simulation.translateString("View.Energy_plottingFrame.title", "\"Frame\""));
    // plottingPanel2
    getElement("plottingPanel2").setProperty("autoscaleX", "false");
    getElement("plottingPanel2").setProperty("autoscaleY", "false");
    getElement("plottingPanel2").setProperty("title", _simulation.translateString("View.plottingPanel2.title", "\"Energy\""));
    // Upot_trace
    getElement("Upot_trace").setProperty("maxpoints", "400");
    getElement("Upot_trace").setProperty("norepeat", "true");
    getElement("Upot_trace").setProperty("connected", "true");
    getElement("Upot_trace").setProperty("color", "BLUE");
    // Wtot_trace
    getElement("Wtot_trace").setProperty("maxpoints", "400");
    getElement("Wtot_trace").setProperty("norepeat", "true");
    getElement("Wtot_trace").setProperty("connected", "true");
    getElement("Wtot_trace").setProperty("color", "GREEN");
    getElement("Wtot_trace").setProperty("stroke", "2");
    // plot
    getElement("plot").setProperty("maxpoints", "400");
    getElement("plot").setProperty("norepeat", "true");
    getElement("plot").setProperty("connected", "true");
    getElement("plot").setProperty("color", "RED");
    getElement("plot").setProperty("stroke", "2");
    // Uel_trace
    getElement("Uel_trace").setProperty("maxpoints", "400");
    getElement("Uel_trace").setProperty("norepeat", "true");
    getElement("Uel_trace").setProperty("connected", "true");
    getElement("Uel_trace").setProperty("stroke", "2");
    // buttonsPanel2
    getElement("buttonsPanel2").setProperty("size", _simulation.translateString("View.buttonsPanel2.size", "\"200,50\""));
    getElement("buttonsPanel2").setProperty("borderType", "LOWERED_ETCHED");
    // playPauseButton2
    getElement("playPauseButton2").setProperty("imageOn", _simulation.translateString("View.playPauseButton2.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"));
    getElement("playPauseButton2").setProperty("imageOff", _simulation.translateString("View.playPauseButton2.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    // resetButton3
    getElement("resetButton3").setProperty("image", _simulation.translateString("View.resetButton3.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    // panel
    getElement("panel").setProperty("size", _simulation.translateString("View.panel.size", "\"300,20\""));
    getElement("panel").setProperty("background", "200,220,208");
    // Uel
    getElement("Uel").setProperty("variable", "true");
    getElement("Uel").setProperty("text", _simulation.translateString("View.Uel.text", "\"Uel\""));
    // Wkin_checkBoxMenuItem
    getElement("Wkin_checkBoxMenuItem").setProperty("selected", "true");
    getElement("Wkin_checkBoxMenuItem").setProperty("text", _simulation.translateString("View.Wkin_checkBoxMenuItem.text", "\"Wkin\""));
    getElement("Wkin_checkBoxMenuItem").setProperty("background", "RED");
    // Upot_checkBoxMenuItem
    getElement("Upot_checkBoxMenuItem").setProperty("selected", "true");
    getElement("Upot_checkBoxMenuItem").setProperty("text", _simulation.translateString("View.Upot_checkBoxMenuItem.text", "\"Upot\""));
    getElement("Upot_checkBoxMenuItem").setProperty("background", "BLUE");
    // Wtot
    getElement("Wtot").setProperty("selected", "true");
    getElement("Wtot").setProperty("text", _simulation.translateString("View.Wtot.text", "\"Wtot\""));
    getElement("Wtot").setProperty("enabled", "true");
    getElement("Wtot").setProperty("background", "GREEN");
    // button_Reset2
    getElement("button_Reset2").setProperty("text", _simulation.translateString("View.button_Reset2.text", "\"Clear\""));
    // plottingFrame
    getElement("plottingFrame").setProperty("title", _simulation.translateString("View.plottingFrame.title", "\"Frame\""));
    // plottingPanel4
    getElement("plottingPanel4").setProperty("autoscaleX", "false");
    getElement("plottingPanel4").setProperty("autoscaleY", "false");
    getElement("plottingPanel4").setProperty("title", _simulation.translateString("View.plottingPanel4.title", "\"Force vs. distace\""));
    getElement("plottingPanel4").setProperty("titleX", _simulation.translateString("View.plottingPanel4.titleX", "\"yBall-yRing\""));
    getElement("plottingPanel4").setProperty("titleY", _simulation.translateString("View.plottingPanel4.titleY", "\"Force\""));
    // plot2
    getElement("plot2").setProperty("maxpoints", "400");
    getElement("plot2").setProperty("skippoints", "0");
    getElement("plot2").setProperty("norepeat", "true");
    getElement("plot2").setProperty("connected", "true");
    // buttonsPanel3
    getElement("buttonsPanel3").setProperty("borderType", "LOWERED_ETCHED");
    // playPauseButton3
    getElement("playPauseButton3").setProperty("imageOn", _simulation.translateString("View.playPauseButton3.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"));
    getElement("playPauseButton3").setProperty("imageOff", _simulation.translateString("View.playPauseButton3.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    // resetButton4
    getElement("resetButton4").setProperty("image", _simulation.translateString("View.resetButton4.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    // aFieldLabel2
    getElement("aFieldLabel2").setProperty("text", _simulation.translateString("View.aFieldLabel2.text", "\" var=\""));
    // aField2
    getElement("aField2");
    // button_Reset3
    getElement("button_Reset3").setProperty("text", _simulation.translateString("View.button_Reset3.text", "\"Clear\""));
    // Every flag is set back to true, so any block from blockVariable is cleared and the next
    // propagateValues writes every variable from the model.
    __g_canBeChanged__ = true;
    __mCup_canBeChanged__ = true;
    __mBall_canBeChanged__ = true;
    __dBall0_canBeChanged__ = true;
    __mRatio_canBeChanged__ = true;
    __b_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __Wtot_canBeChanged__ = true;
    __Wkin_canBeChanged__ = true;
    __Uel_canBeChanged__ = true;
    __Upot_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __Efield_canBeChanged__ = true;
    __qRing_canBeChanged__ = true;
    __QBall_canBeChanged__ = true;
    __xsizeRing_canBeChanged__ = true;
    __yRing_canBeChanged__ = true;
    __yBall_canBeChanged__ = true;
    __vBall_canBeChanged__ = true;
    __agrav_canBeChanged__ = true;
    __aBall_canBeChanged__ = true;
    __afield_canBeChanged__ = true;
    __distance_canBeChanged__ = true;
    __yCup_canBeChanged__ = true;
    __vCup_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __tol_canBeChanged__ = true;
    __Count_canBeChanged__ = true;
    __Exp_text_canBeChanged__ = true;
    __Ring_file_up_canBeChanged__ = true;
    __Ring_file_down_canBeChanged__ = true;
    __RingColor_canBeChanged__ = true;
    __BallColor_canBeChanged__ = true;
    __axis_canBeChanged__ = true;
    __axisString_canBeChanged__ = true;
    __msg_canBeChanged__ = true;
    __hold_canBeChanged__ = true;
    __cupWidth_canBeChanged__ = true;
    __cupHeight_canBeChanged__ = true;
    __dBall_canBeChanged__ = true;
    __xBall_canBeChanged__ = true;
    __xRing_canBeChanged__ = true;
    __Visible_Wkin_canBeChanged__ = true;
    __Visible_Uel_canBeChanged__ = true;
    __Visible_Upot_canBeChanged__ = true;
    __Visible_Wtot_canBeChanged__ = true;
    __ShowPlot_F_t_canBeChanged__ = true;
    __ShowPlot_F_dist_canBeChanged__ = true;
    __ShowPlot_E_t_canBeChanged__ = true;
    __Auto_run_canBeChanged__ = true;
    // The superclass reset runs last, after the constant properties and flags have been restored.
    super.reset();

  }

}
