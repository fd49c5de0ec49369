/*
 * Lets the user choose an abstraction definition from a tree table and shows its logical ports,
 * sorted by name, in a list beside it that cannot be selected. The constructor seeds the choice
 * with a default definition for the project tab. createActionContent builds the split pane,
 * refreshes the port list whenever a definition row is selected, and loads ports for the current
 * choice. onOK takes the definition from the selected tree row, while onCancel applies the stored
 * definition again. getAllSelectedDefinition returns every selected definition in the tree.
 */
package ui.dlg.packager.widgets;

import com.jidesoft.grid.Row;
import com.jidesoft.swing.JideSplitPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import ui.data.Selectable;
import ui.data.coregen.AbstractionDefinition;
import ui.data.coregen.AbstractionDefinitionPortsPort;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.packager.utils.BusInterfaceUtils;
import ui.dlg.packager.utils.PackagerEnums;
import ui.icon.HIcon;
import ui.resource.PAResourceItoN;
import ui.utils.HSystem;
import ui.utils.collection.HCollectionUtils;
import ui.utils.jide.HDualSplitPane;
import ui.utils.jide.HSplitPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.list.HList;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.views.ProjectTab;

public class InterfaceDefinitionChooserDialog extends BaseMsgDialog {
	
	protected InterfaceDefinitionTreeTable m_chooserTreeTable;
	protected HList m_portList;
	protected DefaultListModel<AbstractionDefinitionPortsPort> m_listModel;

	private ProjectTab m_projTab;
	
	private AbstractionDefinition m_selectedDefinition;
	
	public InterfaceDefinitionChooserDialog(ProjectTab projectTab) {
		// The dialog's parent is the project tab's top-level frame, or the active top-level window
		// when there is no tab.
		super(projectTab != null ? projectTab.getTopLevelFrame() : HSystem.getActiveTopLevelWindow(), "Interface Definition Chooser");
				
		m_projTab = projectTab;
		if (m_selectedDefinition == null) {
			m_selectedDefinition = BusInterfaceUtils.findDefaultAbstractionDefinition(projectTab);
			// If the tree table does not exist yet, this only stores the field; the ports are then
			// loaded in createActionContent through getSelectedDefinition.
			setSelectedDefinition(m_selectedDefinition);
		}
		
		init();
	}

	@Override
	protected String getInfoText() {
		return "Select an interface definition.";
	}

	@Override
	protected Component createNavigationContent() {
		return null;
	}

	@Override
	protected Component createActionContent() {
		// Create split pane
		JideSplitPane splitPane = HSystem.upgradeLookAndFeel() ? new HDualSplitPane() : new HSplitPane(JideSplitPane.HORIZONTAL_SPLIT);
		splitPane.setShowGripper(true);

		// Create tree table
		m_chooserTreeTable = new InterfaceDefinitionTreeTable(m_projTab);
		// A selection that is not an AbstractionDefinition leaves the port list as it was.
		m_chooserTreeTable.getTreeTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				// Update port list box when selected
				Selectable selectedObject = m_chooserTreeTable.getSelectedObject();
				if (selectedObject instanceof AbstractionDefinition) {
					updateLogicalPortsList((AbstractionDefinition) selectedObject);
				}
			}
		});

		// Add tree table to split pane
		HPanel titledPanel = new HPanel(new BorderLayout());
        titledPanel.add(
                SwingUtils.createPanelWithToolBar(
                    m_chooserTreeTable.getToolBar(), m_chooserTreeTable, !HSystem.upgradeLookAndFeel()),
                    BorderLayout.CENTER);

		// HDualSplitPane adds the title itself; the plain split pane needs a titled border on the
		// panel instead.
		if (splitPane instanceof HDualSplitPane) {
			((HDualSplitPane) splitPane).addPane(titledPanel, "Interface Definition");
		} else {
			titledPanel.setBorder(SwingUtils.createTitledBorder("Interface Definition", false));
			splitPane.addPane(titledPanel);
		}

		// Create port list model: this may not be properly populated until after the following update call below...
		m_listModel = new DefaultListModel<AbstractionDefinitionPortsPort>();
		// Create port list
		m_portList = new HList(m_listModel, PAResourceItoN.InterfaceDefinitionChooserDialog_INTERFACE_DEFINITION_CHOOSER_LIST) {
		    // Both selection methods do nothing, so the port list shows ports but never holds a
		    // selection.
		    @Override public void setSelectionInterval( int i, int j) {};
		    @Override public void addSelectionInterval( int i, int j) {};
	        @Override
	        protected void setColors() {
	    		// Under the upgraded look and feel the list keeps its default colours.
	    		if (HSystem.upgradeLookAndFeel()) {
	    			return;
	    		}
	            super.setColors();
	            setBackground(HColorUtils.getDefaultPanelBackground());
	        }
		};
		
		// Load the list, if available
		AbstractionDefinition abstractionDefinition = getSelectedDefinition();
		// The tree listener only fires on later changes, so the ports of a preselected definition
		// are loaded here.
		if (abstractionDefinition != null) {
			updateLogicalPortsList(abstractionDefinition);
		}
		
		// Customize cell renderer to show port text and icon
		m_portList.setCellRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				// Passing false for cellHasFocus means no focus border is drawn on a cell.
				super.getListCellRendererComponent(list, value, index, isSelected, false);
				if (value instanceof AbstractionDefinitionPortsPort) {
					setText(((AbstractionDefinitionPortsPort)value).getName());
					// IN, OUT and INOUT map to their own port icons, and any other direction value
					// gets the interface icon; an unknown direction string gives a null enum and
					// no icon.
					PackagerEnums.DirectionEnum directionEnum = PackagerEnums.DirectionEnum.getEnum(((AbstractionDefinitionPortsPort)value).getMasterDirection());
					ImageIcon portIcon = null;
					if (directionEnum != null) {
						switch (directionEnum) {
						case IN:
							portIcon = HIcon.PORT_INPUT.getSmallIcon(); break;
						case OUT:
							portIcon = HIcon.PORT_OUTPUT.getSmallIcon(); break;
						case INOUT:
							portIcon = HIcon.PORT_INOUT.getSmallIcon(); break;
						default:
							portIcon = HIcon.PORT_INTERFACE.getSmallIcon(); break;
						}
					}
					setIcon(portIcon);
				}
				return this;
			}
		});

		// Add port list to split pane
		JPanel listWrapperPanel = new JPanel(new BorderLayout());
        HScrollPane scrollPane = new HScrollPane(m_portList);
		listWrapperPanel.add(scrollPane, BorderLayout.CENTER);
		if (splitPane instanceof HDualSplitPane) {
			scrollPane.setEmptyBorder();
			((HDualSplitPane) splitPane).addPane(listWrapperPanel, "Interface Logical Ports");
		} else {
			listWrapperPanel.setBorder(SwingUtils.createTitledBorderNoIndent("Interface Logical Ports"));
			splitPane.addPane(listWrapperPanel);
		}

		// Finish up
		splitPane.setProportionalLayout(true);
		// The tree-table pane gets 65% of the width and the port list the rest.
		splitPane.setProportions(new double[] { 0.65 });

		return splitPane;
	}

	@Override
	public void onOK() {
		// With no row selected, or a selected row that is not a definition, the previous
		// definition is kept.
		int rowIndex = m_chooserTreeTable.getTreeTable().getSelectedRow();
		if (rowIndex >-1) {
			InterfaceDefinitionTreeRow currentRow = (InterfaceDefinitionTreeRow) m_chooserTreeTable.getTreeTable().getRowAt(rowIndex);
			Selectable selectedObject = currentRow.getSelectable();
			if (selectedObject instanceof AbstractionDefinition) {
				m_selectedDefinition = (AbstractionDefinition) selectedObject;
			}
		}
		super.onOK();
	}
	
	@Override
	public void onCancel() {
		// The stored definition is applied again so that the tree selection and the port list
		// return to it.
		setSelectedDefinition(m_selectedDefinition);
		super.onCancel();
	}
	
	/**
	 * Update the logical ports list with the selected abstraction's ports.
	 * 
	 * @param selectedDefinition
	 */
	private void updateLogicalPortsList(AbstractionDefinition selectedDefinition) {
		// A null definition leaves the list unchanged; otherwise the list is cleared and refilled.
		if (selectedDefinition != null) {
			m_listModel.removeAllElements();
			
			// sort the ports by name so that they will always show up alphabetically
			List<AbstractionDefinitionPortsPort> portList = HCollectionUtils.iterableToList(selectedDefinition.getAllPort());
			Collections.sort(portList, new Comparator<AbstractionDefinitionPortsPort>() {
				@Override
				public int compare(AbstractionDefinitionPortsPort o1, AbstractionDefinitionPortsPort o2) {					
					// Uses case-sensitive String order, so e.g. "CLK" sorts before "addr".
					return o1.getName().compareTo(o2.getName());
				}																																											
			});
			for (AbstractionDefinitionPortsPort definitionPort : portList) {
				m_listModel.addElement(definitionPort);
			}
			m_portList.updateUI();
		}
	}
	
	/**
	 * Holds only AbstractionDefinition objects, in the iteration order of the selection set; an
	 * empty selection gives an empty list.
	 */
	public ArrayList<AbstractionDefinition> getAllSelectedDefinition() {
	
		// Get the selection from the tree table
    	Set<Selectable> selectedObjs = m_chooserTreeTable.getSelection().getSelectionSet();	

    	ArrayList selectedAbstractionObjs = new ArrayList();
    	
	    // If a selected view is a abstraction definition, add the obj to the list
	    for (Selectable selectedObj :  selectedObjs) {
	    	if ( selectedObj instanceof AbstractionDefinition) {
	    		selectedAbstractionObjs.add(selectedObj);
	    	}
	    
	    }
	    
		return selectedAbstractionObjs;
	}

	public AbstractionDefinition getSelectedDefinition() {
		return m_selectedDefinition;
	}

	public void setSelectedDefinition(AbstractionDefinition selectedDefinition) {
		m_selectedDefinition = selectedDefinition;
		// Force selection of row in tree
		if (m_chooserTreeTable != null) {
			Row row = m_chooserTreeTable.getRowForAbstractionDefinition(selectedDefinition);
			if (row != null) {
				updateLogicalPortsList(selectedDefinition);
				m_chooserTreeTable.getTreeTable().setSelectedRow(row);
			}
		}
	}
	
	public void cleanup() {
		// The null checks let this run even if the content was never built or cleanup has already
		// run.
		if (m_chooserTreeTable != null) {
			m_chooserTreeTable.cleanup();
			m_chooserTreeTable = null;
		}
		if (m_listModel != null) {
			m_listModel.clear();
		}
		m_portList = null;
		m_listModel = null;
		super.cleanup();
	}
}
