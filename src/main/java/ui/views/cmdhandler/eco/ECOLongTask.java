package ui.views.cmdhandler.eco;

import ui.views.FloorplanTab;
import ui.views.message.cmd.MsgLongTask;

/** A long task of an ECO command on the design of a floorplan tab; collects and shows its messages. */
public abstract class ECOLongTask extends MsgLongTask {
    protected final FloorplanTab m_fpTab;

    public ECOLongTask(FloorplanTab fpTab) {
        super(fpTab);
        m_fpTab = fpTab;
    }
}
