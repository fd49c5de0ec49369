/*
 * Builds a split view with a tree of interfaces on the left and the customization view of the
 * selected interface on the right. The constructor puts one leaf under an "Interfaces" root for
 * each value of the given map, sizes both sides in initialize(), and then selects the first leaf
 * whose object has an IPInst, which fires the selection listener. On each leaf selection, the
 * listener first detaches m_current_customizermodel from the previously selected IP's customizer.
 * It then builds a new HACGCJModel for the new IP and shows either its initialization errors or an
 * HACGCTopPanel, and updates the parent dialog's info text.
 */
package ui.data.coregen.xpegua;

import com.jidesoft.swing.JideSplitPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import ui.customizerjni.HACGCCustomizer;
import ui.customizerjni.HACGCJModel;
import ui.data.common.collection.StringIter;
import ui.data.common.collection.StringVector;
import ui.data.coregen.IHIPObject;
import ui.data.coregen.IPDataWrapper;
import ui.data.coregen.IPInst;
import ui.dlg.HIPCustomizeDialog;
import ui.project.Project;
import ui.resource.PAResourceEtoH;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.jide.HSplitPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.tree.HTree;

public class HIPTopPanel extends HPanel {

    private HPanel viewPanel;
    private DefaultMutableTreeNode m_topNode;
    private HTree m_ipTree;
    private IPInst m_parentIPInst;
    private HScrollPane m_scrollPane;
    private Project m_project;
    /**
     * Holds the initialization errors of the most recently selected IP; it is cleared on every
     * leaf selection.
     */
    private StringVector m_reasons;
    private Map<String, IHIPObject> m_HIPObjects;
    private JideSplitPane m_hSplitPane = null;
    private HIPCustomizeDialog m_parentDialog;
    /**
     * Model of the IP shown on the right; it is replaced on each selection of a leaf that has an
     * IPInst, and removed as a customizer listener when that leaf is deselected.
     */
    private HACGCJModel m_current_customizermodel = null;

    public HIPTopPanel(HIPCustomizeDialog parentDialog, IPInst parentIPInst, Project project,
            Map<String, IHIPObject> hipObjects) throws HACGCXguiException {

        setLayout(new BorderLayout());
        m_parentDialog = parentDialog;
        m_parentIPInst = parentIPInst;
        m_project = project;
        m_reasons = new StringVector();
        m_HIPObjects = hipObjects;

        // right panel
        viewPanel = new HPanel(new BorderLayout());
        // left panel; returns the node to select initially
        DefaultMutableTreeNode selectNode = intialiseTreeForInterfaces();
        // Must come after the tree is created and before initialize(), which reads this pane's
        // preferred size.
        m_scrollPane = new HScrollPane(m_ipTree);

        // Split pane which contains the left and right panel.
        m_hSplitPane = new HSplitPane(JideSplitPane.HORIZONTAL_SPLIT);

        // set layout opaque to false
        if (HSystem.upgradeLookAndFeel()) {
            setOpaque(false);
            viewPanel.setOpaque(false);
            m_scrollPane.setEmptyBorder();
            m_hSplitPane.setBorder(HBorderUtils.createScrollPaneBorder());
        }

        // add the panes to the hsplit pane
        m_hSplitPane.setProportionalLayout(true);
        m_hSplitPane.addPane(m_scrollPane);
        m_hSplitPane.add(viewPanel);
        m_hSplitPane.setDragResizable(true);

        // Runs before any node is selected, so the right panel is still empty when its preferred
        // size is read.
        initialize();

        add(m_hSplitPane);

        //expand the selectNode
        if (selectNode != null) {
            //get the nodes to root
            TreeNode[] nodes = ((DefaultTreeModel) m_ipTree.getModel()).getPathToRoot(selectNode);

            //tpath needed for setSelectionPath
            TreePath tpath = new TreePath(nodes);
            // If no object has an IPInst, selectNode is null, so nothing is selected and the right
            // side stays empty.
            m_ipTree.scrollPathToVisible(tpath);
            //select the node -> it will fire treeSelectionEvent -> valueChanged -> updatePropertyCanvas(node);
            m_ipTree.setSelectionPath(tpath);
        }
        repaint();
    }

    protected void initialize() throws NullPointerException {
        // get screen size
        Dimension scrSize = SwingUtils.getScreenSize();
        // Builds four candidate sizes at 40, 50, 60 and 70 percent of screen height, keeping the
        // screen's aspect ratio; on a 1920x1080 screen these are 768x432, 960x540, 1152x648 and
        // 1344x756.
        int scrWidth = (int) scrSize.getWidth();
        int scrHeight = (int) scrSize.getHeight();

        // create default size
        int[] width = new int[4];
        int[] height = new int[4];
        height[0] = (40 * scrHeight) / 100;
        width[0] = (scrWidth * height[0]) / scrHeight;
        height[1] = (50 * scrHeight) / 100;
        width[1] = (scrWidth * height[1]) / scrHeight;
        height[2] = (60 * scrHeight) / 100;
        width[2] = (scrWidth * height[2]) / scrHeight;
        height[3] = (70 * scrHeight) / 100;
        width[3] = (scrWidth * height[3]) / scrHeight;

        // compute the view factor for left and right views
        double test = m_scrollPane.getPreferredSize().getWidth()
                + viewPanel.getPreferredSize().getWidth();
        // The left share is its preferred width over the combined width, capped at 0.3: 200 and
        // 600 give 0.25, while 300 and 300 give 0.5, which is capped to 0.3.
        double leftViewSizeFactor = m_scrollPane.getPreferredSize().getWidth() / test;
        if (leftViewSizeFactor > 0.3) {
            leftViewSizeFactor = 0.3;
        }
        double rightViewSizeFactor = 1 - leftViewSizeFactor;

        m_scrollPane.getPreferredSize();
        // pick the smallest default size that fits the right view's preferred size
        Dimension ipSize = viewPanel.getPreferredSize();
        int ipWidth = (int) ipSize.getWidth();
        int ipHeight = (int) ipSize.getHeight();
        // Picks the first candidate whose right-side width share and full height strictly exceed
        // the right view's preferred size. Because the view size is assigned before the test, the
        // 70 percent size is kept when none fits. For example, 500x400 with a factor of 0.75 fits
        // the first candidate, since 576 > 500 and 432 > 400.
        int index = 0, viewWidth = width[index], viewHeight = height[index];
        for (; index != 4; index++) {
            int stdWidth = (int) (width[index] * rightViewSizeFactor);
            int stdHeight = height[index];
            viewWidth = width[index];
            viewHeight = height[index];
            if (ipWidth < stdWidth && ipHeight < stdHeight) {
                break;
            }
        }

        // rescale factors for the modified view and left panes

        int modifedRightView = (int) (rightViewSizeFactor * viewWidth);
        // For example, a factor of 0.25 and a width of 768 give a 576 px right view and a 192 px
        // left view.
        int modifiedLeftView = (int) (leftViewSizeFactor * viewWidth);

        // set the sizes and preferred sizes
        viewPanel.setSize(new Dimension(modifedRightView, viewHeight));
        viewPanel.setPreferredSize(new Dimension(modifedRightView, viewHeight));
        m_scrollPane.setSize(new Dimension(modifiedLeftView, viewHeight));
        m_scrollPane.setPreferredSize(new Dimension(modifiedLeftView, viewHeight));
        // Gives the split pane the same left share used for the scroll pane width.
        m_hSplitPane.setProportions(new double[] { leftViewSizeFactor });

        // finally set the size and preferred size of HIPTopPanel
        setSize(viewWidth, viewHeight);
        setPreferredSize(new Dimension(viewWidth, viewHeight));
    }

    private DefaultMutableTreeNode intialiseTreeForInterfaces() {

        // create the rootnode m_topNode
        m_topNode = new DefaultMutableTreeNode("Interfaces");

        //Create Tree Model
        DefaultTreeModel treeModel = new DefaultTreeModel(m_topNode);

        // Returns null when the tooltip text is not valid or the mouse is not over a row.
        // Otherwise it returns the cell's top-left corner, shifted right by the renderer label's
        // full preferred width when that label has an icon. The renderer is configured for that
        // node first, so the label and size belong to that node.
        m_ipTree = new HTree(treeModel, PAResourceEtoH.HIPTopPanel_TREE) {
            @Override
            public Point getToolTipLocation(MouseEvent event) {
                if (!Strings.isValid(getToolTipText(event)))
                    return null;
                int row = getRowForLocation(event.getX(), event.getY());
                if (row < 0)
                    return null;
                TreePath path = getPathForRow(row);
                if (path == null)
                    return null;
                Rectangle cellRect = getPathBounds(path);
                assert (cellRect != null);
                Point loc = cellRect.getLocation();
                Object thisNode = path.getLastPathComponent();
                TreeCellRenderer renderer = getCellRenderer();
                if (renderer instanceof JLabel) {
                    renderer.getTreeCellRendererComponent(this, thisNode, false, true/* expanded */,
                                                          false/* isLeaf */, row,
                                                          false/* hasFocus */);
                    JLabel label = (JLabel) renderer;
                    Icon icon = label.getIcon();
                    if (icon != null) {
                        loc.x += label.getPreferredSize().getWidth();
                    }
                }
                return loc;
            }
        };

        // Single selection means each change has at most one old lead path to detach.
        m_ipTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        TreeSelectionListener treeSelectionListener = new TreeSelectionListener() {
            @Override
            public void valueChanged(TreeSelectionEvent e) {

                // The old leaf is handled first so the current model is removed from the old
                // customizer before updatePropertyCanvas replaces it.
                if (e.getOldLeadSelectionPath() != null) {
                    DefaultMutableTreeNode oldnode = (DefaultMutableTreeNode) e
                            .getOldLeadSelectionPath().getLastPathComponent();
                    if (oldnode != null) {
                        if (oldnode.isLeaf()) {
                            deselectOldNode(oldnode);
                        }
                    }
                }

                // A null node means the selection was cleared; a non-leaf node such as the root is
                // ignored.
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) m_ipTree
                        .getLastSelectedPathComponent();
                if (node == null) {
                    return;
                }
                if (node.isLeaf()) {
                    updatePropertyCanvas(node);
                }
            }
        };
        m_ipTree.getSelectionModel().addTreeSelectionListener(treeSelectionListener);

        // set custom renderer
        m_ipTree.setCellRenderer(new MyTreeCellRenderer());

        m_ipTree.addTreeWillExpandListener(new TreeWillExpandListener() {
            @Override
            public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
            }

            @Override
            public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
                // the root node cannot be collapsed
                if (event.getPath().getLastPathComponent().equals(m_topNode)) {

                    throw new ExpandVetoException(event);
                }
            }
        });

        // Nodes follow the map's value iteration order, and the first object with a non-null
        // IPObject becomes the node returned for initial selection.
        int count = 0;
        DefaultMutableTreeNode selectedNode = null;
        Collection hipObjects = m_HIPObjects.values();
        Iterator<IHIPObject> hipIter = hipObjects.iterator();
        while (hipIter.hasNext()) {
            IHIPObject ihipObject = hipIter.next();

            DefaultMutableTreeNode defaultMutableTreeNode = new DefaultMutableTreeNode(ihipObject);

            if (selectedNode == null) {
                if (ihipObject.getIPObject() != null) {
                    selectedNode = defaultMutableTreeNode;
                }
            }
            treeModel.insertNodeInto(defaultMutableTreeNode, m_topNode, count);
            count++;

            treeModel.nodeStructureChanged(m_topNode);
        }
        return selectedNode;
    }

    private void disableHandleFocusOutEvents() {
        // Does nothing when no model is shown yet.
        if (m_current_customizermodel != null) {
            m_current_customizermodel.disableHandleFocusOutEvents();
        }
    }

    private void updatePropertyCanvas(DefaultMutableTreeNode node) {

        IHIPObject info = (IHIPObject) node.getUserObject();
        IPInst ipInst = info.getIPObject();
        // Cleared even when the node has no IPInst, so stale errors never outlive a selection.
        m_reasons.clear();
        //update the property canvas

        if (ipInst != null) {
            disableHandleFocusOutEvents();
            m_current_customizermodel = null;
            m_current_customizermodel = new HACGCJModel(HACGCCustomizer
                    .getCPtr(ipInst.getCustomizer()), IPInst.getCPtr(ipInst));
            // If the new model reports errors, they are copied, shown in the right view, and the
            // method returns.
            if (m_current_customizermodel.getInitializationErrors().size() > 0) {
                // The errors are joined with "; ", so "a" and "b" become "a; b". The method then
                // returns without updating the dialog's info text, and the errored model stays
                // current.
                StringVector reasons = m_current_customizermodel.getInitializationErrors();
                StringIter itr = reasons.createIter();
                String msg = "";
                while (itr.hasNext()) {
                    String reason = itr.next();
                    m_reasons.pushBack(reason);
                    msg = msg.isEmpty() ? reason : msg + "; " + reason;
                }
                viewPanel.removeAll();
                viewPanel.add(new JLabel(msg));
                viewPanel.revalidate();
                viewPanel.repaint();

                return;

            }

            viewPanel.removeAll();
            viewPanel.add(new HACGCTopPanel(m_current_customizermodel, false));

            // The info text is "name (version)" from the IP data, or empty if there is no IP data.
            String str = "";
            if (ipInst.getIPData() != null) {
                IPDataWrapper ipData = new IPDataWrapper(ipInst.getIPData());
                str = str + ipData.getName() + " (" + ipData.getVersion() + ")";
            }
            m_parentDialog.updateInfoContent(str);
            viewPanel.revalidate();
            viewPanel.repaint();

        } else {

        	// A node with no IPInst shows the parent IP's name and version and clears the right
        	// panel.
        	String str = "";
        	if (m_parentIPInst.getIPData() != null) {
                IPDataWrapper ipData = new IPDataWrapper(m_parentIPInst.getIPData());
                str = str + ipData.getName() + " (" + ipData.getVersion() + ")";
            }
        	m_parentDialog.updateInfoContent(str);
        	viewPanel.removeAll();
            viewPanel.revalidate();
            viewPanel.repaint();
        }

    }

    private void deselectOldNode(DefaultMutableTreeNode node) {

        IHIPObject info = (IHIPObject) node.getUserObject();
        IPInst ipInst = info.getIPObject();
        // Removes the current model as a listener of the old node's customizer, but only when that
        // node has an IPInst.
        if (ipInst != null) {
            HACGCCustomizer customizer = ipInst.getCustomizer();
            customizer.removeListener(m_current_customizermodel);
        }
    }
}
