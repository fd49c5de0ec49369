/*
 * Report tab that pairs a navigation tree with a holder of section panels in a split pane and
 * shows the section whose tree node is selected. The constructor's order matters: the tree, the
 * navigation holder and the sections holder come from overridable factories, setupUI lays them out
 * and builds the stale banner, and then the abstract init supplies the root node that becomes the
 * tree model before the first section is selected. Each selection change shows the chosen section
 * and records the prior node through UndoSupport, so undo and redo move the selection back and
 * forth. applyUndoInfo raises m_processingUndo so that these replayed selections record no new
 * undo entries.
 */
package ui.utils.swing.navigablereport;

import com.jidesoft.swing.JideSplitPane;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import ui.frmwork.undo.UndoInfo;
import ui.frmwork.undo.UndoSupport;
import ui.frmwork.undo.Undoable;
import ui.icon.HIcon;
import ui.resource.RDIResource;
import ui.utils.HSystem;
import ui.utils.swing.tree.HTreeUtils;
import ui.views.BaseTab;

public abstract class NavigableReportTab extends BaseReportTab implements TreeSelectionListener, Undoable {


	/**
	 * Undo record for one navigation step; equality uses node identity rather than the node's
	 * equals, so two records match only when they hold the same tree node.
	 */
	private static class _UndoState implements UndoInfo {

		public ReportNavigationTreeNode m_selectedNode;

		_UndoState(ReportNavigationTreeNode selectedNode) {
			m_selectedNode = selectedNode;
		}

		@Override
		public boolean equals(Object obj) {
			return obj instanceof _UndoState
					&& m_selectedNode == ((_UndoState) obj).m_selectedNode;
		}

		public int getSize() {
			return 1;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 17;
			result = prime * result + m_selectedNode.hashCode();
			return result;
		}

	}

	/**
	 * While true, updateToolbars skips every refresh.
	 */
	protected boolean m_isCleaningUp;
	protected ReportNavigationTree m_navigatorTree;
	protected ReportNavigationHolder m_navigatorHolder;
	/**
	 * This is the node that createUndoInfoForCurrentState captures; saveUndoInfo points it at the
	 * old selection just before saving and back at the current node afterwards.
	 */
	protected ReportNavigationTreeNode m_previousNode = null;
	/**
	 * True only inside applyUndoInfo, so selection events caused by undo or redo do not push new
	 * undo entries.
	 */
	protected boolean m_processingUndo = false;
	protected Object m_reportObject;
	protected NavigableReportsView m_reportsView;
	protected ReportSectionsHolder m_sectionsHolder;
	private JideSplitPane m_sectionsHolderSplitPane;
	private boolean m_isAddSectionsHolderSplitPane;
	protected UndoSupport m_undoDelegate;
	private JideSplitPane m_navigatorSectionsSplitPane;

	public NavigableReportTab(Object reportObject, boolean isClosable) {
		this(reportObject, null, isClosable, false);
	}
	public NavigableReportTab(Object reportObject, NavigableReportsView reportView) {
		this(reportObject, reportView, true, false);
	}
	
	public NavigableReportTab(Object reportObject, NavigableReportsView reportView, boolean isClosable,
			boolean isAddSectionsHolderSplitPane) {
		super(isClosable);
		setLayout(new BorderLayout());

		m_reportObject = reportObject;
		m_reportsView = reportView;
		m_isCleaningUp = false;
		m_isAddSectionsHolderSplitPane = isAddSectionsHolderSplitPane;
		setName(getTabName());
		setIsFrozen();
		m_undoDelegate = new UndoSupport(this, Integer.MAX_VALUE);

		m_navigatorTree = createReportSectionNavigator();
		m_navigatorHolder = createReportNavigationHolder(m_navigatorTree);
		m_sectionsHolder = createReportSectionsHolder();
		m_navigatorHolder.updateToolbar();

		setupUI();
		
		// init runs after setupUI, so subclass code in init can rely on the tree, both holders and
		// the banner already existing; a null root leaves the tree's model as it is.
		ReportNavigationTreeNode navigationRoot = init();
		HTreeUtils.setAllowsChildrenOnNavigationNodes(navigationRoot);
		
		if (navigationRoot != null)
			m_navigatorTree.setModel(new ReportNavigationTreeModel(
					navigationRoot, true));
		
		// The listener is added only after the model is set, so installing the model triggers no
		// section switch or undo save; the following first-section selection does go through
		// valueChanged.
		m_navigatorTree.addTreeSelectionListener(this);
		m_navigatorTree.selectSectionByName(m_navigatorTree.getFirstSectionName());
	}

	/**
	 * Restores the selection saved in an _UndoState; a null info is ignored, and any other
	 * UndoInfo type would fail the cast.
	 */
	public void applyUndoInfo(UndoInfo info) {
		if (info == null)
			return;
		_UndoState state = (_UndoState) info;
		m_processingUndo = true;
		m_navigatorTree.selectSection(state.m_selectedNode);
		m_processingUndo = false;
		if (m_navigatorHolder != null) {
			m_navigatorHolder.updateToolbar();
		}

	}

	public boolean canRedo() {
		return m_undoDelegate.canRedo();
	}

	public boolean canUndo() {
		return m_undoDelegate.canUndo();
	}

	/**
	 * Child components are cleaned up before their fields are nulled, and the tree's model is
	 * detached. Afterwards isEmpty reports true and valueChanged ignores events, but getSection
	 * and isLeafSection must not be called.
	 */
	public void cleanup() {
		super.cleanup();

		if (m_navigatorTree != null) {
			m_navigatorTree.cleanup();
			m_navigatorTree.setModel(null);
		}
		if (m_sectionsHolder != null)
			m_sectionsHolder.cleanup();
		if (m_navigatorHolder != null)
			m_navigatorHolder.cleanup();

		m_navigatorHolder = null;
		m_navigatorTree = null;
		m_sectionsHolder = null;
		if (m_reportsView != null)
			m_reportsView.resetFocus();
	}

	public void closeTab() {
		if (m_reportsView != null)
			m_reportsView.closeTab(this);
	}

	protected ReportNavigationHolder createReportNavigationHolder(
			ReportNavigationTree reportNavigationTree) {
		return new ReportNavigationHolder(this, reportNavigationTree);
	}

	protected ReportNavigationTree createReportSectionNavigator() {
		return new ReportNavigationTree(this, null, RDIResource.NavigableReportTab_REPORT_NAVIGATION_TREE);
	}

	protected ReportSectionsHolder createReportSectionsHolder() {
		return new ReportSectionsHolder(this);
	}

	/**
	 * Captures m_previousNode rather than the live selection, which is why saveUndoInfo sets that
	 * field to the old node just before asking the delegate to save.
	 */
	public UndoInfo createUndoInfoForCurrentState() {
		return new _UndoState(m_previousNode);
	}

	public BaseTab getBaseTab() {
		return m_reportsView.getBaseTab();
	}

	public ReportNavigationTree getNavigatorTree() {
		return m_navigatorTree;
	}

	public Object getReportObject() {
		return m_reportObject;
	}


	public ReportSectionPanel getSection(String sectionName) {
		return m_sectionsHolder.getSection(sectionName);
	}

	/**
	 * Proportion given to the first pane of the split, which holds the navigator.
	 */
	protected double getSplitPaneProportions() {
		return 0.16;
	}

	public String getTabCaption() {
		return getTabName();
	}

	public HIcon getTabIcon() {
		return null;
	}

	public abstract String getTabName();

	public UndoSupport getUndoDelegate() {
		return m_undoDelegate;
	}

	public NavigableReportsView getView() {
		return m_reportsView;
	}

	protected abstract ReportNavigationTreeNode init();

	public boolean isEmpty() {
		return m_navigatorTree == null || m_navigatorTree.isEmpty();
	}

	public boolean isLeafSection(String sectionName) {
		return m_navigatorTree.isLeafSectionName(sectionName);
	}

	/**
	 * Trace: when B is selected while A was selected, m_previousNode becomes A, an undo record
	 * holding A is saved, the toolbar is refreshed, and m_previousNode is left at B. During undo
	 * processing, or when there is no old path, only the current node is tracked and nothing is
	 * saved.
	 */
	public void saveUndoInfo(TreeSelectionEvent e) {
		m_previousNode = m_navigatorTree.getCurrentNode();
		if (m_processingUndo)
			return;
		TreePath oldPath = e.getOldLeadSelectionPath();

		if (oldPath != null) {
			m_previousNode = (ReportNavigationTreeNode) oldPath
					.getLastPathComponent();
			if (m_previousNode != null) {
				m_undoDelegate.saveUndoInfo();
				if (m_navigatorHolder != null) {
					m_navigatorHolder.updateToolbar();
				}
			}
		}
		m_previousNode = m_navigatorTree.getCurrentNode();
	}

	
	/**
	 * With the upgraded look and feel and moveStaleBanner returning true, the banner sits above
	 * the navigator inside the left pane; otherwise it spans the top of the whole tab. The
	 * optional vertical split wraps the sections holder and is exposed through
	 * getSectionsHolderSplitPane.
	 */
	protected  void setupUI() {
		
		m_navigatorSectionsSplitPane = new ReportSplitPane();
	
		createStaleContent();
		
		if (HSystem.upgradeLookAndFeel() && moveStaleBanner()) {
			JPanel panel = new JPanel(new BorderLayout());
			panel.add(m_navigatorHolder, BorderLayout.CENTER);
			panel.add(m_staleBanner, BorderLayout.NORTH);
			m_navigatorSectionsSplitPane.add(panel);
		}
		else 	
			m_navigatorSectionsSplitPane.add(m_navigatorHolder);
		
		
		if (m_isAddSectionsHolderSplitPane) {
			m_sectionsHolderSplitPane = new ReportSplitPane(JideSplitPane.VERTICAL_SPLIT);
			m_sectionsHolderSplitPane.setOneTouchExpandable(false);
			m_sectionsHolderSplitPane.add(m_sectionsHolder);
			m_navigatorSectionsSplitPane.add(m_sectionsHolderSplitPane);
		}
		else {
			m_navigatorSectionsSplitPane.add(m_sectionsHolder);
		}
		m_navigatorSectionsSplitPane.setProportions(new double[] { getSplitPaneProportions() });
		
		setLayout(new BorderLayout());
		add(m_navigatorSectionsSplitPane, BorderLayout.CENTER);
		
		// This is the negation of the earlier condition, so the banner is added to exactly one
		// parent.
		if (!HSystem.upgradeLookAndFeel() || !moveStaleBanner())
			add(m_staleBanner, BorderLayout.NORTH);
	}
	
	protected boolean moveStaleBanner() {
		return true;
	}

	@Override
	public String toString() {
		return getName();
	}

	public void updateToolbars() {
		if (m_isCleaningUp)
			return;

		if (m_navigatorHolder != null) {
			m_navigatorHolder.updateToolbar();
		}


		if (m_sectionsHolder != null) {
			m_sectionsHolder.updateToolbars();
		}
	}

	/**
	 * Shows the section first and then records undo; a selection without a section name still
	 * records undo.
	 */
	public void valueChanged(TreeSelectionEvent e) {
		if (m_navigatorTree != null) {
			String currSectionName = m_navigatorTree.getCurrentSectionName();
			if (currSectionName != null) {
				m_sectionsHolder.showSection(currSectionName);
			}
			saveUndoInfo(e);
		}
	}
	
	public ReportSectionsHolder getSectionsHolder() {
		return  m_sectionsHolder;
	}
	
	public List<ReportSectionPanel> getAllSectionPanels() {
		// Returns a new empty list after cleanup instead of null.
		return (m_sectionsHolder != null ? m_sectionsHolder.getAllSectionPanels() : new ArrayList<ReportSectionPanel>());
	}

	public JideSplitPane getNavigatorSectionsSplitPane() {
		return m_navigatorSectionsSplitPane;
	}

	public JideSplitPane getSectionsHolderSplitPane() {
		return m_sectionsHolderSplitPane;
	}
}
