/*
 * Shows a dialog that lists the device parts known to the target's server and creates an SVF
 * device for the chosen part. initData fills m_partsMap with two named lists before createPanels
 * runs, because createActionContent reads the map to fill both the list-selection combo box and
 * the part list. Changing the combo box rebuilds the part list from the matching map entry, and
 * selecting a part enables OK. OK, or a double-click, runs a long task in a progress dialog; the
 * task calls LabtoolsCommands.createSvfDevice and then makes the newly added device the tab's
 * selection.
 */
package ui.views.labtools.svf;

import com.jidesoft.list.SortableListModel;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import ui.cmd.LabtoolsCommands;
import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.common.HFolder;
import ui.data.common.TaskStatus;
import ui.data.labtools.HardwareDevice;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.ProgressDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.selectablepanel.SelectableListPanel;
import ui.frmwork.cmd.CommandFailedException;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceAtoD;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.combobox.HComboBox;
import ui.views.ProgramDebugTab;
import ui.views.message.cmd.MsgLongTask;

/**
 * Dialog to add device from server
 *
 */
public class AddDeviceFromServerDialog extends BaseMsgDialog {
    
    /**
     * Built in createActionContent; updateButton and addDevice read its selection, so createPanels
     * must run before either of them.
     */
    private SelectableListPanel m_partsList;
    
    private SvfTargetView m_targetView;
    
    // From Server list of parts
    private HashMap<String, ArrayList<String>> m_partsMap = new HashMap<String, ArrayList<String>>();
    /**
     * Rebuilt on every initSelectableList call, so it holds only the parts of the list chosen in
     * the combo box; getObject indexes into it.
     */
    private DefaultListModel m_listModel;

    /**
     * Constructor
     * @param targetView
     */
    public AddDeviceFromServerDialog(SvfTargetView targetView) {
        super(targetView, "Add AMD Device");
        m_targetView = targetView;
        // The order matters: the map must be filled before createPanels builds the combo box from
        // it, and updateButton needs m_partsList from createPanels.
        initData();
        createPanels();
        updateButton();
    }

    /**
     * Initialize parts list data
     */
    private void initData() {
        // These keys must equal the strings used in createActionContent, because the part list is
        // looked up by the combo box's selected value.
        m_partsMap.put("AMD Vivado", m_targetView.getTarget().getServer().getKnownListOfParts());
        m_partsMap.put("AMD Legacy", m_targetView.getTarget().getServer().getLegacyParts());
    }

    /**
     * The description text of this dialog.
     * 
     * @see ui.dlg.common.BaseMsgDialog#getInfoText()
     */
    protected String getInfoText() {
        return "Please choose a Xilinx part to add to the device chain.";
    }

    /**
     * Update the OK button
     */
    private void updateButton() {
        // Keeps OK disabled until a part is selected; it is called at construction, on each
        // selection change and after switching lists.
        getOKButton().setEnabled(!m_partsList.getSelectedModelObjects().isEmpty());
    }

    /**
     * Draws the left panel in the Dialog. This is the navigation panel
     */
    @Override
    protected Component createNavigationContent() {
        return null;
    }

    /**
     * Draws the right panel in the Dialog. This is the actions panel
     */
    @Override
    protected Component createActionContent() {
        // make the grid layout look like the the dialog (margins, etc)
        final GridPanel gp = new GridPanel();

        // The combo items come from a HashMap key set, whose order is not fixed, so the default
        // list is chosen explicitly on the next line.
        final HComboBox listCB = gp.createComboBox(0, 0, "Devices list selection: ",
                (HResource) null, m_partsMap.keySet().iterator(), false, true); 
        listCB.setSelectedItem("AMD Vivado"); 

        // The anonymous subclass fills the list from m_partsMap using the combo box's current
        // value, not from the iterator handed to initList.
        m_partsList = new SelectableListPanel(PAResourceAtoD.AddDeviceFromServerDialog_SELECTABLE_LIST_PANEL) {
            @Override
            public Selectable getObject(int index) {
                return (Selectable) m_listModel.get(index);
            }

            @Override
            protected void initSelectableList(Iterator objIter) {
                m_listModel = new DefaultListModel<Selectable>();
                // Each part name is wrapped as an HFolder of type NONE so the panel can treat it
                // as a Selectable; addDevice later reads the name back with getName.
                for (String part : m_partsMap.get(listCB.getSelectedValue())) {
                    Selectable sel = new HFolder(RDISelectableType.NONE, part);
                    m_listModel.addElement(sel);
                }
                
                // The list is shown through a sorting model that uses the natural string
                // comparator and always applies it.
                SortableListModel sortableListModel = new SortableListModel(m_listModel);
                sortableListModel.setComparator(Strings.getNaturalComparator());
                sortableListModel.setAlwaysUseComparators(true);
                sortableListModel.setSortOrder(1);
                setModel(sortableListModel);

                // single selection
                m_list.setSelectionMode(0);

                // Keeps the OK button in step with the list selection.
                m_list.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent evt) {
                        updateButton();
                    }
                });

                // reset the filter text
                getFilterField().setSearchingText("");
            }

            @Override
            protected void makeVisible(Selectable object) {
            }

            @Override
            protected void initPopup(JPopupMenu popupmenu) {
            }

            @Override
            public Icon getIconForObject(Selectable obj) {
                return null;
            }
        };

        // Fills the list with the parts of the default list chosen above.
        m_partsList.initList(m_partsMap.get(listCB.getSelectedValue()).iterator());
        m_partsList.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // A double-click acts as OK only while a part is selected, so addDevice has a
                // selection to read.
                if (SwingUtils.isDoubleClick(e) && m_partsList.getSelectedObject() != null) {
                    onOK();
                }
            }
        });

        m_partsList.setSearchPanelShowing(true);
        // Switching lists rebuilds the model and clears the selection, which disables OK until a
        // part from the new list is picked.
        listCB.addActionListener(e -> {
            m_partsList.initList(m_partsMap.get(listCB.getSelectedValue()).iterator());
            m_partsList.getList().clearSelection();
            updateButton();
        });
        gp.addToCenter(m_partsList);
        
        return gp;
    }

    /**
     * When OK button click, add a device
     */
    public void onOK() {
        // The superclass OK handling runs first; the device is then added inside a long task
        // driven by a progress dialog.
        super.onOK();

        final ProgramDebugTab tab = (ProgramDebugTab) m_targetView.getBaseTab();
        MsgLongTask task = new MsgLongTask(tab.getPlanAheadTab()) {
            public String getTaskTitle() {
                return "Add Xilinx Part"; //$MNLFIA$
            }

            public String getTaskInitialMessage() {
                return "Adding part"; //$MNLFIA$
            }

            public void runTask() throws CommandFailedException {
                super.runTask();
                addDevice();
            }

            public void endTask(int state) {
                super.endTask(state);
                // On a successful run, the last device in the target's list is taken as the one
                // just added and made the current selection; an empty list leaves the selection
                // unchanged.
                if (state == TaskStatus.DONE) {
                    ArrayList<HardwareDevice> arr = m_targetView.getTarget().getDevices();
                    if (arr.size() > 0) {
                        tab.getSelectionMgr().replace(arr.get(arr.size() - 1), this);
                    }
                }
            }
        };
        ProgressDialog pdlg = new ProgressDialog(tab.getMainWindow(), task);
        pdlg.startLongTask();

    }

    private void addDevice(){
        // Passes the selected HFolder's name, which is the part string taken from the server list.
        LabtoolsCommands.createSvfDevice(m_targetView.getTarget(), m_partsList.getSelectedObject().getName());
    }
}
