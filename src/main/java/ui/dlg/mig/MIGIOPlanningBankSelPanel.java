/*
 * Builds a panel where the user picks IO banks from a check box tree, read from the floorplan's
 * device model and package. Construction creates the tree, fills it through loadAllBanks, then
 * wraps it with a toolbar and a searchable panel that filters the same tree. For a device with
 * more than one chip the tree goes root → chip → column → bank; otherwise it goes root → column →
 * bank. A bank is shown only if it has a large enough byte group and none of its pins is
 * prohibited. The radio buttons enable or disable the tree, and getSelectedBanks reads the checked
 * nodes only while the tree is enabled.
 */
package ui.dlg.mig;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import ui.data.Floorplan;
import ui.data.device.chip.Chip;
import ui.data.device.collection.ByteGroupIter;
import ui.data.device.collection.PackagePinIter;
import ui.data.device.io.IOBank;
import ui.data.device.model.DeviceModel;
import ui.data.device.pkge.ByteGroup;
import ui.data.device.pkge.DevicePackage;
import ui.data.signal.SignalTree;
import ui.dlg.common.Filterable;
import ui.dlg.common.selectablepanel.AbstractSearchablePanel;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceItoN;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.TitledBorder;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.radiobutton.HRadioButton;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.toolbar.HToolBar;
import ui.utils.swing.tree.HTreeUtils;

/**
 * Panel for selecting IO banks in a check box tree
 *
 */
public class MIGIOPlanningBankSelPanel extends HPanel implements ActionListener {

	/** Check box tree instance */
	private final MIGIOBankSelCheckboxTree m_tree;

	/** Searchable panel */
	private AbstractSearchablePanel m_searchablePanel;

	/** Titled border */
	private TitledBorder m_titledBorder;

	/** Main toolbar */
	private HToolBar m_toolBar;

	/** Rules map */
	private HashMap<Object, Object> m_allRules;


	/**
	 * Read by the loaders for the device package, device model and netlist, so the constructor
	 * assigns it before initTree runs.
	 */
	private Floorplan m_floorPlan;
	/** User selected */
	private HRadioButton m_user_selected;

	/** System selected */
	private HRadioButton m_system_selected;

	/**
	 * Constructor
	 *
	 * @param fp
	 * @param resource
	 */
	public MIGIOPlanningBankSelPanel(Floorplan fp, HResource resource) {

		m_floorPlan = fp;
		setLayout(new BorderLayout());

		// The tree must exist before the renderer, scroll pane and initTree use it.
		m_tree = new MIGIOBankSelCheckboxTree(resource);
		m_tree.setShowsRootHandles(true);

		TreeCellRenderer renderer = new MIGIOBankSelTreeRenderer(m_floorPlan);
		m_tree.setCellRenderer(renderer);

		HScrollPane scrollPane = new HScrollPane(m_tree);
		scrollPane.getViewport().setBackground(m_tree.getBackground());

		ButtonGroup buttonGroup = new ButtonGroup();
		m_user_selected = new HRadioButton("User Selected", buttonGroup, true, PAResourceItoN.MIGIOPlanningBankSelPanel_USER_SELECTED);
		m_system_selected = new HRadioButton("System Selected", buttonGroup, false, PAResourceItoN.MIGIOPlanningBankSelPanel_SYSTEM_SELECTED);

		HPanel buttonPanel = new HPanel();

		buttonPanel.add(m_user_selected);
		buttonPanel.add(m_system_selected);

		m_user_selected.addActionListener(this);
		m_system_selected.addActionListener(this);

		m_titledBorder = SwingUtils.createTitledBorderNoIndent("Select IOBanks");
		setBorder(SwingUtils.addTopPadding(m_titledBorder));
		add(scrollPane, BorderLayout.CENTER);

		// Fills the model before the toolbar and search panel wrap the tree; expandAll near the
		// end relies on the model being filled.
		initTree();

		// Must run before the next line and before the anonymous panel below, since both read
		// m_toolBar.
		createToolbar();

		m_toolBar.getFirstCommandBar().add(buttonPanel);

		add(m_searchablePanel = new AbstractSearchablePanel(m_tree.getResource()) {
			{
				add(SwingUtils.createPanelWithToolBar(MIGIOPlanningBankSelPanel.this.m_toolBar, scrollPane));
			}

			@Override
			public Filterable getFilterable() {
				return MIGIOPlanningBankSelPanel.this.m_tree;
			}
		});

		// The synthetic root is hidden, so chips or columns appear as the top-level rows.
		m_tree.setRootVisible(false);
		m_tree.expandAll();

		setPreferredSize(SwingUtils.scaleSize(350, 200));

	}

	/**
	 * Initiate the tree
	 */
    private void initTree() {
        loadAllBanks();
    }

    private void createToolbar() {

    	m_toolBar = new HToolBar("Select IOBanks", null, null, 1);

        // Both buttons send their actions back to this panel, where actionPerformed handles the
        // "expand_all" and "collapse_all" commands.
        m_toolBar.createCollapseAllButtonWithCustomAction(this,this, "_io_banks_panel");
        m_toolBar.addSeparator();
        m_toolBar.createExpandAllButtonWithCustomAction(this, this, "_io_banks_panel");
    }

	/**
	 * Iterate through all the banks in the device
	 */
	private void loadAllBanks() {

        // Replaces any previous model with a fresh one, so calling this again rebuilds the tree
        // instead of appending to it.
        DevicePackage devPack = m_floorPlan.getDevicePackage();
        DeviceModel devModel = m_floorPlan.getDeviceModel();
		DefaultMutableTreeNode root_node = new DefaultMutableTreeNode("Root_Node");
    	m_tree.setModel(new DefaultTreeModel(root_node));

        int numChips = devModel.getNumChips();

        // With several chips, each chip gets its own subtree with its own column map; chips are
        // added in reverse of the model's order.
        if(numChips > 1){
            ArrayList<Chip> chips = new ArrayList<>(devModel.getAllChips());
            Collections.reverse(chips);
            for(Chip chip:chips){
            	loadChipBanks(chip,root_node);
            }
        }
        else{
            ArrayList<IOBank> ioBanks = new ArrayList<IOBank>(devPack.getIOBanks());
            // Columns are created in the original bank order before the list is reversed, so
            // column order follows the device list while banks are inserted in reversed order.
            Map<Integer,DefaultMutableTreeNode> bankvsColumn = populateColumns(ioBanks, root_node);
            Collections.reverse(ioBanks);
            for (IOBank ioBank : ioBanks) {
            	loadColumnBank(ioBank,root_node,bankvsColumn);
            }

            String deviceName = devModel.getDeviceInfo().getName();
            // Only for devices matching isDLDevice are columns left empty by rejected banks
            // pruned.
            if(isDLDevice()) {
            	removeEmptyColumns(root_node);
            }
        }

	}
    /**
     * Method to check whether the device name contains "xcsu"
     *
     * @return
     */
	private boolean isDLDevice() {
		DeviceModel devModel = m_floorPlan.getDeviceModel();
        String deviceName = devModel.getDeviceInfo().getName();
        return deviceName.contains("xcsu");
	}

	/**
     * Remove empty columns from the tree model
     */
    private void removeEmptyColumns(DefaultMutableTreeNode parent) {

    	// Walks backwards so that removing child i does not shift the children still to be
    	// visited.
    	for (int i = parent.getChildCount() - 1; i >= 0; i--) {

    		DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) parent.getChildAt(i);
    		// A column node with no children is a leaf, meaning loadBank rejected every bank in
    		// it.
    		if (childNode.isLeaf()) {
				parent.remove(i);
    		}
       	}
	}

    /**
     * Remove all banks from the tree model that are not in the given list of available banks
     *
     */
    public void removeNonSupportedBanks(Vector<IOBank> availBanks) {

    	// Does nothing for other devices or for an empty list, so an empty list keeps every bank
    	// rather than removing them all.
    	if (!isDLDevice() || availBanks.size() == 0) {
    		return;
    	}
        ArrayList<String> bankNameStr = new ArrayList<>();

        for (IOBank bank : availBanks) {
        	bankNameStr.add(bank.getName());
		}

    	DefaultTreeModel treeModel = (DefaultTreeModel) m_tree.getModel();
    	DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) treeModel.getRoot();

		// Treats each root child as a column node and each of its children as a bank node; it
		// iterates backwards so removals do not skip entries.
		for (int i = rootNode.getChildCount() - 1; i >= 0; i--) {

			DefaultMutableTreeNode columnNode = (DefaultMutableTreeNode) rootNode.getChildAt(i);

    		for (int j = columnNode.getChildCount() - 1; j >= 0; j--) {

				DefaultMutableTreeNode bank = (DefaultMutableTreeNode) columnNode.getChildAt(j);
				// A bank node is kept only when its string form equals the name of one of the
				// available banks.
				if (!bankNameStr.contains(bank.toString())) {
					// Removing through the model, not the node, notifies the tree so the view
					// refreshes.
					treeModel.removeNodeFromParent(bank);
    			}
    		}

			// A column whose last bank was removed is dropped as well.
			if (columnNode.isLeaf()) {
				treeModel.removeNodeFromParent(columnNode);
    		}
    	}
	}

    /**
     * Load one column's banks from bottom to top to the tree
     * @param bank
     * @param parentChipRow
     */
    private void loadColumnBank(IOBank bank,DefaultMutableTreeNode parentChipRow, Map<Integer,DefaultMutableTreeNode> columnVsBanks){
       DefaultMutableTreeNode parentColumnRow;
       Integer column = getIntegerBankNumber(bank);
       // populateColumns has already put every key computed from the same bank list, so the lookup
       // normally succeeds; the else branch creates and registers a column if it does not.
       if(columnVsBanks.get(column)!=null){
           parentColumnRow = columnVsBanks.get(column);
       }
       else{
            parentColumnRow = new ColumnNode("Column:"+column);
            parentChipRow.add(parentColumnRow);
            columnVsBanks.put(column, parentColumnRow);
       }

       loadBank(bank, parentColumnRow);
    }

    /**
     * Load each bank one by one to the tree
     * @param bank
     * @param parent
     * @return
     */
	private DefaultMutableTreeNode loadBank(IOBank bank, DefaultMutableTreeNode parent) {

		// Rejected banks add no node and return null, which can leave a column empty.
		if (hasValidBytes(bank) && !hasProhibitPins(bank)) {
			DefaultMutableTreeNode bankNode = new IOBankNode(bank);
			parent.add(bankNode);
			return bankNode;
		}
		return null;
	}

	/**
	 * Check if bank has prohibit pins
	 *
	 * @param bank
	 * @return
	 */
	private boolean hasProhibitPins(IOBank bank) {

		SignalTree signalTree = m_floorPlan.getNetlist().getSignalTree();

		PackagePinIter iter = bank.createPinIter();
		while (iter.hasNext()) {
			// Stops at the first prohibited pin; one such pin is enough to hide the whole bank.
			if (signalTree.isProhibit(m_floorPlan, iter.next())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Check if bank has minimum number of valid bytes or not
	 *
	 * @param bank
	 * @return
	 */
	private boolean hasValidBytes(IOBank bank) {
		boolean returnValue = false;

        DeviceModel devModel = m_floorPlan.getDeviceModel();
        String deviceName = devModel.getDeviceInfo().getName();
        // Minimum byte-group pin count: 6 for devices matching isDLDevice, 13 otherwise. For
        // example, groups of 12 and 13 pins pass with 13, and groups of 5 pins fail even with 6.
        int pinCount = isDLDevice() ? 6 : 13;
		ByteGroupIter byteGroupIter = bank.createByteGroupIter();
		while (byteGroupIter.hasNext()) {
			ByteGroup group = byteGroupIter.next();
			// The bank counts as valid if any single byte group reaches the threshold.
			if (group.getPackagePins().size() >= pinCount) {
				returnValue = true;
			}
		}
		return returnValue;
	}
	/**
     * Get iob region column
     *
     * @param bank
     * @return
     */
    private Integer getIntegerBankNumber(IOBank bank) {

        // Only the first pin's IOB alias decides the column, so all pins of a bank are assumed to
        // share it.
        if (bank.createPinIter().hasNext()) {
            String iobalias = bank.createPinIter().next().getIOBAlias();

            String pattern = "^(IOB_X)(\\d+)Y(\\d+)(.*)$";
            Pattern compiledPattern = Pattern.compile(pattern);
            Matcher matcher = compiledPattern.matcher(iobalias);

            // Group 2 is the number after "IOB_X"; "IOB_X3Y120" gives column 3. An alias that does
            // not match, or a bank with no pins, falls through to 0 and lands under "Column:0".
            if (matcher.find()) {
                return Integer.valueOf(matcher.group(2));
            }
        }

        return 0;
    }

    /**
     * Method to create sub-tree for SLR chip
     * @param chip
     * @param parentNode
     */
    private void loadChipBanks(Chip chip, DefaultMutableTreeNode parentNode){

       ArrayList<IOBank> ioBanks = chip.getAllIOBanks(m_floorPlan.getDeviceModel());

	   // A chip with no IO banks gets no chip node at all.
	   if (!ioBanks.isEmpty()) {

	       DefaultMutableTreeNode parentChipNode = new ChipNode(chip);
	       parentNode.add(parentChipNode);

	       Map<Integer,DefaultMutableTreeNode> bankvsColumn = populateColumns(ioBanks, parentChipNode);
	       Collections.reverse(ioBanks);
	       for (IOBank bank : ioBanks) {
	    	   loadColumnBank(bank,parentChipNode,bankvsColumn);
	       }
	   }
    }

    /**
     * Method to create different columns for each SLR based in banks
     * @param ioBanks
     * @param parentNode
     * @return
     */
    private Map<Integer,DefaultMutableTreeNode> populateColumns(ArrayList<IOBank> ioBanks, DefaultMutableTreeNode parentNode){

     Map<Integer,DefaultMutableTreeNode> bankvsColumn = new HashMap<Integer,DefaultMutableTreeNode>();
     for(IOBank bank:ioBanks){
        Integer column = getIntegerBankNumber(bank);
        // Each distinct column number yields one ColumnNode, added under parentNode in the order
        // first seen.
        if(bankvsColumn.get(column)==null){
            DefaultMutableTreeNode parentColumnNode = new ColumnNode("Column:"+column);
            parentNode.add(parentColumnNode);
            bankvsColumn.put(column, parentColumnNode);
        }
     }
     return bankvsColumn;
    }

	/**
	 * Method for returning list of selected bank objects
	 *
	 * @return
	 */
	public Vector<IOBank> getSelectedBanks() {

		Vector<IOBank> banks = new Vector<IOBank>();

		// When "System Selected" disables the tree, this returns an empty vector no matter what is
		// checked.
		if (m_tree.isEnabled()) {
			TreePath[] selectionPaths = m_tree.getCheckBoxTreeSelectionModel().getSelectionPaths();

			for (TreePath path : selectionPaths) {
				// A checked path may end at a chip or column node, so addAllBanks expands it to
				// the banks beneath it.
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();

				addAllBanks(banks, node);
			}
		}

		return banks;
	}


	/**
	 * Method to collect all the banks under the selected node
	 *
	 * @param rules
	 * @param node
	 */
	private void addAllBanks(Vector<IOBank> rules, DefaultMutableTreeNode node) {

		// Recurses until it reaches IOBankNode leaves; only these add to the result, and the first
		// parameter is the output vector of banks.
		if (node instanceof IOBankNode) {
			IOBank bank = (IOBank)node.getUserObject();

	   		 rules.add(bank);
		} else {
			for (int i = 0; i < node.getChildCount(); i++) {
				DefaultMutableTreeNode child = (DefaultMutableTreeNode)node.getChildAt(i);
				addAllBanks(rules, child);
			}
		}
	}

	/**
	 * Enable or disable the tree
	 *
	 * @param isEnabled
	 */
	private void enableTree(boolean isEnabled) {
		m_tree.setEnabled(isEnabled);
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// Radio buttons and toolbar buttons share this listener, so both checks run for every
		// event.
		if (e.getSource() == m_user_selected) {
			enableTree(true);
		} else if (e.getSource() == m_system_selected) {
			enableTree(false);
		}

		if ("expand_all".equals(e.getActionCommand()) || "collapse_all".equals(e.getActionCommand())) {
			boolean expand = "expand_all".equals(e.getActionCommand());
			TreePath rootPath = new TreePath(m_tree.getModel().getRoot());
			HTreeUtils.setExpansionState(m_tree, rootPath, expand);

			// Collapsing also collapses the hidden root; expanding the root path again keeps the
			// top-level rows visible.
			if (!expand) {
				m_tree.expandPath(rootPath);
			}
		}
	}
}
