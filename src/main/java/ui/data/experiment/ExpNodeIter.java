/*
 * Iterates over a snapshot of run graph nodes, with hasNext and next handed to a list iterator.
 */
package ui.data.experiment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Walks nodes of the run graph.
 */
public class ExpNodeIter implements Iterator<ExpNode>
{
    private final Iterator<ExpNode> m_it;

    ExpNodeIter(Collection<ExpNode> nodes)
    {
        // Copying the nodes means later changes to the given collection do not change what is
        // walked.
        m_it = new ArrayList<ExpNode>(nodes).iterator();
    }

    @Override
    public boolean hasNext()
    {
        return m_it.hasNext();
    }

    @Override
    public ExpNode next()
    {
        return m_it.next();
    }
}
