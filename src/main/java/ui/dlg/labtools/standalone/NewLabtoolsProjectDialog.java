/*
 * Collects the name and location for a new Vivado Lab Edition project through a
 * ProjectNameChooser. Each edit to the name field re-validates the name, and the OK button is
 * enabled only while the chooser reports a valid name. On cancel, a directory the chooser itself
 * created is deleted before the base cancel runs. Callers read the result through getProjectName
 * and getProjectDirectory.
 */
package ui.dlg.labtools.standalone;

import java.awt.Component;
import java.io.File;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.project.ProjectNameChooser;
import ui.utils.HSystem;
import ui.utils.PAUtils;
import ui.utils.swing.SwingUtils;

/**
 * New Vivado Lab Edition project dialog
 */
public class NewLabtoolsProjectDialog extends BaseMsgDialog {
    protected static final String TITLE_VIVADO = "New Vivado Lab Edition Project";

    protected ProjectNameChooser m_projectNameChooser;

    public NewLabtoolsProjectDialog() {
        super(PAUtils.getActiveMainWindow(), TITLE_VIVADO);

        _init();
    }

    private void _init() {
        // A fixed, scaled preferred size is set only when upgradeLookAndFeel returns false.
        if (!HSystem.upgradeLookAndFeel()) {
            setPreferredSize(SwingUtils.scaleSize(600, 235));
        }
        // The chooser is created before init() so that it already exists when the dialog content
        // that uses it is built.
        m_projectNameChooser = new ProjectNameChooser (this, TITLE_VIVADO, false);

        init();

        // update the preview once the dialog has been set up
        SwingUtilities.invokeLater(()->m_projectNameChooser.updatePreview());
    }

    @Override
    protected String getInfoText() {
        return "Specify the name and location for a new Vivado Lab Edition project.";
    }
    
    @Override
    protected Component createNavigationContent() {
        return null;
    }    

    @Override
    protected Component createActionContent() {
        GridPanel gp = new GridPanel(false);

        m_projectNameChooser.addToGridPanel(gp, 0, 0);

        // All three document callbacks route to updateButtons, so inserts, removals and attribute
        // changes all re-check the name.
        m_projectNameChooser.getProjectNameTF().getDocument().addDocumentListener(new DocumentListener() {
            public void removeUpdate(DocumentEvent e) {
                updateButtons();
            }
            public void insertUpdate(DocumentEvent e) {
                updateButtons();
            }
            public void changedUpdate(DocumentEvent e) {
                updateButtons();
            }
        });

        return gp;
    }

    private void updateButtons () {
        boolean okay = false;

        // OK is enabled exactly when isProjectNameValid returns true and disabled otherwise.
        if (m_projectNameChooser.isProjectNameValid()) {
            okay = true;
        }
        getOkButton().setEnabled(okay);
    }

    public String getProjectName() {
        return m_projectNameChooser.getProjectName();
    }
    
    public String getProjectDirectory(boolean saveRoot) {
        return m_projectNameChooser.getProjectDirectory(saveRoot);
    }

    @Override
    public void onCancel() {
        // The directory is removed only when the chooser reports that it created it; File.delete
        // removes a directory only if it is empty and returns false otherwise.
        if (m_projectNameChooser.directoryWasCreated()) {
            String dir = m_projectNameChooser.getProjectDirectory(false);
            File f = new File(dir);
            f.delete(); 
        }
        super.onCancel();
    }
}
