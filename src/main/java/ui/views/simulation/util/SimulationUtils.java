package ui.views.simulation.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.experiment.LogView;
import ui.views.task.PlanAheadTab;

/**
 * Helpers of the simulation views and commands.
 */
public class SimulationUtils
{
    /** Stops the log view of the tab from following the output of the last simulation. */
    public static void detachMonitorFromLogView(PlanAheadTab tab)
    {
        HInternalFrame frame = tab != null ? tab.getInternalFrame(PAViews.LOG) : null;
        if (frame instanceof LogView)
        {
            ((LogView) frame).detachSimMonitor();
        }
    }

    /**
     * The simulators the engine knows, from the engine's name (as properties and commands use it)
     * to the name shown to the user.
     */
    public static class SimulatorMap
    {
        private static final Map<String, String> ms_simulators = new LinkedHashMap<>();
        static
        {
            ms_simulators.put("xsim", "XSim");
            ms_simulators.put("modelsim", "ModelSim");
            ms_simulators.put("questa", "Questa");
            ms_simulators.put("ies", "Incisive");
            ms_simulators.put("xcelium", "Xcelium");
            ms_simulators.put("vcs", "VCS");
            ms_simulators.put("riviera", "Riviera-PRO");
            ms_simulators.put("activehdl", "Active-HDL");
        }

        /** @return the simulators, engine name to shown name, in a fixed order */
        public static Map<String, String> getSimulatorsMap()
        {
            return Collections.unmodifiableMap(ms_simulators);
        }

        /** @return the shown name, or the engine name when it is not known */
        public static String getPrettyName(String simulator)
        {
            String pretty = ms_simulators.get(simulator);
            return pretty != null ? pretty : simulator;
        }

        /** @return the engine name of a shown name (or of an engine name), the name itself when unknown */
        public static String getSimulatorName(String prettyName)
        {
            for (Map.Entry<String, String> e : ms_simulators.entrySet())
            {
                if (e.getValue().equals(prettyName) || e.getKey().equals(prettyName))
                {
                    return e.getKey();
                }
            }
            return prettyName;
        }
    }
}
