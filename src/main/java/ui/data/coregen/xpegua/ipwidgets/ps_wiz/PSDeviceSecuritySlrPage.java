/*
 * Shows the device security page for one SLR. The content comes from the base page for SLR 0 on
 * P80 parts, and otherwise for the SLR number of the PSXL DRC model. addClockMonitorPanel stores
 * the clock monitor tree table that is passed to it. The refresh, the error check and the error
 * messages then include that table.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz;

import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.JComponent;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcDeviceSecurityPage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTablePanel;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLDrcModel;
import ui.utils.collection.HCollectionUtils;

public class PSDeviceSecuritySlrPage extends PsPmcDeviceSecurityPage {
    
    private SubcoreTreeTablePanel m_clockMonitorTablePanel;

    public PSDeviceSecuritySlrPage(PsPmcDataModel dataModel) {
        super(dataModel);
    }

    @Override
    protected JComponent buildContent() {
        if (m_dataModel.isP80()) {
            return getDeviceSecurityContent(0);
        } else {
            // On parts that are not P80, m_drcModel must be a PSXLDrcModel, or this cast fails.
            return getDeviceSecurityContent(((PSXLDrcModel) m_drcModel).getSlrNumber());
        }

    }
    
    @Override
    protected void addClockMonitorPanel(int slrNumber, SubcoreTreeTablePanel treeTablePanel) {
        // Only stores the panel; nothing is added to a layout here.
        m_clockMonitorTablePanel = treeTablePanel;
    }
    
    @Override
    protected void clockMonitorTablePanelRefresh(ArrayList<String> params) {
        // When HCollectionUtils accepts the list, only those parameters are refreshed; otherwise
        // the whole table is refreshed.
        if (HCollectionUtils.isValid(params)) {
            m_clockMonitorTablePanel.refreshParams(params);
        } else {
            m_clockMonitorTablePanel.refreshParams();
        }
    }
    
    @Override
    public boolean hasErrors() {
        
        if ( super.hasErrors() ) {
            return true;
        }
        
        // The null check covers the case where no clock monitor panel was ever stored.
        if ( m_clockMonitorTablePanel != null && m_clockMonitorTablePanel.hasErrors() ) {
            return true;
        }
        
        return false;
    }
    
    @Override
    public HashSet<String> getErrorMessages(){
        // A set is used, so a message reported by both the base page and the clock table appears
        // only once.
        HashSet<String> errorMessages = new HashSet<String>();
        errorMessages.addAll(super.getErrorMessages()); 
        if ( m_clockMonitorTablePanel != null && m_clockMonitorTablePanel.hasErrors() ) {
            errorMessages.addAll(m_clockMonitorTablePanel.getErrorMessages());
        }
        return errorMessages;
    }

}
