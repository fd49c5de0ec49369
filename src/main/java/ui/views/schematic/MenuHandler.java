package ui.views.schematic;

import java.util.List;

import ui.cmd.TclArgs;
import ui.data.Selectable;
import ui.views.ProjectTab;
import ui.views.cmdhandler.graphicalview.SelectionCommandHandler;

/**
 * Runs the schematic popup menu items on the objects selected where the menu was opened.
 */
public class MenuHandler
{
    public MenuHandler(SchNlview sNlview, int x, int y)
    {
    }

    /** @return the selected objects as Tcl references, or null when nothing is selected */
    private String selectedObjects(ProjectTab tab)
    {
        List<Selectable> sel = tab.getSelectionMgr().getSelectionList();
        return sel.isEmpty() ? null : SelectionCommandHandler.objectsArg(sel);
    }

    /** Runs "command option selected-objects" (e.g. report_timing -from ...). */
    public void runOnSelection(ProjectTab tab, String command, String option)
    {
        String objs = selectedObjects(tab);
        if (objs != null)
            TclArgs.exec(command + " " + option + " " + objs);
    }

    /** Adds to the schematic the cells driving (fanin) or driven by the selection, up to levels deep. */
    public void expandCone(ProjectTab tab, boolean fanin, int levels)
    {
        String objs = selectedObjects(tab);
        if (objs != null)
            TclArgs.exec("show_schematic -add [" + (fanin ? "all_fanin" : "all_fanout") + " -levels " + levels + " -only_cells " + objs + "]");
    }
}
