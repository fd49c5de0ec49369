/*
 * A question-type options dialog whose message is the given prompt and whose body is the given
 * grid panel, with no navigation area.
 */
package ui.dlg.device.view.floorplan.pblock.dialog;

import java.awt.Component;

import javax.swing.JOptionPane;

import ui.dlg.common.BaseOptionsDialog;

/**
 * Asks which site grid types (or which region form) a moved or resized pblock constrains.
 */
public class SelectGridPblockDialog extends BaseOptionsDialog
{
    private final String m_prompt;
    private final Component m_gridPanel;

    public SelectGridPblockDialog(Component parent, String title, String prompt, Component gridPanel)
    {
        super(parent, JOptionPane.QUESTION_MESSAGE, title);
        m_prompt = prompt;
        m_gridPanel = gridPanel;
        init();
    }

    @Override
    protected String getInfoText()
    {
        return m_prompt;
    }

    @Override
    protected Component createNavigationContent()
    {
        return null;
    }

    @Override
    protected Component createActionContent()
    {
        // The given panel is shown itself, so the choices made in it stay readable from that panel
        // after the dialog closes.
        return m_gridPanel;
    }
}
