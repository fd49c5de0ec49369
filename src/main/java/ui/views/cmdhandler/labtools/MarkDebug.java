package ui.views.cmdhandler.labtools;

import java.util.ArrayList;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.Selectable;
import ui.views.ProjectTab;

/** Marks the selected nets (and the bits of the selected buses) for debug, or unmarks them (MARK_DEBUG). */
public class MarkDebug extends DebugCommandHandler {
    private final boolean m_mark;

    /** @param mark true to mark the nets for debug, false to unmark them */
    public MarkDebug(ProjectTab projTab, boolean mark) {
        super(projTab, null);
        m_mark = mark;
    }

    @Override
    protected boolean canRun() {
        // Marking needs an unmarked net that a debug core can probe; unmarking needs a marked one.
        return m_mark ? checkDebug(false) && checkDebuggable() : checkDebug(true);
    }

    @Override
    public String getHandlerName() {
        return m_mark ? "MarkDebug" : "UnmarkDebug";
    }

    @Override
    protected void run() {
        ArrayList<Selectable> nets = getNets();
        if (!nets.isEmpty())
            CommandsProcessor.sharedInstance().execTclCommand("set_property MARK_DEBUG " + m_mark + " " + TclArgs.getAll("get_nets", nets));
    }
}
