package ui.menu;

import ui.frmwork.PACommandNames;
import ui.views.BaseTab;

/**
 * The engineering change order (ECO) commands of a netlist view's popup menu.
 */
public class ECOMenu extends PABaseMenu
{
    public ECOMenu(BaseTab tab)
    {
        super(tab);
    }

    /** Adds the ECO commands to the menu: the netlist edits, then placement, routing and output. */
    public void addMenuItems(HMenu menu)
    {
        menu.add(createMenuItem(PACommandNames.ECO_CONNECT_NETS));
        menu.add(createMenuItem(PACommandNames.ECO_DISCONNECT_NETS));
        menu.add(createMenuItem(PACommandNames.ECO_PUNCH_NET_TO_TOP_PORT));
        menu.addSeparator();
        menu.add(createMenuItem(PACommandNames.ECO_OPT_DESIGN));
        menu.add(createMenuItem(PACommandNames.ECO_PLACE_DESIGN));
        menu.add(createMenuItem(PACommandNames.ECO_ROUTE));
        menu.addSeparator();
        menu.add(createMenuItem(PACommandNames.ECO_WRITE_BITSTREAM));
        menu.add(createMenuItem(PACommandNames.ECO_WRITE_DEVICE_IMAGE));
        menu.add(createMenuItem(PACommandNames.ECO_FINALIZE));
    }
}
