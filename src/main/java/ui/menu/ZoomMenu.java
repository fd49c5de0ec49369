/*
 * Builds the popup menu items of a view's zoom and fit commands through the base menu, so each
 * item runs the tab's handler of its command and is disabled when the tab has none.
 */
package ui.menu;

import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.RDICommands;
import ui.views.BaseTab;

/**
 * Popup menu items of a graphical view's zoom commands.
 */
public class ZoomMenu extends PABaseMenu
{
    /**
     * The menu has no selection of its own; the base constructor gives it an empty collection.
     */
    public ZoomMenu(BaseTab tab)
    {
        super(tab);
    }

    public HMenuItem getZoomin()
    {
        return createMenuItem(RDICommands.ZOOM_IN);
    }

    public HMenuItem getZoomout()
    {
        return createMenuItem(RDICommands.ZOOM_OUT);
    }

    public HMenuItem getZoomfit()
    {
        return createMenuItem(RDICommands.ZOOM_FIT);
    }

    public HMenuItem getZoomarea()
    {
        return createMenuItem(PACommandNames.ZOOM_AREA);
    }

    public HMenuItem getFitSelectionMenuItem()
    {
        return createMenuItem(PACommandNames.FIT_SELECTION);
    }

    public HMenuItem getFitHighlightMenuItem()
    {
        return createMenuItem(PACommandNames.FIT_HIGHLIGHT);
    }

    public HMenuItem getFitMarkersMenuItem()
    {
        return createMenuItem(PACommandNames.FIT_MARKERS);
    }
}
