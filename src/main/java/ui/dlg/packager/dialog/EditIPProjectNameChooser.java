package ui.dlg.packager.dialog;

import java.awt.Component;
import java.io.File;

import javax.swing.JOptionPane;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.project.ProjectNameChooser;

/**
 * The name and location of the project an IP is edited in: by default "edit_<ip name>" in the
 * projects root; the project goes in the folder of its name under the location.
 */
public class EditIPProjectNameChooser extends GridPanel {
    private final Component m_parent;
    private final String m_componentPath;
    private final ProjectNameChooser m_chooser;

    public EditIPProjectNameChooser(Component parent, String componentPath, String ipName) {
        m_parent = parent;
        m_componentPath = componentPath;
        m_chooser = new ProjectNameChooser(parent, "Edit in IP Packager", true);
        m_chooser.setProjectName("edit_" + ipName, false);
        m_chooser.addToGridPanel(this, 0, 0);
    }

    public void updatePreview() {
        m_chooser.updatePreview();
    }

    public String getProjectName() {
        return m_chooser.getProjectName();
    }

    /** @return the folder that gets the project's folder */
    public String getProjectLocation() {
        return m_chooser.getProjectDirectory(true).replace('\\', '/');
    }

    /**
     * @return true when the name is valid and no project folder of the name is there (or the user
     *         agreed to use it); the IP's own folder is never taken
     */
    public boolean checkProjectNameAndLocation() {
        if (!m_chooser.isProjectNameValid()) {
            JOptionPane.showMessageDialog(m_parent, "Enter a valid project name and location.", "Edit in IP Packager", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        File dir = new File(m_chooser.getProjectDirectory(false), getProjectName());
        File ipDir = m_componentPath != null ? new File(m_componentPath).getAbsoluteFile().getParentFile() : null;
        if (dir.getAbsoluteFile().equals(ipDir)) {
            JOptionPane.showMessageDialog(m_parent, "The project cannot be created in the folder of the IP.", "Edit in IP Packager", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        String[] names = dir.list();
        return names == null || names.length == 0
            || JOptionPane.showConfirmDialog(m_parent, "The folder " + dir.getPath() + " is not empty.\nUse it anyway?", "Edit in IP Packager",
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
    }
}
