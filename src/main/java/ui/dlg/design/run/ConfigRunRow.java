/*
 * Holds one row of a run configuration: name, netlist spec, constraint set, part, run and report
 * strategies, configuration text, an active flag and Tcl hook flags. Most fields are public and
 * used directly; the accessors cover only the active and Tcl hook flags.
 */
package ui.dlg.design.run;

import ui.data.design.FileSet;
import ui.data.device.model.DeviceInfo;
import ui.data.experiment.ExpStrategy;
import ui.data.experiment.report.ExpReportStrategy;

public class ConfigRunRow {
  public String m_name;
  public Object m_netlistSpec;
  public FileSet m_constrSet;
  public DeviceInfo m_part;
  public String m_displayName;
  public ExpStrategy m_strategy;
  public ExpReportStrategy m_reportStrategy;
  public String m_configuration;

  private boolean m_isActive;
  public boolean m_tcl_hook;
  /**
   * Starts true, and nothing in this class changes it.
   */
  public boolean m_disable_copy_tcl_hook = true;

  public ConfigRunRow(String name, Object nls, FileSet cs, DeviceInfo part,
      ExpStrategy strat, ExpReportStrategy rptStrat, boolean showTclHook) {
    m_name = name;
    m_netlistSpec = nls;
    m_constrSet = cs;
    m_part = part;
    m_strategy = strat;
    m_reportStrategy = rptStrat;
    m_configuration = "<none>";
    m_displayName = "";
    // When showTclHook is false, m_tcl_hook keeps its default of false.
    if(showTclHook) // enable by default if copy run dialog
      m_tcl_hook = true;
  }

  public ConfigRunRow(String name, FileSet cs, DeviceInfo part, ExpStrategy strat, boolean showTclHook) {
    // Goes to the six-argument constructor with a null report strategy.
    this(name, cs, part, strat, null, showTclHook);
  }

  public ConfigRunRow(String name, FileSet cs, DeviceInfo part, ExpStrategy strat,
                      ExpReportStrategy rptStrat, boolean showTclHook) {
    m_name = name;
    m_constrSet = cs;
    m_part = part;
    m_strategy = strat;
    m_reportStrategy = rptStrat;
    // This path never takes a netlist spec, so it is set to null explicitly.
    m_netlistSpec = null;
    m_displayName = "";
    if(showTclHook) // enable by default if copy run dialog
      m_tcl_hook = true;
  }

  public boolean isActive() {
    return m_isActive;
  }

  public boolean getTclHook() {
    return m_tcl_hook;
  }

  public void setTclHook(boolean tclHook) {
    m_tcl_hook = tclHook;
  }

  public void setActive(boolean isActive) {
    m_isActive = isActive;
  }
}
