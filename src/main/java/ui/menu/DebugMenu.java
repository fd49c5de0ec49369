package ui.menu;

import java.util.Collection;

import ui.frmwork.PACommandNames;
import ui.views.BaseTab;

/**
 * Popup menu items for selected pins in a debug context: assigning their nets to a debug port.
 */
public class DebugMenu extends SelectMenu
{
    public DebugMenu(BaseTab tab, Collection<?> objects)
    {
        super(tab, objects);
    }

    public HMenuItem getAssignDebugNet()
    {
        return createMenuItem(PACommandNames.ASSIGN_DEBUG_NET);
    }
}
