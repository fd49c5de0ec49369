package ui.generic.tree;

import ui.frmwork.resource.HResource;
import ui.generic.GenericGuiComponent;
import ui.generic.protobuf.tree.HGenericTree;
import ui.utils.swing.tree.HTree;

/**
 * The <code>HGenericSwingTree</code> class extends Swing tree
 * and manages a GenericTree GUI component.
 *
 */

public class HGenericSwingTree extends HTree
        implements GenericGuiComponent {

    private String m_uid; // Unique identifier for component

    public HGenericSwingTree(HGenericTree.GenericTree treeData,
            HResource resource) {

        super(treeData,
                resource);

        if (treeData.hasUid()) {
            m_uid = treeData.getUid();
        }
    }

    /**
     * Ignores its argument; the only tree data this class uses is what the constructor was
     * given.
     */
    @Override
    public void setAttributes(Object data) {
    }

    @Override
    public String getUid() {
        return m_uid;
    }

    @Override
    public void updateValue() {
        // Nothing to do here
    }
}
