/*
 * Shows the given NOC components as a checkbox list, with the previous selection already checked,
 * and getSelected returns the checked ones.
 */
package ui.dlg.noc;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import ui.data.noc.NocComponent;
import ui.dlg.common.BaseMsgDialog;
import ui.resource.PAResourceItoN;
import ui.utils.jide.checkbox.HCheckBoxList;
import ui.utils.swing.scroll.HScrollPane;

@SuppressWarnings("serial")
public class NocComponentChooserDialog extends BaseMsgDialog {
    private HCheckBoxList<NocComponent> m_nocComponentList;
    private ArrayList<NocComponent> m_list;
    private ArrayList<NocComponent> m_prevSelection;

    public NocComponentChooserDialog(Component parent, String title, ArrayList<NocComponent> list, ArrayList<NocComponent> select) {
        super(parent, title);
        m_list = list;
        m_prevSelection = select;
        // Called only after both lists are stored, because createActionContent reads them.
        createPanels();
    }

    @Override
    protected String getInfoText() {
        return "Select NOC Sites";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        m_nocComponentList = new HCheckBoxList<>(m_list.toArray(new NocComponent[m_list.size()]), PAResourceItoN.NocComponentChooserDialog_NOC_COMPONENT_CHOOSER_CHECKBOX_LIST);
        // The previous selection must be non-null; when it is empty, nothing is checked.
        if (m_prevSelection.size() > 0)
            m_nocComponentList.setSelectedObjects(m_prevSelection.toArray(new NocComponent[m_prevSelection.size()]));
        return new HScrollPane(m_nocComponentList);
    }

    public List<NocComponent> getSelected() {
        // Reads the current checkbox state, so it reflects whatever was checked when the dialog
        // closed.
        return m_nocComponentList.getSelectedCheckBoxValues();
    }
}
