package ui.views.labtools.dashboard.common;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;

/**
 * A panel of a memory controller dashboard that shows the controller's properties; subclasses
 * take the engine's events they follow.
 */
@SuppressWarnings("serial")
public abstract class MemScrollableGridPanel<H extends MemDashboardHolder<?>> extends JPanel implements HTclEventListener
{
    protected H m_memDashboardHolder;

    public MemScrollableGridPanel(H holder)
    {
        super(new BorderLayout());
        m_memDashboardHolder = holder;
    }

    @Override
    public void handleTclEvent(HTclEvent event)
    {
    }
}
