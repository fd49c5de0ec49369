package ui.views.cmdhandler.labtools;

import ui.data.labtools.HardwareManager;
import ui.data.labtools.HardwareTarget;
import ui.frmwork.PACommandNames;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.labtools.HardwareView;

/**
 * This command handler for enabling auto retrigger settings for some ILAs.
 */
public class EnableAutoRetrigger extends ProjectCommandHandler {
    public EnableAutoRetrigger(ProjectTab projTab) {
        super(projTab);
    }
    
    /**
     * Whether can be shown or not. Allowed only for program and debug design.
     */
    @Override
    public boolean canShow() {
        // DisableAutoRetrigger inherits this, so both commands show only for program and debug
        // designs.
        return m_projTab.getDesign().isProgramDebug();
    }
    
    /**
     * Whether can be run or not. At least one ILA with auto retrigger disabled should be selected.
     */
    @Override
    public boolean canRun() {
        HardwareTarget currentTarget = HardwareManager.getCurrentTarget();
        // The current target must exist and be opened.
        return currentTarget != null && currentTarget.isOpened() && canChangeSetting(true);
    }
    
    /**
     * Check the ability to change specific auto retrigger setting.
     * 
     * @param val value to set.
     * @return true if able to change.
     */
    protected boolean canChangeSetting(boolean val) {
        // True as soon as one selected ILA's setting differs from val. No selected ILAs gives
        // false, which disables the command.
        HardwareView hardwareView = m_projTab.getHardwareView();
        for (String ilaName : HardwareManager.getSelectedIlas(m_projTab.getSelectionMgr())) {
            if (hardwareView.isAutoRetrigger(ilaName) != val) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void run() {
        // Every selected ILA is set to true through the hardware view, including ones already on.
        for (String ilaName : HardwareManager.getSelectedIlas(m_projTab.getSelectionMgr())) {
            m_projTab.getHardwareView().setAutoRetrigger(ilaName, true);
        }
    }
    
    /**
     * Get the name of this handler.
     * 
     * @return     The name of this handler.
     */
    @Override
    public String getHandlerName() {
        return "EnableAutoRetrigger";
    }
    
    protected String getCommandNameCaption() {
        return PACommandNames.ENABLE_AUTO_RETRIGGER.getCaption(true);
    }
}
