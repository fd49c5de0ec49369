// Stand-in for JIDE's commercial grid module: the invisible root that holds a tree table model's top rows.
package com.jidesoft.grid;

public class RootExpandableRow extends DefaultExpandableRow {
    private TreeTableModel<?> m_model;

    public RootExpandableRow() {
        setExpanded(true);
    }

    /** @return the model whose root this is, or null */
    public TreeTableModel<?> getTreeTableModel() {
        return m_model;
    }

    void setTreeTableModel(TreeTableModel<?> model) {
        m_model = model;
    }
}
