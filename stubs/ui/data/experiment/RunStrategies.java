package ui.data.experiment;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's run strategies: the strategies of the synthesis and the implementation flow ("strategy"
 * objects with FLOW and the STEPS.* options they set) and the report strategies ("report_strategy" objects). A run
 * takes the options of its strategy, or of its flow's default strategy where it names none, and the default
 * report strategy.
 */
public final class RunStrategies
{
    /** Each strategy: its flow, its name, then the options it sets; a flow's first strategy is its default and sets them all. */
    private static final String[][] STRATEGIES = {
        { "Synthesis", "Synthesis_Defaults", "SYNTH_DESIGN.ARGS.DIRECTIVE=Default", "SYNTH_DESIGN.ARGS.FLATTEN_HIERARCHY=rebuilt",
            "SYNTH_DESIGN.ARGS.FSM_EXTRACTION=auto", "SYNTH_DESIGN.ARGS.RETIMING=false" },
        { "Synthesis", "Synthesis_AreaOptimized", "SYNTH_DESIGN.ARGS.DIRECTIVE=AreaOptimized", "SYNTH_DESIGN.ARGS.FLATTEN_HIERARCHY=full" },
        { "Synthesis", "Synthesis_PerformanceOptimized", "SYNTH_DESIGN.ARGS.DIRECTIVE=PerformanceOptimized", "SYNTH_DESIGN.ARGS.RETIMING=true" },
        { "Synthesis", "Synthesis_RuntimeOptimized", "SYNTH_DESIGN.ARGS.DIRECTIVE=RuntimeOptimized", "SYNTH_DESIGN.ARGS.FLATTEN_HIERARCHY=none" },
        { "Implementation", "Implementation_Defaults", "OPT_DESIGN.IS_ENABLED=true", "OPT_DESIGN.ARGS.DIRECTIVE=Default",
            "PLACE_DESIGN.ARGS.DIRECTIVE=Default", "PHYS_OPT_DESIGN.IS_ENABLED=false", "ROUTE_DESIGN.ARGS.DIRECTIVE=Default",
            "WRITE_BITSTREAM.ARGS.BIN_FILE=false" },
        { "Implementation", "Implementation_PerformanceExplore", "OPT_DESIGN.ARGS.DIRECTIVE=Explore", "PLACE_DESIGN.ARGS.DIRECTIVE=Explore",
            "PHYS_OPT_DESIGN.IS_ENABLED=true", "ROUTE_DESIGN.ARGS.DIRECTIVE=Explore" },
        { "Implementation", "Implementation_AreaExplore", "OPT_DESIGN.ARGS.DIRECTIVE=ExploreArea" },
        { "Implementation", "Implementation_RuntimeOptimized", "OPT_DESIGN.ARGS.DIRECTIVE=RuntimeOptimized",
            "PLACE_DESIGN.ARGS.DIRECTIVE=RuntimeOptimized", "ROUTE_DESIGN.ARGS.DIRECTIVE=RuntimeOptimized" } };
    private static final String[] REPORT_STRATEGIES = { "Default Reports", "No Reports", "Timing Closure Reports" };

    private RunStrategies()
    {
    }

    /** The strategies and report strategies, made on first use. */
    private static void define()
    {
        if (HostEngine.find("report_strategy", REPORT_STRATEGIES[0]) != null) return;
        for (String[] s : STRATEGIES)
        {
            HostEngine.Obj strategy = HostEngine.create("strategy", s[1]), flowDefault = HostEngine.find("strategy", s[0] + "_Defaults");
            strategy.props.putAll(flowDefault.props);
            strategy.props.put("FLOW", s[0]);
            for (int i = 2; i < s.length; i++) strategy.props.put("STEPS." + s[i].substring(0, s[i].indexOf('=')), s[i].substring(s[i].indexOf('=') + 1));
        }
        for (String r : REPORT_STRATEGIES) HostEngine.create("report_strategy", r);
    }

    /** Gives the run the options of its strategy (its flow's default where it names none that is known) that it lacks: a reopened run keeps its own. */
    public static void apply(HostEngine.Obj run)
    {
        define();
        String flow = !run.str("PARENT_RUN").isEmpty() || run.str("FLOW").toLowerCase().contains("implementation") ? "Implementation" : "Synthesis";
        HostEngine.Obj strategy = HostEngine.find("strategy", run.str("STRATEGY"));
        if (strategy == null) strategy = HostEngine.find("strategy", flow + "_Defaults");
        run.props.put("STRATEGY", strategy.name);
        for (java.util.Map.Entry<String, Object> e : strategy.props.entrySet()) if (e.getKey().startsWith("STEPS.")) run.props.putIfAbsent(e.getKey(), e.getValue());
        run.props.putIfAbsent("REPORT_STRATEGY", REPORT_STRATEGIES[0]);
    }
}
