package ui.views.packager;

import java.awt.BorderLayout;

import ui.data.coregen.IPComponent;
import ui.views.BaseTab;
import ui.views.HInternalFrame;
import ui.views.View;
import ui.views.packager.tables.SimulatorSupportTable;

/**
 * Workspace view of the IP packager: edits the IP component that is being packaged.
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
    }

    /** @return the IP component this view packages */
    public IPComponent getCurrentComponent()
    {
        return m_component;
    }
}
