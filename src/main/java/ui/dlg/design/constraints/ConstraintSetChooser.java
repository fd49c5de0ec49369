package ui.dlg.design.constraints;

import ui.data.design.FileSet;
import ui.frmwork.resource.HResource;
import ui.project.Project;
import ui.utils.swing.combobox.HComboBox;

/** A combo box of the constraints sets of the project. */
public class ConstraintSetChooser extends HComboBox<FileSet> {

    public ConstraintSetChooser(Project project, HResource resource) {
        this(project, null, resource);
    }

    /** @param selected the set selected at first, or null for the first one */
    public ConstraintSetChooser(Project project, FileSet selected, HResource resource) {
        super(resource);
        if (project != null) {
            for (FileSet set : project.getFileMgr().getConstraintFileSets())
                addItem(set);
        }
        if (selected != null)
            setSelectedItem(selected);
    }
}
