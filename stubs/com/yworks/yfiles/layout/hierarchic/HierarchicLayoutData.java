// Stand-in for the graph-drawing library's HierarchicLayoutData: per-item data of a hierarchic layout run.
package com.yworks.yfiles.layout.hierarchic;

import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.IMapper;
import com.yworks.yfiles.layout.LayoutData;

public class HierarchicLayoutData extends LayoutData {
    private IMapper<IEdge, Object> m_sourcePortGroupIds;
    private IMapper<IEdge, Object> m_targetPortGroupIds;

    /** Edges with the same id share their source port place; kept (edges keep their ports here). */
    public void setSourcePortGroupIds(IMapper<IEdge, Object> ids) {
        m_sourcePortGroupIds = ids;
    }

    public void setTargetPortGroupIds(IMapper<IEdge, Object> ids) {
        m_targetPortGroupIds = ids;
    }
}
