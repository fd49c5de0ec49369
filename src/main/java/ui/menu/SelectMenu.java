package ui.menu;

import java.util.Collection;

import javax.swing.JPopupMenu;

import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.RDICommands;
import ui.views.BaseTab;

/**
 * Popup menu items for selected objects: properties, selection, placement, highlight and mark.
 */
public class SelectMenu extends PABaseMenu
{
    /** True when the menu runs its commands on the objects it was given, not only on the selection. */
    private final boolean m_isForObjects;

    public SelectMenu(BaseTab tab, Collection<?> objects)
    {
        this(tab, objects, false);
    }

    /**
     * @param isForObjects true if the commands must act on these objects (the caller makes them
     *        the selection before a command runs)
     */
    public SelectMenu(BaseTab tab, Collection<?> objects, boolean isForObjects)
    {
        super(tab, objects);
        m_isForObjects = isForObjects;
    }

    public HMenuItem getPropertiesMenuItem()
    {
        return createMenuItem(RDICommands.PROPERTIES);
    }

    public HMenuItem getDeleteMenuItem()
    {
        return createMenuItem(PACommandNames.DELETE);
    }

    public HMenuItem getUnplaceMenuItem()
    {
        return createMenuItem(PACommandNames.UNPLACE);
    }

    public HMenuItem getSwapLocationsMenuItem()
    {
        HMenuItem item = createMenuItem(PACommandNames.SWAP_LOCATIONS);
        // Swapping needs exactly two objects.
        if (m_objects.size() != 2) item.setEnabled(false);
        return item;
    }

    public HMenuItem getShowConnectivityMenuItem()
    {
        return createMenuItem(PACommandNames.SHOW_CONNECTIVITY);
    }

    public HMenuItem getUnselectMenuItem()
    {
        return createMenuItem(PACommandNames.UNSELECT_OBJECTS);
    }

    public HMenuItem getUnselectAllMenuItem()
    {
        return createMenuItem(RDICommands.UNSELECT_ALL);
    }

    public HMenuItem getUnselectAllExceptMenuItem()
    {
        return createMenuItem(PACommandNames.UNSELECT_ALL_EXCEPT);
    }

    /** Adds highlight, unhighlight, mark and unmark. */
    public void addHighlightMarkCmds(JPopupMenu p)
    {
        p.add(createMenuItem(RDICommands.HIGHLIGHT));
        p.add(createMenuItem(PACommandNames.UNHIGHLIGHT_SELECTION));
        p.add(createMenuItem(PACommandNames.MARK));
        p.add(createMenuItem(PACommandNames.UNMARK_SELECTION));
    }

    /**
     * Adds the highlight command for the given objects; it is left out when the tab has no
     * handler for it or the objects are empty.
     */
    public void addHighlightCommand(JPopupMenu p, Collection<?> objects)
    {
        CommandHandler handler = m_tab == null ? null : m_tab.findCommand(RDICommands.HIGHLIGHT);
        if (handler == null || objects == null || objects.isEmpty()) return;
        HMenuItem item = createMenuItem(RDICommands.HIGHLIGHT);
        item.setEnabled(m_isForObjects || handler.canRunCommand());
        p.add(item);
    }

    /** Adds the commands that open the sources of the objects. */
    public void addGotoSourceMenus(JPopupMenu p)
    {
        addCommands(p, PACommandNames.GOTO_SOURCE, PACommandNames.GOTO_INSTANTIATION);
    }
}
