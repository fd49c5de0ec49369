package ui.data.coregen.xpegua;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.swing.JideSplitPane;

import ui.customizerjni.HACGCJModel;
import ui.resource.PAResourceEtoH;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.jide.HSplitPane;
import ui.utils.swing.HNavigatorTitle;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.tree.model.HTreeNode;

/**
 * The Class HACGCNavigatorPanel.
 */
public class HACGCNavigatorPanel extends HSplitPane {

	/** The m_tree. */
	private HACGCTree m_tree;

	/** The m_parent. */
	private HACGCBasePanel m_parent;

	/** The m_model. */
	private HACGCJModel m_model;

	/** The m_left container. */
	private HPanel m_leftContainer;

	/** The m_right container. */
	private HPanel m_rightContainer;

	/** The m_page content map. */
	private LinkedHashMap<String, JScrollPane> m_pageContentMap;

	/** The m_page content without scroll pane. */
	private LinkedHashMap<String, HACGCBasePanel> m_pageContentWithoutScrollPane;

	/**
	 * Instantiates a new hACGC navigator panel.
	 *
	 * @param parent
	 *            the parent
	 * @param model
	 *            the model
	 */
	public HACGCNavigatorPanel(final HACGCBasePanel parent, final HACGCJModel model) {
		// The split is horizontal, with the tree on the left and the page content on the right.
		super(JideSplitPane.HORIZONTAL_SPLIT);
		setShowGripper(true);
		m_parent = parent;
		m_model = model;
		initPanels();
	}

	/**
	 * Inits the panels.
	 */
	private void initPanels() {
		// Insertion order matters, because getPage() with an empty name returns the first scroll
		// page added.
		m_pageContentMap = new LinkedHashMap<String, JScrollPane>();
		m_pageContentWithoutScrollPane = new LinkedHashMap<String, HACGCBasePanel>();

		m_tree = new HACGCTree(PAResourceEtoH.HACGCNavigatorPanel_NAVIGATOR_TREE);
		m_tree.addTreeSelectionListener(new NavigatorTreeSelectionListener());
		// Notifying on release also reports a click on the node that is already selected, which
		// the selection listener does not see.
		m_tree.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseReleased(final MouseEvent e) {
				super.mouseReleased(e);
				Object node = m_tree.getTreeNodeForLocation(e.getX(), e.getY());
				HTreeNode treeNode;
				if (node != null && node instanceof HTreeNode) {
					treeNode = (HTreeNode) node;
					String pageName = treeNode.toString();
					m_parent.notifyPageChanged(pageName);
				}
			}

		});
		HPanel treePanel = new HPanel(new BorderLayout());
		m_leftContainer = new HPanel(new BorderLayout());
		m_rightContainer = new HPanel(new BorderLayout());
		
		HNavigatorTitle title = new HNavigatorTitle("Configuration Options");
		HPanel titleOptionsPanel = new HPanel(new BorderLayout());
		
		if (HSystem.upgradeLookAndFeel()) {
			m_leftContainer.setOpaque(false);
			m_rightContainer.setOpaque(false);
			titleOptionsPanel.setOpaque(false);
			treePanel.setOpaque(false);
			setBorder(HBorderUtils.createScrollPaneBorder());
		}
		titleOptionsPanel.add(title, BorderLayout.NORTH);
		treePanel.add(titleOptionsPanel, BorderLayout.NORTH);
		treePanel.add(m_tree, BorderLayout.CENTER);
		HScrollPane scrollPane = new HScrollPane(treePanel);
		
		if(HSystem.upgradeLookAndFeel()){
			scrollPane.setEmptyBorder();
		}
		m_leftContainer.add(scrollPane);
		// Only the scaled width of 290 counts here, because the scroll pane has no laid-out height
		// yet.
		m_leftContainer.setPreferredSize(new Dimension(SwingUtils.scaleSize(290.0F), scrollPane.getHeight()));
		add(m_leftContainer, JideBoxLayout.FLEXIBLE);
		
		// Components whose VLNV contains "versal_cips" get a larger right pane, scaled from
		// 900x500.
		if (m_model.getCustomizer().getComponent().getVlnv().contains("versal_cips")) {
			m_rightContainer.setPreferredSize(SwingUtils.scaleSize(900, 500));
		}
		add(m_rightContainer);
		setProportionalLayout(true);
		// The tree starts at a quarter of the width.
		setProportions(new double[] { 0.25 });	
	}
	
	/**
	 * Sets the content.
	 *
	 * @param c
	 *            the new content
	 */
	public void setContent(Component c) {
		// Clearing first keeps exactly one page in the right pane, and revalidate and repaint are
		// needed after swapping children.
		m_rightContainer.removeAll();
		m_rightContainer.add(c);
		m_rightContainer.revalidate();
		m_rightContainer.repaint();
	} 

	/**
	 * Adds the page.
	 *
	 * @param pageName
	 *            the page name
	 * @param scrollPane
	 *            the scroll pane
	 */
	public void addPage(String pageName, JScrollPane scrollPane) {
		// An empty parent node name is passed for a page without a parent.
		addPage(pageName, "", scrollPane);
	}

	/**
	 * Adds a page to the content as a standalone (without scroll context) component.
	 *
	 * @param pageName the name of the page
	 * @param basePanel the base panel component
	 */
	public void addPage(String pageName, HACGCBasePanel basePanel) {
		addPage(pageName, "", basePanel);
	}

	public void addPage(String pageName, String parentNode, JScrollPane scrollPane) {
		m_tree.addNode(pageName, parentNode);
		
		if (HSystem.upgradeLookAndFeel()) {
			scrollPane.setBorder(SwingUtils.createEmptyBorder());
		}
		
		m_pageContentMap.put(pageName, scrollPane);

		// Selecting the top node when nothing is selected makes the first added page show without
		// a click.
		if (m_tree.getSelectionPath() == null) {
			m_tree.selectTopNode();
		}
	}

	public void addPage(String pageName, JScrollPane scrollPane, int position) {
		m_tree.addNode(pageName, position);
		if (HSystem.upgradeLookAndFeel()) {
			scrollPane.setBorder(SwingUtils.createEmptyBorder());
		}
		m_pageContentMap.put(pageName, scrollPane);

		if (m_tree.getSelectionPath() == null) {
			m_tree.selectTopNode();
		}
	}	
	
	/**
	 * Adds a page to the content as a standalone (without scroll context) component.
	 *
	 * @param pageName the name of the page
	 * @param basePanel the base panel component
	 */
	public void addPage(String pageName, String parentNode, HACGCBasePanel basePanel) {
		m_tree.addNode(pageName, parentNode);
		m_pageContentWithoutScrollPane.put(pageName, basePanel);

		if (m_tree.getSelectionPath() == null) {
			m_tree.selectTopNode();
		}
	}
	
	/**
	 * Adds a page to the content as a standalone (without scroll context) component.
	 *
	 * @param pageName the name of the page
	 * @param basePanel the base panel component
	 */
	public void addPage(String pageName, HACGCBasePanel basePanel, int position) {
		m_tree.addNode(pageName, position);
		m_pageContentWithoutScrollPane.put(pageName, basePanel);

		if (m_tree.getSelectionPath() == null) {
			m_tree.selectTopNode();
		}
	}

	/**
	 * Removes the page.
	 *
	 * @param pageName
	 *            the page name
	 */
	public void removePage(String pageName, String parentName) {
		// The page is dropped from both maps, whichever kind it was added as.
		m_tree.removeNode(pageName, parentName);
		m_pageContentMap.remove(pageName);
		m_pageContentWithoutScrollPane.remove(pageName);
	}

	/**
	 * Sets the tree visibility.
	 */
	private void setTreeVisibility() {
		// Only scroll-pane pages are counted, so standalone panels do not keep the tree visible.
		m_leftContainer.setVisible(m_pageContentMap.size() > 1);
	}

	/**
	 * Gets the pages.
	 *
	 * @return the pages
	 */
	public ArrayList<JScrollPane> getPages() {
		// The list is a copy in insertion order and excludes standalone panels.
		ArrayList<JScrollPane> pages = new ArrayList<JScrollPane>(m_pageContentMap.values());
		return pages;
	}

	/**
	 * Gets the page.
	 *
	 * @param pageName
	 *            the page name
	 * @return the page
	 */
	public JComponent getPage(String pageName) {

		// An empty name falls back to the first scroll page, and the scroll map is checked before
		// the standalone map when a name is in both.
		if (Strings.isEmpty(pageName) && m_pageContentMap.size() > 0){
			return m_pageContentMap.entrySet().iterator().next().getValue();
		}else if(m_pageContentMap.containsKey(pageName)){
			return m_pageContentMap.get(pageName);
		}
		else if(m_pageContentWithoutScrollPane.containsKey(pageName)){
			return m_pageContentWithoutScrollPane.get(pageName);
		}
		else{
			return null;
		}
	}

	/**
	 * Gets the page count.
	 *
	 * @return the page count
	 */
	public int getPageCount() {
		// Standalone panels are not counted.
		return m_pageContentMap.size();
	}

	/**
	 * Checks for page.
	 *
	 * @param pageName
	 *            the page name
	 * @return true, if successful
	 */
	public boolean hasPage(String pageName) {
		return m_pageContentMap.containsKey(pageName) || m_pageContentWithoutScrollPane.containsKey(pageName);
	}

	/**
	 * Select page.
	 *
	 * @param pageName
	 *            the page name
	 */
	public void selectPage(String pageName) {
		m_tree.selectPage(pageName);
	}

	
	public void resetPanels() {
		// The divider proportions are kept, because initPanels() resets them to 0.25.
		double [] props = getProportions();
		removeAll();
		// initPanels() creates new maps and a new tree, so every page must be added again
		// afterwards.
		initPanels();
		setProportions(props);		
	}

	/**
	 * Sets the current navigator page to the tree node under a left click.
	 *
	 * @param e
	 *            the e
	 */
	private void setCurrentNavigatorPage(MouseEvent e) {
		if (SwingUtilities.isLeftMouseButton(e)) {
			HTreeNode node = (HTreeNode) m_tree.getTreeNodeForLocation(e.getX(), e.getY());

			if (node != null) {
				m_parent.setCurrentNavigatorPage(node.toString());
			}
		}
	}

	/**
	 * Shows the page belonging to the selected tree node.
	 */
	private class NavigatorTreeSelectionListener implements TreeSelectionListener {

		/**
		 * Value changed.
		 *
		 * @param e
		 *            the e
		 */
		@Override
		public void valueChanged(final TreeSelectionEvent e) {
			// Every tree node is assumed to be an HTreeNode whose text is the page name.
			HTreeNode node = (HTreeNode) e.getPath().getLastPathComponent();
			String pageName = node.toString();
			if (m_pageContentMap.containsKey(pageName)) {
				JScrollPane scrollPane = m_pageContentMap.get(pageName);
				// The scroll-pane border is applied only without the upgraded look and feel, which
				// uses empty borders instead.
				if (!HSystem.upgradeLookAndFeel()) {
					scrollPane.setBorder(HBorderUtils.createScrollPaneBorder());
				}
				setContent(scrollPane);

				// Programmatic selections during a GUI update are not reported back to the parent.
				if (!m_parent.getModel().getCustomizer().isguiUpdateinProgress()) {
					m_parent.setCurrentNavigatorPage(pageName);
				}

			} else if (m_pageContentWithoutScrollPane.containsKey(pageName)) {
				HACGCBasePanel basePanel = m_pageContentWithoutScrollPane.get(pageName);
				if (!HSystem.upgradeLookAndFeel()) {
					basePanel.setBorder(HBorderUtils.createScrollPaneBorder());
				}
				
				setContent(basePanel);

				if (!m_parent.getModel().getCustomizer().isguiUpdateinProgress()) {
					m_parent.setCurrentNavigatorPage(pageName);
				}
			}
		}
	}
}
