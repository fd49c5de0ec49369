/*
 * Builds a routing-options dialog with a Timing-driven check box (initially checked) on row 0 and
 * an Options text field on row 1. Neither control has a help resource. Unlike the placement
 * dialog, the check box is always created, so isTimingDriven simply reports its state. Both
 * accessors depend on createActionContent having run first.
 */
package ui.dlg.eco;

import java.awt.Component;
import java.awt.Dimension;

import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.text.HTextField;

public class RouteDesignDialog extends BaseMsgDialog {

    //--------------------------------------------------------------------------------
    // Variables
    //--------------------------------------------------------------------------------

    private HTextField m_optionsTF;
    private HCheckBox m_timingDrivenCB;
    
    //--------------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------------
    
    public RouteDesignDialog(Component parent, String title) {
        super(parent, title);
        init();
    }
    
    //--------------------------------------------------------------------------------
    // API
    //--------------------------------------------------------------------------------

    protected HTextField getOptionsField() {
        return m_optionsTF;
    }
    
    protected boolean isTimingDriven() {
        // No flow flag is involved, because the check box exists in every layout; it is null only
        // before createActionContent builds it.
        return m_timingDrivenCB.isSelected();
    }
    
    @Override
    protected String getInfoText() {
        return "Run design routing with the specified options.";
    }
    
    @Override
    protected Component createNavigationContent() {
        return null;
    }
    
    @Override
    protected Component createActionContent() {
        
        GridPanel p = new GridPanel();
        
        m_timingDrivenCB   = p.createCheckBox(0, 0, "Timing-driven", true, (HResource) null, 
                                              true, true);
        // Unlike the Options fields of the optimize and place dialogs, no help resource is
        // attached here.
        m_optionsTF  = p.createTextField(0, 1, "Options:", "", (HResource) null, true, true);
        // Fixes the preferred width at 200 and keeps the field's own preferred height.
        Dimension prefSize = new Dimension(200, m_optionsTF.getPreferredSize().height);
        m_optionsTF.setPreferredSize(prefSize);
        
        return p;
    }
}
