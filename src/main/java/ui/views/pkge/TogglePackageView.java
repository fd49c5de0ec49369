/*
 * Opens the package view of a floorplan tab on the first run and brings the open one forward on
 * later runs, only while the tab has a floorplan.
 */
package ui.views.pkge;

import ui.views.FloorplanTab;
import ui.views.PAViews;
import ui.views.cmdhandler.FloorplanCommandHandler;

/**
 * Shows the package view of the design's device, opening it where it isn't open.
 */
public class TogglePackageView extends FloorplanCommandHandler
{
    public TogglePackageView(FloorplanTab fpTab)
    {
        super(fpTab);
    }

    @Override
    protected boolean canRun()
    {
        return m_fpTab != null && m_fpTab.getFloorplan() != null;
    }

    @Override
    protected void run()
    {
        // A tab holds one package view, so a second run shows the existing frame rather than
        // building another.
        if (m_fpTab.getView(PAViews.PACKAGE) == null)
            m_fpTab.addInternalFrame(new PackageView(m_fpTab), true);
        else
            m_fpTab.showView(PAViews.PACKAGE);
    }

    @Override
    public String getHandlerName()
    {
        return "TogglePackageView";
    }
}
