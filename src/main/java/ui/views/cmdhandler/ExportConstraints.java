package ui.views.cmdhandler;

import ui.dlg.device.view.floorplan.ExportConstraintsDialog;
import ui.views.FloorplanTab;

/** Writes the constraints of the opened design to an XDC file chosen in the Export Constraints dialog. */
public class ExportConstraints extends FloorplanCommandHandler
{
    public ExportConstraints(FloorplanTab fpTab)
    {
        super(fpTab);
    }

    @Override
    protected boolean canRun()
    {
        return true;
    }

    @Override
    public String getHandlerName()
    {
        return "ExportConstraints";
    }

    @Override
    protected void run()
    {
        new ExportConstraintsDialog(m_fpTab.getTopLevelFrame(), m_fpTab.getFloorplan()).showDialog();
    }
}
