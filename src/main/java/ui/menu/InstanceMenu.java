package ui.menu;

import java.util.Collection;

import javax.swing.JPopupMenu;

import ui.data.Netlist;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.RDICommands;
import ui.views.BaseTab;

/**
 * Popup menu items for selected instances of a netlist.
 */
public class InstanceMenu extends SelectMenu
{
    private final Netlist m_netlist;

    public InstanceMenu(BaseTab tab, Netlist netlist, Collection<?> instances)
    {
        super(tab, instances);
        m_netlist = netlist;
    }

    /**
     * Adds the commands on instances: show hierarchy and, outside a schematic, add to schematic.
     * @param isInSchematic true when the menu opens in a schematic
     */
    public void addInstanceCmds(JPopupMenu p, boolean isInSchematic)
    {
        if (m_objects.isEmpty() || m_netlist == null) return;
        if (isInSchematic) addCommands(p, PACommandNames.SHOW_HIERARCHY);
        else addCommands(p, PACommandNames.SHOW_HIERARCHY, RDICommands.ADD_TO_SCHEMATIC);
    }
}
