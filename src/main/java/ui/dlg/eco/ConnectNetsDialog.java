/*
 * Collects what the selected endpoints should be connected to, but connects nothing itself. onOK
 * validates the choice and stores either the found AHNet or a power or ground placeholder object,
 * along with the optional parent instance. The caller reads them through getSelection and
 * getParentSelection once the dialog has closed. The endpoint set is used only for its count in
 * the info text.
 */
package ui.dlg.eco;

import java.awt.Component;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import ui.cmd.ECOCommands;
import ui.data.Floorplan;
import ui.data.ahier.AHElement;
import ui.data.ahier.AHInstance;
import ui.data.ahier.AHNet;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.text.HTextField;
import ui.views.FloorplanTab;
import ui.views.eco.NetlistHierarchyChooser;

/**
 * Chooses what the pins and ports that have no net are connected to: a net of the design (by its
 * hierarchical name), power or ground; and, optionally, the cell in which a new net is made.
 */
public class ConnectNetsDialog extends BaseMsgDialog {
    /**
     * The three labels are both the combo items and the keys that onOK and the listener compare
     * against. Renaming one constant therefore changes both places together.
     */
    private static final String NET = "Net";
    private static final String POWER = "Power (VCC)";
    private static final String GROUND = "Ground (GND)";

    private final Floorplan m_floorplan;
    private final Set<AHElement> m_endPoints;
    private HComboBox<String> m_kindCombo;
    private HTextField m_netTF;
    private NetlistHierarchyChooser m_parentChooser;
    /**
     * Holds an AHNet or one of the ECOCommands placeholders. It is assigned only when onOK passes
     * every check.
     */
    private Object m_selection;
    private AHInstance m_parentSelection;

    public ConnectNetsDialog(JFrame parent, FloorplanTab fpTab, Set<AHElement> endPoints) {
        super(parent, "Connect Nets");
        m_floorplan = fpTab.getFloorplan();
        m_parentChooser = NetlistHierarchyChooser.get(fpTab);
        m_endPoints = endPoints;
        init();
    }

    @Override
    protected String getInfoText() {
        return "Connect the " + m_endPoints.size() + " selected pins and ports to a net, to power or to ground.";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        GridPanel p = new GridPanel();
        m_kindCombo = new HComboBox<>((HResource) null);
        m_kindCombo.addItem(NET);
        m_kindCombo.addItem(POWER);
        m_kindCombo.addItem(GROUND);
        // The label is tied to the combo it describes; the combo goes into the second column of
        // the same grid row.
        p.createLabel(0, 0, "Connect to:", m_kindCombo, (HResource) null);
        p.addComponent(1, 0, m_kindCombo, true);
        m_netTF = p.createTextField(0, 1, "Net name:", "", (HResource) null, true, true);
        p.createLabel(0, 2, "Parent cell (optional):", m_parentChooser, (HResource) null);
        p.addComponent(1, 2, m_parentChooser, true);
        // The net name field is enabled only while "Net" is chosen. It starts enabled because the
        // first item added becomes the selected one.
        m_kindCombo.addActionListener(e -> m_netTF.setEnabled(NET.equals(m_kindCombo.getSelectedItem())));
        return p;
    }

    @Override
    public void onOK() {
        Object kind = m_kindCombo.getSelectedItem();
        // Power and ground map straight to their placeholders. Only "Net" leaves null, which sends
        // control into the name lookup below.
        Object selection = POWER.equals(kind) ? ECOCommands.POWER_PLACEHOLDER : GROUND.equals(kind) ? ECOCommands.GROUND_PLACEHOLDER : null;
        if (selection == null) {
            // The lookup uses the trimmed hierarchical name. A missing floorplan counts as not
            // found, so the user sees the error and the dialog stays open.
            AHNet net = m_floorplan != null ? m_floorplan.findNetLH(m_netTF.getText().trim()) : null;
            if (net == null) {
                JOptionPane.showMessageDialog(this, "No net named '" + m_netTF.getText().trim() + "' is in the design.", getTitle(), JOptionPane.ERROR_MESSAGE);
                return;
            }
            selection = net;
        }
        // The parent cell is checked only after the net has resolved. Invalid input returns before
        // super.onOK, so nothing is stored and the dialog stays open.
        if (!m_parentChooser.isInputValid()) {
            JOptionPane.showMessageDialog(this, "No such parent cell is in the design.", getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        AHInstance parent = m_parentChooser.getInstance();
        // The chooser history is updated only once both checks have passed.
        m_parentChooser.updateNetlistHierarchyHistory();
        m_selection = selection;
        m_parentSelection = parent;
        super.onOK();
    }

    /** @return the net (AHNet), power or ground placeholder chosen, or null when cancelled */
    public Object getSelection() {
        // Gated on isOK, so a cancel yields null even if a value had been stored.
        return isOK() ? m_selection : null;
    }

    /** @return the cell the new net goes in, or null for the default */
    public AHInstance getParentSelection() {
        // Assigned only by a successful onOK, so it stays null until the user confirms.
        return m_parentSelection;
    }
}
