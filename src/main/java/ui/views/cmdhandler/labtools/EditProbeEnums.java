package ui.views.cmdhandler.labtools;

import ui.data.Selectable;
import ui.data.chipscope.DebugProbe;
import ui.data.labtools.HardwareManager;
import ui.dlg.labtools.EditProbeEnumsDialog;
import ui.frmwork.PACommandNames;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;

/**
 * This command handler for editing ILA probe enumeration values.
 */
public class EditProbeEnums extends ProjectCommandHandler {
    /**
     * Construction.
     */
    public EditProbeEnums(ProjectTab projTab) {
        super(projTab);
    }
    
    /**
     * Whether can be run or not. 
     * There should be only one ILA probe selected at the time.
     */
    @Override
    public boolean canRun() {
        // Needs at least one ILA and exactly one selected probe by HardwareManager's count. The
        // first selected DebugProbe must also be ILA type. getSelectedProbe rescans the selection
        // on each call.
        return HardwareManager.getIlaCount() > 0 && HardwareManager.getSelectedProbeCounts(m_projTab) == 1 && getSelectedProbe() != null && getSelectedProbe().isIlaType();
    }
    
    /**
     * Whether can be shown or not. 
     * There should be only one ILA probe selected at the time.
     */
    @Override
    public boolean canShow() {
        // Shown and enabled under the same conditions.
        return canRun();
    }
    
    @Override
    public void run() {
        EditProbeEnumsDialog dlg = new EditProbeEnumsDialog(m_projTab, getSelectedProbe(), isCapture());
        dlg.showDialog();
    }
    
    /**
     * Get selected ILA probe.
     * 
     * @return probe.
     */
    public DebugProbe getSelectedProbe() {
        // Returns the first DebugProbe in selection iteration order, or null if none is selected.
        for (Selectable sel : m_projTab.getSelectionMgr().getAllSelectedObjects()) {
            if (sel instanceof DebugProbe) {
                return (DebugProbe)sel;
            }
        }
        return null;
    }
    
    /**
     * Indication of whether this handler is capture specific
     */
    protected boolean isCapture() {
        // This value is passed to EditProbeEnumsDialog. This class passes false, and a subclass
        // may override it.
        return false;
    }
    
    /**
     * Get the name of this handler.
     * 
     * @return     The name of this handler.
     */
    @Override
    public String getHandlerName() {
        return "EditProbeEnums";
    }  
    
    /**
     * Get command name caption.
     * 
     * @return string.
     */
    protected String getCommandNameCaption() {
        return PACommandNames.EDIT_PROBE_ENUMERATION.getCaption(true);
    }
}
