package ui.utils.yfiles.data;

import com.yworks.yfiles.graph.IEdge;

/**
 * The program's side of a graph edge.
 */
public class HYEdge extends HYObject {

    public IEdge getIEdge() {
        return getIObject() instanceof IEdge ? (IEdge) getIObject() : null;
    }
}
