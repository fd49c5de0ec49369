/*
 * Runs mark_objects on the tab's selection. The base class turns the objects into Tcl references
 * and refuses to run on an empty selection.
 */
package ui.views.cmdhandler.graphicalview.mark;

import ui.views.FloorplanTab;
import ui.views.cmdhandler.graphicalview.SelectionCommandHandler;

/**
 * Marks the selected objects.
 */
public class MarkSelection extends SelectionCommandHandler
{
    public MarkSelection(FloorplanTab fpTab)
    {
        super(fpTab);
    }

    @Override
    public String getHandlerName()
    {
        return "MarkSelection";
    }

    @Override
    protected String getTclCommand()
    {
        return "mark_objects";
    }
}
