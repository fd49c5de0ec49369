package ui.views.cmdhandler.timing;

import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ui.data.timing.ReportTimingParams;
import ui.dlg.common.BaseDialogUtils;
import ui.dlg.timing.ReportTimingDialog;
import ui.frmwork.event.HEvent;
import ui.frmwork.tcl.TclTaskHelpers;
import ui.project.Design;
import ui.utils.HSystem;
import ui.utils.PAUtils;
import ui.utils.Strings;
import ui.utils.swing.HOptionPane;
import ui.views.FloorplanTab;
import ui.views.cmdhandler.FloorplanCommandHandler;
import ui.views.task.DesignTask;
import ui.views.timing.PathTargets.Specifier.TargetSpecifier;

/**
 * Handler for command: Run > Timing Analysis > Report_Timing... (report_timing)
 */
public class ReportTiming extends FloorplanCommandHandler {

  /** the timing properties dialog */
  private ReportTimingDialog m_dialog = null;

  /**
   * Constructor.
   * @param floorplanTab
   * floorplan tab
   */
  public ReportTiming(FloorplanTab floorplanTab) {
    super(floorplanTab);
  }

  /**
   * Enabled when the netlist is not empty.
   * {@inheritDoc}
   */
  @Override
  public boolean canRun() {
    return  hasNonEmptyNetlist();
  }

  /**
   * Return true if design is not empty and is synthesized or implemented.
   */
  @Override
  public boolean canShow() {
    Design design = m_projTab.getDesign();
    return  !design.isEmpty() && (design.isSynthesized() || design.isImplemented());
  }

  @Override
  public boolean canShowInTask(DesignTask task) {
    return task.equals(DesignTask.RESULTS_ANALYSIS);
  }

  @Override
  public void run() {
    // When the non-timing-mode check fails, run() returns before super.run(), so nothing else
    // happens.
    if (!TimingCommandHandler.checkForNonTimingMode(m_projTab.getMainWindow())) {
      return;
    }
    super.run();
    _run();
  }

  /**
   * Override super handleEvent() to clean up the dialog on event type 247
   */
  @Override
  public void handleEvent(HEvent event) {
    super.handleEvent(event);
    // On event type 247 the cached dialog is cleaned up and dropped, so the next getDialog()
    // builds a fresh one.
    if (event.getType() == 247) {
      if (m_dialog != null){
        m_dialog.cleanup();
        m_dialog = null;
      }
    }
  }

  private void _run() {
    // Show timing properties dialog
    if (HSystem.isRobotRunningMode()) {
      // In robot running mode the dialog is shown later on the event queue, so run() returns
      // before it opens.
      SwingUtilities.invokeLater(() -> getDialog().showDialog());
    } else {
      getDialog().showDialog();
    }
  }

  private ReportTimingDialog getDialog() {
    // A new dialog is built whenever the cached one fails isValidParent, which includes null after
    // cleanup.
    if (! BaseDialogUtils.isValidParent(m_dialog)) {
      m_dialog = new ReportTimingDialog(m_fpTab);
    }

    return m_dialog;
  }

  /**
   * set From and To targets when run from target context menus or from menus
   */
  public void setTargets(String from, String to) {
    getDialog().setFromToTargets(from, to);
  }

  /**
   * set From, Through, and To targets.
   */
  public void setFromThruToTargets(String from, String[] thru, String to) {
    getDialog().setFromThruToTargets(from, thru, to);
  }


    /**
     * set the From, Through and To target specifiers.
     */
  public void setFromThruToTargetSpecifiers(TargetSpecifier from, ArrayList<TargetSpecifier> thru, TargetSpecifier to) {
    getDialog().setFromThruToTargetSpecifiers(from, thru, to);
  }

  @Override
  public String getHandlerName() {
    return "ReportTiming";
  }

  // Run the command and then reset the through targets of the dialog.
  // Protected for extension.
  protected void runCommandAndResetThruTargets() {
    // Through targets are cleared after each run so the next from/to report does not inherit them.
    this.runCommand();
    getDialog().resetThruTargets();
  }

  /**
   * Report timing to the given targets, asking the user first when the
   * endpoint count is large.
   * @param eptCount
   * @param toStr
   * @param params
   */

  public void reportTimingTo(int eptCount, String toStr, ReportTimingParams params) {

    // isLargeEndpointTimingReportOK returns true when the user declines, so true means stop here.
    if (isLargeEndpointTimingReportOK(eptCount)) {
      // user declined to continue
      return;
    }

    // The from target is always empty. The to target is braced for Tcl only when valid; otherwise
    // an empty string is passed.
    setTargets("", Strings.isValid(toStr) ? TclTaskHelpers.brace(toStr) : "");
    setReportTimingParams(params);

    runCommandAndResetThruTargets();
  }

  public void reportTimingFromTo(boolean useBraces, String from, String to, ReportTimingParams params) {
    // With useBraces, only valid values are braced; anything else is passed unchanged.
    if (useBraces) {
      if (Strings.isValid(from)) {
        from = TclTaskHelpers.brace(from);
      }
      if (Strings.isValid(to)) {
        to = TclTaskHelpers.brace(to);
      }
    }

    setTargets(from, to);
    setReportTimingParams(params);

    runCommandAndResetThruTargets();
  }


  /**
   * Report timing from/to the given targets with the given delay type.
   */
  public void reportTimingFromToDelayType(boolean useBraces, String from, String to, String delayType) {
    if (useBraces) {
      if (Strings.isValid(from)) {
        from = TclTaskHelpers.brace(from);
      }
      if (Strings.isValid(to)) {
        to = TclTaskHelpers.brace(to);
      }
    }

    setTargets(from, to);
    setReportTimingParams(delayType);

    runCommandAndResetThruTargets();
  }

  /**
   * Report timing from/to the given targets with path group, ignored and
   * unconstrained path options.
   */
  public void reportTimingFromTo(String from, String to, String pathGroupString, boolean ignoredPaths, boolean unconstrainedPaths, ReportTimingParams params) {
    setTargets(from, to);
    setReportTimingParams(params);

    // These path options are set on the dialog after the targets and delay type and before the
    // command runs.
    getDialog().setUserIgnored(ignoredPaths);
    getDialog().setUnconstrained(unconstrainedPaths);
    getDialog().setPathGroupString(pathGroupString);

    runCommandAndResetThruTargets();
  }

  /**
   * Report timing for the given target specifiers under the given results name.
   */
  public void reportTimingFromThruTo(String reportName, TargetSpecifier fromSpec, ArrayList<TargetSpecifier>throughSpec, TargetSpecifier toSpec) {
    setFromThruToTargetSpecifiers(fromSpec, throughSpec, toSpec);
    getDialog().setResultsName(reportName);
    // Unlike the other report methods, the through targets are not reset after this run.
    runCommand();
  }

  /**
   * Report timing for the given from, through and to targets under the given results name.
   */
  public void reportTimingFromThruTo(String reportName, String fromSpecifier, String[] throughSpecifiers, String toSpecifier) {
    setFromThruToTargets(fromSpecifier, throughSpecifiers, toSpecifier);
    getDialog().setResultsName(reportName);
    runCommand();
  }

  /**
   * Sets the dialog's Delay_Type value
   * @param params
   */
  public void setReportTimingParams(ReportTimingParams params) {
    // A null params leaves the dialog's current delay type unchanged.
    if (params == null){
      return;
    }
    String delayTypeName = params.getMinMaxName();

    getDialog().setDelayType(delayTypeName);
  }

  /**
   * Sets the dialog's Delay_Type value
   * @param delayTypeName
   */
  public void setReportTimingParams(String delayTypeName) {
    if (delayTypeName == null){
      return;
    }
    getDialog().setDelayType(delayTypeName);
  }

  /**
   * Prompts only if more than 1000 endpoints are specified.
   *
   * @param eptCount
   * @return true if the user chose not to continue, false otherwise
   */
  public boolean isLargeEndpointTimingReportOK(int eptCount) {
    // Exactly 1000 endpoints runs without asking; 1001 prompts. Any answer other than Yes counts
    // as declining and returns true.
    if (eptCount > 1000) {
      String msg = "There are " + eptCount + " endpoints specified. This may result in a very large report_timing command and could take a long time to run." +
      "\n\nContinue anyway?";
      int goAhead = HOptionPane.showConfirmDialog(PAUtils.getActiveMainWindow(), msg, "Too Many Endpoints", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
      return (goAhead != JOptionPane.YES_OPTION);
    }
    return false;
  }

  @Override
  public void cleanup() {
    // The dialog is released before super.cleanup() runs.
    if (m_dialog != null) {
      m_dialog.cleanup();
      m_dialog = null;
    }
    super.cleanup();
  }
}
