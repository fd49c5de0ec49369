package ui.menu;

import java.util.Collection;

import javax.swing.JPopupMenu;

import ui.data.Netlist;
import ui.frmwork.PACommandNames;
import ui.views.BaseTab;

/**
 * Popup menu items for selected nets: driver pin, connectivity, routing and debug marks.
 */
public class NetMenu extends SelectMenu
{
    public NetMenu(BaseTab tab, Collection<?> nets)
    {
        super(tab, nets);
    }

    public HMenuItem getSelectNetDriverPinMenuItem()
    {
        return createMenuItem(PACommandNames.SELECT_NET_DRIVER_PIN);
    }

    public void addRouteNetCmds(JPopupMenu p)
    {
        addCommands(p, PACommandNames.ROUTE_NET, PACommandNames.UNROUTE_NET);
    }

    /**
     * Adds the debug commands of the nets (mark and unmark debug, assign to a debug port) when
     * the netlist is synthesized; an RTL netlist (or none) has no debug nets.
     */
    public static void addDebugNetCommands(Netlist netlist, NetMenu menu, JPopupMenu p)
    {
        if (netlist == null || netlist.isRTL()) return;
        p.add(menu.createMenuItem(PACommandNames.MARK_DEBUG));
        p.add(menu.createMenuItem(PACommandNames.UNMARK_DEBUG));
        p.add(menu.createMenuItem(PACommandNames.ASSIGN_DEBUG_NET));
        p.addSeparator();
    }
}
