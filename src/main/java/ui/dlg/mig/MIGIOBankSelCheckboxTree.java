/*
 * A check box tree whose panel's quick filter field drives a search. Each change of the search
 * text, and each call to setFiltersApplied, runs applyFilter. applyFilter rebuilds the list of
 * matching paths by walking the whole tree, makes them the tree selection and scrolls to the first
 * one. getMatchCount reports how many paths the last pass found.
 */
package ui.dlg.mig;

import com.jidesoft.grid.QuickFilterField;
import com.jidesoft.swing.CheckBoxTree;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import ui.dlg.common.Filterable;
import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.utils.swing.tree.HTreeUtils;

/**
 * Check box tree of the chips, columns and I/O banks offered for memory interfaces. The search
 * field of its panel selects (and shows) the nodes whose name holds the search text.
 */
public class MIGIOBankSelCheckboxTree extends CheckBoxTree implements iResourceComponent, Filterable {

    private final HResource m_resource;
    private final QuickFilterField m_filterField = new QuickFilterField();
    /**
     * This is off until setFiltersApplied(true) is called, so until then a search selects nothing.
     */
    private boolean m_filtersApplied;
    private final List<TreePath> m_matches = new ArrayList<TreePath>();

    public MIGIOBankSelCheckboxTree(HResource resource) {
        m_resource = resource;
    }

    @Override
    public HResource getResource() {
        return m_resource;
    }

    /** Expands every node. */
    public void expandAll() {
        HTreeUtils.setExpansionState(this, new TreePath(getModel().getRoot()), true);
    }

    @Override
    public QuickFilterField getFilterField() {
        return m_filterField;
    }

    @Override
    public void setFiltersApplied(boolean applied) {
        m_filtersApplied = applied;
        applyFilter();
    }

    @Override
    public int getMatchCount() {
        return m_matches.size();
    }

    @Override
    public void searchTextChanged(PropertyChangeEvent evt) {
        applyFilter();
    }

    private void applyFilter() {
        // The matches are rebuilt from scratch on every pass. When filtering is off or the text is
        // empty, the empty list below clears the selection.
        m_matches.clear();
        String text = m_filterField.getSearchingText();
        if (m_filtersApplied && text != null && !text.isEmpty() && getModel().getRoot() instanceof DefaultMutableTreeNode) {
            Enumeration<?> nodes = ((DefaultMutableTreeNode) getModel().getRoot()).preorderEnumeration();
            while (nodes.hasMoreElements()) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
                // The match is a case-insensitive substring test on each node's text, with the
                // root skipped; for example, "col" matches a node shown as "Column:2".
                if (!node.isRoot() && node.toString().toLowerCase().contains(text.toLowerCase())) {
                    m_matches.add(new TreePath(node.getPath()));
                }
            }
        }
        // This replaces the whole selection with the matches, in preorder.
        setSelectionPaths(m_matches.toArray(new TreePath[0]));
        if (!m_matches.isEmpty()) {
            // Only the first match in preorder is scrolled into view.
            scrollPathToVisible(m_matches.get(0));
        }
    }
}
