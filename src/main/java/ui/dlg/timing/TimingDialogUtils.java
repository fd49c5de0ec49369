package ui.dlg.timing;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SpinnerNumberModel;

import ui.dlg.common.CommandLinePanel;
import ui.dlg.common.CommandUpdater;
import ui.dlg.common.gridpanel.GridPanel;
import ui.resource.PAResourceTtoZ;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.spinner.HSpinner;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.text.HTextField;
import ui.views.FloorplanTab;
import ui.views.LayoutStateMgr;
import ui.views.cmdhandler.ViewLayoutCmd;
import ui.views.timing.common.TimerSettingsPanel;

/**
 * Convenience utilities for common methods for timing dialogs.
 */
public class TimingDialogUtils {

  /**
   * Wraps the given settings panel in a borderless scroll pane and adds it as the "Timer Settings"
   * tab; the page gets a 7-pixel empty border and 3-pixel layout gaps.
   */
  public static void addTimingSettingsPage(HTabbedPane tabbedPane,
      TimerSettingsPanel timerSettingsPanel) {
    
    JPanel timerSettingsPage = new JPanel(new BorderLayout(3, 3));
    timerSettingsPage.setBorder(SwingUtils.createEmptyBorder(7, 7, 7, 7));
    GridPanel gp = new GridPanel(false, new Insets(3, 0, 3, 3));
    int y = 0;
    // The settings panel takes row 0 and horizontal glue takes row 1, so the grid has two rows.
    gp.addComponent(0, y++, timerSettingsPanel, true);
    gp.addComponent(0, y++, Box.createHorizontalGlue(), true);
    HScrollPane scrollPane = new HScrollPane(gp);
    // The viewport is made transparent so that the scroll pane paints no background over the page
    // when it is set non-opaque below.
    scrollPane.getViewport().setOpaque(false);
    scrollPane.setBorder(SwingUtils.createEmptyBorder());
    timerSettingsPage.add(scrollPane, BorderLayout.CENTER);
    // Under the upgraded look and feel, the page and its children stop painting their own
    // background.
    if (HSystem.upgradeLookAndFeel()) {
      SwingUtils.setOpaque(timerSettingsPage, false);
    }
    tabbedPane.addTab("Timer Settings", null, timerSettingsPage,
        PAResourceTtoZ.TimingDialogUtils_TIMER_SETTINGS);
  }

  
  /**
   * Default value for the number of digits after the decimal point in a floating point number
   * to display in text reports.
   */
  public static int defaultSigDigits() {
    // This must stay within the spinner range of 0 to 3, or the SpinnerNumberModel constructor
    // throws IllegalArgumentException. At 3 the spinner starts at its maximum.
    return 3;
  }
  
  /**
   * Add the spinner controlling the number of digits after the decimal point in a floating
   * point number for display in text reports.
   * 
   * @param panel            GridBagLayout panel to which to add the spinner
   * @param c                GridBagConstraints to use for layout
   * @param y                y-coordinate for component placement
   * @param commandUpdater   Command updater used to update the related command
   * 
   * @return Returns the newly created JSpinner.
   */
  public static HSpinner addSigDigitsSpinner(JPanel panel, GridBagConstraints c,
      int y, CommandUpdater commandUpdater) {

    // The range is 0 to 3 in steps of 1. A null updater is allowed; the spinner is then built with
    // no change listener, so changing it updates no command.
    HSpinner sigDigitsSpinner =  new HSpinner(
        new SpinnerNumberModel(defaultSigDigits(), 0, 3, 1),
        PAResourceTtoZ.TimingDialogUtils_SIGNIFICANT_DIGITS);
    if (commandUpdater != null) {
      sigDigitsSpinner.addChangeListener(commandUpdater);
    }
    // Pins the minimum size to the preferred size so GridBagLayout, which falls back to minimum
    // sizes when space is short, cannot shrink the spinner.
    sigDigitsSpinner.setMinimumSize(sigDigitsSpinner.getPreferredSize());

    // The label sits in column 0 with no fill. The spinner spans columns 1 and 2 with horizontal
    // fill and weightx 1.0, so it takes the spare width. The shared constraints object is left
    // modified for the caller.
    SwingUtils.resetGridBagConstraints(c, 0, y, 1, 1, GridBagConstraints.LINE_START,
        GridBagConstraints.NONE);
    panel.add(new HLabel("Significant digits:", HLabel.LEADING), c);
    SwingUtils.resetGridBagConstraints(c, 1, y, 2, 1, GridBagConstraints.LINE_START,
        GridBagConstraints.HORIZONTAL);
    // Top spacing separates the row from the one above, and left spacing separates the spinner
    // from its label.
    c.insets.set(SwingUtils.LAYOUT_VERTICAL_SPACING, SwingUtils.LAYOUT_HORIZONTAL_SPACING, 0, 0);
    c.weightx = 1.0;
    panel.add(sigDigitsSpinner, c);
    SwingUtils.addHorizontalSpacer(panel, c, 2, y);
    
    return sigDigitsSpinner;
  }
  
  
  /**
   * Add the spinner controlling the number of digits after the decimal point in a floating
   * point number for display in text reports.
   * 
   * @param panel            Grid panel to which to add the spinner
   * @param x                x-coordinate for spinner placement
   * @param y                y-coordinate for spinner placement
   * @param commandUpdater   Command updater used to update the related command
   */
  public static HSpinner addSigDigitsSpinner(GridPanel panel, int x, int y,
      CommandUpdater commandUpdater) {
    
    // Same model and range as the GridBagLayout variant. Three columns are used starting at x:
    // label at x, spinner at x+1, glue at x+2.
    HSpinner sigDigitsSpinner =  new HSpinner(
        new SpinnerNumberModel(defaultSigDigits(), 0, 3, 1),
        PAResourceTtoZ.TimingDialogUtils_SIGNIFICANT_DIGITS);
    if (commandUpdater != null) {
      sigDigitsSpinner.addChangeListener(commandUpdater);
    }
    // Keeps the spinner from being squeezed below its preferred size.
    sigDigitsSpinner.setMinimumSize(sigDigitsSpinner.getPreferredSize());

    panel.addComponent(x, y, new HLabel("Significant digits:", HLabel.LEADING),
        false);
    panel.addComponent(x+1, y, sigDigitsSpinner, false);
    panel.addComponent(x+2, y, Box.createHorizontalGlue(), true);

    return sigDigitsSpinner;
  }
  
  
  /**
   * Add a checkbox controlling the "quiet" flag for timing commands.
   * 
   * @param panel            GridBagLayout panel to which to add the checkbox
   * @param c                GridBagConstraints to use for layout
   * @param y                y-coordinate for component placement
   * @param commandUpdater   Command updater used to update the related command
   * 
   * @return Returns the newly created JCheckBox.
   */
  public static HCheckBox addQuietModeCheckBox(JPanel panel, GridBagConstraints c, int y,
      CommandUpdater commandUpdater) {
    
    // The item listener fires on each select and deselect, so the command is updated on every
    // toggle.
    HCheckBox quietModeCheckBox = new HCheckBox("Ignore command errors (quiet mode)", 
        PAResourceTtoZ.TimingDialogUtils_IGNORE_COMMAND_ERRORS);
    if (commandUpdater != null) {
      quietModeCheckBox.addItemListener(commandUpdater);
    }

    // A grid width of 0 equals GridBagConstraints.REMAINDER, so the checkbox spans the rest of row
    // y.
    SwingUtils.resetGridBagConstraints(c, 0, y, 0, 1, GridBagConstraints.LINE_START,
        GridBagConstraints.HORIZONTAL);
    panel.add(quietModeCheckBox, c);
    SwingUtils.addHorizontalSpacer(panel, c, 1, 0);

    return quietModeCheckBox;
  }

  
  /**
   * Add a checkbox controlling whether message limits are suspended during command execution.
   * 
   * @param panel            GridBagLayout panel to which to add the checkbox
   * @param c                GridBagConstraints to use for layout
   * @param y                y-coordinate for component placement
   * @param commandUpdater   Command updater used to update the related command
   * 
   * @return Returns the newly created JCheckBox.
   */
  public static HCheckBox addSuspendMsgLimitCheckBox(JPanel panel,
      GridBagConstraints c, int y, CommandUpdater commandUpdater) {

    HCheckBox suspendMsgLimitCheckBox = new HCheckBox("Suspend message limits during " +
        "command execution",
        PAResourceTtoZ.TimingDialogUtils_SUSPEND_MESSAGE_LIMITS_DURING_COMMAND);
    if (commandUpdater != null) {
      suspendMsgLimitCheckBox.addItemListener(commandUpdater);
    }

    // A width of 0 is REMAINDER, so the checkbox fills the rest of row y.
    SwingUtils.resetGridBagConstraints(c, 0, y, 0, 1, GridBagConstraints.LINE_START,
        GridBagConstraints.HORIZONTAL);
    panel.add(suspendMsgLimitCheckBox, c);
    SwingUtils.addHorizontalSpacer(panel, c, 1, 0);

    return suspendMsgLimitCheckBox;
  }
  

  /**
   * Add a text field for the user to enter a name for the results of an operation.
   * 
   * @param panel            GridBagLayout panel to which to add the text field
   * @param c                GridBagConstraints to use for layout
   * @param y                y-coordinate for component placement
   * @param commandUpdater   Command updater used to update the related command
   */
  public static HTextField addResultsTextField(JPanel panel, GridBagConstraints c, int y,
      CommandUpdater commandUpdater) {
    HLabel nameLabel = new HLabel("Results name:", HLabel.LEADING);
    // The field is 20 columns wide. Caret events fire on every edit and caret move, so the command
    // follows each keystroke.
    HTextField nameField = new HTextField(20, PAResourceTtoZ.TimingDialogUtils_RESULTS_NAME);
    if (commandUpdater != null) {
      nameField.addCaretListener(commandUpdater);
    }
    // Links the label to the field so its mnemonic and accessible name refer to the field.
    nameLabel.setLabelFor(nameField);
    
    SwingUtils.resetGridBagConstraints(c, 0, y, 1, 1, GridBagConstraints.LINE_START,
        GridBagConstraints.NONE);
    // The label has zero insets; the field below gets a left inset to keep it apart from the
    // label.
    c.insets.set(0, 0, 0, 0);
    panel.add(nameLabel, c);
    // The field spans to the end of the row and takes all extra width (weightx 1.0).
    SwingUtils.resetGridBagConstraints(c, 1, y, GridBagConstraints.REMAINDER, 1,
        GridBagConstraints.LINE_START,
        GridBagConstraints.HORIZONTAL);
    c.weightx = 1.0;
    c.insets.set(0, SwingUtils.LAYOUT_HORIZONTAL_SPACING, 0, 0);
    panel.add(nameField, c);
    
    return nameField;
  }
  

  
  
  /**
   * Add text field for user to see the command line that will be run.
   * 
   * @param panel       The panel to which to add the text field.
   * @param c           The GridBagConstraints to use for layout.
   * @param y           The vertical position at which to place the text field.
   */
  public static CommandLinePanel addCommandLinePanel(JPanel panel, GridBagConstraints c, int y) {
    // Command line text field
    CommandLinePanel cmdLinePanel = new CommandLinePanel();
    // The panel only displays the generated command, so it is not editable.
    cmdLinePanel.setReadOnly(true);
    // A width of 0 is REMAINDER, so the panel fills the rest of row y.
    SwingUtils.resetGridBagConstraints(c, 0, y, 0, 1, GridBagConstraints.LINE_START,
        GridBagConstraints.HORIZONTAL);
    c.insets.set(0, 0, 0, 0);
    c.weightx = 1.0;
    panel.add(cmdLinePanel, c);
    
    return cmdLinePanel;
  }

  
  /**
   * Check the specified file name to see if it's valid.  If it isn't valid, display an
   * error message to the user and return false. If it is valid, return true.
   * 
   * @param outputOptionsPanel  The command output options panel to check.
   * @param title               The title used when displaying an error dialog
   * @return Returns true if the file name is valid.  Returns false if the file name is not valid.
   */
  public static boolean checkOutputFileName(CommandOutputOptionsPanel outputOptionsPanel,
                                            String title) {
    
    // If the "output to file" button is selected
    if (outputOptionsPanel.getFileOutButton().isSelected()) {
      // Check the file name
      String msg = outputOptionsPanel.checkOutputFileName();
      
      // If there is a message, display it as an error and return false.
      if (Strings.isValid(msg)) {
        // Only the first invalid name is reported. On a bad output file name, the method returns
        // before the RPX name is checked.
        HOptionPane.showMessageDialog(outputOptionsPanel.getProjectTab().getTopLevelFrame(), msg,
                                    messageDialogTitle(title), JOptionPane.ERROR_MESSAGE);
        return false;
      }
    }

    // If the command output options have an output button for RPX file.
    if (outputOptionsPanel.getRpxOutButton() != null) {
      // If the "output to RPX" button is selected
      if (outputOptionsPanel.getRpxOutButton().isSelected()) {
        // Check the file name
        String msg = outputOptionsPanel.checkRpxFileName();
        
        // If there is a message, display it as an error and return false.
        if (Strings.isValid(msg)) {
          // The RPX name is checked only when the panel offers an RPX button (non-null) and that
          // button is selected.
          HOptionPane.showMessageDialog(outputOptionsPanel.getProjectTab().getTopLevelFrame(), msg,
                                      messageDialogTitle(title), JOptionPane.ERROR_MESSAGE);
          return false;
        }
      }
    }

    // If we get here, everything is cool.
    return true;
  }
  
  
  /**
   * Check the specified command line to see if it's valid.  If it isn't valid, display an
   * error message to the user and return false. If it is valid, return true.
   * 
   * @param commandLinePanel  The command line panel
   * @param title             The title used when displaying an error dialog
   * @param fpTab             The floorplan tab used for displaying the error dialog
   * @return Returns true if the command line is valid.  Returns false if it is not valid.
   */
  public static boolean checkCommandLine(CommandLinePanel commandLinePanel, String title,
      FloorplanTab fpTab) {

    // The user must enter a command; a command that Strings.isValid rejects blocks the action with
    // an error dialog.
    if (!Strings.isValid(commandLinePanel.getCommand())) {
      String msg = "No command was specified. Please specify a command.";
      HOptionPane.showMessageDialog(fpTab.getTopLevelFrame(), msg,
          messageDialogTitle(title), JOptionPane.ERROR_MESSAGE);
      return false;
    }
    return true;
  }
  
  
  /**
   * Open the timing layout if openLayout is true and it isn't already open.
   */
  public static void openTimingLayout(FloorplanTab fpTab, boolean openLayout) {
    
    // If openLayout is true and the timing layout isn't already open
    if (openLayout &&
        !fpTab.getViewLayoutName().equals(LayoutStateMgr.TIMING_LAYOUT)) {
      
      // Open the timing layout
      ViewLayoutCmd cmd =
        new ViewLayoutCmd(fpTab.getPlanAheadTab(), LayoutStateMgr.TIMING_LAYOUT);
      // Runs only when openLayout is true, and then only if the tab is not already on the timing
      // layout. The && short-circuits, so getViewLayoutName() is read only when openLayout is
      // true, and it must then be non-null.
      cmd.runCommand();
    }
  }
  
  
  
  /**
   * Creates a standard title for error dialogs.
   */
  private static String messageDialogTitle(String title) {
    // The title should be a verb phrase; for example, "Report Timing" gives "Unable to Report
    // Timing".
    return "Unable to " + title;
  }

}
