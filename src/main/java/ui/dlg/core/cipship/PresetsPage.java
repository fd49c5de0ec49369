package ui.dlg.core.cipship;

import java.awt.BorderLayout;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.HACGCTopPanel;
import ui.project.Project;
import ui.utils.HSystem;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;

/**
 * First page of the CIPS customization: the IP's own (preset) parameters, in the customizer of
 * the IP's model.
 */
public class PresetsPage extends HPanel {
    private final Project m_project;

    public PresetsPage(HACGCJModel customizerModel, Project project) {
        super(new BorderLayout());
        m_project = project;
        try {
            add(new HACGCTopPanel(customizerModel), BorderLayout.CENTER);
        } catch (RuntimeException e) {
            HSystem.debug(e);
            add(new HLabel("The presets of the IP could not be shown: " + e.getMessage()), BorderLayout.CENTER);
        }
    }

    public Project getProject() {
        return m_project;
    }
}
