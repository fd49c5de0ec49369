/*
 * Provides the incremental-synthesis variant of the checkpoint panel. It mirrors the
 * implementation variant but acts on synthesis runs, and its custom chooser is gated on both
 * ParamMgr.isEnableIncrSynth() and HSystem.showAutoIncrementalOptions(). When both are true,
 * addWidgets, setIncrementalFile, getIncrementalFile and stripAllButChooser use the text field and
 * more button from createCustomChooser; otherwise they defer to the inherited chooser.
 * setFileSimpleDialog shows this panel in a dialog and, when incremental synthesis is off,
 * validates a changed path and stores it on the synthesis runs.
 */
package ui.dlg.experiment;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;

import ui.cmd.RunCommands;
import ui.data.common.ParamMgr;
import ui.data.experiment.run.ExpRun;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.HFileChooserPanel;
import ui.resource.PAResourceItoN;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.file.HFileView;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.panel.titled.HTitledPanel;

/**
 * UI for anything that uses the ExpProperty.IncrementalDcp
 *
 */
public class IncrementalSynthesisPanel extends IncrementalRunPanel {

    /**
     * Property names: the plain name for chooser selections, the Commit name for Enter or for
     * focus leaving the panel.
     */
    public static String INCREMENTAL_DCP = "Incremental Synthesis";
    public static String INCREMENTAL_DCP_COMMIT = "Incremental Synthesis Commit";

    public static String DOES_NOT_EXIST_MSG = "This incremental synthesis file does not exist.";
    public static String RESIDES_IN_RUN_MSG = Strings.insertNewLines(
        "You can not specify an Incremental synthesis checkpoint that resides in the same " +
        "directory as the synthesis run since it would be removed when the " +
        "run is relaunched. Please either move or copy the file and try again or " +
        "create a separate synthesis run. You can access the run directory or " +
        "create another run from the Design Runs window popup menu.");

    /**
     * m_run is set only after the superclass constructor has laid out the panel, so that first
     * layout cannot use it.
     */
    public IncrementalSynthesisPanel(ExpRun run) {
        m_run = run;
    }

    @Override
    public HTitledPanel createTitledPane() {
        return new HTitledPanel(INCREMENTAL_DCP);
    }

    @Override
    public HFileChooserPanel createChooser() {
        // Called only on the inherited addWidgets path, so it is not used while the custom chooser
        // is active.
        return new HFileChooserPanel(this, 
                                    HSystem.getAppName() + " Checkpoint Files",
                                    HFileView.getTypeDescription("dcp"),
                                    false,
                                    HFileView.getVivadoCheckpointExtensions(),
                                    PAResourceItoN.IncrementalSynthesisPanel_SELECT_CHECKPOINT_FILE_TO_USE_AS);
    }

    @Override
    protected void addWidgets(JComponent c) {
        // Both flags must be on for the custom chooser; with either one off, the base caption and
        // file chooser are used.
        if (ParamMgr.isEnableIncrSynth() && HSystem.showAutoIncrementalOptions()) {
            createCustomChooser();
            c.add(m_panel);
        } else {
            super.addWidgets(c);
        }
    }

    @Override
    public void setIncrementalFile(String file) {
        // Custom display: a placeholder for automatic selection or an invalid path, the path
        // otherwise. In this branch m_currentDcpFile always gets the raw argument.
        if (ParamMgr.isEnableIncrSynth() && HSystem.showAutoIncrementalOptions() && m_textField != null) {
            if (m_run.isAutoIncrementalCheckpoint()) {
                m_textField.setText(AUTOMATICALLY_SELECTED_CHECKPOINT);
                m_textField.setToolTipText(AUTOMATICALLY_SELECTED_CHECKPOINT);
            } else if (Strings.isValid(file)) {
                m_textField.setText(file);
                m_textField.setToolTipText(file);
            } else {
                m_textField.setText(NOT_SET);
                m_textField.setToolTipText(NOT_SET);
            }

            m_currentDcpFile = file;
        } else {
            super.setIncrementalFile(file);
        }
    }

    @Override
    public String getIncrementalFile() {
        if (ParamMgr.isEnableIncrSynth() && HSystem.showAutoIncrementalOptions() && m_textField != null) {
            // Returns the shown text, which may be a placeholder label rather than a path.
            return m_textField.getText();
        } else {
            return super.getIncrementalFile();
        }
    }

    @Override
    public void stripAllButChooser() {
        if (ParamMgr.isEnableIncrSynth() && HSystem.showAutoIncrementalOptions()) {
            // decorate(false) builds a new m_panel, which is re-added alone after removeAll clears
            // this panel.
            decorate(false);
            removeAll();
            setBorder(null);
            setLayout(new BorderLayout());
            add(m_panel);
        } else {
            super.stripAllButChooser();
        }
    }

    @Override
    public void setFileSimpleDialog(Object o, Component frame) {
        final Collection<ExpRun> runs = validateAndConvertRuns(o);

        // Widgets go straight onto this panel, without the titled border, because the panel is the
        // dialog's action content.
        decorate(false);
        Set<ExpRun> runSet = new HashSet<ExpRun>();
        for (ExpRun run : runs) {
            if (run.isSynthesis()) {
                runSet.add(run);
            }
        }
        // The stored checkpoint is preloaded only when exactly one synthesis run is selected.
        if (runSet.size() == 1) {
            setIncrementalFile(runSet.iterator().next().getIncrementalDcp());
        }

        // Value before the dialog opens, compared after OK to detect a change.
        final String dcpFile = getIncrementalFile();
        BaseMsgDialog d = new BaseMsgDialog(frame, "Set Incremental Synthesis") {
            {
                init();
            }

            protected String getInfoText() {
                return "Enable/disable incremental synthesis by choosing or clearing a checkpoint file.";
            }

            protected Component createNavigationContent() {
                return null;
            }

            protected Component createActionContent() {
                return IncrementalSynthesisPanel.this;
            }
        };
        d.setPreferredWidth(SwingUtils.scaleSize(600.0F));
        
        d.showDialog();
        // The gate here is the incremental-synthesis parameter, not the auto-incremental option,
        // so a changed file is validated and applied only while that parameter is off.
        if (d.isOK() && !ParamMgr.isEnableIncrSynth()) {
            String file = getIncrementalFile();

            // Changed means the old value is valid and differs, or the old value is invalid and
            // the new one is valid. For example, invalid to invalid is no change, so nothing is
            // applied.
            if (Strings.isValid(dcpFile) ? !dcpFile.equals(file) : Strings.isValid(file)) {
                // Each failed check shows a warning and reopens the dialog by calling this method
                // again with the same arguments.
                if (Strings.isValid(file) && !new File(file).exists()) {
                    HOptionPane.showMessageDialog(frame,
                                                  DOES_NOT_EXIST_MSG,
                                                  DOES_NOT_EXIST_TITLE,
                                                  2);
                    setFileSimpleDialog(o, frame);
                } else if (fileLivesInRunDir(new File(file), runs)) {
                    HOptionPane.showMessageDialog(frame,
                                                  RESIDES_IN_RUN_MSG,
                                                  RESIDES_IN_RUN_TITLE,
                                                  2);
                    setFileSimpleDialog(o, frame);
                } else if (deviceMismatch(file, runs)) {
                    HOptionPane.showMessageDialog(frame,
                                                  DEVICE_MISMATCH_MSG,
                                                  DEVICE_MISMATCH_TITLE,
                                                  2);
                    setFileSimpleDialog(o, frame);
                } else {
                    // Non-synthesis runs in the selection keep their checkpoint.
                    for (ExpRun run : runs) {
                        if (run.isSynthesis()) {
                            RunCommands.setIncrementalDcp(run, file);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void fireValueChanged(String filename, boolean isCommit) {
        String propertyName = isCommit ? INCREMENTAL_DCP_COMMIT : INCREMENTAL_DCP;

        // Fires only on a real change and then records the value, so repeating Enter with the same
        // text stays silent. For example, an invalid current value and a new "s.dcp" fire once
        // with the old value and "s.dcp".
        if (Strings.isValid(m_currentDcpFile) ? !m_currentDcpFile.equals(filename) : Strings.isValid(filename)) {
            firePropertyChange(propertyName, m_currentDcpFile, filename);
            m_currentDcpFile = filename;
        }
    }
    
}
