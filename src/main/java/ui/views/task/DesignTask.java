package ui.views.task;

/** The tasks of the flow that the main tab can show (each with its own task view). */
public enum DesignTask {
    PROJECT_MANAGER("Project Manager", "Project"),
    IP_INTEGRATOR("IP Integrator", "Block Design"),
    SIMULATION("Simulation", "Simulation"),
    RTL_LINTER("RTL Linter", "Linter"),
    RTL_PLANNING("RTL Analysis", "Elaborated Design"),
    RTL_DATAFLOW("RTL Dataflow", "Dataflow Design"),
    IO_EMPTY_PLANNING("I/O Planning", "I/O Planning"),
    NETLIST_PLANNING("Synthesis", "Synthesized Design"),
    RESULTS_ANALYSIS("Implementation", "Implemented Design"),
    PROGRAM_DEBUG("Program and Debug", "Hardware Manager");

    private final String m_caption;
    private final String m_designName;

    DesignTask(String caption, String designName) {
        m_caption = caption;
        m_designName = designName;
    }

    /** @return the caption shown for the task */
    public String getCaption() {
        return m_caption;
    }

    /** @return the name of the design (or tool) the task works on */
    public String getDesignName() {
        return m_designName;
    }

    @Override
    public String toString() {
        return m_caption;
    }
}
