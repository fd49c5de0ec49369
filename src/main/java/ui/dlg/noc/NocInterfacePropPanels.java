/*
 * Property panels for a NocInterface: a General panel with name, type and mode fields, plus a Tcl
 * properties panel built by the base class. Panel index 0 is handled here, and getPanel and
 * getPanelTitle pass other indices to the base class. initPropertyPanels stores the selected
 * object, builds the panels, and then fills them, in that order.
 */
package ui.dlg.noc;

import java.awt.Component;

import javax.swing.JPanel;

import ui.data.Selectable;
import ui.data.blockmodel.NocInterface;
import ui.dlg.common.PAPropertyPanels;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.text.HTextField;
import ui.views.ProjectTab;

@SuppressWarnings("serial")
public class NocInterfacePropPanels extends PAPropertyPanels {

    public static final int GENERAL_PANEL = 0;
    /**
     * Index 1 is passed to createTclPropertiesPanel, which makes NUM_OF_PANELS 2.
     */
    private static final int TCL_PROPERTIES_PANEL = GENERAL_PANEL + 1;
    public static final int NUM_OF_PANELS = TCL_PROPERTIES_PANEL + 1;
    private ScrollableGridPanel m_generalPanel;

    private HTextField m_nameTF;
    private HTextField m_typeTF;
    private HTextField m_modeTF;

    private NocInterface m_nocInterface;

    public NocInterfacePropPanels(ProjectTab tab, Component parent) {
        super(tab, parent);
    }

    @Override
    protected boolean isDesignObject() {
        return true;
    }

    @Override
    protected void createPropertyPanels() {
        createGeneralPanel();
        createTclPropertiesPanel(TCL_PROPERTIES_PANEL);
    }

    private void createGeneralPanel() {
        m_generalPanel = new ScrollableGridPanel();
        GridPanel gp = m_generalPanel.getGridPanel();
        int gridx = 0;
        int gridy = 0;

        // Fields are stacked one per row through gridy, start empty, and are filled in
        // initGeneralPanel.
        m_nameTF = createGridPanelTextField(gp, 0, gridx, gridy, "Name: ", "", null, (HResource) null, false, false);

        gridy++;
        m_typeTF = createGridPanelTextField(gp, 0, gridx, gridy, "Type: ", "", null, (HResource) null, false, false);

        gridy++;
        m_modeTF = createGridPanelTextField(gp, 0, gridx, gridy, "Mode: ", "", null, (HResource) null, false, false);
    }

    @Override
    protected void initPropertyPanels(Selectable object) {
        // The selected object must be a NocInterface or the cast throws; null leaves the General
        // fields unfilled.
        m_nocInterface = (NocInterface) object;
        // Panels are built first so the text fields exist before they are filled.
        createPanels();
        initGeneralPanel();
        initTclPropertiesPanel(m_nocInterface);
    }

    private void initGeneralPanel() {
        if (m_nocInterface == null)
            return;
        m_nameTF.setText(m_nocInterface.getName());
        m_typeTF.setText(m_nocInterface.getTypeName());
        // getNocMode must return non-null here, since toString is called on it directly.
        m_modeTF.setText(m_nocInterface.getNocMode().toString());
    }

    @Override
    public int getNumOfPanels() {
        return NUM_OF_PANELS;
    }

    @Override
    public JPanel getPanel(int panelIdx) {
        if (panelIdx == GENERAL_PANEL)
            return m_generalPanel;
        else
            return super.getPanel(panelIdx);
    }

    @Override
    public String getPanelTitle(int panelIdx) {
        if (panelIdx == GENERAL_PANEL)
            return "General";
        else
            return super.getPanelTitle(panelIdx);
    }
}
