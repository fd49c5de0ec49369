/*
 * Property panels for a selected netlist cell: a General panel with name and cell, a Truth Table
 * panel decoded from the INIT property of LUT1 to LUT6 cells, and the inherited Tcl properties
 * panel. createPropertyPanels makes the widgets; initPropertyPanels runs for a selection, stores
 * the instance, fills the fields and calls updateLUTTable. The equation button opens
 * EditLUTEquationDialog and keeps the accepted equation until another object is selected.
 */
package ui.dlg.netlist;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import ui.cmd.PropertyCommands;
import ui.data.Instance;
import ui.data.Selectable;
import ui.data.common.Attr;
import ui.dlg.common.PAPropertyPanels;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.dlg.netlist.equation.EditLUTEquationDialog;
import ui.frmwork.resource.HResource;
import ui.utils.jide.table.HTable;
import ui.utils.swing.text.HTextField;
import ui.views.ProjectTab;

/**
 * The properties of a netlist instance: its name and library cell, the truth table of a LUT (from
 * its INIT property) and its Tcl properties.
 */
public class InstancePropPanels extends PAPropertyPanels {

    /**
     * The indices chain from 0, so the Tcl panel is 2 and NUM_OF_PANELS is 3; getPanel and
     * getPanelTitle leave index 2 to the base class.
     */
    public static final int GENERAL_PANEL = 0;
    public static final int LUT_PANEL = GENERAL_PANEL + 1;
    private static final int TCL_PROPERTIES_PANEL = LUT_PANEL + 1;
    public static final int NUM_OF_PANELS = TCL_PROPERTIES_PANEL + 1;

    private ScrollableGridPanel m_generalPanel;
    private HTextField m_nameTF;
    private HTextField m_cellTF;
    private JPanel m_lutPanel;
    private DefaultTableModel m_lutModel;
    private Instance m_instance;
    private JButton m_editEquationButton;
    /** The equation last set through this panel, shown again when the dialog opens. */
    private String m_lutEquation;

    public InstancePropPanels(ProjectTab tab, Component parent) {
        super(tab, parent);
    }

    @Override
    protected boolean isDesignObject() {
        return true;
    }

    @Override
    protected void createPropertyPanels() {
        m_generalPanel = new ScrollableGridPanel();
        GridPanel gp = m_generalPanel.getGridPanel();
        m_nameTF = createGridPanelTextField(gp, GENERAL_PANEL, 0, 0, "Name: ", "", null, (HResource) null, false, true);
        m_cellTF = createGridPanelTextField(gp, GENERAL_PANEL, 0, 1, "Cell: ", "", null, (HResource) null, false, true);
        // Two columns, the input pattern and the output bit; isCellEditable returning false keeps
        // the table display-only.
        m_lutModel = new DefaultTableModel(new Object[] { "Inputs (I5..I0)", "Output" }, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        m_lutPanel = new JPanel(new BorderLayout());
        m_lutPanel.add(new JScrollPane(new HTable(m_lutModel, null)), BorderLayout.CENTER);
        m_editEquationButton = new JButton("Edit LUT Equation...");
        // The dialog gets the last accepted equation, null at first; only OK replaces it, so
        // Cancel keeps the old one.
        m_editEquationButton.addActionListener(e -> {
            EditLUTEquationDialog dlg = new EditLUTEquationDialog(m_projTab, m_instance, m_lutEquation, this);
            dlg.showDialog();
            if (dlg.isOK()) {
                m_lutEquation = dlg.getLUTEqn();
            }
        });
        m_lutPanel.add(m_editEquationButton, BorderLayout.SOUTH);
        createTclPropertiesPanel(TCL_PROPERTIES_PANEL);
    }

    @Override
    protected void initPropertyPanels(Selectable object) {
        // Selecting another object forgets the equation; initialising the same instance again
        // keeps it.
        if (object != m_instance) {
            m_lutEquation = null;
        }
        // For a selection that is not an Instance, m_instance is null, so name and cell are not
        // set and updateLUTTable leaves the table empty and the button disabled.
        m_instance = object instanceof Instance ? (Instance) object : null;
        createPanels();
        if (m_instance != null) {
            m_nameTF.setText(m_instance.getName());
            m_cellTF.setText(m_instance.getCellName());
        }
        updateLUTTable();
        initTclPropertiesPanel(m_instance);
    }

    /** Fills the truth table of the LUT from the instance's INIT property (empty for other cells). */
    public void updateLUTTable() {
        // Returns early until createPropertyPanels has made the model.
        if (m_lutModel == null) {
            return;
        }
        // The table is emptied first, so a non-LUT cell or an unreadable INIT leaves it empty
        // rather than stale.
        m_lutModel.setRowCount(0);
        // Only names starting LUT1 to LUT6 count; LUT6_2 matches and LUT7 does not. The button
        // also needs isEditable.
        boolean isLut = m_instance != null && m_instance.getCellName().matches("LUT[1-6].*");
        m_editEquationButton.setEnabled(isLut && isEditable());
        if (!isLut) {
            return;
        }
        // The digit after "LUT" is the input count: 4 for LUT4, giving 2^4 = 16 rows.
        int inputs = m_instance.getCellName().charAt(3) - '0';
        Attr init = PropertyCommands.getAttrs(m_projTab.getDesign(), m_instance).getAttr("INIT");
        String value = init == null ? "" : String.valueOf(init.getStringVal());
        long bits;
        try {
            // Strips a width prefix up to 'h, as in 4'h8, and reads the rest as unsigned hex, so a
            // set top bit still fits a long; a missing or empty INIT, another format, or more than
            // 16 hex digits throws and leaves the table empty.
            bits = Long.parseUnsignedLong(value.replaceAll("^.*'[hH]", ""), 16);
        } catch (NumberFormatException e) {
            return;
        }
        // Row v shows v's inputs, highest first, with output bit v of INIT; for LUT2 with INIT
        // 4'h8, rows 00, 01 and 10 give 0, and 11 gives 1.
        for (int v = 0; v < (1 << inputs); v++) {
            // Setting the bit above the inputs and dropping the first character pads to exactly
            // that many digits: v=1 with 3 inputs gives 1001, then 001.
            String in = Integer.toBinaryString(v | (1 << inputs)).substring(1);
            m_lutModel.addRow(new Object[] { in, ((bits >> v) & 1) != 0 ? "1" : "0" });
        }
    }

    @Override
    public int getNumOfPanels() {
        return NUM_OF_PANELS;
    }

    @Override
    public JPanel getPanel(int panelIdx) {
        if (panelIdx == GENERAL_PANEL) return m_generalPanel;
        if (panelIdx == LUT_PANEL) return m_lutPanel;
        return super.getPanel(panelIdx);
    }

    @Override
    public String getPanelTitle(int panelIdx) {
        if (panelIdx == GENERAL_PANEL) return "General";
        if (panelIdx == LUT_PANEL) return "Truth Table";
        return super.getPanelTitle(panelIdx);
    }
}
