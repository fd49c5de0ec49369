/*
 * Names the handler and gives the inherited selection handling its Tcl command, unmark_objects;
 * how the selected objects reach that command is decided by SelectionCommandHandler.
 */
package ui.views.cmdhandler.graphicalview.mark;

import ui.views.FloorplanTab;
import ui.views.cmdhandler.graphicalview.SelectionCommandHandler;

/**
 * Removes the marks from the selected objects.
 */
public class UnmarkSelection extends SelectionCommandHandler
{
    public UnmarkSelection(FloorplanTab fpTab)
    {
        super(fpTab);
    }

    @Override
    public String getHandlerName()
    {
        return "UnmarkSelection";
    }

    @Override
    protected String getTclCommand()
    {
        return "unmark_objects";
    }
}
