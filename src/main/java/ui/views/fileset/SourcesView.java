package ui.views.fileset;

import static ui.views.SelectableTree.node;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;

import ui.cmd.TclArgs;
import ui.data.design.FileSet;
import ui.data.design.SrcFile;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;
import ui.views.SelectableTree;
import ui.views.task.PlanAheadTab;

/**
 * The sources of the open project: its file sets and their files. The files and sets the user selects are the
 * selection of the active project tab; the tree is read again after each command that changes files or file sets.
 */
public class SourcesView extends HInternalFrame {
    private final PlanAheadTab m_planAheadTab;
    private final SelectableTree m_tree;

    public SourcesView(PlanAheadTab tab) {
        super(PAViews.SOURCES, tab);
        m_planAheadTab = tab;
        m_tree = new SelectableTree(() -> {
            ProjectTab projectTab = m_planAheadTab.getActiveProjectTab();
            return projectTab == null ? null : projectTab.getSelectionMgr();
        });
        add(new JScrollPane(m_tree), BorderLayout.CENTER);
        m_tree.loadAfter(".*file.*", this::reload);
    }

    /** Reads the file sets of the project and their files. */
    private void reload() {
        DefaultMutableTreeNode root = m_tree.clear();
        if (m_planAheadTab.getProject() != null) {
            for (String name : TclArgs.names("get_filesets")) {
                FileSet set = m_planAheadTab.getProject().getFileMgr().findFileSet(name);
                if (set != null) {
                    DefaultMutableTreeNode setNode = node(root, set);
                    for (SrcFile file : set.getSrcFiles()) {
                        node(setNode, file);
                    }
                }
            }
        }
        m_tree.reload();
    }
}
