package ui.utils.yfiles.view.input;

import com.yworks.yfiles.graph.IModelItem;
import com.yworks.yfiles.view.input.GraphEditorInputMode;
import com.yworks.yfiles.view.input.IInputModeContext;

/**
 * The input mode of the graph views whose items can be moved and reshaped.
 */
public class HGraphEditorInputMode extends GraphEditorInputMode implements HGraphMouseInputMode {

    /** Turns off making nodes, edges and bends, so only the existing items can be changed. */
    public void disableAllCreations() {
        setNodeCreationAllowed(false);
        getCreateEdgeInputMode().setEnabled(false);
        getCreateBendInputMode().setEnabled(false);
    }

    /** The part that selects items: this mode itself. */
    public HGraphMouseInputMode getMouseInputMode() {
        return this;
    }

    @Override
    public void setSelected(IModelItem item, boolean selected, IInputModeContext context) {
        getGraphSelection().setSelected(item, selected);
    }
}
