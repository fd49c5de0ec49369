/*
 * Shows the project's board name and the part on it as two property fields, and rebuilds the
 * content panel from scratch each time it runs.
 */
package ui.views.summary;

import ui.data.Board;
import ui.data.device.model.DeviceInfo;
import ui.project.Project;
import ui.views.HInternalFrame;

/**
 * Gadget that shows the board of the project and the part on it.
 */
public class BoardGadget extends BaseGadgetPane
{
    public BoardGadget(GadgetView view, Project project, HInternalFrame owner)
    {
        super(view, project, owner);
    }

    @Override
    protected void init()
    {
    }

    @Override
    protected void buildPanel()
    {
        m_contentPanel.clearAll();
        Board board = getProject() == null ? null : getProject().getBoard();
        // With no project or no board, the panel is left empty; a board without a part shows an
        // empty Part field.
        if (board == null) return;
        DeviceInfo part = board.getPart();
        createPropertyField(m_contentPanel, 0, 0, "Board:", board.getName(), false);
        createPropertyField(m_contentPanel, 0, 1, "Part:", part == null ? "" : part.getName(), true);
    }

    /** Shows the project's current board. */
    public void update()
    {
        // The panel is revalidated and repainted here, after buildPanel has rebuilt the fields.
        buildPanel();
        m_contentPanel.revalidate();
        m_contentPanel.repaint();
    }
}
