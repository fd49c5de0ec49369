package ui.dlg.utilization;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.SpinnerNumberModel;

import ui.cmd.CommandsProcessor;
import ui.data.common.TaskStatus;
import ui.data.reports.UtilResult;
import ui.data.reports.UtilResultsMgr;
import ui.dlg.common.BaseDialogUtils;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.ProgressDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.timing.CommandOutputOptionsPanel;
import ui.frmwork.PACommandNames;
import ui.frmwork.UserPreferences;
import ui.frmwork.cmd.CommandFailedException;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceQtoS;
import ui.sdc.SdcCommands;
import ui.utils.Strings;
import ui.utils.file.HFileUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HMultilinePanel;
import ui.utils.swing.radiobutton.HRadioButton;
import ui.utils.swing.spinner.HSpinner;
import ui.utils.swing.text.HTextField;
import ui.views.FloorplanTab;
import ui.views.message.cmd.MsgLongTask;
import ui.views.utilization.ReportUtilView;

/**
 * The dialog to show report_utilization related dialog.
 */
public class ReportUtilizationDialog extends BaseMsgDialog {
  /** Multiline panel used */
  private HMultilinePanel m_multilinePanel;
  /** Panel for file operations */
  private HFileChooserPanel m_chooserPanel;
  /** Floorplan tab */
  private FloorplanTab m_fpTab;
  /** Utilization results manager */
  private UtilResultsMgr m_mgr;
  /** Results Name */
  private HTextField m_resultsNameField;
  /** Minimum Hierarchical Primitive Count */
  private HSpinner m_minHierPrimitiveCountSpinner;
  /** Check box for writing the report to a file */
  private HCheckBox m_exportCheck;
  /** Check box to open the utilization report in a new tab */
  private HCheckBox m_newTabCheck;
  /** Radio button for appending file */
  private HRadioButton m_appendRB;
  /** Panel for command output options */
  private CommandOutputOptionsPanel m_outputOptionsPanel;
  
  /**
   * @param fpTab Floorplan tab
   */
  public ReportUtilizationDialog(FloorplanTab fpTab) {
    // Both fields are set before init(), because createActionContent reads m_fpTab and m_mgr.
    super(fpTab.getTopLevelFrame(), PACommandNames.RESOURCE_UTILIZATION.getCaption(true));
    m_fpTab = fpTab;
    m_mgr = new UtilResultsMgr(m_fpTab.getFloorplan());
    init();
  }

  /**
   * initialize the dialog to show report_utilization view
   */
  @Override
  protected void init() {
    super.init();
    getContentPane();
    setRegressionModeAutoOK(true);
  }
  
  /**
   * @return the description string of the report_utilization
   */
  @Override
  protected String getInfoText() {
    return "Report resource utilization.";
  }

  @Override
  protected Component createNavigationContent() {
    return null;
  }

  @Override
  protected Component createActionContent() {
    
    // create the panel holding the dialog controls
    GridPanel panel = new GridPanel(false);
    int y = 0;
    JLabel label;
    
    // Results Name
    panel.addComponent(0, y, label = new HLabel("Results name:", HLabel.LEADING), false);
    // The default name comes from the results manager for the current floorplan.
    String resName = m_mgr.generateResultsName(m_fpTab.getFloorplan());
    m_resultsNameField = new HTextField(resName,
                                        PAResourceQtoS.ReportUtilizationDialog_RESULTS_NAME);
    m_resultsNameField.setColumns(15);
    label.setLabelFor(m_resultsNameField);
    // With setLabelFor, Alt+N moves focus to the name field.
    label.setDisplayedMnemonic('N');
    
    panel.addComponent(1, y, m_resultsNameField, true);
    y++;

    // Utilization Hierarchical Primitive minimum count
    panel.addComponent(0, y,
                       label = new HLabel("Minimum Hierarchical Primitive Count:", HLabel.LEADING),
                       false);
    // The spinner starts at 50 with a range of 1 to 10,000,000. The lower bound of 1 matches the
    // count > 0 check in runTask.
    int initialValue = 50;
    m_minHierPrimitiveCountSpinner =
      new HSpinner(new SpinnerNumberModel(initialValue, 1, 10000000, 1), (HResource)null);
    m_minHierPrimitiveCountSpinner.setColumns(15);
    panel.addComponent(1, y, m_minHierPrimitiveCountSpinner, true);
    y++;

    // Setup the command output options panel
    m_outputOptionsPanel = new CommandOutputOptionsPanel(m_fpTab);
    m_outputOptionsPanel.setBorder(SwingUtils.createEmptyBorder());
    panel.addComponent(0, y, m_outputOptionsPanel, true);
    // These controls come from the output options panel, so runTask reads the same widgets the
    // user sees.
    m_exportCheck = m_outputOptionsPanel.getFileOutButton();
    m_chooserPanel = m_outputOptionsPanel.getFileChooserPanel();
    m_chooserPanel.setTitle("Select output file for resource utilization results");
    // For example, project directory "/work/proj" gives "/work/proj/utilization_report.txt". A
    // forward slash is used on every platform.
    m_chooserPanel.setChooserLocation(m_fpTab.getProject().getDirectoryName()
                                      + HFileUtils.LINUX_FILE_SEPARATOR_STR
                                      + "utilization_report.txt");
    m_appendRB = m_outputOptionsPanel.getAppendRadioButton();
    y++;

    panel.addComponent(0, y, Box.createVerticalGlue(), true);
    y++;
    
    // The initial state comes from the stored preference, which defaults to true; onOK writes it
    // back.
    m_newTabCheck = new HCheckBox("Open in a new tab",
                                  UserPreferences.sharedInstance().getPreference(
                                      getNewTabPrefKey(), true),
                                  PAResourceQtoS.ReportUtilizationDialog_OPEN_IN_NEW_TAB);
    m_newTabCheck.setMnemonic('B');
    panel.addComponent(0, y, m_newTabCheck, true);
    
    // Sets the chooser's initial enabled state from the export checkbox.
    updateFileChooser();
    return panel;
  }
  
  /**
   * When ok is hit, create an utilization report view using the selected parameters
   */
  @Override
  public void onOK() {
    
    // Save the preference specifying if the view should open in a new tab.
    UserPreferences.sharedInstance().setPreference(getNewTabPrefKey(),
                                                   m_newTabCheck.isSelected());
    
    // The preference must be saved before the task is built, because the task constructor reads
    // the preference, not the checkbox.
    super.onOK();
    
    // create the worker task to execute the report_utilization command in the background
    ReportUtilizationTask task = new ReportUtilizationTask();
    // The task constructor runs here on the calling thread, so any rename of the results field
    // happens before the background run.
    ProgressDialog dlg = new ProgressDialog(m_fpTab.getTopLevelFrame(), task);
    dlg.startLongTask();
        
  }
  
  /**
   * Enable/disable the file chooser sub panel according to the export check box.
   */
  private void updateFileChooser() {
    // m_chooserPanel and m_exportCheck are assigned together in createActionContent, so checking
    // one covers both.
    if (m_chooserPanel != null) {
      m_chooserPanel.setEnabled(m_exportCheck.isSelected());
    }
  }

  protected String getNewTabPrefKey() {
    return BaseDialogUtils.openNewTabPref(getTitle());
  }

  /**
   * Run the report utilzation command in the background
   */
  private class ReportUtilizationTask extends MsgLongTask {
    /** utilization result to close once the new results are generated */
    private UtilResult m_resultToClose = null;
    
    /**
     * Check for "open in new tab" and remember the current utilization result so it can be
     * closed after the new one is generated.
     */
    ReportUtilizationTask() {

      // Get user preference of whether to open in new tab.
      boolean closeTab= !UserPreferences.sharedInstance().getPreference(getNewTabPrefKey(),
                                                                       true);
      
      // When opening in a new tab and the name is taken, suffixes are tried until one is unused.
      // For example, with "util" and "util(1)" both taken, the result is "util(2)". Suffixes
      // always start from the original root, so they never stack. When replacing and the name is
      // taken, the name is kept and no result is closed.
      String resultName = m_resultsNameField.getText();
      if (resultNameExists(resultName)) {
        if (!closeTab) {
          String resultNameRoot = resultName; 
          int i = 1;
          while (resultNameExists(resultName)) {
            resultName = resultNameRoot + "(" + i + ")";
            i++;
          }
        }
          
        // The field is written back only when the name changed, because runTask reads the name
        // from the field.
        if (!m_resultsNameField.getText().equals(resultName)) {
          m_resultsNameField.setText(resultName);
        }
          
        if (closeTab) {
          closeTab = false;
        }
      }
      
      // When replacing, the view's last result is remembered so endTask can close it. It stays
      // null when no utilization view exists.
      if (closeTab) {
        ReportUtilView reportUtilView = m_fpTab.getUtilizationView();
        m_resultToClose = (reportUtilView != null) ? reportUtilView.getLastResult() : null;
      }
      
    }
    
    /**
     * Check to see if a utilization result already exists with the given name.
     */
    private boolean resultNameExists(String result) {
      // A fresh manager is built for each check, so it reflects the floorplan's current results.
      UtilResultsMgr utilResultsMgr = new UtilResultsMgr(m_fpTab.getFloorplan());
      return utilResultsMgr.hasResult(result);
    }
    
    /**
     * @return task title for progress dialog
     */
    @Override
    public String getTaskTitle() {
      return ReportUtilizationDialog.this.getTitle();
    }

    /**
     * @return the initial message for progress dialog
     */
    @Override
    public String getTaskInitialMessage() {
      return PACommandNames.RESOURCE_UTILIZATION.getCaption() + "...";
    }

    /**
     * @return can cancel the task or not
     */
    @Override
    public boolean canCancelTask() {
      return false;
    }

    /**
     * run the task to execute the report_utilization command.
     */
    @Override
    public void runTask() throws CommandFailedException {

      // Task status
      TaskStatus status = CommandsProcessor.getTaskStatus();
      
      // The return code stays 0 if the command is skipped, so a skipped run ends as DONE.
      int returnCode = 0;

      // Get the name of the resulting report
      String name = m_resultsNameField.getText();
      
      // Should we output the report to file?  If using the file name check box to determine this
      // then check this first.  Then if checked, get the filename and if it has a value assume true.
      boolean append = false;
      String filename = "";
      // The filename stays "" unless export is selected; append applies only with a valid
      // filename.
      if (m_exportCheck != null) {
        if (m_exportCheck.isSelected()) {
          filename = m_chooserPanel.getFileNameText();
          if (Strings.isValid(filename)) {
            append = m_appendRB.isSelected();
          }
        }
      }
     
      // Minimum Hierarchical Primitive Count
      int reportUtilHierMinPrimCount = m_minHierPrimitiveCountSpinner.getIntValue();
      
      // The command runs only with a valid name and a positive count.
      if(Strings.isValid(name) && reportUtilHierMinPrimCount > 0) {
        returnCode = SdcCommands.reportUtilization(m_fpTab.getProject(), m_fpTab.getFloorplan(),
                                                   name, filename,
                                                   append, reportUtilHierMinPrimCount);
      } else {
        // No new result is generated, so the existing result stays open.
        m_resultToClose = null;
      }
       
      // Any nonzero return code marks the task FAILED, which keeps the old result open in endTask.
      status.setState((returnCode != 0) ? TaskStatus.FAILED : TaskStatus.DONE);
    }
    
    /**
     * Close the old utilization result if the task didn't fail
     */
    @Override
    public void endTask(int state) {
      // The old result is closed only after a run that did not fail.
      if (state != TaskStatus.FAILED && m_resultToClose != null) {
        ReportUtilView view = m_fpTab.getUtilizationView();
        view.closeResult(m_resultToClose);
      }
      // Clearing the field means a repeated endTask call closes nothing.
      m_resultToClose = null;
    }

    /**
     * @return is indeterminate or not
     */
    @Override
    public boolean isIndeterminate() {
      // No progress is reported while the command runs.
      return true;
    }

    /**
     * @return whether to show the progress bar immediately
     */
    @Override
    public boolean showProgressBarImmediately() {
      return false;
    }
  }
}
