package ui.views.labtools.dashboard;

import java.awt.Component;
import java.awt.Container;

import com.jidesoft.dashboard.GadgetComponent;

import ui.utils.jide.chart.ChartView;

/**
 * Shared steps of the hardware dashboards' gadgets.
 */
public final class LabtoolsGadgetFactory
{
    private LabtoolsGadgetFactory()
    {
    }

    /** Releases the charts held by a disposed gadget component and takes it off its dashboard. */
    public static void cleanup(GadgetComponent component)
    {
        if (!(component instanceof Component)) return;
        cleanupCharts((Component) component);
        Container parent = ((Component) component).getParent();
        if (parent != null)
        {
            parent.remove((Component) component);
            parent.revalidate();
            parent.repaint();
        }
    }

    private static void cleanupCharts(Component c)
    {
        if (c instanceof ChartView) ((ChartView) c).cleanup();
        if (c instanceof Container) for (Component child : ((Container) c).getComponents()) cleanupCharts(child);
    }
}
