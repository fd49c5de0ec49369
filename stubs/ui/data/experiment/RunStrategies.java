package ui.data.experiment;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's run strategies: the strategies of the synthesis and the implementation flow ("strategy"
 * objects with FLOW and the STEPS.* options they set) and the report strategies ("report_strategy" objects, with the
 * report types they write: "report_spec" objects named by the report command). A run takes the options of its strategy,
 * or of its flow's default strategy where it names none, and the default report strategy. create_report_config adds a
 * report of a type to a step of a run ("report_config" objects with REPORT_TYPE, RUN and RUN_STEP), whose report
 * ("report" objects) is written when the step completes or generate_reports runs.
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
    /** The report types that each report strategy writes, in the order of REPORT_STRATEGIES. */
    private static final String[][] REPORT_TYPES = { { "report_utilization", "report_clock_utilization", "report_timing" }, { },
        { "report_timing", "report_design_analysis", "report_clock_utilization" } };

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
        for (int i = 0; i < REPORT_STRATEGIES.length; i++)
        {
            HostEngine.create("report_strategy", REPORT_STRATEGIES[i]).props.put("REPORT_TYPES", String.join(" ", REPORT_TYPES[i]));
            for (String type : REPORT_TYPES[i]) HostEngine.create("report_spec", type);
        }
    }

    /** The report types of the report strategies, by name. */
    public static java.util.Map<String, HostEngine.Obj> reportSpecs()
    {
        define();
        java.util.Map<String, HostEngine.Obj> specs = new java.util.TreeMap<String, HostEngine.Obj>();
        for (HostEngine.Obj strategy : HostEngine.all("report_strategy"))
            for (String type : strategy.str("REPORT_TYPES").split(" ")) if (!type.isEmpty()) specs.put(type, HostEngine.find("report_spec", type));
        return specs;
    }

    /** create_report_config: a report of the type, written after the step of the run (the program hears of it); its name is the result. */
    public static String createReportConfig(java.util.Map<String, String> opts)
    {
        String name = opts.getOrDefault("report_name", ""), run = opts.getOrDefault("runs", "");
        if (name.isEmpty() || !opts.containsKey("report_type") || !opts.containsKey("steps"))
            throw new IllegalArgumentException("ERROR: create_report_config needs -report_name, -report_type and -steps");
        if (HostEngine.find("run", run) == null) throw new IllegalArgumentException("ERROR: no run '" + run + "'");
        HostEngine.Obj config = HostEngine.create("report_config", name);
        config.props.put("REPORT_TYPE", opts.get("report_type"));
        config.props.put("RUN", run);
        config.props.put("RUN_STEP", opts.get("steps"));
        ui.data.common.HostEvents.fire(ui.frmwork.event.RDITclEventType.REPORT_CREATED, null, false, config);
        return name;
    }

    /**
     * Writes the report of the configuration: a "report" object of its name (the program hears of it), whose FILE, NAME.rpt
     * in the run's folder, holds the report where the stand-in computes its type (report_utilization: the run's design).
     */
    public static void writeReport(HostEngine.Obj config)
    {
        HostEngine.Obj run = HostEngine.find("run", config.str("RUN")), report = HostEngine.create("report", config.name);
        if (config.str("REPORT_TYPE").equals("report_utilization"))
        {
            java.io.File file = new java.io.File(HostEngine.runDir(run), config.name + ".rpt");
            // the cells of the run's design by the cell they refer to, as report_utilization writes them
            HostEngine.write(file, HostEngine.reportText(HostEngine.utilization(run.name)), false);
            report.props.put("FILE", file.getAbsolutePath());
        }
        ui.data.common.HostEvents.fire(ui.frmwork.event.RDITclEventType.REPORT_CREATED, null, false, report);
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
