/*
 * Offers four mutually exclusive routing choices built from the current selection: route the whole
 * design incrementally, route one selected pin, route the selected non-power nets, or route the
 * selected power and ground nets. createActionContent computes m_pin, m_nonPowerNets and
 * m_powerNets once, and ties the enabling of each selection-based button to that data. It also
 * adds a card panel that lists the nets of whichever net choice is selected. onOK dispatches on
 * the selected button to one ECOCommands call inside a non-cancellable ProgressDialog task, then
 * queues a route storage refresh on the Swing event thread.
 */
package ui.dlg.eco;

import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ui.cmd.ECOCommands;
import ui.data.Floorplan;
import ui.data.Selectable;
import ui.data.ahier.AHNet;
import ui.data.netlist.InstTerm;
import ui.data.netlist.Net;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.ProgressDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.resource.PAResourceQtoS;
import ui.utils.swing.radiobutton.HRadioButton;
import ui.utils.swing.scroll.HScrollPane;
import ui.views.FloorplanTab;
import ui.views.device.view.fed.utils.FedUtils;

public class RouteDialog extends BaseMsgDialog {

    //--------------------------------------------------------------------------------
    // Constants
    //--------------------------------------------------------------------------------
    
    private static final String TITLE = "Route Design";
    
    //--------------------------------------------------------------------------------
    // Variables
    //--------------------------------------------------------------------------------
    
    private FloorplanTab m_fpTab;
    /**
     * All four buttons share one ButtonGroup, so at most one is selected, and onOK tests them in
     * this order.
     */
    private HRadioButton m_routeAllRB;
    private HRadioButton m_routePinRB;
    private HRadioButton m_routeNonPowerNetsRB;
    private HRadioButton m_routePowerNetsRB;
    /**
     * Set only when exactly one pin is selected; otherwise it is null and the pin choice is built
     * with its first flag false.
     */
    private InstTerm m_pin;
    /**
     * Both lists come from Guava's FluentIterable.toList and so cannot be modified. Either list
     * may be empty.
     */
    private List<Net> m_nonPowerNets;
    private List<Net> m_powerNets;
    /**
     * Created only when at least one net list is non-empty, so the item listeners that use it
     * exist only in that case.
     */
    private JPanel m_cardPane;
    
    //--------------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------------
    
    public RouteDialog(Component parent, FloorplanTab fpTab) {
        super(parent, TITLE);
        m_fpTab = fpTab;
        init();
    }
    
    //--------------------------------------------------------------------------------
    // API
    //--------------------------------------------------------------------------------
    
    @Override
    protected String getInfoText() {
        return "Depending on selection, route all or a portion of a design.";
    }
    
    @Override
    protected Component createNavigationContent() {
        return null;
    }
    
    @Override
    protected Component createActionContent() {

        // extract a pin and/or net from the selection set
        
        Floorplan fp = m_fpTab.getFloorplan();
        List<Selectable> selection = m_fpTab.getSelectionMgr().getSelectionList();

        List<InstTerm> pins = Floorplan.filterByType(fp, selection, InstTerm.class);
        // Two or more selected pins count as none: with pins [p1, p2], m_pin stays null.
        m_pin = pins.size() == 1 ? pins.get(0) : null;
        
        List<Net> nets = Floorplan.filterByType(fp, selection, Net.class);
        // The two predicates are exact complements, so each selected net lands in exactly one of
        // the lists.
        m_powerNets = FluentIterable.from(nets).filter(new Predicate<Net>() {
            public boolean apply(Net net) {
                AHNet.SigType type = net.getSigType();
                return type == AHNet.SigType.POWER || type == AHNet.SigType.GROUND;
            }
        }).toList();
        m_nonPowerNets = FluentIterable.from(nets).filter(new Predicate<Net>() {
            public boolean apply(Net net) {
                AHNet.SigType type = net.getSigType();
                return type != AHNet.SigType.POWER && type != AHNet.SigType.GROUND;
            }
        }).toList();
        
        // build the dialog
        
        GridPanel p = new GridPanel();
        
        int gridy = 0;

        ButtonGroup group = new ButtonGroup();
        m_routeAllRB     = p.createRadioButton(0, gridy++, "Incremental Route", 
                                               PAResourceQtoS.RouteDialog_ROUTE_ENTIRE_DESIGN_INCREMENTALLY_OTHER, group, true, true, false);
        // The label quotes the pin's hierarchical name only when a single pin was found. The first
        // flag after the group is true only when m_pin is set, as it is for the net buttons when
        // their lists are non-empty.
        m_routePinRB     = p.createRadioButton(0, gridy++, "Route selected pin" + (m_pin != null ? " '" + m_pin.getHierName(fp.getNetlist()) + "'" : ""), 
                                               PAResourceQtoS.RouteDialog_ROUTE_JUST_THIS_PIN_ROUTER_NOT_ALLOWED, group, m_pin != null, false, false);
        m_routeNonPowerNetsRB = p.createRadioButton(0, gridy++, "Route selected non-Power nets", 
                                                    PAResourceQtoS.RouteDialog_ROUTE_FOLLOWING_NON_POWER_NETS, group, !m_nonPowerNets.isEmpty(), false, false);
        m_routePowerNetsRB = p.createRadioButton(0, gridy++, "Route selected Power nets", 
                                                 PAResourceQtoS.RouteDialog_ROUTE_FOLLOWING_POWER_NETS_ROUTER, group, !m_powerNets.isEmpty(), false, false);

        // With no selected nets, no card panel is added and the dialog shows only the four
        // buttons.
        if (!m_nonPowerNets.isEmpty() || !m_powerNets.isEmpty()) {
            m_cardPane = new JPanel(new CardLayout());
            if (!m_nonPowerNets.isEmpty()) {
                JPanel netPanel = createNetChooserPanel(m_nonPowerNets, m_routeNonPowerNetsRB); 
                // Each card is keyed by its button's text, the same string the button's item
                // listener passes to CardLayout.show.
                m_cardPane.add(m_routeNonPowerNetsRB.getText(), netPanel);
            }
            if (!m_powerNets.isEmpty()) {
                JPanel netPanel = createNetChooserPanel(m_powerNets, m_routePowerNetsRB); 
                m_cardPane.add(m_routePowerNetsRB.getText(), netPanel);
            }
            p.addComponent(0, gridy++, m_cardPane, true);
        }
        
        return p;
    }
    
    /**
     * Builds one card: the nets in a scrolling list indented by a 20-pixel strut, enabled only
     * while its radio button is selected. It also registers the listener that brings this card to
     * the front.
     */
    private JPanel createNetChooserPanel(List<Net> list, final HRadioButton button) {
        
        final JList<Net> listOfNets = new JList<Net>();
        listOfNets.setSelectionModel(new DefaultListSelectionModel() {
            
            // These overrides cause the list to always appear with nothing in it selected
            
            @Override
            public boolean isSelectedIndex(int index) {
                return false;
            }
            @Override
            public boolean isSelectionEmpty() {
                return false;
            }
        });
        listOfNets.setCellRenderer(new DefaultListCellRenderer() {
            
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // Keeps the default text rendering and adds the icon the floorplan tab gives each
                // object; the cast expects every entry to be a Selectable.
                setIcon(m_fpTab.getIconForObject((Selectable) value, true));
                return c;
            }
        });
        // The list only displays the nets, because onOK routes the whole list of the chosen group
        // rather than individual entries.
        listOfNets.setListData(list.toArray(new Net[list.size()]));
        JPanel netPanel = new JPanel();
        netPanel.setPreferredSize(new Dimension(200, 150));
        netPanel.setLayout(new BoxLayout(netPanel, BoxLayout.X_AXIS));
        netPanel.add(Box.createHorizontalStrut(20));
        netPanel.add(new HScrollPane(listOfNets));

        // Fires on both selection and deselection. The list follows the button's state, and only a
        // newly selected button switches the visible card.
        button.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                boolean enable = button.isSelected();
                listOfNets.setEnabled(enable);
                if (button.isSelected()) {
                    CardLayout layout = (CardLayout) m_cardPane.getLayout();
                    layout.show(m_cardPane, button.getText());
                }
            }
        });
        // Sets the initial enabled state, since the listener reacts only to later changes.
        listOfNets.setEnabled(button.isSelected());

        return netPanel;        
    }
    
    //--------------------------------------------------------------------------------
    // Callbacks 
    //--------------------------------------------------------------------------------
    
    @Override
    public void onOK() {
        // The base OK handling runs first, and the routing work is then handed to a progress task.
        super.onOK();

        LongTask task = new LongTask() {
            
            @Override
            public String getTaskTitle() {
                return "Route Design";
            }
    
            @Override
            public String getTaskInitialMessage() {
                return getTaskTitle() + "...";
            }
    
            @Override
            public boolean canCancelTask() {
                return false;
            }
    
            @Override
            public void runTask() throws CommandFailedException {
                // Buttons are tested in group order; if none is selected, no command runs.
                if (m_routeAllRB.isSelected()) {
                    ECOCommands.routeDesign(m_fpTab.getFloorplan());
                } else if (m_routePinRB.isSelected()) {
                    ECOCommands.routePin(m_fpTab.getFloorplan(), m_pin);
                } else if (m_routeNonPowerNetsRB.isSelected()) {
                    // The boolean tells routeNets whether it is given the POWER/GROUND group:
                    // false here, true in the branch below.
                    ECOCommands.routeNets(m_fpTab.getFloorplan(), m_nonPowerNets, false);
                } else if (m_routePowerNetsRB.isSelected()) {
                    ECOCommands.routeNets(m_fpTab.getFloorplan(), m_powerNets, true);
                }
            }
            
            @Override
            public void endTask(int state) {

                // state is not checked, so the refresh is queued on the Swing event thread after a
                // failure as well as after success.
                SwingUtilities.invokeLater(() -> FedUtils.updateRouteStorage(m_fpTab));
            }
            
            @Override
            public boolean isIndeterminate() {
                return true;
            }
            
            @Override
            public boolean showProgressBarImmediately() {
                // Unlike the punch dialog, this task shows its indeterminate bar immediately.
                return true;
            }
        };
        
        // No parent frame is passed here, whereas PunchNetToTopPortDialog parents its progress
        // dialog to the tab's top-level frame.
        new ProgressDialog(task).startLongTask();
    }
}
