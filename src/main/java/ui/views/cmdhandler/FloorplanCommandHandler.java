package ui.views.cmdhandler;

import ui.views.FloorplanTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;

/**
 * Base of the command handlers that act on the floorplan (the open design) of a floorplan tab.
 */
public abstract class FloorplanCommandHandler extends ProjectCommandHandler
{
    public FloorplanCommandHandler(FloorplanTab fpTab)
    {
        super(fpTab);
        m_fpTab = fpTab;
    }
}
