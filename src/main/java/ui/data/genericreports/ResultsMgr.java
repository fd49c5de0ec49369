package ui.data.genericreports;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.data.Floorplan;

/**
 * The names of the report results that a results view of a floorplan shows, one manager per
 * floorplan and view.
 */
public class ResultsMgr {

    private static final Map<Floorplan, Map<String, ResultsMgr>> ms_instances = new HashMap<>();

    private final List<String> m_results = new ArrayList<>();

    public static synchronized ResultsMgr getInstance(Floorplan floorplan, String viewName) {
        return ms_instances.computeIfAbsent(floorplan, f -> new HashMap<>()).computeIfAbsent(viewName, v -> new ResultsMgr());
    }

    public synchronized void addResult(String name) {
        if (!m_results.contains(name)) {
            m_results.add(name);
        }
    }

    public synchronized void deleteResult(String name) {
        m_results.remove(name);
    }
}
