/*
 * Property panels for a NocConnection: a General panel with name, source and target fields, plus a
 * Tcl properties panel built by the base class. Panel index 0 is handled here, and getPanel and
 * getPanelTitle pass every other index to the base class. initPropertyPanels stores the selected
 * object, builds the panels, and then fills them, in that order.
 */
package ui.dlg.noc;

import java.awt.Component;

import javax.swing.JPanel;

import ui.data.Selectable;
import ui.data.blockmodel.NocConnection;
import ui.dlg.common.PAPropertyPanels;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.text.HTextField;
import ui.views.ProjectTab;

@SuppressWarnings("serial")
public class NocConnectionPropPanels extends PAPropertyPanels {

    public static final int GENERAL_PANEL = 0;
    /**
     * Index 1 is passed to createTclPropertiesPanel, which makes NUM_OF_PANELS 2.
     */
    private static final int TCL_PROPERTIES_PANEL = GENERAL_PANEL + 1;
    public static final int NUM_OF_PANELS = TCL_PROPERTIES_PANEL + 1;
    private ScrollableGridPanel m_generalPanel;

    private HTextField m_nameTF;
    private HTextField m_sourceTF;
    private HTextField m_targetTF;

    private NocConnection m_nocConnection;

    public NocConnectionPropPanels(ProjectTab tab, Component parent) {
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

        // Each field goes on its own row by incrementing gridy; all start empty and are filled by
        // initGeneralPanel.
        m_nameTF = createGridPanelTextField(gp, 0, gridx, gridy, "Name: ", "", null, (HResource) null, false, false);

        gridy++;
        m_sourceTF = createGridPanelTextField(gp, 0, gridx, gridy, "Source: ", "", null, (HResource) null, false, false);

        gridy++;
        m_targetTF = createGridPanelTextField(gp, 0, gridx, gridy, "Target: ", "", null, (HResource) null, false, false);
    }

    @Override
    protected void initPropertyPanels(Selectable object) {
        // The selected object must be a NocConnection or the cast throws; a null passes the cast
        // and leaves the General fields unfilled.
        m_nocConnection = (NocConnection) object;
        // Panels are built before filling because the text fields are created with them.
        createPanels();
        initGeneralPanel();
        initTclPropertiesPanel(m_nocConnection);
    }

    private void initGeneralPanel() {
        if (m_nocConnection == null)
            return;
        m_nameTF.setText(m_nocConnection.getName());
        m_sourceTF.setText(m_nocConnection.getSourcePath(true));
        m_targetTF.setText(m_nocConnection.getTargetPath(true));
    }

    @Override
    public int getNumOfPanels() {
        return NUM_OF_PANELS;
    }

    @Override
    public JPanel getPanel(int panelIdx) {
        // Only the General panel is held here; the Tcl panel comes from the base class.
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
