/*
 * Runs unhighlight_objects on the tab's selection. The base class builds the object references and
 * lets the command run only when the selection is not empty.
 */
package ui.views.cmdhandler.graphicalview.highlight;

import ui.views.FloorplanTab;
import ui.views.cmdhandler.graphicalview.SelectionCommandHandler;

/**
 * Removes the highlight from the selected objects.
 */
public class UnhighlightSelection extends SelectionCommandHandler
{
    public UnhighlightSelection(FloorplanTab fpTab)
    {
        super(fpTab);
    }

    @Override
    public String getHandlerName()
    {
        return "UnhighlightSelection";
    }

    @Override
    protected String getTclCommand()
    {
        return "unhighlight_objects";
    }
}
