package users.lj.dejan.Falling_Ball_efield5b_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Applet class for the simulation Falling_Ball_efield5b.
 */
public class Falling_Ball_efield5bApplet extends LauncherApplet {

  static {
    // This block runs once when the class loads, before init() builds the model. So these three
    // tool flags are already off when the library first reads them.
    OSPRuntime.loadTranslatorTool = false; /* Set to false to avoid tools interface */
    OSPRuntime.loadDataTool = false; /* Set to false to avoid tools interface */
    OSPRuntime.loadExportTool = false; /* Set to false to avoid tools interface */
  }

  @Override
  public void init() {
    super.init();
    // Search paths are registered before the model is constructed, so lookups made during
    // construction already see them.
    ResourceLoader.addAppletSearchPath("/users/lj/dejan/");
    ResourceLoader.addSearchPath(getCodeBase() + "users/lj/dejan/");
    ResourceLoader.addSearchPath("users/lj/dejan/");
    Falling_Ball_efield5b._addHtmlPageInfo("Falling_Ball_in_Efieldl", "_default_", "Falling_Ball_in_Efieldl", "./Falling_Ball_efield5b_Intro_1.html");
    Falling_Ball_efield5b._addHtmlPageInfo("Observations", "_default_", "Observations", "./Falling_Ball_efield5b_Intro_2.html");
    if (getParentFrame() != null) {
      // With a parent frame, the model gets the "mainFrame" name and that frame. Without one, both
      // are passed as null. Either way the simulation and view are read back from the model after
      // construction.
      _model = new Falling_Ball_efield5b("mainFrame", getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new Falling_Ball_efield5b(null, null, getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // This must follow the _simulation assignment above, because it is called on that object.
    _simulation.initMoodle();
  }

  /**
   * Encapsulates _model._reset() to allow overriding.
   */
  @Override
  public void _reset() {
    _model._reset();
  }

  /**
   * Encapsulates _model._initialize() to allow overriding.
   */
  @Override
  public void _initialize() {
    _model._initialize();
  }

  @Override
  public void stop() {
    _model.getSimulation().onExit();
  }

}
