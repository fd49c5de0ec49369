/*
 * Offers three exclusive choices for a run's incremental compile and, on OK, writes them to the
 * run as two Tcl set_property commands. The constructor calls init() last, and init() builds the
 * content, so every field that content reads must be assigned first. The file chooser can be used
 * only while the file choice is selected. After the properties are written, the caller's file
 * wrapper is updated and the listener hears DONE; Cancel sends CANCELED instead.
 */
package ui.dlg.experiment;

import java.awt.Component;
import java.io.File;

import javax.swing.ButtonGroup;

import ui.cmd.CommandsProcessor;
import ui.data.common.TaskStatus;
import ui.data.experiment.run.ExpRun;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.LongTask;
import ui.project.Project;
import ui.utils.swing.radiobutton.HRadioButton;
import ui.views.propeditor.CellHelpers;

/**
 * Sets the incremental checkpoint of a run: the one the engine picks from earlier runs, a design
 * checkpoint file, or none. OK sets the run's properties; the listener hears DONE (the chosen file
 * in the wrapper) or CANCELED.
 */
public class SetIncrementalCompileDialog extends BaseMsgDialog {
    private final Project m_project;
    private final ExpRun m_run;
    private final String m_currentFile;
    private final LongTask.TaskListener m_listener;
    private final CellHelpers.FileWrapper m_fileWrapper;
    private HRadioButton m_autoRB;
    private HRadioButton m_fileRB;
    private HRadioButton m_noneRB;
    private HFileChooserPanel m_chooser;

    public SetIncrementalCompileDialog(Component parent, Project project, ExpRun run, String currentFile,
            LongTask.TaskListener listener, CellHelpers.FileWrapper fileWrapper) {
        super(parent, "Set Incremental Compile", OptionType.OK_CANCEL_OPTION);
        m_project = project;
        m_run = run;
        m_currentFile = currentFile;
        m_listener = listener;
        m_fileWrapper = fileWrapper;
        // Builds the dialog content through createActionContent, which reads the fields assigned
        // above.
        init();
    }

    @Override
    protected String getInfoText() {
        return "Choose the checkpoint that run '" + m_run.getName() + "' reuses.";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        GridPanel gp = new GridPanel(false);
        ButtonGroup group = new ButtonGroup();
        // A non-empty current file preselects the file choice; otherwise the none choice starts
        // selected. The automatic choice never starts selected.
        boolean hasFile = m_currentFile != null && !m_currentFile.isEmpty();
        m_autoRB = new HRadioButton("Automatically use the checkpoint from the previous run", group, false, null);
        m_fileRB = new HRadioButton("Specify design checkpoint", group, hasFile, null);
        m_noneRB = new HRadioButton("Disable incremental compile", group, !hasFile, null);
        m_chooser = new HFileChooserPanel(this, "Select Design Checkpoint", "Design Checkpoint Files", false,
                new String[] { "dcp" }, null);
        // With no current file the path falls back to the project's directory, or to an empty path
        // when there is no project.
        m_chooser.setPath(hasFile ? m_currentFile : m_project == null ? "" : m_project.getDirectoryName());
        gp.addComponent(0, 0, m_autoRB, true);
        gp.addComponent(0, 1, m_fileRB, true);
        gp.addComponent(0, 2, m_chooser, true);
        gp.addComponent(0, 3, m_noneRB, true);
        // Keeps the chooser enabled only while the file choice is selected. The next line sets the
        // starting state, because the listener only reacts to later changes.
        m_fileRB.addItemListener(e -> m_chooser.setEnabled(m_fileRB.isSelected()));
        m_chooser.setEnabled(hasFile);
        return gp;
    }

    /**
     * Only ever selects the automatic choice; passing false leaves the current choice as it is.
     */
    public void selectAutoIncrementalOption(boolean auto) {
        if (auto) {
            m_autoRB.setSelected(true);
        }
    }

    @Override
    public void onOK() {
        // For a run named impl_1 this is " [get_runs {impl_1}]", which both commands below end
        // with.
        String runRef = " [get_runs {" + m_run.getName() + "}]";
        // The chooser text is used only when the file choice is selected. The automatic and none
        // choices both set the checkpoint property to an empty value.
        String file = m_fileRB.isSelected() ? m_chooser.getFileNameText() : "";
        CommandsProcessor cp = CommandsProcessor.sharedInstance();
        // The flag is 1 only for the automatic choice, and 0 for the file and none choices.
        cp.execTclCommand("set_property AUTO_INCREMENTAL_CHECKPOINT " + (m_autoRB.isSelected() ? 1 : 0) + runRef);
        cp.execTclCommand("set_property INCREMENTAL_CHECKPOINT {" + file + "}" + runRef);
        // An empty file is stored as null in the wrapper, not as a File with an empty path.
        m_fileWrapper.setFile(file.isEmpty() ? null : new File(file));
        super.onOK();
        // The listener hears DONE only after both properties are set and the dialog is closed.
        m_listener.taskEnded(TaskStatus.DONE);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        m_listener.taskEnded(TaskStatus.CANCELED);
    }
}
