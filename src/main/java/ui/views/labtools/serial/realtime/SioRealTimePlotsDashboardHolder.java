/*
 * Builds one dashboard for a transceiver, with one gadget per GadgetType value, each in its own
 * column of row 0. It keeps the tab, plots manager and transceiver so the gadgets can reach them.
 * It forwards update, reset and stop to every gadget.
 */
package ui.views.labtools.serial.realtime;

import com.jidesoft.dashboard.AbstractGadget;

import ui.data.labtools.serial.HardwareSioGt;
import ui.data.labtools.serial.SioRealTimePlotsManager;
import ui.views.ProjectTab;
import ui.views.labtools.dashboard.LabtoolsSingleDashboardHolder;
import ui.views.labtools.serial.realtime.gadget.SioRealTimePlotGadget;

/**
 * The real-time plots of one transceiver: a gadget for each plot type (slicer eye, histogram,
 * signal-to-noise ratio), side by side.
 */
@SuppressWarnings("serial")
public class SioRealTimePlotsDashboardHolder extends LabtoolsSingleDashboardHolder
{
    private final ProjectTab m_projTab;
    private final SioRealTimePlotsManager m_plotsMgr;
    private final HardwareSioGt m_gt;

    public SioRealTimePlotsDashboardHolder(ProjectTab tab, SioRealTimePlotsManager plotsMgr, HardwareSioGt gt)
    {
        // The holder's name carries the transceiver's name, e.g. "SioRealTimePlots_" followed by
        // that name, and no suffix when there is no transceiver.
        super("SioRealTimePlots" + (gt == null ? "" : "_" + gt.getName()));
        m_projTab = tab;
        m_plotsMgr = plotsMgr;
        m_gt = gt;
        SioRealTimePlotGadget.GadgetType[] types = SioRealTimePlotGadget.GadgetType.values();
        // One column per gadget type, so adding a type to the enum adds a column.
        setColumnCount(types.length);
        for (int col = 0; col < types.length; col++)
        {
            // Each gadget sits in row 0 at the column of its type's position in the enum.
            getGadgetManager().addGadget(new SioRealTimePlotGadget(this, types[col].getKey(), 0, col));
            showGadget(types[col].getKey(), col);
        }
    }

    public ProjectTab getProjectTab()
    {
        return m_projTab;
    }

    public SioRealTimePlotsManager getPlotsMgr()
    {
        return m_plotsMgr;
    }

    public HardwareSioGt getGt()
    {
        return m_gt;
    }

    public void updatePlots()
    {
        // The cast expects every gadget in the manager to be a SioRealTimePlotGadget, as the
        // constructor adds; any other gadget would throw ClassCastException. The same holds for
        // resetPlots and stopPlotting.
        for (AbstractGadget g : getGadgetManager().getGadgets()) ((SioRealTimePlotGadget) g).updatePlots();
    }

    public void resetPlots()
    {
        for (AbstractGadget g : getGadgetManager().getGadgets()) ((SioRealTimePlotGadget) g).resetPlots();
    }

    public void stopPlotting()
    {
        for (AbstractGadget g : getGadgetManager().getGadgets()) ((SioRealTimePlotGadget) g).stopPlotting();
    }
}
