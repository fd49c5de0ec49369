package ui.data.experiment;

import java.util.ArrayList;
import java.util.List;

import ui.data.experiment.run.ExpRun;

/**
 * The graph of a project's runs: each run a node under the node of its parent run (an
 * implementation run under its synthesis run), the runs without a parent among them at the root.
 */
public class ExpGraph
{
    private final List<ExpRun> m_runs;

    public ExpGraph(List<ExpRun> runs)
    {
        m_runs = new ArrayList<ExpRun>(runs);
    }

    /** The nodes of the runs whose parent is run (null: of the root). */
    List<ExpNode> children(ExpRun parent)
    {
        List<ExpNode> out = new ArrayList<ExpNode>();
        for (ExpRun r : m_runs)
        {
            ExpRun p = r.getParentRun();
            boolean root = p == null || !m_runs.contains(p);
            if (parent == null ? root : parent.equals(p)) out.add(new ExpNode(this, r));
        }
        return out;
    }

    public ExpNodeIter createRootNodeIter()
    {
        return new ExpNodeIter(children(null));
    }
}
