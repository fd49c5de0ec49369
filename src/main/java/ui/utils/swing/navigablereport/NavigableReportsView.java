/*
 * Dockable frame that holds report tabs in a document pane wrapped by an overlay, with an optional
 * toolbar on the west side. It tracks open tabs in m_reportTabs, finds them by report name or
 * report object, and closes only closable tabs, removing each from both the pane and the list.
 * Closing through the pane's close button, or closing the whole view, goes through the abstract
 * executeCloseTab. From init until cleanup it listens to the selection manager and user
 * preferences, refreshing its toolbar and the current tab's toolbars for certain event types.
 */
package ui.utils.swing.navigablereport;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.document.DocumentComponent;
import com.jidesoft.swing.JideTabbedPane;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.JComponent;
import javax.swing.border.Border;

import ui.data.SelectionMgr;
import ui.frmwork.UserPreferences;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.utils.jide.HDefaultOverlayable;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.tabbedpane.HDocumentPane;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.BaseTab;
import ui.views.HInternalFrame;
import ui.views.ProjectTab;
import ui.views.View;

public abstract class NavigableReportsView extends HInternalFrame  implements
HEventListener, HDocumentPane.CloseHandler {

	private final HDefaultOverlayable m_overlay;
	protected  HDocumentPane	m_tabbedPane;	
	/**
	 * Tabs known to this view; findTab, setTabsStale and viewClosed work from this list, not from
	 * the pane's documents.
	 */
	protected ArrayList<NavigableReportTab> m_reportTabs = new ArrayList<NavigableReportTab>();
	
	public NavigableReportsView(View view, BaseTab tab) {
		super(view, tab);
		setLayout(new BorderLayout());
		m_tabbedPane = createTabbedPane();
		m_tabbedPane.setName(getTabbedPaneName());
		m_toolBar = createToolBar();
		if (m_toolBar != null)
			add(m_toolBar, BorderLayout.WEST);

		
		m_overlay = new HDefaultOverlayable(m_tabbedPane) {
			@Override
			protected Border getInsetBorder() {
				return SwingUtils.createEmptyBorder();
			}
		};
		add(m_overlay, BorderLayout.CENTER);
		
	
		// init is called from the constructor, so overrides run before any subclass field
		// initializers have run.
		init();
	}
	
	protected void setOverlayComponent(JComponent component) {
		m_overlay.setOverlayComponent(component);
	}
	
	protected void setOverlayVisible(boolean enable) {
		m_overlay.setOverlayVisible(enable);
	}
	
	protected boolean isOverlayVisible() {
		return m_overlay.isOverlayVisible();
	}
	
	protected abstract String getTabbedPaneName();

	private HDocumentPane createTabbedPane() {

		return new HDocumentPane(m_baseTab, this, m_viewType.getResource()) {

			@Override
			protected void activeGroupChanged() {
				NavigableReportsView.this.updateTitle();
			}
			
			@Override
			protected void customizeTab(JideTabbedPane tabbedPane,
					int tabPlacement, boolean isAllowClose) {
				super.customizeTab(tabbedPane, tabPlacement, isAllowClose);
				tabbedPane.setOpaque(true);
			}
		};
		
	}

	protected HToolBar createToolBar() {

		return null;
	}

	protected  void init() {
		initTabbedPane(m_tabbedPane);
		
		SelectionMgr selection = m_baseTab.getSelectionMgr();
		if (selection != null)
			selection.addEventListener(this);
		UserPreferences.sharedInstance().addEventListener(this);
	}

	/**
	 * A name with no match yields null, which closeTab(NavigableReportTab) ignores.
	 */
	protected void closeTab(String reportName) {
		NavigableReportTab tab = findTab(reportName);
		closeTab(tab);
	}
	
	protected void closeTab(Object reportData, Comparator<Object> comparator) {
		NavigableReportTab tab = findTab(reportData, comparator);
		closeTab(tab);	
	}

	public NavigableReportTab findTab(String reportName) {
		for (NavigableReportTab tab : m_reportTabs) {
			if (tab.getReportName().equals(reportName))
				return tab;
		}
		return null;
	}
	
	/**
	 * A tab matches when the comparator returns 0 or the report objects are equal, so a null
	 * comparator falls back to equals; the first match in list order wins, and each tab's report
	 * object must be non-null.
	 */
	public NavigableReportTab findTab(Object reportData, Comparator<Object> comparator) {
		for (NavigableReportTab tab : m_reportTabs) {
			if ((comparator != null && comparator.compare(tab.getReportObject(), reportData) == 0) || 
				tab.getReportObject().equals(reportData))
				return tab;
		}
		return null;
	}

	/**
	 * In a project tab, the view is shown in the docking holder first so that the selected tab
	 * becomes visible.
	 */
	public void popReportTab(NavigableReportTab tab) {
		if (m_baseTab instanceof  ProjectTab)
			((ProjectTab) m_baseTab).getPlanAheadTab().getDockingHolder().showView(m_viewType);
		m_tabbedPane.setSelectedComponent(tab);
	}


	/**
	 * A null or non-closable tab is ignored; otherwise the tab is dropped from the pane and the
	 * list before the GUI and toolbars refresh.
	 */
	protected void closeTab(NavigableReportTab tab) {
		if (tab != null && tab.isClosable()) {
			m_tabbedPane.closeTab(tab);
			m_reportTabs.remove(tab);
			updateGUI();
			updateToolbars();
		}
	}
	
	protected abstract void executeCloseTab(NavigableReportTab tab);

	/**
	 * Listeners are removed before the pane is cleaned up and nulled; afterwards getCurrReportTab
	 * returns null, while isEmpty and updateTitle must not be called.
	 */
	public void cleanup() {
		SelectionMgr selection = m_baseTab.getSelectionMgr();
		if (selection != null)
			selection.removeEventListener(this);
		UserPreferences.sharedInstance().removeEventListener(this);
		
		m_tabbedPane.cleanup();
		m_tabbedPane = null;
		super.cleanup();
	}
	

	protected void updateGUI() {

	}

	public void updateToolbars() {
		if (m_toolBar != null)
			updateToolbar();

		NavigableReportTab tab = getCurrReportTab();
		if (tab != null)
			tab.updateToolbars();
	}

	public void updateTitle() {
		updateTitle(m_tabbedPane);
	}
	
	/**
	 * Every selected tab must be a NavigableReportTab; any other component would fail the cast.
	 */
	private NavigableReportTab getCurrReportTab() {
		if (m_tabbedPane == null)
			return null;
		JComponent c = m_tabbedPane.getSelectedTab();
		if (c == null)
			return null;

		return (NavigableReportTab) c;
	}
	
	public void handleEvent(HEvent ev) {
		// selection-related event types refresh the toolbars
		switch (ev.getType()) {
		case 7: 
		case 245:
			updateToolbars();
			break;
		}

	}

	/**
	 * The view counts as empty only when there are no documents and no getting-started content,
	 * and the default hasGettingStarted returns false.
	 */
	public boolean isEmpty() {
		return m_tabbedPane.getDocumentCount() == 0 && !hasGettingStarted();
	}
	
	protected boolean hasGettingStarted() {
		return false;
	}
	
	protected boolean hideWhenAllTabsAreClosed() {
		return !hasGettingStarted();
	}
	
	protected void initTabbedPane(HDocumentPane pane) {
		super.initTabbedPane(pane, getDockingManager());
		updateTitle(m_tabbedPane);
	}
	
	public void handleClose(JComponent c) {

		NavigableReportTab tab = (NavigableReportTab) c;

		executeCloseTab(tab);

	}

	/**
	 * The loop runs over a copy, so closing can remove entries from m_reportTabs without
	 * disturbing the iteration.
	 */
	public void viewClosed() {

		ArrayList<NavigableReportTab> list = new ArrayList<NavigableReportTab>(m_reportTabs);

		for (NavigableReportTab tab : list) {
			executeCloseTab(tab);    

		}

	}
	
	@Override
	public void updateDockableFrame(DockableFrame frame) {
		super.updateDockableFrame(frame);
		
		if (getDockableFrame() != null) 
			frame.setCloseAction(new DockingCloseHandler(frame) {
			});
	}
	

	/**
	 * Reads each document's tab caption and writes it back as that document's title, in pane
	 * order.
	 */
	protected void updateTabCaptions() {
		int count = m_tabbedPane.getDocumentCount();
		for (int i = 0; i <  count; i++) {
			NavigableReportTab tab = (NavigableReportTab) m_tabbedPane.getDocumentAt(i).getComponent();
			String caption = tab.getTabCaption();
			DocumentComponent comp = m_tabbedPane.getDocumentAt(i);
			comp.setTitle(caption);
		}
	}


	/**
	 * Frozen and restored tabs keep their current stale state; isRestored returns false unless a
	 * subclass overrides it.
	 */
	protected void setTabsStale(boolean stale) {
		for (NavigableReportTab tab : m_reportTabs) {
			if (tab.isFrozen() || tab.isRestored())
				continue;
			tab.setStale(stale);
		}
	}
	
	/**
	 * Activates the first document whose component equals selected; nothing changes if none
	 * matches.
	 */
	protected void setSelectedTab(NavigableReportTab selected) {
		int count = m_tabbedPane.getDocumentCount();
		for (int i = 0; i <  count; i++) {
			DocumentComponent dc = m_tabbedPane.getDocumentAt(i);
			NavigableReportTab tab = (NavigableReportTab) dc.getComponent();
			if (tab.equals(selected)) {
				m_tabbedPane.setActiveDocument(dc.getName(), false);
				break;
			}
		}
	}

}
