// Stand-in for the graph-drawing library's GraphEditorInputMode: the input mode of an editable graph (here: selecting and clicking; the editing switches are kept).
package com.yworks.yfiles.view.input;

import com.yworks.yfiles.graph.GraphItemTypes;

public class GraphEditorInputMode extends GraphInputModeBase {
    private boolean m_nodeCreationAllowed = true;
    private GraphItemTypes m_showHandleItems = GraphItemTypes.ALL;
    private final CreateEdgeInputMode m_createEdgeInputMode = new CreateEdgeInputMode();
    private final CreateBendInputMode m_createBendInputMode = new CreateBendInputMode();

    public void setNodeCreationAllowed(boolean allowed) {
        m_nodeCreationAllowed = allowed;
    }

    public void setShowHandleItems(GraphItemTypes items) {
        m_showHandleItems = items;
    }

    public CreateEdgeInputMode getCreateEdgeInputMode() {
        return m_createEdgeInputMode;
    }

    public CreateBendInputMode getCreateBendInputMode() {
        return m_createBendInputMode;
    }
}
