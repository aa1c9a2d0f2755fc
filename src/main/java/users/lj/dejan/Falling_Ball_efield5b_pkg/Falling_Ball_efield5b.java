package users.lj.dejan.Falling_Ball_efield5b_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;
import org.opensourcephysics.numerics.ode_solvers.StateEvent;
import org.opensourcephysics.numerics.ode_solvers.ZenoEffectListener;
import org.opensourcephysics.numerics.ode_solvers.rk.CashKarp45;
import org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy;
import org.opensourcephysics.tools.ResourceLoader;

public class Falling_Ball_efield5b extends Model {

  // --------------------------
  // Static methods
  // --------------------------

  public Falling_Ball_efield5bSimulation _simulation = null;
  public Falling_Ball_efield5bView _view = null;

  public Falling_Ball_efield5b _model = this;

  /**
   * Static, so all instances share it, and each call to _common_initialization adds its entries
   * again.
   */
  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();

  public static void _addHtmlPageInfo(final String name,final String loc,final String title,final String url) {
    Set<HtmlPageInfo> set = __htmlPagesMap.get(name);
    if (set==null) __htmlPagesMap.put(name,set=new HashSet<HtmlPageInfo>());
    final LocaleItem loc_ = LocaleItem.getLocaleItem(loc); 
    // Entries whose locale getLocaleItem does not return are dropped, though the set for the name
    // is still created.
    if (loc_!=null) set.add(new HtmlPageInfo(loc_,title,url));
  }

  public static HtmlPageInfo _getHtmlPageClassInfo(final String p_name,final LocaleItem loc) {
    Set<HtmlPageInfo> set = __htmlPagesMap.get(p_name);
    if (set==null) return null;
    HtmlPageInfo def = null;
    // An exact locale match returns at once; otherwise the default entry is used. HashSet order is
    // unspecified, so with several defaults any one may come back. The result is null if there is
    // none or the name is unknown.
    for (HtmlPageInfo htmlPageInfo: set) {
      if (htmlPageInfo.getLocaleItem().isDefaultItem()) def = htmlPageInfo;
      if (htmlPageInfo.getLocaleItem().equals(loc)) return htmlPageInfo; // found exact match
    }
    // Exact match not found. Return default if possible
    return def;
  }


  public HtmlPageInfo _getHtmlPageInfo(final String p_name,final LocaleItem loc) { return _getHtmlPageClassInfo(p_name,loc); }


  

  public static String _getEjsModel() { return "/users/lj/dejan/Falling_Ball_efield5b.xml"; }

  public static String _getModelDirectory() { return "users/lj/dejan/"; }

  public static Dimension _getEjsAppletDimension() { return new Dimension(460,569); }

  public static Set<String> _getEjsResources() {
    final Set<String> set = new HashSet<String>();
    // Repeated paths collapse to one entry in the set.
    set.add("/users/lj/dejan/BlueRing_up.png");
    set.add("/users/lj/dejan/Force_through.jpg");
    set.add("/users/lj/dejan/Force_bounce.jpg");
    set.add("/users/lj/dejan/Energy_oscilation2.jpg");
    set.add("/users/lj/dejan/BlueRing_down.png");
    set.add("/users/lj/dejan/RedRing_up.png");
    set.add("/users/lj/dejan/FallingCupWithBall/Falling_Ball_in_Efieldl.html");
    set.add("/users/lj/dejan/FallingCupWithBall/FallingCupWithBall.html");
    set.add("/users/lj/dejan/FallingCupWithBall/FallinngBallWithCup.gif");
    set.add("/users/lj/dejan/FallingCupWithBall/ring_and_ball.jpg");
    set.add("/users/lj/dejan/FallingCupWithBall/Thumbs.db");
    set.add("/users/lj/dejan/FallingCupWithBall/uppull.gif");
    set.add("/users/lj/dejan/Animation_oscilation");
    set.add("/users/lj/dejan/Force_oscil_above.gif");
    set.add("/users/lj/dejan/Energy_oscilation3.jpg");
    set.add("/users/lj/dejan/FallingCupWithBall/uppull.gif");
    set.add("/users/lj/dejan/Energy_oscilation.jpg");
    set.add("/users/lj/dejan/Energy_oscilation_above.jpg");
    set.add("/users/lj/dejan/Force_oscilation_above.jpg");
    set.add("/users/lj/dejan/FallingCupWithBall/ring_and_ball.jpg");
    set.add("/users/lj/dejan/Force_oscilation.jpg");
    set.add("/users/lj/dejan/RedRing_down.png");
    
    return set;
  }

  // Entry point to start the program in standalone mode
  public static void main(String[] args) {
    if (!_common_initialization(args)) {
      // In launcher mode, return instead of calling System.exit, which would end the launcher's
      // JVM as well.
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new Falling_Ball_efield5b(args); // Creates an instance of the class
  }

  public static JComponent getModelPane(final String[] args,final JFrame frame) {
    if (!_common_initialization(args)) return null;
    Falling_Ball_efield5b model = new Falling_Ball_efield5b("mainFrame",frame,null,null,args,true);
    // Returns the view's "mainFrame" component for embedding; null if initialization fails.
    return (JComponent) model._getView().getComponent("mainFrame");
  }

  public static boolean _common_initialization(final String[] args) {
    String look = null;
    boolean decorated = true;
    if (args!=null) {
      for (int i=0;i<args.length;i++) {
        // The flag takes the next argument as its value, so it must not be last.
        if (args[i].equals("-_lookAndFeel")) { look = args[++i]; } 
        else if (args[i].equals("-_decorateWindows")) { decorated = true; } 
        else if (args[i].equals("-_doNotDecorateWindows")) { decorated = false; } 
      }
    }    
    // The look and feel changes only when one is given, and the decoration choice applies only
    // then.
    if (look!=null) OSPRuntime.setLookAndFeel(decorated,look);
    ResourceLoader.addSearchPath(_getModelDirectory());
    
    // some initialization activities
    try { if ("true".equals(System.getProperty("org.osp.launcher"))) {
             OSPRuntime.setLauncherMode(true);
    } } catch (Exception exc) { }
    boolean consoleOnly = false;
    try {
      if (System.getProperty("osp_ejs")!=null) {
        consoleOnly = true;
        Simulation.setPathToLibrary("/Users/someuser/Documents/EJS_5.0 beta/bin/config/");
      }
    } 
    catch (Exception exc) { consoleOnly = false; }

    // A missing or non-numeric "screen" property throws and is ignored, leaving the default
    // screen.
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }
    catch (Exception exc) {}

    if (!consoleOnly) {
      Simulation.setPathToLibrary("/Users/someuser/Documents/EJS_5.0 beta/bin/config/");
    }
    
    
    _addHtmlPageInfo("Falling_Ball_in_Efieldl","_default_", "Falling_Ball_in_Efieldl","./Falling_Ball_efield5b_Intro_1.html");
    _addHtmlPageInfo("Observations","_default_", "Observations","./Falling_Ball_efield5b_Intro_2.html");
    
    return true; // Must return true if everything goes well
  }

  // --------------------------
  // Instance
  // --------------------------

  /**
   * Full constructor. It has 6 arguments:
   * the name and the parent frame are available for users to make a parent class
   * the home from where the model is launched may be needed to find resources to load
   * the application may be needed for special stuff, e.g. to interact with the browser in an applet.
   * the arguments that launched the program may be needed to add some extra options
   * the visibility of the model/view
   */
  public Falling_Ball_efield5b(String _name,Frame _parentFrame,URL _codeBase,LauncherApplet _application,String[] _arguments,boolean _isStandAlone) {
    // Windows stay hidden while the simulation is built and the arguments are processed.
    ControlWindow.setKeepHidden(true);
    __theArguments = _arguments;
    __theApplet = _application;
    java.text.NumberFormat n = java.text.NumberFormat.getInstance();
    if (n instanceof java.text.DecimalFormat) {
      java.text.DecimalFormat f = (java.text.DecimalFormat) n;
      final java.text.DecimalFormatSymbols dfs = f.getDecimalFormatSymbols();
      dfs.setDecimalSeparator('.');
    }
    _simulation = new Falling_Ball_efield5bSimulation(this,_name,_parentFrame,_codeBase,_isStandAlone);
    // First we interpret the options, while keeping some info in the arguments array.
    _simulation.processArguments(_arguments);
    ControlWindow.setKeepHidden(false);
  }

  // The main constructor just calls the full one with the same default values as above
  public Falling_Ball_efield5b() { this(null,null,null,null,null,false); }

  // Constructor to call with the arguments that launched the program.
  public Falling_Ball_efield5b(String[] _arguments) {
    this(null,null,null,null,_arguments,true);
  }


  
  public String _getClassEjsModel() { return _getEjsModel(); }

  public java.util.Set<String> _getClassEjsResources() { return _getEjsResources(); }

  public String _getClassModelDirectory() { return _getModelDirectory(); }

  public View _getView() { return _view; }

  public Simulation _getSimulation() { return _simulation; }

  public int _getPreferredStepsPerDisplay() { return 1; }

  /**
   * Reset the model, handling PreReset and PostReset actions
   */
  public void _resetModel() {
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_evolution1_Event1 = true;
    _isEnabled_evolution1_Event2 = true;
    _isEnabled_constraints1 = true;
    // Description of parameter g: Gravity acceleration
    g = 9.8; 
    // Description of parameter mCup: The mass of the cup
    mCup = 0.2; 
    // Description of parameter mBall: The mass of the ball
    mBall = 1; 
    // Description of parameter dBall0: The ball's diameter for mBall = 1
    dBall0 = 3; 
    // Description of parameter mRatio: The ratio of the ball's and the cup's mass
    mRatio = mBall/mCup; 
    b = 0.2; 
    d = 6; 
    // Description of parameter Wtot: Total energy
    Wtot = 0; 
    // Description of parameter Wkin: Kinetic energy
    Wkin = 0; 
    // Description of parameter Uel: Electric energy
    Uel = 0; 
    // Description of parameter Upot: Gravitational energy
    Upot = 0; 
    k = 1; 
    Efield = 0.02183406113537123; 
    qRing = 20.732; 
    QBall = 49.997; 
    // Description of variable xsizeRing: x size of a ring
    xsizeRing = 25; 
    // Description of variable yRing: y position of a ring
    yRing = -32.98451327433628; 
    // Description of parameter yBall: The ball's position
    yBall = -15.833827893175073; 
    // Description of parameter vBall: The ball's velocity
    vBall = 0; 
    agrav = 0; 
    // Description of variable aBall: A ball's acceleration
    aBall = 0; 
    afield = 0; 
    // Description of parameter distance: Distance from the ring
    distance = yBall -yRing; 
    // Description of parameter yCup: The cup's position
    yCup = 0; 
    // Description of parameter vCup: The cup's velocity
    vCup = 0; 
    t = 0; 
    // Description of parameter dt: A time step
    dt = 0.05; 
    // Description of parameter tol: A tolerance for solving differential equations
    tol = 1e-6; 
    Count = 1; 
    Exp_text = "Self run"; 
    Ring_file_up = "./BlueRing_up.png"; 
    Ring_file_down = "./BlueRing_down.png"; 
    RingColor = Color.BLUE; 
    BallColor = Color.BLUE; 
    // Description of variable axis: Y axes for plotting
    axis = new double[] {0, -10, -20, -30, -40, -50}; 
    // Description of variable axisString: Y axes for display
    axisString = new String[] {"0", "10", "20", "30", "40", "50"}; 
    msg = "Drag the ball."; 
    hold = true; 
    cupWidth = 5; 
    cupHeight = 0.7; 
    // Description of variable dBall: The ball's diameter for m given by sliderMassBall
    dBall = 3; 
    // Description of variable xBall: The ball's horizontal position
    xBall = -0.5605341246290791; 
    // Description of variable xRing: x position of a ring
    xRing = 0.28230088495575245; 
    // Description of parameter Visible_Wkin: Option to see kinetic energy
    Visible_Wkin = true; 
    // Description of parameter Visible_Uel: Option to see electricity energy
    Visible_Uel = false; 
    // Description of parameter Visible_Upot: Option to see potential energy
    Visible_Upot = true; 
    // Description of parameter Visible_Wtot: Option to see total energy
    Visible_Wtot = true; 
    // Description of parameter ShowPlot_F_t: Show plot F = f(t)
    ShowPlot_F_t = true; 
    // Description of parameter ShowPlot_F_dist: Show plot F = f(dist)
    ShowPlot_F_dist = true; 
    // Description of parameter ShowPlot_E_t: Show plot E = f(t)
    ShowPlot_E_t = true; 
    // Description of parameter Auto_run: Run the experiments without the need to click
    Auto_run = false; 
    // Must follow the assignments above. The constructor copies yBall, vBall and t into the new
    // state and registers under "ODE evolution", replacing the previous instance. That also clears
    // its ignore-errors choice.
    _ODEi_evolution1   = new _ODE_evolution1();
  }

  public void _initializeSolvers() {
    Iterator<EjsS_ODE> it = _privateOdesList.values().iterator();
    while (it.hasNext()) { it.next().initializeSolver(); }
  }

  public void _initializeModel() {
    __shouldBreak = false;
    if (_isEnabled_initialization1) _initialization1();
    // If the init page sets __shouldBreak, the solvers are not initialized.
    if (__shouldBreak) return;
    // Runs after the init page, so the values that page sets become the solver's starting state.
    _initializeSolvers();
  }

  public void _automaticResetSolvers() {
    _ODEi_evolution1.automaticResetSolver();
  }

  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
  }

  public void _stepModel() {
    __shouldBreak = false;
    if (_isEnabled_evolution1) {
      _ODEi_evolution1.step();
    }
    if (__shouldBreak) return;
  }

  public void _updateModel() {
    __shouldBreak = false;
    if (_isEnabled_constraints1) _constraints1();
    if (__shouldBreak) return;
  }

  // Frees resources when the simulation ends.
  public void _freeMemory() {
    getSimulation().setEnded();
    axis = null;
    axisString = null;
    // After this, stepping and solver resets cannot run until _resetModel builds a new ODE.
    _ODEi_evolution1   = null;
    System.gc();
  }

  // Gets the EjsS_ODE corresponding to the given ODE name
  protected Hashtable<String,EjsS_ODE> _privateOdesList = new Hashtable<String,EjsS_ODE>();

  /**
   * A null name makes Hashtable.get throw; the catch turns that into null, the same result as an
   * unknown name.
   */
  public EjsS_ODE _getODE(String _name) { try { return _privateOdesList.get(_name); } catch (Exception _exc) { } return null; }

  /**
   * For an unknown name get returns null, and the exception from calling getEventSolver on it is
   * caught.
   */
  public InterpolatorEventSolver _getEventSolver(String _name) { try { return _privateOdesList.get(_name).getEventSolver(); } catch (Exception _exc) { } return null; }

  public void _setSolverClass(String _name,Class<?> _solver) { try { _privateOdesList.get(_name).setSolverClass(_solver); } catch (Exception _exc) { System.err.println("There is no ODE with this name "+_name); } }

  public String _setSolverClass(String _name,String _solver) {
    // Null is rejected before the lookup, since the per-ODE method calls trim() on it.
    if (_solver==null) { System.err.println("Null solver class name!"); return null; }
    try { return _privateOdesList.get(_name).setSolverClass(_solver); }  catch (Exception _exc) { System.err.println("There is no ODE with this name "+_name); }
    return null;
  }


  // --------------------------
  // Model variables
  // --------------------------

  public double g = 9.8;
  public double mCup = 0.2;
  public double mBall = 1;
  public double dBall0 = 3;
  public double mRatio = mBall/mCup;
  public double b = 0.2;
  public double d = 6;
  public double Wtot = 0;
  public double Wkin = 0;
  public double Uel = 0;
  public double Upot = 0;
  public double k = 1;
  public double Efield = 0.02183406113537123;
  public double qRing = 20.732;
  public double QBall = 49.997;
  public double xsizeRing = 25;
  public double yRing = -32.98451327433628;
  public double yBall = -15.833827893175073;
  public double vBall = 0;
  public double agrav = 0;
  public double aBall = 0;
  public double afield = 0;
  public double distance = yBall -yRing;
  public double yCup = 0;
  public double vCup = 0;
  public double t = 0;
  public double dt = 0.05;
  public double tol = 1e-6;
  public int Count = 1;
  public String Exp_text = "Self run";
  public String Ring_file_up = "./BlueRing_up.png";
  public String Ring_file_down = "./BlueRing_down.png";
  public Object RingColor = Color.BLUE;
  public Object BallColor = Color.BLUE;
  public double[] axis;
  public String[] axisString;
  public String msg = "Drag the ball.";
  public boolean hold = true;
  public double cupWidth = 5;
  public double cupHeight = 0.7;
  public double dBall = 3;
  public double xBall = -0.5605341246290791;
  public double xRing = 0.28230088495575245;
  public boolean Visible_Wkin = true;
  public boolean Visible_Uel = false;
  public boolean Visible_Upot = true;
  public boolean Visible_Wtot = true;
  public boolean ShowPlot_F_t = true;
  public boolean ShowPlot_F_dist = true;
  public boolean ShowPlot_E_t = true;
  public boolean Auto_run = false;

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_evolution1_Event1 = true;
  private boolean _isEnabled_evolution1_Event2 = true;
  private boolean _isEnabled_constraints1 = true;

  private _ODE_evolution1 _ODEi_evolution1;

  static {
    __translatorUtil = new TranslatorResourceUtil("users.lj.dejan.Falling_Ball_efield5b_pkg.Falling_Ball_efield5b");
  }

  // Enables or disables a model page by its name
  public void _setPageEnabled(String _pageName, boolean _enabled) {
    boolean _pageFound = false;
    if ("Init Page".equals(_pageName)) {
      _pageFound = true;
      _isEnabled_initialization1 = _enabled;
    }
    if ("ODE evolution".equals(_pageName)) {
      _pageFound = true;
      _isEnabled_evolution1 = _enabled;
      // The ODE page only flags an automatic reinitialize. The event pages below rebuild the event
      // list through initializeSolver.
      _automaticResetSolvers();
    }
    if ("Ball-Cup Collision".equals(_pageName)) {
      _pageFound = true;
      _isEnabled_evolution1_Event1 = _enabled;
      _ODEi_evolution1.initializeSolver();
    }
    if ("Events".equals(_pageName)) {
      _pageFound = true;
      _isEnabled_evolution1_Event2 = _enabled;
      _ODEi_evolution1.initializeSolver();
    }
    if ("FixRel Page".equals(_pageName)) {
      _pageFound = true;
      _isEnabled_constraints1 = _enabled;
    }
    if (!_pageFound) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
  }

  /*Code for the initialization1 page
  */
  public void _initialization1() {
    t = dt;
    vBall = 0;
    Ring_file_up="./BlueRing_up.png";
    Ring_file_down="./BlueRing_down.png";
    _println(Exp_text);
    _view.resetTraces();
    // Starts the experiment chosen in Exp_text
    if (Exp_text.equals("Falling ball")) {
      _println("tu sem");
      Falling_ball();
    }
    else if (Exp_text.equals("Bouncing from top")) Bouncing_from_top();
    else if (Exp_text.equals("Attractive ring")) Attractive_ring();
    else if (Exp_text.equals("Large ball")) Large_ball();
    else if (Exp_text.equals("Oscillation of large ball")) Oscillation_of_large_ball();
    else if (Exp_text.equals("Self run")) Auto_run = true;
    else _println("No choice made");
  }
  
  /**
   * The ODE of the evolution page, solved with an event solver
   */
  private class _ODE_evolution1 implements EjsS_ODE, VelocityVerletSavvy, ZenoEffectListener {
    private SolverEngine __solver;
    private InterpolatorEventSolver __eventSolver;
    private Class<?> __solverClass;
    /**
     * Holds yBall, vBall and t in this order. yCup and vCup are not integrated; the event only
     * reads and sets them.
     */
    private double[] __state;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustUserReinitialize = false;
    private boolean __mustReinitialize = true;
    private class _ODE_evolution1_Event1 implements StateEvent {
      public int getTypeOfEvent() { return STATE_EVENT; }
      public int getRootFindingMethod() { return 1; }
      public int getMaxIterations() { return 100; }
      public String toString() { return "Ball-Cup Collision"; }
      public double getTolerance() { return tol; }
      public double evaluate(double[] _state) {
        int __index = 0;
        double yBall = _state[__index++];
        double vBall = _state[__index++];
        double t = _state[__index++];
        //{{EVENT_EVALUATE_START _ODE_evolution1 Ball-Cup Collision
        if (vCup-vBall>=0) return Double.MAX_VALUE;
        return yCup-yBall-dBall/2;
        
        //EVENT_EVALUATE_END _ODE_evolution1 Ball-Cup Collision}}
      }
      /**
       * Copies the solver state into the fields so the action code works on fields, then writes
       * the fields back into the state.
       */
      public boolean action() {
        int __index = 0;
        yBall = __state[__index++];
        vBall = __state[__index++];
        t = __state[__index++];
        boolean result = userDefinedAction();
        __index = 0;
        __state[__index++] = yBall;
        __state[__index++] = vBall;
        __state[__index++] = t;
        return result;
      }
      private boolean userDefinedAction() {
        //{{EVENT_ACTION_START _ODE_evolution1 Ball-Cup Collision
        yBall = Math.min(yBall,yCup-dBall/2);
        
        // With hold, the cup does not move and the ball leaves downward at the same speed.
        if (hold) vBall= -Math.abs(vBall);
        else {   // Elastic collision
          // Elastic collision: each velocity becomes 2*vCom-v. With mCup 0.2, mBall 1, vCup 0 and
          // vBall 3, vCom = 2.5, so vCup becomes 5 and vBall 2. Momentum 3 and kinetic energy 4.5
          // are both kept.
          final double vCom = (mCup*vCup+mBall*vBall)/(mCup+mBall); // Center of mass
          vCup =  -vCup+2*vCom;
          vBall = -vBall+2*vCom;
        }
        
        //EVENT_ACTION_END _ODE_evolution1 Ball-Cup Collision}}
        return false;
      }
    }; // end of class _ODE_evolution1_Event1
    private class _ODE_evolution1_Event2 implements StateEvent {
      public int getTypeOfEvent() { return CROSSING_EVENT; }
      public int getRootFindingMethod() { return 0; }
      public int getMaxIterations() { return 100; }
      public String toString() { return "Events"; }
      public double getTolerance() { return tol; }
      public double evaluate(double[] _state) {
        int __index = 0;
        double yBall = _state[__index++];
        double vBall = _state[__index++];
        double t = _state[__index++];
        //{{EVENT_EVALUATE_START _ODE_evolution1 Events
        return 0;
        //EVENT_EVALUATE_END _ODE_evolution1 Events}}
      }
      public boolean action() {
        int __index = 0;
        yBall = __state[__index++];
        vBall = __state[__index++];
        t = __state[__index++];
        boolean result = userDefinedAction();
        __index = 0;
        __state[__index++] = yBall;
        __state[__index++] = vBall;
        __state[__index++] = t;
        return result;
      }
      /**
       * This event's function is constantly zero. Its action runs lib_Case, which resets and
       * restarts the model from inside the solver's event handling.
       */
      private boolean userDefinedAction() {
        //{{EVENT_ACTION_START _ODE_evolution1 Events
        lib_Case();
        
        
        //EVENT_ACTION_END _ODE_evolution1 Events}}
        return false;
      }
    }; // end of class _ODE_evolution1_Event2
    
    _ODE_evolution1() {
      __solver = null;
      __eventSolver = null;
      __solverClass = CashKarp45.class;
      __instantiateSolver();
      _privateOdesList.put("ODE evolution",this);
    }

    public InterpolatorEventSolver getEventSolver() { return __eventSolver; }

    public void setSolverClass(Class<?> _class) {
      __solverClass = _class;
      __instantiateSolver();
    }

    public String setSolverClass(String _class) {
      String pack = "org.opensourcephysics.numerics.ode_solvers.";
      // Matching is by lowercase substring in this order, and the first hit wins. Names with
      // "rich" give EulerRichardson; Fehlberg names with "7" give Fehlberg78, other Fehlberg names
      // Fehlberg8. Dormand or Dopri names with "8" give Dopri853, the rest Dopri5.
      _class = _class.trim().toLowerCase();
      String clss = "";
      if (_class.indexOf("euler")>=0) {
        if (_class.indexOf("rich")>=0) clss = pack + "rk.EulerRichardson";   else clss = pack + "rk.Euler";   
      } else if (_class.indexOf("verlet")>=0) {
        clss = pack + "symplectic.VelocityVerlet";
      } else if (_class.indexOf("runge")>=0) {
        clss = pack + "rk.RK4";
      } else if (_class.indexOf("rk4")>=0) {
        clss = pack + "rk.RK4";
      } else if (_class.indexOf("boga")>=0) {
        clss = pack + "rk.BogackiShampine23";
      } else if (_class.indexOf("cash")>=0) {
        clss = pack + "rk.CashKarp45";
      } else if (_class.indexOf("fehl")>=0) {
        if (_class.indexOf("7")>=0)  clss = pack + "rk.Fehlberg78";   else clss = pack + "rk.Fehlberg8";
      } else if ((_class.indexOf("dorm")>=0) || (_class.indexOf("dopri")>=0)) {
        if (_class.indexOf("8")>=0)  clss = pack + "rk.Dopri853";  else clss = pack + "rk.Dopri5";
      } else if (_class.indexOf("radau")>=0) {
        clss = pack + "rk.Radau5";
      } else {
        System.err.println("There is no solver with this name "+_class);
        return null;
      }
      // If loading fails, the trace is printed, the current solver stays, and the class name is
      // still returned.
      try {
        setSolverClass(Class.forName(clss));
      } catch (Exception _exc) {
        _exc.printStackTrace();
      }
      return clss;
    }

    private void __instantiateSolver() {
      // A fresh all-zero state: __pushState compares the fields against zeros and copies them in.
      __state = new double[3];
      __pushState();
      try {
        // The solver class needs an accessible no-argument constructor. If creation fails, the
        // trace is printed and __solver keeps its previous value.
        __solver = (SolverEngine) __solverClass.getDeclaredConstructor().newInstance();
      } catch (Exception _exc) {
        _exc.printStackTrace();
      }
      __eventSolver = new InterpolatorEventSolver(__solver,this);
      // The next step calls initializeSolver.
      __mustInitialize = true;
    }

    public void setEnabled(boolean _enable) {
     __isEnabled = _enable;
    }

    public double getIndependentVariableValue() {
      return __eventSolver.getIndependentVariableValue();
    }

    public double getInternalStepSize() {
      return __eventSolver.getInternalStepSize();
    }

    public boolean isAccelerationIndependentOfVelocity() {
      return false;
    }

    public void initializeSolver() {
      __pushState();
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(true);
      __eventSolver.setMaximumInternalSteps(10000);
      // Events are rebuilt from the enabled flags only here, so enabling or disabling an event
      // page takes effect through this method.
      __eventSolver.removeAllEvents();
      if (_isEnabled_evolution1_Event1) __eventSolver.addEvent(new _ODE_evolution1_Event1());
      if (_isEnabled_evolution1_Event2) __eventSolver.addEvent(new _ODE_evolution1_Event2());
      __eventSolver.addZenoEffectListener(this);
      // With exceptions off, failures appear only in getErrorCode, which __privateStep checks
      // after each reinitialize and each step.
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(tol,tol);
      __mustReinitialize = true;
      __mustInitialize = false;
    } // end initializeSolver()

    private void __pushState() {
      int __index = 0;
      // Each if guards only the flag; the assignment after the semicolon always runs. A field
      // changed outside the solver, by a drag, a slider or a reset, flags a reinitialize. The next
      // step then starts from the new values instead of the solver's own state.
      if (__state[__index]!=yBall) __mustReinitialize = true; __state[__index++] = yBall;
      if (__state[__index]!=vBall) __mustReinitialize = true; __state[__index++] = vBall;
      if (__state[__index]!=t) __mustReinitialize = true; __state[__index++] = t;
    }

    public void resetSolver() {
      __mustUserReinitialize = true;
    }

    public void automaticResetSolver() {
      __mustReinitialize = true;
    }
    

    private void __errorAction() {
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      int result = JOptionPane.showConfirmDialog(
                       _view.getComponent(_simulation.getMainWindow()),
                       Simulation.getEjsString("ODEError.Continue"),
                       Simulation.getEjsString("Error"),
                       JOptionPane.YES_NO_CANCEL_OPTION
                   );
      // YES silences every later error dialog for this ODE instance. NO continues and asks again
      // on the next error. CANCEL also pauses. In every case the next step reinitializes.
      if (result==JOptionPane.YES_OPTION) __ignoreErrors=true;
      else if (result==JOptionPane.CANCEL_OPTION) _pause();
      __mustReinitialize = true;
    }

    public double step() { return __privateStep(false); }
    public double solverStep() { return __privateStep(true); }

    private double __privateStep(final boolean _savvy) {
      if (!__isEnabled) return 0;
      // A dt of 0 returns at once, and neither the state nor t advances.
      if (dt==0) return 0;
      double result = 0;
      if (__mustInitialize) initializeSolver();
      // Sizes, limits and tolerances are reapplied on every step, so changes to dt or tol take
      // effect without a reset.
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setMaximumEventStep(90);
      __eventSolver.setTolerances(tol,tol);
      __pushState();
      // A user reset takes precedence and also clears the automatic flag.
      if (__mustUserReinitialize) { 
        __eventSolver.userReinitialize(); 
        __mustUserReinitialize = false; 
        __mustReinitialize = false; 
        if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction(); 
      } 
      else if (__mustReinitialize) { 
        __eventSolver.reinitialize(); 
        __mustReinitialize = false; 
        if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction(); 
      }
      result = (_savvy ? __eventSolver.maxStep() : __eventSolver.step());
      int __index = 0;
      // Copies the advanced state back so the view and _constraints1 see it.
      yBall = __state[__index++];
      vBall = __state[__index++];
      t = __state[__index++];
      if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
      return result;
    }

    public double[] getState() {
      return __state;
    }

    public void getRate(double[] _state, double[] _rate) { 
      // Index 2 (t) gets rate 1 below, so t advances with the solver. The order yBall, vBall, t
      // must match __pushState, the event actions and the copy-back in __privateStep.
      _rate[_rate.length-1] = 0;
      int __index = -1;
      double yBall = _state[++__index];
      double vBall = _state[++__index];
      double t = _state[++__index];
      //{{EVOLUTION1_ODE
      double distance = yBall - yRing;
      double r = xsizeRing / 2;
      // On-axis field of a charged ring of radius r, with the constant k left out: E =
      // qRing*r*z/(z²+r²)^1.5. With the defaults, r = 12.5 and z = 17.15, so E ≈ 4444.6/9558 ≈
      // 0.465. The factor r matches Uel in _constraints1, so E stays minus the slope of Uel/QBall
      // and Wtot holds between collisions.
      Efield = qRing * r * distance / Math.pow(distance*distance + r*r, 1.5);
      
      // With the defaults this is 0.465*49.997/1 ≈ 23.2, larger than g, so the ball is pushed
      // upward.
      afield = Efield * QBall / mBall; 
      agrav=-g;   //m_ball is the same in both the cases!!
      aBall=agrav + afield;
      //EVOLUTION1_ODE}}
      __index = 0;
      _rate[__index++] = vBall;
      _rate[__index++] = aBall;
      _rate[__index++] = 1;
    }

    public boolean zenoEffectAction(Object _source,double[] _state) {
      int __index = 0;
      yBall = _state[__index++];
      vBall = _state[__index++];
      t = _state[__index++];
      __index = 0;
      _state[__index++] = yBall;
      _state[__index++] = vBall;
      _state[__index++] = t;
      return true;
    }
  }; // end of class _ODE_evolution1

  /*Code for the constraints1 group
  */
  public void _constraints1() {
    double distance = yBall - yRing;
    double r = xsizeRing / 2;
    
    //{{CONSTRAINTS1
    Wkin=mBall*vBall*vBall/2;
    
    // Upot is -m*g*y, so Wtot = Wkin - Upot + Uel = Wkin + m*g*y + Uel. This is the quantity the
    // ODE keeps constant between collisions.
    Upot= -mBall*g*yBall;
    
    // Uses the same r and distance as getRate. With the defaults this is 49.997*20.732*12.5/21.22
    // ≈ 610.
    Uel= QBall*qRing*r*Math.pow(r*r + distance*distance, -0.5);
    
    Wtot=Wkin-Upot+Uel;
    
    
    //CONSTRAINTS1}}
  }

  /**
   * Runs the next experiment of the automatic sequence
   */
  public void lib_Case() {
      //{{LIB_CASE_FUNC
        
        switch (Count) {
          // Count cycles 1→2→3→4→1. Each case sets its values after _reset so they override what
          // the reset restores.
          case 1:
          _reset();
          yBall = -1;
          qRing = 10;
          vBall=0;
        _play();
      Count = 2;
      break;
          case 2: 
          _reset();
          yBall = -20;
          Count = 3;
          
       _play();
      break;
          case 3: 
          _reset();
          yBall = -25;
          qRing=-40;
          Ring_file_up="./RedRing_up.png";
          Ring_file_down="./RedRing_down.png";
          
       _play();
      Count = 4;
      break;
          case 4:
          _reset();
          yBall = -20;
          mBall=7;
          dBall=dBall0*java.lang.Math.pow(mBall,0.333);
          Count = 1;
       _play();
       break;
       }
    //LIB_CASE_FUNC}}
  }
  
  
  /**
   * Method large_ball 
   */
  public void Large_ball() {
    //{{Large_ball
    yBall = -20;
    mBall = 7;
    // The diameter scales with the cube root of the mass, so density stays fixed: 3*7^0.333 ≈
    // 5.73.
    dBall = dBall0*java.lang.Math.pow(mBall,0.333);
    _play();
    
    //Large_ball}}
  }


  /**
   * Method attractive_ring 
   */
  public void Attractive_ring() {
    //{{Attractive_ring
    mBall = 1;
    dBall = dBall0*java.lang.Math.pow(mBall,0.333);
    yBall = -25;
    qRing=-40;
    Ring_file_up="./RedRing_up.png";
    Ring_file_down="./RedRing_down.png";
    _play();
    
    //Attractive_ring}}
  }


  /**
   * Method falling_ball 
   */
  void Falling_ball() {
    //{{Falling_ball
    _println("Aha!");
    Auto_run=false;
    
    yBall = -1;
    qRing = 8.5;
    mBall=1;
    dBall = dBall0*java.lang.Math.pow(mBall,0.333);
    vBall = 0;
    _play();
    
    
    //Falling_ball}}
  }


  /**
   * Method bouncing_from_top 
   */
  
  
  public void Bouncing_from_top() {
    //{{Bouncing_from_top
    _println("Aha!");
    Auto_run=false;
    
    mBall=1;
    dBall = dBall0*java.lang.Math.pow(mBall,0.333);
    yBall = -20;
    qRing = 30;
    vBall=0;
    _play();
    //Bouncing_from_top}}
  }

  
  
  public void Oscillation_of_large_ball() {
    Auto_run=false;
    yBall = -33;
    qRing=-50;
    Ring_file_up="./RedRing_up.png";
    Ring_file_down="./RedRing_down.png";
    mBall=5.0;
    // 3*5^0.333 ≈ 5.13.
    dBall = dBall0*java.lang.Math.pow(mBall,0.333);
    vBall = 0;
    _play();
  }

  /**
   * Method for plottingPanel maximum y
   * @return double
   */
  public double _method_for_plottingPanel_maximumY() {
    //{{SPAGHETTI_METHOD_BODY maximumY
    return 2 + cupWidth*0.6;
    //}}
  }

  /**
   * Method for plottingPanel pressaction
   */
  public void _method_for_plottingPanel_pressaction() {
    //{{SPAGHETTI_METHOD_BODY pressaction
    msg = null;
    //}}
  }

  /**
   * Method for plottingPanel TRmessage
   * @return String
   */
  public String _method_for_plottingPanel_TRmessage() {
    //{{SPAGHETTI_METHOD_BODY TRmessage
    return "t = "+_view.format(1000*t, "0.0")+"ms";
    //}}
  }

  /**
   * Method for handleShape getSize y
   * @return double
   */
  public double _method_for_handleShape_sizeY() {
    //{{SPAGHETTI_METHOD_BODY getSize
    return cupWidth/2;
    //}}
  }

  /**
   * Method for handImage y
   * @return double
   */
  public double _method_for_handImage_y() {
    //{{SPAGHETTI_METHOD_BODY y
    return  cupWidth * 0.6;
    //}}
  }

  /**
   * Method for Ringup y
   * @return double
   */
  public double _method_for_Ringup_y() {
    //{{SPAGHETTI_METHOD_BODY y
    return yRing+0.5;
    //}}
  }

  /**
   * Method for Ringup releaseAction
   */
  public void _method_for_Ringup_releaseAction() {
    //{{SPAGHETTI_METHOD_BODY releaseAction
    xRing=0;
    //}}
  }

  /**
   * Method for ballShape dragAction
   */
  public void _method_for_ballShape_dragAction() {
    //{{SPAGHETTI_METHOD_BODY dragAction
    xBall=0;
    vBall=0;
    msg = null;
    // Keeps the ball below the cup: with yCup 0 and dBall 3, yBall is at most -1.5. The velocity
    // is zeroed so a released ball starts from rest.
    yBall = Math.min(yBall,yCup-dBall/2);
    //}}
  }

  /**
   * Method for ballShape releaseAction
   */
  public void _method_for_ballShape_releaseAction() {
    //{{SPAGHETTI_METHOD_BODY releaseAction
    t = 0;
    //}}
  }

  /**
   * Method for Ringdown y
   * @return double
   */
  public double _method_for_Ringdown_y() {
    //{{SPAGHETTI_METHOD_BODY y
    return yRing-0.5;
    //}}
  }

  /**
   * Method for Ringdown releaseAction
   */
  public void _method_for_Ringdown_releaseAction() {
    //{{SPAGHETTI_METHOD_BODY releaseAction
    xRing=0;
    //}}
  }

  /**
   * Method for startStopButton actionOn
   */
  public void _method_for_startStopButton_actionOn() {
    //{{SPAGHETTI_METHOD_BODY actionOn
    msg = null;
    _play();
    //}}
  }

  /**
   * Method for startStopButton actionOff
   */
  public void _method_for_startStopButton_actionOff() {
    //{{SPAGHETTI_METHOD_BODY actionOff
    _pause();
    //}}
  }

  /**
   * Method for stepButton action
   */
  public void _method_for_stepButton_action() {
    //{{SPAGHETTI_METHOD_BODY action
    _step();
    //}}
  }

  /**
   * Method for resetTime action
   */
  public void _method_for_resetTime_action() {
    //{{SPAGHETTI_METHOD_BODY action
    t = 0;
    // -6*1.3 = -7.8 with the default d.
    yBall = -d*1.3;
    vBall = 0;
    yCup = 0;
    vCup = 0;
    //}}
  }

  /**
   * Method for resetButton action
   */
  public void _method_for_resetButton_action() {
    //{{SPAGHETTI_METHOD_BODY action
    _reset();
    //}}
  }

  /**
   * Method for sliderMassBall dragaction
   */
  public void _method_for_sliderMassBall_dragaction() {
    //{{SPAGHETTI_METHOD_BODY dragaction
    dBall = dBall0*java.lang.Math.pow(mBall,0.333);
    //}}
  }

  /**
   * Method for sliderQball action
   */
  public void _method_for_sliderQball_action() {
    //{{SPAGHETTI_METHOD_BODY action
    if (QBall<0) {BallColor=Color.RED;} else{BallColor=Color.BLUE;}
    //}}
  }

  /**
   * Method for sliderQring action
   */
  public void _method_for_sliderQring_action() {
    //{{SPAGHETTI_METHOD_BODY action
    if (qRing<0) { Ring_file_up="./RedRing_up.png";
             Ring_file_down="./RedRing_down.png";
             }
    else  {Ring_file_up="./BlueRing_up.png";
                   Ring_file_down="./BlueRing_down.png";
             }
    
    //}}
  }

  /**
   * Method for comboBox_Experiment action
   */
  public void _method_for_comboBox_Experiment_action() {
    //{{SPAGHETTI_METHOD_BODY action
    _initialize();
    //}}
  }

  /**
   * Method for aBall y
   * @return double
   */
  public double _method_for_aBall_y() {
    //{{SPAGHETTI_METHOD_BODY y
    return mBall*aBall;
    //}}
  }

  /**
   * Method for playPauseButton actionOn
   */
  public void _method_for_playPauseButton_actionOn() {
    //{{SPAGHETTI_METHOD_BODY actionOn
    _play();
    //}}
  }

  /**
   * Method for playPauseButton actionOff
   */
  public void _method_for_playPauseButton_actionOff() {
    //{{SPAGHETTI_METHOD_BODY actionOff
    _pause();
    //}}
  }

  /**
   * Method for resetButton2 action
   */
  public void _method_for_resetButton2_action() {
    //{{SPAGHETTI_METHOD_BODY action
    _reset();
    //}}
  }

  /**
   * Method for button_Reset action
   */
  public void _method_for_button_Reset_action() {
    //{{SPAGHETTI_METHOD_BODY action
    _view.resetTraces();
    //}}
  }

  /**
   * View method for dataTable input
   * @return double[]
   */
  public double[] _method_for_dataTable_input() {
    //{{SPAGHETTI_METHOD_BODY input
    return new double[] {	t, agrav, afield};
    //}}
  }

  /**
   * View method for dataTable column names
   * @return String[]
   */
  public String[] _method_for_dataTable_columnNames() {
    //{{SPAGHETTI_METHOD_BODY column names
    return new String[] {"#", "t", "agrav", "afield" };
    //}}
  }

  /**
   * Method for playPauseButton2 actionOn
   */
  public void _method_for_playPauseButton2_actionOn() {
    //{{SPAGHETTI_METHOD_BODY actionOn
    _play();
    //}}
  }

  /**
   * Method for playPauseButton2 actionOff
   */
  public void _method_for_playPauseButton2_actionOff() {
    //{{SPAGHETTI_METHOD_BODY actionOff
    _pause();
    //}}
  }

  /**
   * Method for resetButton3 action
   */
  public void _method_for_resetButton3_action() {
    //{{SPAGHETTI_METHOD_BODY action
    _reset();
    //}}
  }

  /**
   * Method for button_Reset2 action
   */
  public void _method_for_button_Reset2_action() {
    //{{SPAGHETTI_METHOD_BODY action
    _view.resetTraces();
    //}}
  }

  /**
   * Method for plot2 x
   * @return double
   */
  public double _method_for_plot2_x() {
    //{{SPAGHETTI_METHOD_BODY x
    return yBall-yRing;
    //}}
  }

  /**
   * Method for plot2 y
   * @return double
   */
  public double _method_for_plot2_y() {
    //{{SPAGHETTI_METHOD_BODY y
    return mBall*aBall;
    //}}
  }

  /**
   * Method for playPauseButton3 actionOn
   */
  public void _method_for_playPauseButton3_actionOn() {
    //{{SPAGHETTI_METHOD_BODY actionOn
    _play();
    //}}
  }

  /**
   * Method for playPauseButton3 actionOff
   */
  public void _method_for_playPauseButton3_actionOff() {
    //{{SPAGHETTI_METHOD_BODY actionOff
    _pause();
    //}}
  }

  /**
   * Method for resetButton4 action
   */
  public void _method_for_resetButton4_action() {
    //{{SPAGHETTI_METHOD_BODY action
    _reset();
    //}}
  }

  /**
   * Method for button_Reset3 action
   */
  public void _method_for_button_Reset3_action() {
    //{{SPAGHETTI_METHOD_BODY action
    _view.resetTraces();
    //}}
  }


} // EJS class
