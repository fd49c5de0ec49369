/*
 * Builds a message dialog with a single Options text field for the command-line options of a
 * design optimization run, and no navigation content. createActionContent creates the field and
 * getOptionsField hands it to callers, so the accessor returns null until the content has been
 * built. getOptionsResource supplies the help resource attached to the field, and subclasses can
 * override it.
 */
package ui.dlg.eco;

import java.awt.Component;
import java.awt.Dimension;

import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceOtoP;
import ui.utils.swing.text.HTextField;

public class OptDesignDialog extends BaseMsgDialog {

    //--------------------------------------------------------------------------------
    // Variables
    //--------------------------------------------------------------------------------

    private HTextField m_optionsTF;
    
    //--------------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------------
    
    public OptDesignDialog(Component parent, String title) {
        super(parent, title);
        init();
    }

    //--------------------------------------------------------------------------------
    // API
    //--------------------------------------------------------------------------------
    
    protected HResource getOptionsResource() {
        return PAResourceOtoP.OptDesignDialog_SPECIFY_COMMAND_LINE_OPTIONS_FOR_OPT_DESIGN;
    }
    
    protected HTextField getOptionsField() {
        return m_optionsTF;
    }
    
    @Override
    protected String getInfoText() {
        return "Run design optimization with the specified options.";
    }
    
    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {

        GridPanel p = new GridPanel();
        
        // The field sits at column 0, row 0 and starts empty.
        m_optionsTF = p.createTextField(0, 0, "Options:", "", getOptionsResource(), true, true);
        // Keeps the height the field computes for itself but fixes its preferred width at 200.
        Dimension prefSize = new Dimension(200, m_optionsTF.getPreferredSize().height);
        m_optionsTF.setPreferredSize(prefSize);
        
        return p;
    }
}
