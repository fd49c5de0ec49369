package ui.views.packager;

import static ui.views.SelectableTree.node;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;

import ui.data.coregen.BusInterface;
import ui.data.coregen.IPComponent;
import ui.views.BaseTab;
import ui.views.HInternalFrame;
import ui.views.SelectableTree;
import ui.views.View;
import ui.views.packager.tables.SimulatorSupportTable;

/**
 * Workspace view of the IP packager: edits the IP component that is being packaged. Its bus interfaces are listed
 * beside the simulators; those the user selects are the tab's selection.
 */
public class IpPackagerView extends HInternalFrame
{
    private final IPComponent m_component;

    public IpPackagerView(View view, BaseTab tab, IPComponent component)
    {
        super(view, tab);
        m_component = component;
        SimulatorSupportTable simulators = new SimulatorSupportTable(this);
        add(simulators, BorderLayout.CENTER);
        simulators.initContentPanel();
        SelectableTree interfaces = new SelectableTree(tab::getSelectionMgr);
        add(new JScrollPane(interfaces), BorderLayout.WEST);
        interfaces.loadAfter(".*bus_interface.*", () -> {
            DefaultMutableTreeNode busInterfaces = node(interfaces.clear(), "Bus Interfaces");
            for (BusInterface busInterface : m_component.getBusInterfaces()) {
                node(busInterfaces, busInterface);
            }
            interfaces.reload();
        });
    }

    /** @return the IP component this view packages */
    public IPComponent getCurrentComponent()
    {
        return m_component;
    }
}
