/*
 * Hosts the address map: a toolbar with zoom buttons, an address-order toggle and a network combo
 * box above a panel holding an AddressMapGraphComponent. buildAddressMap throws away the current
 * component and builds a fresh one, together with its AddressMapGraph, for the chosen network and
 * order. It runs on first load, on a combo-box selection and on a toggle press. The toggle
 * button's icon is the sort-order state: isAsc reads it, toggleIcon flips it and also stores the
 * choice in user preferences. Hover, click and double-click listeners on each new component
 * highlight related master and slave nodes, clear the selection, or open an address-path view.
 */
package ui.views.systembuilder.addressmap.graph;

import com.yworks.yfiles.graph.GraphItemTypes;
import com.yworks.yfiles.graph.IModelItem;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.view.HighlightIndicatorManager;
import com.yworks.yfiles.view.ItemSelectionChangedEventArgs;
import com.yworks.yfiles.view.input.ClickEventArgs;
import com.yworks.yfiles.view.input.HoveredItemChangedEventArgs;
import com.yworks.yfiles.view.input.ItemClickedEventArgs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.commons.collections4.CollectionUtils;

import ui.data.systembuilder.RSBAddrNetwork;
import ui.data.systembuilder.RSBAddrPath;
import ui.data.systembuilder.RSBAddrSegment;
import ui.data.systembuilder.RSBBaseInterface;
import ui.data.systembuilder.RSBSystem;
import ui.frmwork.UserPreferences;
import ui.icon.HIcon;
import ui.resource.PAResourceAtoD;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HToggleButton;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.toolbar.HToolBar;
import ui.utils.yfiles.view.HGraphComponent;
import ui.utils.yfiles.view.input.HGraphViewerInputMode;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.systembuilder.RSBAddrPathGraphView;
import ui.views.systembuilder.SystemTab;
import ui.views.systembuilder.addressmap.node.MasterSegmentNode;
import ui.views.systembuilder.addressmap.node.SlaveInterfaceNode;

public class AddressMapPanel extends HInternalFrame implements ActionListener {
    private SystemTab m_systemTab;
    private HPanel m_mapPanel;
    private AddressMapGraphComponent m_graphComponent;
    private AddressMapGraph m_addressMapGraph;
    private HComboBox m_networkComboBox;
    /**
     * The flag stays false until createPanel has finished, so combo-box actions fired while the
     * toolbar is being built do not try to build a map into a panel that does not exist yet.
     */
    private boolean m_buildAddrMapOnComboBoxUpdate = false;
    private HToggleButton m_toggleButton;

    public AddressMapPanel(SystemTab systemTab, boolean lazy) {
        super(PAViews.ADDRESS_MAP, systemTab);
        m_systemTab = systemTab;
        // The toolbar must be built before the panel, because refreshGraph, called from
        // createPanel, uses the combo box that the toolbar creates.
        add(createToolbar(), BorderLayout.NORTH);
        m_mapPanel = createPanel(lazy);
        add(m_mapPanel, BorderLayout.CENTER);
    }

    public HPanel createPanel(boolean lazy) {
        m_mapPanel = new HPanel(new BorderLayout());
        if (!lazy) {
            refreshGraph();
        }
        m_buildAddrMapOnComboBoxUpdate = true;
        return m_mapPanel;
    }

    public void refreshGraph() {
        ArrayList<RSBAddrNetwork> networks = getNetworks();
        // The combo box is emptied and refilled so it reflects the design's current networks. The
        // map is then built for the first network, using the stored preference rather than the
        // button state.
        m_networkComboBox.clear();
        m_networkComboBox.setItems(networks.iterator());
        if (!CollectionUtils.isEmpty(networks)) {
            buildAddressMap(networks.get(0), isUserPreferenceIncreasingOrder());
        }
        // The size 110 by 26 is passed through SwingUtils.scaleSize before use, so the combo box
        // keeps its proportions on scaled displays.
        m_networkComboBox.setPreferredSize(SwingUtils.scaleSize(new Dimension(110, 26)));
    }

    public void buildAddressMap(RSBAddrNetwork network, boolean asc) {
        // Each build replaces the graph component entirely, so listeners and state from the
        // previous component are dropped with it.
        m_mapPanel.removeAll();
        initializeGraphComponent();
        m_addressMapGraph = new AddressMapGraph(m_graphComponent);
        m_addressMapGraph.createNodes(network, asc);
        m_mapPanel.add(m_graphComponent, BorderLayout.CENTER);
        // Revalidate and repaint are needed because components are swapped on a panel that may
        // already be showing.
        m_mapPanel.revalidate();
        m_mapPanel.repaint();
    }

    public HToolBar createToolbar() {
        m_toolBar = new HToolBar(PAViews.ADDRESS_MAP, this, m_systemTab);
        m_toolBar.setOrientation(SwingConstants.HORIZONTAL);
        // Each shortcut button's first argument is the action command that actionPerformed
        // switches on.
        m_toolBar.createShortcutButton("zoom_in", "Zoom In", PAResourceAtoD.AddressMapPanel_ZOOM_IN, this, this, "_address_path_graph_panel");
        m_toolBar.addSeparator();
        m_toolBar.createShortcutButton("zoom_out", "Zoom Out", PAResourceAtoD.AddressMapPanel_ZOOM_OUT, this, this, "_address_path_graph_panel");
        m_toolBar.addSeparator();
        m_toolBar.createShortcutButton("zoom_fit", "Zoom Fit", PAResourceAtoD.AddressMapPanel_ZOOM_FIT, this, this, "_address_path_graph_panel");
        m_toolBar.addSeparator();
        m_toggleButton = m_toolBar.createBooleanButton("down", "Address Increasing Downwards", PAResourceAtoD.AddressMapPanel_ADDRESS_INCREASING_DOWNWARDS, true);
        // The initial icon follows the stored preference; from then on the icon, not the
        // preference, is what isAsc reads.
        if (isUserPreferenceIncreasingOrder()) {
            m_toggleButton.setIcon(HIcon.MOVEDOWN.getIcon());
            m_toggleButton.setToolTipText("Address Increasing Downwards");
        } else {
            m_toggleButton.setIcon(HIcon.MOVEUP.getIcon());
            m_toggleButton.setToolTipText("Address Increasing Upwards");
        }
        m_toolBar.addSeparator();
        m_toolBar.getLastCommandBar().add(getComboBoxPanel());
        return m_toolBar;
    }

    private JPanel getComboBoxPanel() {
        m_networkComboBox = new HComboBox(PAResourceAtoD.AddressMapPanel_NETWORK_COMBOBOX_PANEL) {
            @Override
            public String getCaption(Object value) {
                if (value instanceof RSBAddrNetwork) {
                    // Networks are listed by their network id instead of the default caption.
                    return ((RSBAddrNetwork) value).getNetworkId();
                }
                return super.getCaption(value);
            }
        };
        m_networkComboBox.setItems(getNetworks().iterator());
        m_networkComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                RSBAddrNetwork network = null;
                if (m_buildAddrMapOnComboBoxUpdate &&
                        ((network = (RSBAddrNetwork) m_networkComboBox.getSelectedItem()) != null)) {
                    // A selection change rebuilds using the toggle's current state, which matches
                    // the preference whenever toggleIcon has kept the two in step.
                    buildAddressMap(network, isAsc());
                }
            }
        });
        JPanel panel = new JPanel();
        panel.add(m_networkComboBox);
        return panel;
    }

    public ArrayList<RSBAddrNetwork> getNetworks() {
        if ((m_systemTab != null) &&
                (m_systemTab.getDesign() != null)) {
            RSBSystem system = m_systemTab.getDesign().getSystem();
            if (system != null) {
                return system.getAddrNetworkMgr().getAddrNetworks(false);
            }
        }
        // Without a tab, a design or a system there are no networks, and an empty list is returned
        // so callers can iterate without checks.
        return new ArrayList<RSBAddrNetwork>();
    }

    public void initializeGraphComponent() {
        // initialize graph
        m_graphComponent = new AddressMapGraphComponent();
        // initialize input mode
        if ( m_graphComponent.getInputMode() instanceof HGraphViewerInputMode) {
            HGraphViewerInputMode inputMode = (HGraphViewerInputMode) m_graphComponent.getInputMode();

            // Listeners go on the newly created component's input mode, so each rebuild in
            // buildAddressMap needs this call to restore hover, click and selection handling.
            inputMode.getItemHoverInputMode().addHoveredItemChangedListener((sender, args) -> onHoveredItemChanged(sender, args));
            inputMode.getGraphSelection().addItemSelectionChangedListener((sender, args) -> onItemSelectionChanged(sender, args));

            inputMode.addItemLeftClickedListener((sender, args) -> onItemClicked(sender, args));
            inputMode.addItemLeftDoubleClickedListener((sender, args) -> onItemDoubleClicked(sender, args));
            inputMode.getClickInputMode().addClickedListener((sender, args) -> onClickInputModeOnClicked(sender, args));

            inputMode.getGraphSelection().addItemSelectionChangedListener((sender, args) -> onItemSelectionChanged(sender, args));
            // Setting focusable items to none overrides the node focus that
            // AddressMapGraphComponent configured.
            inputMode.setFocusableItems(GraphItemTypes.NONE);
        }
    }

    public HGraphComponent getGraphComponent() {
        return m_graphComponent;
    }

    private void onItemSelectionChanged(Object sender, ItemSelectionChangedEventArgs<IModelItem> args) {
    }

    private void onHoveredItemChanged(Object sender, HoveredItemChangedEventArgs hoveredItemChangedEventArgs) {
//        Functionality for highlighting the hovered item in graph
        HighlightIndicatorManager<IModelItem> manager = m_graphComponent.getHighlightIndicatorManager();
        // Highlights are cleared on every hover change, so moving onto empty space (a null item)
        // just removes them.
        manager.clearHighlights();
        IModelItem newItem = hoveredItemChangedEventArgs.getItem();
      if(newItem instanceof INode){
        INode node = (INode) newItem;
        // Group nodes are never highlighted on hover; only leaf nodes and their counterparts are.
        if (!isGroupNode(node)) {
          manager.addHighlight(node);
          if(node.getTag() instanceof MasterSegmentNode){
            MasterSegmentNode masterSegmentNode = (MasterSegmentNode)node.getTag();
              RSBAddrSegment masterSegment = masterSegmentNode.getMasterSegment();
              Set<RSBBaseInterface> slaveInterfaces = m_addressMapGraph.getSlaveInterfaceForMasterSegment(masterSegment);
              for(RSBBaseInterface slaveInterface : slaveInterfaces){
                INode slaveNode = m_addressMapGraph.getINode(slaveInterface);
                if(slaveNode != null && slaveNode.getTag() instanceof SlaveInterfaceNode){
                  SlaveInterfaceNode slaveInterfaceNode = (SlaveInterfaceNode)slaveNode.getTag();
                  // A slave is highlighted only when it sits in the same grid row as the hovered
                  // segment. For example, a segment in row 3 mapped to slaves drawn in rows 3 and
                  // 5 lights up only the row-3 slave node.
                  if(slaveInterfaceNode.getNodeGridData().getRowIndex() == masterSegmentNode.getNodeGridData().getRowIndex()){
                    manager.addHighlight(slaveNode);
                 }
                }
              }
          }else if(node.getTag() instanceof SlaveInterfaceNode){
            SlaveInterfaceNode slaveInterfaceNode = (SlaveInterfaceNode)node.getTag();
              RSBBaseInterface slaveInterface = slaveInterfaceNode.getSlaveInterface();
              // The reverse lookup mirrors the master case: each master segment mapped to this
              // slave interface is highlighted only if it shares the slave's grid row.
              Set<RSBAddrSegment> masterSegments = m_addressMapGraph.getMasterSegmentsForSlaveInterface(slaveInterface);
              for(RSBAddrSegment master : masterSegments){
                INode masterNode = m_addressMapGraph.getINode(master);
                if(masterNode != null && masterNode.getTag() instanceof MasterSegmentNode) {
                  MasterSegmentNode masterSegmentNode = (MasterSegmentNode)masterNode.getTag();
                  if(masterSegmentNode.getNodeGridData().getRowIndex() == slaveInterfaceNode.getNodeGridData().getRowIndex()){
                    manager.addHighlight(masterNode);
                 }
                }
              }
          }
        }
      }
    }
    private boolean isGroupNode(INode node) {
        // With no component yet, a node is treated as a leaf.
        return m_graphComponent!=null && m_graphComponent.getGraph().isGroupNode(node);
    }

    private void onClickInputModeOnClicked(Object sender, ClickEventArgs args) {
        // A click that no item handler has already claimed, such as a click on empty canvas,
        // clears the selection and the current item.
        if (!args.isHandled()) {
            m_graphComponent.getSelection().clear();
            m_graphComponent.setCurrentItem(null);
        }
        args.setHandled(true);
    }

    private void onItemClicked(Object sender, ItemClickedEventArgs e) {
    }

    public void onItemDoubleClicked(Object sender, ItemClickedEventArgs e) {
        if (!e.isHandled()) {
            if(e.getItem() instanceof INode){
              INode node = (INode)e.getItem();
              // Only master segment nodes open a view; they also become the current item before
              // the address-path view opens.
              if(node.getTag()!=null && node.getTag() instanceof MasterSegmentNode) {
                m_graphComponent.setCurrentItem(node);
                RSBAddrPath addrPath = ((MasterSegmentNode)node.getTag()).getAddressPath();
                openAddressPathView(addrPath);
              }
          }
            // The double-click is marked handled even when the item opens nothing.
            e.setHandled(true);
        }
    }

    private void openAddressPathView(RSBAddrPath addrPath){
      if(addrPath != null) {
        String subTitle = addrPath.getName();
        // Names longer than 10 characters are cut to 10 plus an ellipsis. For example,
        // "memory_map_0" (12 characters) becomes "memory_map...", giving the title "Address Path -
        // memory_map...".
        if(subTitle.length()>10){
          subTitle = subTitle.substring(0, 10)+"...";
        }
        String docTitle = "Address Path - "+subTitle ;
        RSBAddrPathGraphView view = m_systemTab.getWorkspace().addRSBAddrPathGraph(addrPath, docTitle);
        // The opened view gets this panel as its parent component.
        view.setParentComponent(this);
      }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();

        switch (cmd) {
            case "zoom_in":
                zoomIn();
                break;
            case "zoom_out":
                zoomOut();
                break;
            case "zoom_fit":
                zoomFit();
                break;
            case "down":
                // The icon and the stored preference are flipped first, so the isAsc call below
                // already sees the new order.
                toggleIcon();
                RSBAddrNetwork network = (RSBAddrNetwork)m_networkComboBox.getSelectedItem();
                if(network != null){
                    buildAddressMap(network, isAsc());
                }
                break;
            default:
                break;
        }
    }

    public void zoomFit() {
        // The graph component exists only after a first build, so each zoom action does nothing
        // before then.
        if(m_graphComponent != null){
            m_graphComponent.zoomFit();
        }
    }

    public void zoomIn(){
        if(m_graphComponent != null){
            m_graphComponent.zoomIn();
        }
    }

    public void zoomOut(){
        if(m_graphComponent != null){
            m_graphComponent.zoomOut();
        }
    }

    public boolean isAsc(){
        AbstractButton btn = m_toolBar.getButton("down");
        if(btn != null){
           // The icon is compared by reference, so the result depends on HIcon returning the same
           // Icon instance on each call.
           return btn.getIcon() == HIcon.MOVEDOWN.getIcon();
        }
        // When the toggle button cannot be found, decreasing order is assumed.
        return false;
    }

    public void toggleIcon(){
        AbstractButton btn = m_toolBar.getButton("down");
        if(btn != null ){
            // If the icon is neither MOVEUP nor MOVEDOWN, nothing changes and no preference is
            // written.
            if(btn.getIcon() == HIcon.MOVEUP.getIcon()){
                btn.setIcon(HIcon.MOVEDOWN.getIcon());
                btn.setToolTipText("Address Increasing Downwards");
                setSortOrderForUserPreference(true);
            }else if( btn.getIcon() == HIcon.MOVEDOWN.getIcon()){
                btn.setIcon(HIcon.MOVEUP.getIcon());
                btn.setToolTipText("Address Increasing Upwards");
                setSortOrderForUserPreference(false);
            }
        }

    }

    public boolean isUserPreferenceIncreasingOrder() {
        // With no stored preference, increasing order (addresses growing downwards) is the
        // default.
        return UserPreferences.sharedInstance().getPreference("ADDRESS_MAP_SORT_INCREASING_ORDER", true);
    }

    public void setSortOrderForUserPreference(boolean b) {
        UserPreferences.sharedInstance().setPreference("ADDRESS_MAP_SORT_INCREASING_ORDER", b);
    }
}
