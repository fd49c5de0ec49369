/*
 * Builds a placement-options dialog whose rows depend on the isAdvanceFlow flag given to the
 * constructor. With the flag set, a Timing-driven check box (initially checked) appears above the
 * Options field. Without it, only the Options field is shown and the check box is never created.
 * getOptionsField and isTimingDriven let callers read the user's choices once the content exists.
 */
package ui.dlg.eco;

import java.awt.Component;
import java.awt.Dimension;

import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceOtoP;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.text.HTextField;

public class PlaceDesignDialog extends BaseMsgDialog {

    //--------------------------------------------------------------------------------
    // Variables
    //--------------------------------------------------------------------------------

    private HTextField m_optionsTF;
    private HCheckBox m_timingDrivenCB;
    private boolean m_isAdvanceFlow;
    
    //--------------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------------
    
    public PlaceDesignDialog(Component parent, String title, boolean isAdvanceFlow) {
        super(parent, title);
        // Stored before init() runs, because createActionContent reads it to decide which rows to
        // build.
        m_isAdvanceFlow = isAdvanceFlow;
        init();
    }
    
    //--------------------------------------------------------------------------------
    // API
    //--------------------------------------------------------------------------------

    protected HTextField getOptionsField() {
        return m_optionsTF;
    }
    
    protected boolean isTimingDriven() {
        // The flag is tested first, so the check box is never touched outside the advanced flow,
        // where it stays null and the result is always false.
        return m_isAdvanceFlow && m_timingDrivenCB.isSelected();
    }
    
    @Override
    protected String getInfoText() {
        return "Run design placement with the specified options.";
    }
    
    @Override
    protected Component createNavigationContent() {
        return null;
    }
    
    @Override
    protected Component createActionContent() {
        
        GridPanel p = new GridPanel();
        
        int gridy = 0;
        if (m_isAdvanceFlow) {
            // The post-increment puts the check box on row 0 and moves the Options field to row 1.
            // Without the advanced flow, the field stays on row 0.
            m_timingDrivenCB   = p.createCheckBox(0, gridy++, "Timing-driven", true, (HResource) null, true, true);
        }
        m_optionsTF = p.createTextField(0, gridy, "Options:", "", 
                                        PAResourceOtoP.PlaceDesignDialog_SPECIFY_COMMAND_LINE_OPTIONS_FOR_PLACE_DESIGN, true, true);
        Dimension prefSize = new Dimension(200, m_optionsTF.getPreferredSize().height);
        m_optionsTF.setPreferredSize(prefSize);
        
        return p;
    }
}
