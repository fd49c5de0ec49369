package ui.dlg.timing;

import java.awt.BorderLayout;
import java.util.List;

import ui.data.Selectable;
import ui.utils.swing.button.HJideButton;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.text.HTextField;
import ui.views.ProjectTab;
import ui.views.cmdhandler.graphicalview.SelectionCommandHandler;

/**
 * A text field for the objects a timing constraint or report names (object names or a Tcl query),
 * with a button that fills in the objects selected in the tab.
 */
public class GetObjectsPanel extends HPanel
{
    private ProjectTab m_projTab;
    private HTextField m_textField;
    private HJideButton m_selectionButton;

    public GetObjectsPanel(ProjectTab projTab)
    {
        super(new BorderLayout(2, 0));
        m_projTab = projTab;
        m_textField = new HTextField(30, null);
        m_selectionButton = new HJideButton("...", null);
        m_selectionButton.setToolTipText("Use the selected objects");
        m_selectionButton.addActionListener(e -> useSelection());
        add(m_textField, BorderLayout.CENTER);
        add(m_selectionButton, BorderLayout.EAST);
    }

    public HTextField getTextField()
    {
        return m_textField;
    }

    public void setText(String text)
    {
        m_textField.setText(text);
    }

    /** Fills the field with a query of the objects selected in the tab, where there are any. */
    private void useSelection()
    {
        List<Selectable> selected = m_projTab != null ? m_projTab.getSelectionMgr().getSelectionList() : null;
        if (selected != null && !selected.isEmpty())
            m_textField.setText(SelectionCommandHandler.objectsArg(selected));
    }

    /** Clears the field. */
    public void reset()
    {
        m_textField.setText(null);
    }

    @Override
    public void cleanup()
    {
        m_projTab = null;
        super.cleanup();
    }
}
