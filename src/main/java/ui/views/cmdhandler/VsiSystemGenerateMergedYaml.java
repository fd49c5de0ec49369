/*
 * Adds a system-view command that asks for an input constraint file and then runs the Tcl command
 * vsi::generate_merged_yaml on it. run opens the dialog. On OK, a non-cancellable long task runs
 * in a progress dialog. That task makes the system tab's system the current design, then runs the
 * command with the chosen path. When the task ends, it calls finishSourceCommand.
 */
package ui.views.cmdhandler;

import java.awt.Component;
import java.awt.Insets;
import java.io.File;

import ui.cmd.CommandsProcessor;
import ui.cmd.RSBCommands;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.ProgressDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.resource.PAResourceTtoZ;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.file.HFileUtils;
import ui.utils.swing.SwingUtils;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.message.cmd.MsgLongTask;
import ui.views.systembuilder.SystemTab;

public class VsiSystemGenerateMergedYaml extends ProjectCommandHandler {

    /**
     * This is the same tab passed to the superclass. It supplies both the project and the system
     * for the Tcl call.
     */
    private SystemTab m_sysTab;

	public VsiSystemGenerateMergedYaml(SystemTab tab) {
		super(tab);
	    m_sysTab = tab;
	}

    @Override
    protected boolean canRun() {
         // Runnability is the same as visibility, so both need system view mode.
         return canShow();
    }

	@Override
	public boolean canShow() {
		return HSystem.isSystemViewMode();
	}

    @Override
    public String getHandlerName() {
        return "SystemGenerateMergedYaml";
    }

    @Override
    protected void run() {
		GenerateMergedYamlDialog generateMergedYamlDialog = new GenerateMergedYamlDialog();
		generateMergedYamlDialog.showDialog();
    }

	/**
	 * An inner class, so it uses the handler's m_projTab and m_sysTab. The file chooser field is
	 * set in createActionContent, which onOK relies on.
	 */
	public class GenerateMergedYamlDialog extends BaseMsgDialog {
		private HFileChooserPanel m_fileChooser;

		public GenerateMergedYamlDialog() {
			super(m_projTab.getTopLevelFrame(), "Generate Merged Yaml");
			init();
			getContentPane().setPreferredSize(SwingUtils.scaleSize(400, 180));
		}

		@Override
		protected String getInfoText() {
			return "Chose Input Constraint";
		}

		@Override
		protected Component createNavigationContent() {
			// No navigation section. The dialog holds only the label and the file chooser.
			return null;
		}

		@Override
		protected Component createActionContent() {
			GridPanel gp = new GridPanel(false, new Insets(5, 5, 5, 5));
			gp.createLabel(0, 0, "Select File:");
			String tip = "Chose Input Constraint";
			// The chooser accepts a single file and filters on the "in" extension.
			m_fileChooser = new HFileChooserPanel(m_projTab.getTopLevelFrame(), tip, "Constraint File", false, new String[] { "in" }, PAResourceTtoZ.VsiSystemGenerateMergedYaml_CHOSE_INPUT_CONSTRAINT);
			gp.addComponent(1, 0, m_fileChooser, true);
			return gp;
		}

		@Override
		public void onOK() {
			// super.onOK runs first. If the file name is not valid, the method returns at once and
			// starts no task.
			super.onOK();

			if (!Strings.isValid(m_fileChooser.getFileName())) {
				return;
			}

			LongTask task = new MsgLongTask() {
				@Override
				public String getTaskTitle() {
					return "Generate Merged YAML"; 
				}

				@Override
				public String getTaskInitialMessage() {
					return "Generate Merged YAML..."; 
				}

				@Override
				public boolean canCancelTask() {
					return false;
				}

				@Override
				public void runTask() throws CommandFailedException {
					super.runTask();
					File f = m_fileChooser.getFile();
					// The path is converted to an OS-independent form. It is then wrapped in
					// braces so Tcl reads it as one word with no substitution, even when it
					// contains spaces.
					String filePath = HFileUtils.getOSIndependentPath(f);

					// The current design is set before the command runs, so the command gets this
					// tab's project and system.
					RSBCommands.setCurrentDesign(m_sysTab.getProject(), m_sysTab.getSystem());
					CommandsProcessor.sharedInstance().execTclCommand("vsi::generate_merged_yaml {" + filePath + "} ");
				}

				@Override
				public void endTask(int state) {
					// finishSourceCommand runs for every end state, success or failure, and before
					// the superclass endTask.
					CommandsProcessor.sharedInstance().finishSourceCommand();
					super.endTask(state);
				}
			};
			ProgressDialog dlg = new ProgressDialog(m_sysTab.getTopLevelFrame(), task);
			dlg.startLongTask();
		}
	}
}
