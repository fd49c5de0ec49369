package ui.data.experiment;

import ui.data.experiment.run.ExpRun;

/**
 * A node of the run graph: a run (or a group of runs, which has none).
 */
public class ExpNode
{
    private final ExpGraph m_graph;
    private final ExpRun m_run;

    ExpNode(ExpGraph graph, ExpRun run)
    {
        m_graph = graph;
        m_run = run;
    }

    public boolean isRunNode()
    {
        return m_run != null;
    }

    public ExpRun getRun()
    {
        return m_run;
    }

    /** The nodes of the runs under this one. */
    public ExpNodeIter createChildNodeIter()
    {
        return new ExpNodeIter(m_run == null ? new java.util.ArrayList<ExpNode>() : m_graph.children(m_run));
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof ExpNode && java.util.Objects.equals(((ExpNode) o).m_run, m_run);
    }

    @Override
    public int hashCode()
    {
        return m_run == null ? 0 : m_run.hashCode();
    }
}
