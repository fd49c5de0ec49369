package ui.dlg.project;

import java.awt.Component;
import java.io.File;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.UserPreferences;
import ui.frmwork.resource.HResource;
import ui.utils.HSystem;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.text.HTextField;

/**
 * The name and location fields of the new-project and save-project-as dialogs: the project name,
 * the folder it goes in (by default a subfolder of the name is made there) and a preview of where
 * the project ends up. The folder is remembered as the projects root for the next project.
 */
public class ProjectNameChooser
{
    /** Preference that remembers the folder the last project was made in. */
    private static final String PROJECTS_ROOT_PREF = "PROJECTS_ROOT_DIRECTORY";
    private static final Pattern VALID_NAME = Pattern.compile("[A-Za-z0-9_][A-Za-z0-9_.\\-]*");

    private final Component m_parent;
    private final String m_title;
    /** True when the project is one file in the chosen folder, so no subfolder is offered. */
    private final boolean m_projectFileOnly;

    private final HTextField m_nameTF = new HTextField((HResource) null);
    private final HFileChooserPanel m_locationChooser;
    private final HCheckBox m_subdirCB;
    private final HLabel m_previewLabel = new HLabel();
    private boolean m_directoryCreated;

    public ProjectNameChooser(Component parent, String title, boolean projectFileOnly)
    {
        m_parent = parent;
        m_title = title;
        m_projectFileOnly = projectFileOnly;
        m_nameTF.setText(getDefaultProjectName());
        m_locationChooser = new HFileChooserPanel(parent, "Project Location", getProjectsRoot(), true, true, (HResource) null);
        m_subdirCB = new HCheckBox("Create project subdirectory", true, (HResource) null);
        m_subdirCB.addActionListener(e -> updatePreview());
        DocumentListener previewUpdater = new DocumentListener()
        {
            @Override
            public void insertUpdate(DocumentEvent e)
            {
                updatePreview();
            }

            @Override
            public void removeUpdate(DocumentEvent e)
            {
                updatePreview();
            }

            @Override
            public void changedUpdate(DocumentEvent e)
            {
                updatePreview();
            }
        };
        m_nameTF.getDocument().addDocumentListener(previewUpdater);
        m_locationChooser.getTextField().getDocument().addDocumentListener(previewUpdater);
    }

    /** @return the folder the last project was made in, else the working folder */
    public static String getProjectsRoot()
    {
        String root = UserPreferences.sharedInstance().getPreference(PROJECTS_ROOT_PREF, "");
        if (root == null || root.isEmpty() || !new File(root).isDirectory())
        {
            root = HSystem.getWorkingDir();
        }
        return root;
    }

    /** Puts the name, location, subfolder choice and preview into the grid, from the cell given down. */
    public void addToGridPanel(GridPanel gp, int gridx, int gridy)
    {
        gp.createLabel(gridx, gridy, "Project name:", m_nameTF, (HResource) null);
        gp.addComponent(gridx + 1, gridy++, m_nameTF, true);
        gp.createLabel(gridx, gridy, "Project location:", m_locationChooser, (HResource) null);
        gp.addComponent(gridx + 1, gridy++, m_locationChooser, true);
        if (!m_projectFileOnly)
        {
            gp.addComponent(gridx, gridy++, m_subdirCB, true);
        }
        gp.addComponent(gridx, gridy, m_previewLabel, true);
        updatePreview();
    }

    public HTextField getProjectNameTF()
    {
        return m_nameTF;
    }

    public String getProjectName()
    {
        return m_nameTF.getText().trim();
    }

    /**
     * @param updatePreview true to show the new name in the preview at once
     */
    public void setProjectName(String name, boolean updatePreview)
    {
        m_nameTF.setText(name);
        if (updatePreview)
            updatePreview();
    }

    /** @return true when the name can name a project (letters, digits, _ . -) and a folder is given */
    public boolean isProjectNameValid()
    {
        return getNameProblem() == null;
    }

    /** @return what keeps the name and folder from naming a project, or null when nothing does */
    private String getNameProblem()
    {
        if (getProjectName().isEmpty())
            return "Enter a project name.";
        if (!VALID_NAME.matcher(getProjectName()).matches())
            return "The project name may hold letters, digits, '_', '.' and '-' only.";
        return getLocation().isEmpty() ? "Enter a project location." : null;
    }

    /**
     * @param saveRoot true to remember the chosen folder as the projects root
     * @return the folder the project goes in
     */
    public String getProjectDirectory(boolean saveRoot)
    {
        String location = getLocation();
        if (saveRoot && !location.isEmpty())
        {
            UserPreferences.sharedInstance().setPreference(PROJECTS_ROOT_PREF, location);
        }
        if (m_projectFileOnly || !m_subdirCB.isSelected())
            return location;
        return location + File.separator + getProjectName();
    }

    /** @return true when checkProjectDirectory made the project folder */
    public boolean directoryWasCreated()
    {
        return m_directoryCreated;
    }

    /**
     * Makes the project folder when it is missing and checks that it can be written.
     *
     * @return false (after telling the user) when the folder cannot be made or written
     */
    public boolean checkProjectDirectory()
    {
        File dir = new File(getProjectDirectory(false));
        if (!dir.exists())
        {
            if (!dir.mkdirs())
            {
                showError("The directory " + dir.getPath() + " could not be created.");
                return false;
            }
            m_directoryCreated = true;
        }
        if (!dir.isDirectory() || !dir.canWrite())
        {
            showError("The directory " + dir.getPath() + " is not writable.");
            return false;
        }
        return true;
    }

    /**
     * Checks that the name and folder can name a project and whether a project of the name is already there.
     *
     * @param askOverwrite true to ask whether to overwrite it; false to refuse it outright
     * @return true when the name is valid and nothing is there or the user agreed to overwrite it
     */
    public boolean checkExistingProjectFile(boolean askOverwrite)
    {
        if (!isProjectNameValid())
        {
            showError(getNameProblem());
            return false;
        }
        File dir = new File(getProjectDirectory(false));
        boolean exists = false;
        if (m_projectFileOnly || !m_subdirCB.isSelected())
        {
            String prefix = getProjectName() + ".";
            String[] names = dir.list();
            if (names != null)
            {
                for (String n : names)
                {
                    exists |= n.startsWith(prefix);
                }
            }
        }
        else
        {
            String[] names = dir.list();
            exists = names != null && names.length > 0;
        }
        if (!exists)
            return true;
        String msg = "A project named '" + getProjectName() + "' already exists in " + dir.getPath() + ".";
        if (!askOverwrite)
        {
            showError(msg);
            return false;
        }
        return JOptionPane.showConfirmDialog(m_parent, msg + "\nOverwrite it?", m_title, JOptionPane.YES_NO_OPTION,
                JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
    }

    /** Shows where the project will be made. */
    public void updatePreview()
    {
        String problem = getNameProblem();
        m_previewLabel.setText(problem != null ? problem : "The project will be created in: " + getProjectDirectory(false));
    }

    private String getLocation()
    {
        String location = m_locationChooser.getText();
        return location != null ? location.trim() : "";
    }

    /** @return the first name project_N that no folder in the projects root has */
    private static String getDefaultProjectName()
    {
        File root = new File(getProjectsRoot());
        int i = 1;
        while (new File(root, "project_" + i).exists())
            i++;
        return "project_" + i;
    }

    private void showError(String msg)
    {
        JOptionPane.showMessageDialog(m_parent, msg, m_title, JOptionPane.ERROR_MESSAGE);
    }
}
