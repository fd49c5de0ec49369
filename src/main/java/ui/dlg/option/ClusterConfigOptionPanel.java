package ui.dlg.option;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import ui.cmd.CommandsProcessor;
import ui.data.PAEnvUtils;
import ui.data.common.collection.StringVector;
import ui.data.experiment.CreateClusterConfTask;
import ui.data.experiment.ExpClusterConfMgr;
import ui.data.experiment.ExpClusterConfig;
import ui.data.experiment.ExpUtils;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.ProgressDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.settings.page.remote.SettingsRemoteHostsClusterPage;
import ui.frmwork.LongTask;
import ui.frmwork.UserPreferences;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceAtoD;
import ui.utils.Strings;
import ui.utils.file.HFileUtils;
import ui.utils.file.HFileView;
import ui.utils.jide.HJideUtils;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HButton;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HIconMultilinePanel;
import ui.utils.swing.panel.titled.TitledGridPanel;
import ui.utils.swing.radiobutton.HRadioButton;
import ui.utils.swing.text.HTextField;

/**
 * @purpose: A panel which displays available option for a cluster configuration.
 */

public class ClusterConfigOptionPanel extends JPanel {

   private Component m_parent; //The parent who use this dialog.
   private HTextField m_nameTF; //The cluster configuration name.
   private HTextField m_submitCmdTF; //The submit command.
   private HTextField m_killCmdTF; //The kill command.
   private HComboBox m_clusterTypeCB; //A comboBox on cluster types
   private GridPanel m_textPanel; //The panel holding all the fields.
   private HTextField m_jobIdProcTF; //The job id process code.
   private HFileChooserPanel m_jobIdTclFC; // The job id .tcl file chooser panel

   private HRadioButton m_defaultScriptRB; // RadioButton with 'Use Default Script' label
   private HRadioButton m_customScriptRB; // RadioButton with 'Specify Custom Script' label
   private HFileChooserPanel m_customScriptFC; //A custom script file chooser panel

   private enum TextFieldValue {
      SUBMIT_CMD, KILL_CMD, JOB_ID_PROC;
   };

   //
   // Public Constructor(s)
   //

   /**
    * Create a cluster configuration panel.
    * 
    * @param parent The parent who use this panel, may be null.
    * @param keyListener The keys listener for this panel, may be null.
    * @param jobIdCBBtn An optional button shown below the fields, may be null.
    */
   public ClusterConfigOptionPanel(Component parent, KeyListener keyListener, HButton jobIdCBBtn) {
      super(new BorderLayout());
      m_parent = parent;

      initTextComponents(keyListener, jobIdCBBtn);
   }

   // Init the text fields for the cluster name, submit command, kill command,
   // type, job Id components and the script selection.
   private void initTextComponents(KeyListener keyListener, HButton jobIdCBButton) {
      int gridx = 0;
      int gridy = 0;

      m_textPanel = new GridPanel(SwingUtils.createEmptyBorder(5, 7, 0, 0));

      // Name.
      gridx = 0;
      m_nameTF = m_textPanel.createTextField(gridx, gridy++, "Name: ", "", PAResourceAtoD.ClusterConfigOptionPanel_NAME, true, true);

      // Submit command.
      gridx = 0;
      m_submitCmdTF = createTextField(TextFieldValue.SUBMIT_CMD, m_textPanel, gridx, gridy++, "Submit Command: ", "", PAResourceAtoD.ClusterConfigOptionPanel_SUBMIT_COMMAND, true, true);

      // Kill command.
      gridx = 0;
      m_killCmdTF = createTextField(TextFieldValue.KILL_CMD, m_textPanel, gridx, gridy++, "Kill Command: ", "", PAResourceAtoD.ClusterConfigOptionPanel_KILL_COMMAND, true, true);

      // Cluster Type.
      gridx = 0;
      m_clusterTypeCB = m_textPanel.createComboBox(gridx, gridy++, "Type: ", PAResourceAtoD.ClusterConfigOptionPanel_TYPE, ExpClusterConfig.getClusterTypes().iterator(), false, false);
      m_clusterTypeCB.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            // Only a settings page parent has its Apply button enabled. Any other parent,
            // including null, ignores type changes.
            if (!(m_parent instanceof SettingsRemoteHostsClusterPage)) {
               return;
            }
            ((SettingsRemoteHostsClusterPage) m_parent).enableApplyButton();
         }
      });

      // Job id text field.
      gridx = 0;
      m_jobIdProcTF = createTextField(TextFieldValue.JOB_ID_PROC, m_textPanel, gridx, gridy++, "Job Id Proc: ", "", PAResourceAtoD.ClusterConfigOptionPanel_JOB_ID_TEXT_FIELD, true, true);

      // Job id tcl chooser panel.
      gridx = 0;
      HLabel label = new HLabel(GridPanel.cleanupName("Job Id TCL: "));
      String extensions[] = HFileView.getTclExtensions();
      // The text field is created with a tooltip that is asked of ExpClusterConfMgr on each hover
      // instead of being fixed here.
      m_jobIdTclFC = new HFileChooserPanel(this, "Select Job Id Tcl", "Tcl Files", false, extensions, PAResourceAtoD.ClusterConfigOptionPanel_JOB_ID_CHOOSER_PANEL) {
         @Override
         protected HTextField createTextField(HResource hResource) {
            return new HTextField(hResource) {
               @Override
               public String getToolTipText(MouseEvent e) {
                  return ExpClusterConfMgr.sharedInstance().getJobIdTclTooltip();
               }
            };
         }
      };
      m_textPanel.addComponent(0, gridy, label, false);
      m_textPanel.addComponent(1, gridy++, m_jobIdTclFC, true);

      // Panel for Specify Custom Script
      final TitledGridPanel titlePanel = new TitledGridPanel("Specify script for test configuration");

      // Init radio buttons for default/custom script
      ButtonGroup bg = new ButtonGroup();
      // Both buttons read CLUSTER_CONF_IS_CUSTOM_SCRIPT_CHOSEN, false when the key is unset. The
      // ButtonGroup keeps at most one of them selected.
      m_defaultScriptRB = new HRadioButton("Use Default Script", bg, UserPreferences.sharedInstance().getPreference("CLUSTER_CONF_IS_CUSTOM_SCRIPT_CHOSEN", false) == false, (HResource) null);
      m_customScriptRB = new HRadioButton("Specify Custom Script", bg, UserPreferences.sharedInstance().getPreference("CLUSTER_CONF_IS_CUSTOM_SCRIPT_CHOSEN", false), (HResource) null);
      m_customScriptRB.setBackground(this.getBackground());

      // Custom script file chooser panel
      extensions = HFileView.getShExtensions();
      m_customScriptFC = new HFileChooserPanel(this, "Specify Custom Script", "Script Files", false, extensions, (HResource) null) {
         @Override
         public void actionPerformed(ActionEvent event) {
            HTextField txtField = this.getTextField();
            // Canonical paths are compared, so two spellings of the same file do not count as a
            // change.
            String canonicalBefore = HFileUtils.getCanonicalPath(txtField.getText());
            super.actionPerformed(event);
            String canonicalAfter = HFileUtils.getCanonicalPath(txtField.getText());
            // The preference is written only when the canonical path differs from the one before
            // the chooser ran. Cancelling, or picking the same file again, leaves the unsaved
            // value as it was.
            if (HFileUtils.getCanonicalPath(txtField.getText()).equals(canonicalBefore) == false) {
               UserPreferences.sharedInstance().setPreference("CLUSTER_CONF_CUSTOM_SCRIPT_UNSAVED", canonicalAfter);
            }
         }
      };
      // The script chooser is enabled only while the custom script is chosen. The radio listener
      // and updateFields keep it in step.
      m_customScriptFC.setEnabled(UserPreferences.sharedInstance().getPreference("CLUSTER_CONF_IS_CUSTOM_SCRIPT_CHOSEN", false));

      // Create a multiline info panel with info about showing default location of test.sh
      String installRoot = PAEnvUtils.sharedInstance().getHDIAppRoot() + "/lib/scripts/rdi/features/cluster/test.sh";
      // The path is the app root with "/lib/scripts/rdi/features/cluster/test.sh" appended, shown
      // in the note as is.
      HIconMultilinePanel notePanel = HJideUtils.createInfoLabel("Note: Default script is located at \n \"" + installRoot + "\"");

      // Both radio buttons share this listener. The choice goes to the _UNSAVED key so it is kept
      // between edits; the committed key is written only in onApply.
      ActionListener radioListener = new ActionListener() {
         @Override
         public void actionPerformed(ActionEvent e) {
            // Whenever the selection is changed, memorize the radio button which was chosen
            // Between editing we will remember which option was last chosen
            UserPreferences.sharedInstance().setPreference("CLUSTER_CONF_IS_CUSTOM_SCRIPT_CHOSEN_UNSAVED", m_customScriptRB.isSelected());
            m_customScriptFC.setEnabled(m_customScriptRB.isSelected());
         }
      };

      m_defaultScriptRB.addActionListener(radioListener);
      m_customScriptRB.addActionListener(radioListener);

      // Add the given button, if any.
      if (jobIdCBButton != null) {
         // The button gets a gap row of its own, then sits in column 1 under the fields, with
         // horizontal gaps in columns 0 and 2.
         int startGap = 0;
         m_textPanel.addVerticalGap(startGap, gridy++);
         m_textPanel.addHorizontalGap(startGap, gridy, false);
         m_textPanel.addComponent(1, gridy, jobIdCBButton, false);
         m_textPanel.addHorizontalGap(2, gridy++, true);
      }

      if (keyListener != null) {
         m_nameTF.addKeyListener(keyListener);
         m_submitCmdTF.addKeyListener(keyListener);
         m_killCmdTF.addKeyListener(keyListener);
         m_jobIdProcTF.addKeyListener(keyListener);
         m_jobIdTclFC.addKeyListener(keyListener);
         m_defaultScriptRB.addKeyListener(keyListener);
         m_customScriptRB.addKeyListener(keyListener);
         m_customScriptFC.addKeyListener(keyListener);
      }

      // Add all text panels to the one.
      add(m_textPanel, BorderLayout.CENTER);
   }

   // Create a text field with given name, value, resource, and true/false( or Is this textField last comp in its row).
   private HTextField createTextField(final TextFieldValue tfTooltip, GridPanel gp, int gridx, int gridy, String name, String value, HResource resource, boolean editable, boolean isLastComp) {

      JLabel label = null;

      // With a null name no label is made and the field goes at gridx. Otherwise the label takes
      // gridx and the field gridx + 1.
      if (name != null) {
         // Label. The label may be null.
         label = gp.createLabel(gridx, gridy, name);
         gridx++;
      }

      HTextField textField = new HTextField(resource) {
         @Override
         public String getToolTipText(MouseEvent e) {
            // The tooltip is chosen per hover from the enum value; JOB_ID_PROC falls to the else
            // branch.
            if (tfTooltip.equals(TextFieldValue.SUBMIT_CMD)) {
               return ExpClusterConfMgr.sharedInstance().getSubmitCmdTooltip();
            } else if (tfTooltip.equals(TextFieldValue.KILL_CMD)) {
               return ExpClusterConfMgr.sharedInstance().getKillCmdTooltip();
            } else {
               return ExpClusterConfMgr.sharedInstance().getJobIdProcTooltip();
            }
         }
      };
      gp.setTextField(textField, value, editable);
      gp.addComponent(gridx, gridy, textField, isLastComp);

      // Is there a label?
      if (label != null) {
         label.setHorizontalAlignment(SwingConstants.LEADING);
         label.setLabelFor(textField);
      }

      return textField;
   }

   // return true if this m_parent is the Settings Remote Hosts Dialog, otherwise false
   private boolean parentIsSettingsPage() {
      if (m_parent == null) {
         return false;
      }
      return (m_parent instanceof SettingsRemoteHostsClusterPage);
   }

   /**
    * @return true / false, Is the Name Text Field same as name of cluster configuration.
    */
   public boolean isNameChanged(ExpClusterConfig currentCluster) {
      if (currentCluster != null) {
         return (currentCluster.getName().compareTo(getClusterName()) == 0);
      } else {
         return false;
      }
   }

   /**
    * @return a trimed string of this cluster name..
    */
   public String getClusterName() {
      // Each getter returns "" when its control is null and trims the text otherwise; for example
      // "  qsub  " gives "qsub".
      if (m_nameTF != null) {
         return Strings.trim(m_nameTF.getText());
      } else {
         return "";
      }
   }

   /**
    * @return a trimed string of this cluster submit command.
    */
   public String getSubmitCmd() {
      if (m_submitCmdTF != null) {
         return Strings.trim(m_submitCmdTF.getText());
      } else {
         return "";
      }
   }

   /**
    * @return a trimed string of this cluster kill command.
    */
   public String getKillCmd() {
      if (m_killCmdTF != null) {
         return Strings.trim(m_killCmdTF.getText());
      } else {
         return "";
      }
   }

   /**
    * @return a trimed string of this cluster type.
    */
   public String getType() {
      if (m_clusterTypeCB != null) {
         return Strings.trim(m_clusterTypeCB.getSelectedValue());
      } else {
         return "";
      }
   }

   /**
    * @return a trimed string of this cluster job Id Proc command.
    */
   public String getJobIdProc() {
      if (m_jobIdProcTF != null) {
         return Strings.trim(m_jobIdProcTF.getText());
      } else {
         return "";
      }
   }

   /**
    * @return a trimed string of this cluster job id Tcl command.
    */
   public String getJobIdTcl() {
      if (m_jobIdTclFC != null) {
         return Strings.trim(m_jobIdTclFC.getText());
      } else {
         return "";
      }
   }

   /**
    * purpose: Update this panel with given cluster configuration
    * 
    * @param clusterConfig
    * @param prevClusterConfig
    */
   public void updateConfigInfo(ExpClusterConfig clusterConfig, ExpClusterConfig prevClusterConfig) {

      boolean needSave = false;

      // Does anything need to be saved?
      if ((CommandsProcessor.sharedInstance().isBusy() == false) && (prevClusterConfig != null) && needSave(prevClusterConfig) == true) {
         needSave = true;
      }

      // Should changes be saved?
      if (needSave == true) {

         // message title
         String message = "Would you like to commit changes to the cluster configuration?";
         String title = "Changes Found in " + prevClusterConfig.getName();

         // Display dialog.
         if (HOptionPane.showConfirmDialog(this, message, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            // Save changes.
            onApply(prevClusterConfig, false);
         }
      }

      // Update controls with given object's properties.
      if (clusterConfig != null) {
         // The new config is loaded only after the prompt, because needSave reads the previous
         // config's edits from these same fields.
         updateFields(clusterConfig, false);
      }
   }

   /**
    * purpose: Update this panel's field with given cluster configuration
    * 
    * @param clusterConfig
    */
   public void updateFields(ExpClusterConfig clusterConfig, boolean isCopy) {

      if (clusterConfig != null) {

         // Update the controls.
         m_nameTF.setText(clusterConfig.getName());
         m_submitCmdTF.setText(clusterConfig.getSubmitCmd());
         m_killCmdTF.setText(clusterConfig.getKillCmd());
         m_clusterTypeCB.setSelectedItem(clusterConfig.getType());
         m_jobIdProcTF.setText(clusterConfig.getJobIdProc());
         m_jobIdTclFC.getTextField().setText(HFileUtils.getCanonicalPath(clusterConfig.getJobIdTcl()));
         // The script path comes from the user preference, not from the config, so every
         // configuration shows the same path.
         m_customScriptFC.getTextField().setText(UserPreferences.sharedInstance().getPreference("CLUSTER_CONF_CUSTOM_SCRIPT", ""));

         // Set flag whether controls are editable.
         boolean isEditable = clusterConfig.isUserDefined();
         m_nameTF.setEditable(isEditable);
         m_submitCmdTF.setEditable(isEditable);
         m_killCmdTF.setEditable(isEditable);
         m_clusterTypeCB.setEnabled(isEditable);
         m_jobIdProcTF.setEditable(isEditable);
         m_jobIdTclFC.setEnabled(isEditable);
         m_defaultScriptRB.setEnabled(isEditable);
         m_customScriptRB.setEnabled(isEditable);
         // The script chooser needs both an editable config and the custom script chosen.
         m_customScriptFC.setEnabled(isEditable && m_customScriptRB.isSelected());

         if (isEditable == true) {

            // Set the focus.
            if (isCopy == true) {
               // Focus & select name.
               m_nameTF.requestFocus();
               // After a copy the name is selected, so typing replaces it rather than appending to
               // it.
               m_nameTF.selectAll();
            }
         }
      }
   }

   /**
    * @purpose: Validate the cluster configuration, name, submit command, and kill command.
    * @param skipUniqueCheck
    * @param skipShowMsg
    */
   public boolean validateEntried(boolean skipUniqueCheck, boolean skipShowMsg) {

      // / name
      String clusterName = getClusterName();
      // Checks run in the order name, submit, kill, then uniqueness. The first failure returns
      // false and shows only its own message, and skipShowMsg true suppresses every dialog.
      if (Strings.isEmpty(clusterName)) {
         if (skipShowMsg == false) {
            HOptionPane.showMessageDialog(m_parent, "No cluster configuration name defined.\n\n" + "Please enter a unique cluster configuration name", "Add Cluster Configuration", JOptionPane.ERROR_MESSAGE);
         }
         return false;
      }

      // submit command
      String submitCmd = getSubmitCmd();
      if (Strings.isEmpty(submitCmd)) {
         if (skipShowMsg == false) {
            HOptionPane.showMessageDialog(m_parent, "No submit command defined.\n\n" + "Please enter a submit command for cluster configuration.", "Add Cluster Configuration", JOptionPane.ERROR_MESSAGE);
         }
         return false;
      }

      // kill command.
      String killCmd = getKillCmd();
      if (Strings.isEmpty(killCmd)) {
         if (skipShowMsg == false) {
            HOptionPane.showMessageDialog(m_parent, "No kill command defined.\n\n" + "Please enter a kill command for cluster configuration.", "Add Cluster Configuration", JOptionPane.ERROR_MESSAGE);
         }
         return false;
      }

      // Check for unique cluster name
      if ((!skipUniqueCheck) && (!ExpUtils.isUniqueClusterName(clusterName))) {
         // Uniqueness is checked last, so it only sees a non-empty name; skipUniqueCheck true
         // leaves it out.
         if (skipShowMsg == false) {
            HOptionPane.showMessageDialog(m_parent, "There is a same cluster configuration name, " + clusterName + " already defined.\n\n" + "Please enter a unique cluster configuration name.", "Add Cluster Configuration", JOptionPane.ERROR_MESSAGE);
         }
         return false;
      }

      return true;
   }

   /**
    * @param 'clusterConfig' the current cluster configruation be checked
    * @return Do this panel has some new setting of clusterConfig? no: false, yes: true.
    */
   public boolean needSave(ExpClusterConfig clusterConfig) {

      // Validate arguments.
      if ((clusterConfig == null) || (!clusterConfig.isUserDefined())) {
         // A null or non-user-defined config never needs saving, because updateFields leaves its
         // controls read-only.
         return false;
      }

      // Are any controls set and if so do they match the object's properties?
      if ((m_nameTF != null) && (Strings.isValid(m_nameTF.getText().trim())) && ((m_nameTF.getText()).trim().compareTo(clusterConfig.getName().trim()) != 0)) {
         return true;
      }
      if ((m_submitCmdTF != null) && (Strings.isValid(m_submitCmdTF.getText().trim())) && ((m_submitCmdTF.getText()).trim().compareTo(clusterConfig.getSubmitCmd().trim()) != 0)) {
         return true;
      }
      if ((m_killCmdTF != null) && (Strings.isValid(m_killCmdTF.getText().trim())) && ((m_killCmdTF.getText()).trim().compareTo(clusterConfig.getKillCmd().trim()) != 0)) {
         return true;
      }
      if ((m_clusterTypeCB != null) && (Strings.isValid(m_clusterTypeCB.getSelectedValue())) && (m_clusterTypeCB.getSelectedValue()).compareTo(clusterConfig.getType()) != 0) {
         return true;
      }

      if ((m_jobIdProcTF != null) && ((m_jobIdProcTF.getText()).trim().compareTo(clusterConfig.getJobIdProc().trim()) != 0)) {
         return true;
      }
      if ((m_jobIdTclFC != null) && ((m_jobIdTclFC.getText()).trim().compareTo(clusterConfig.getJobIdTcl().trim()) != 0)) {
         return true;
      }

      return false;
   }

   /**
    * @param cluster
    * @param isCurrent whether the cluster is the current one of the parent page.
    * @purpose: apply the changes to this panel, and preprocess the panel for 'Apply' fuction.
    */
   public boolean onApply(final ExpClusterConfig cluster, final boolean isCurrent) {

      // Nothing is applied while the command processor is busy.
      if (CommandsProcessor.sharedInstance().isBusy() == true) {
         return false;
      }

      // Validate arguments.

      if (cluster == null) {
         return false;
      }

      // An empty name, submit or kill command returns false without a message, unlike
      // validateEntried.
      final String name = m_nameTF.getText().trim();
      if (Strings.isEmpty(name)) {
         return false;
      }

      final String cmdS = m_submitCmdTF.getText().trim();
      if (Strings.isEmpty(cmdS)) {
         return false;
      }

      final String cmdK = m_killCmdTF.getText().trim();
      if (Strings.isEmpty(cmdK)) {
         return false;
      }

      // Type is taken untrimmed and compared with cluster.getType() as is.
      final String type = m_clusterTypeCB.getSelectedValue();

      final String jobIdProc = m_jobIdProcTF.getText().trim();
      final String jobIdTcl = m_jobIdTclFC.getText().trim();
      final String customScript = m_customScriptFC.getText().trim();

      final ExpClusterConfMgr ccMgr = ExpClusterConfMgr.sharedInstance();

      // Will we set any controls?
      final boolean isNameChanged = (name.compareTo(cluster.getName().trim()) != 0);
      // Uniqueness is checked only when the name differs, so keeping the config's own name passes.
      if ((isNameChanged) && (!ExpUtils.isUniqueClusterName(name))) {
         HOptionPane.showMessageDialog(m_parent, "There is a same cluster configuration name, " + name + " already defined.\n\n" + "Please enter a unique cluster configuration name.", "Add Cluster Configuration", JOptionPane.ERROR_MESSAGE);
         return false;
      }

      final StringVector reasons = new StringVector();

      final boolean isSubmitChanged = (cmdS.compareTo(cluster.getSubmitCmd().trim()) != 0);
      final boolean isKillChanged = (cmdK.compareTo(cluster.getKillCmd().trim()) != 0);
      final boolean isTypeChanged = (type.compareTo(cluster.getType()) != 0);

      final boolean isJobIdProcChanged = (jobIdProc.compareTo(cluster.getJobIdProc().trim()) != 0);
      final boolean isJobIdTclChanged = (jobIdTcl.compareTo(cluster.getJobIdTcl().trim()) != 0);
      // The custom script is compared with the committed preference rather than with the cluster,
      // since the path is shared by all configurations.
      final boolean isCustomScriptChanged = customScript.compareTo(UserPreferences.sharedInstance().getPreference("CLUSTER_CONF_CUSTOM_SCRIPT", "")) != 0;

      // For a cluster that is not the page's current one, the settings page is told to skip
      // value-changed handling before any work starts.
      if ((!isCurrent) && (m_parent instanceof SettingsRemoteHostsClusterPage)) {
         ((SettingsRemoteHostsClusterPage) m_parent).setSkipValueChanged(true);
      }

      // A name or type change goes through CreateClusterConfTask under a progress dialog, which
      // gets all six values. Only when the name changed does the end callback go on to link the
      // old config to the new one; a type-only change runs the task alone.
      if (isNameChanged || isTypeChanged) {
         LongTask.EndTask after = new LongTask.EndTask() {
            public void endTask(int state) {
               if (isNameChanged == true) {
                  SwingUtilities.invokeLater(new Runnable() {
                     public void run() {
                        StringVector reasons = new StringVector();

                        // The new config is looked up by its new name inside invokeLater, so this
                        // runs on the event thread after the task has ended. modifyClusterConf
                        // then gets the old and new configs.
                        ExpClusterConfig createdCluster = ExpUtils.getClusterConfig(name);
                        if (m_parent instanceof SettingsRemoteHostsClusterPage) {
                           if (isCurrent == true) {
                              ((SettingsRemoteHostsClusterPage) m_parent).setCurrentCluster(createdCluster);
                           } else {
                              ((SettingsRemoteHostsClusterPage) m_parent).setSkipValueChanged(true);
                           }
                        }

                        ccMgr.modifyClusterConf(cluster, createdCluster, reasons);
                     }
                  });
               }
            }
         };

         ClusterConfigData configInfo = new ClusterConfigData(name, cmdS, cmdK, type, jobIdProc, jobIdTcl);

         CreateClusterConfTask task = new CreateClusterConfTask("Apply Cluster", m_parent, configInfo, after);
         ProgressDialog dlg = new ProgressDialog(m_parent, task);
         dlg.startLongTask();
      }

      // set submit command
      if (isSubmitChanged == true) {
         // Each set_property targets the config by the new name. The value sits inside Tcl braces,
         // so spaces in a command stay one word and nothing inside is substituted.
         String cmdStr = "set_property SUBMIT_CMD { " + cmdS + " } [get_cluster_configurations {" + name + "} ]";
         CommandsProcessor.sharedInstance().execTclCommand(cmdStr);
      }

      // Update the kill command
      if (isKillChanged == true) {
         String cmdStr = "set_property KILL_CMD { " + cmdK + " } [get_cluster_configurations {" + name + "} ]";
         CommandsProcessor.sharedInstance().execTclCommand(cmdStr);
      }

      // Update the job id porc
      if (isJobIdProcChanged == true) {
         String cmdStr = "set_property JOB_ID_PROC { " + jobIdProc + " } [get_cluster_configurations {" + name + "} ]";
         CommandsProcessor.sharedInstance().execTclCommand(cmdStr);
      }

      // Update the job id tcl
      if (cluster.isUserDefined()) {
         if (isJobIdTclChanged == true) {
            String cmdStr = "set_property JOB_ID_TCL { " + jobIdTcl + " } [get_cluster_configurations {" + name + "} ]";
            CommandsProcessor.sharedInstance().execTclCommand(cmdStr);
         }
      }

      // Use Default Script or Specify Custom Script?
      UserPreferences.sharedInstance().setPreference("CLUSTER_CONF_IS_CUSTOM_SCRIPT_CHOSEN", m_customScriptRB.isSelected());
      // Set the custom script in the user preferences
      if (cluster.isUserDefined()) {
         // The radio choice above is committed for every cluster. The script path is committed
         // only for user-defined ones, and only when it differs from the stored preference.
         if (isCustomScriptChanged == true) {
            UserPreferences.sharedInstance().setPreference("CLUSTER_CONF_CUSTOM_SCRIPT", customScript);
         }
      }
      return false;
   }

   /**
    * Clear all the texts for cluster configuration name, submit command, kill command, job id proc, and job id tcl.
    */
   public void clearAllText() {
      m_nameTF.setText("");
      m_submitCmdTF.setText("");
      m_killCmdTF.setText("");
      m_jobIdProcTF.setText("");
      // The job id tcl is cleared through setPath. The custom script field and the radio choice
      // are left as they are.
      m_jobIdTclFC.setPath("");
   }

}
