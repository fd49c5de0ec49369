/*
 * Dialog that asks for a project name and directory and pre-fills the name with the engine's
 * current project. On OK it checks the existing file, the directory and write access in turn,
 * stopping at the first failure. Only then does it run the base OK handling and start a
 * PdmSaveProjectTask under a progress dialog.
 */
package ui.pdm.view.dlg;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.ProgressDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.project.ProjectNameChooser;
import ui.pdm.executive.PdmExecutive;
import ui.pdm.task.project.PdmSaveProjectTask;
import ui.pdm.util.PdmProjectUtils;
import ui.utils.Strings;
import ui.utils.file.HFileUtils;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.checkbox.HCheckBox;
import ui.views.BaseTab;

public class PdmSaveProjectAsDialog extends BaseMsgDialog {
    private final static String TITLE = "Save Project As";
    private ProjectNameChooser  m_projectNameChooser;
    @SuppressWarnings("unused")
	private HCheckBox           m_includeUserGuiSettings;

    private BaseTab m_baseTab;
    /**
     * Constructor
     */
    public PdmSaveProjectAsDialog(Component parent, BaseTab baseTab) {
        super(parent, TITLE);
        m_baseTab =baseTab; 
        // createActionContent reads this chooser, so it is built before createPanels() runs.
        m_projectNameChooser = new ProjectNameChooser(parent, TITLE, true);
        createPanels();
    }

    @Override
    protected String getInfoText() {
        return "Save this project to a new name and location.";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        GridPanel gp = getGridPanel();

        m_projectNameChooser.addToGridPanel(gp, 0, 0);

        JPanel panel = new JPanel(new BorderLayout());

            panel.add(gp, BorderLayout.CENTER);

        // set default project name
        String engineProjectName = PdmExecutive.sharedInstance().getEngineProjectName();
        // The name is pre-filled only when the engine reports a valid one; otherwise the chooser
        // is left as built.
        if (Strings.isValid(engineProjectName)) {
            m_projectNameChooser.setProjectName(engineProjectName, true);
        }

        return panel;
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension sz = super.getPreferredSize();
        // Only the width is overridden, scaled from 550 for the display; the height comes from the
        // base size.
        sz.width = SwingUtils.scaleSize(550.0f);
        return sz;
    }

    @Override
    public void onOK() {
        // Each check that returns false ends onOK before super.onOK(), so nothing is saved.
        if (! m_projectNameChooser.checkExistingProjectFile(true)) {
            return;
        }

        if (! m_projectNameChooser.checkProjectDirectory()) {
            return;
        }

        String projName = m_projectNameChooser.getProjectName();
        String projDirName = m_projectNameChooser.getProjectDirectory(true);

        // The full file path is built from the directory and name, and that path, not the
        // directory alone, is tested for write access.
        String path = PdmProjectUtils.generateProjectFileName(projDirName, projName);
        if (!HFileUtils.isWritable(path)) {
        	String msg = path + " is not writable.\n";
        	msg += "Please check your file and folder access permission settings.";
        	HOptionPane.showMessageDialog(m_baseTab.getTopLevelFrame(), msg, TITLE, JOptionPane.ERROR_MESSAGE);    
        	return;
        }
        
        // Base OK handling runs only once every check has passed, and before the save task starts.
        super.onOK();
        
        PdmSaveProjectTask task = new PdmSaveProjectTask(m_baseTab,path);
        // The save runs as a long task under a progress dialog parented to the tab's top-level
        // frame.
        ProgressDialog dlg = new ProgressDialog(m_baseTab.getTopLevelFrame(), task, false, false);
        dlg.startLongTask();
    }
}
