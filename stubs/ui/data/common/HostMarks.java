package ui.data.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * Part of the engine stand-in (HostEngine): the objects that mark_objects and highlight_objects mark and highlight, each
 * with its colour index (-color_index N: the Nth colour of the program's Mark or Highlight colours; 0, the default,
 * without it). unmark_objects and unhighlight_objects take the named objects, or all, out again; get_marked_objects and
 * get_highlighted_objects list them (-color_index: those of that colour only).
 */
final class HostMarks
{
    /** The marked and the highlighted objects, with their colour index. */
    private static final Map<String, Map<HostEngine.Obj, Integer>> ms_kept = new LinkedHashMap<String, Map<HostEngine.Obj, Integer>>();

    private HostMarks()
    {
    }

    static synchronized String run(String command, List<HostEngine.Obj> objects, boolean named, Map<String, String> opts)
    {
        Map<HostEngine.Obj, Integer> kept = ms_kept.computeIfAbsent(command.contains("mark") ? "mark" : "highlight", k -> new LinkedHashMap<HostEngine.Obj, Integer>());
        kept.keySet().removeIf(o -> HostEngine.find(o.type, o.name) != o); // the objects the engine holds no more
        Integer index = opts.containsKey("color_index") ? Integer.valueOf(opts.get("color_index").trim()) : null;
        if (command.startsWith("get_"))
        {
            List<String> out = new ArrayList<String>();
            for (Map.Entry<HostEngine.Obj, Integer> e : kept.entrySet()) if (index == null || index.equals(e.getValue())) out.add(e.getKey().name);
            return String.join(" ", out);
        }
        if (command.startsWith("un") && !named) kept.clear();
        else if (command.startsWith("un")) kept.keySet().removeAll(objects);
        else for (HostEngine.Obj o : objects) kept.put(o, index == null ? 0 : index);
        return "";
    }
}
