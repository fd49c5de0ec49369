package ui.views.cmdhandler.graphicalview;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ui.cmd.TclArgs;
import ui.data.Floorplan;
import ui.data.Selectable;
import ui.data.common.TclAny;
import ui.views.FloorplanTab;
import ui.views.cmdhandler.FloorplanCommandHandler;

/**
 * A floorplan command that runs one Tcl command on the selected objects (or on the objects a
 * subclass gives through getSelectables).
 */
public abstract class SelectionCommandHandler extends FloorplanCommandHandler
{
    public SelectionCommandHandler(FloorplanTab fpTab)
    {
        super(fpTab);
    }

    /** @return the objects the command acts on; by default the selection of the tab */
    protected Collection<? extends Selectable> getSelectables()
    {
        return m_baseTab.getSelectionMgr().getSelectionList();
    }

    /** @return the Tcl command, without the objects (e.g. "mark_objects") */
    protected abstract String getTclCommand();

    @Override
    protected boolean canRun()
    {
        return !getSelectables().isEmpty();
    }

    @Override
    protected void run()
    {
        TclArgs.exec(getTclCommand() + " " + objectsArg(getSelectables()));
    }

    /** The objects as Tcl references, one getter command per object type. */
    public static String objectsArg(Collection<? extends Selectable> objects)
    {
        Map<String, List<Object>> byGetter = new LinkedHashMap<String, List<Object>>();
        for (Selectable s : objects)
        {
            TclAny o = Floorplan.objOf(s);
            String type = o != null ? o.getType() : s.getTypeName().toLowerCase().replace(' ', '_');
            byGetter.computeIfAbsent("get_" + type + "s", k -> new ArrayList<Object>()).add(s);
        }
        if (byGetter.size() == 1)
        {
            Map.Entry<String, List<Object>> e = byGetter.entrySet().iterator().next();
            return TclArgs.getAll(e.getKey(), e.getValue());
        }
        StringBuilder sb = new StringBuilder("[concat");
        for (Map.Entry<String, List<Object>> e : byGetter.entrySet())
            sb.append(' ').append(TclArgs.getAll(e.getKey(), e.getValue()));
        return sb.append(']').toString();
    }
}
