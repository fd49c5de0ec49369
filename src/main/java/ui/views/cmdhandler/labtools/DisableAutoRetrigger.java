package ui.views.cmdhandler.labtools;

import ui.data.labtools.HardwareManager;
import ui.data.labtools.HardwareTarget;
import ui.frmwork.PACommandNames;
import ui.views.ProjectTab;

/**
 * This command handler for disabling auto retrigger settings for some ILAs.
 */
public class DisableAutoRetrigger extends EnableAutoRetrigger {
    public DisableAutoRetrigger(ProjectTab projTab) {
        super(projTab);
    }
    
    /**
     * Whether can be run or not. At least one ILA with auto retrigger enabled should be selected.
     */
    @Override
    public boolean canRun() {
        // Needs an open current target and at least one selected ILA with auto retrigger on.
        // canChangeSetting(false) looks for a setting that differs from false.
        HardwareTarget currentTarget = HardwareManager.getCurrentTarget();
        return currentTarget != null && currentTarget.isOpened() && canChangeSetting(false);
    }
    
    @Override
    public void run() {
        // Every selected ILA is set to false, including ones already off. canShow is inherited, so
        // the command only shows for program and debug designs.
        for (String ilaName : HardwareManager.getSelectedIlas(m_projTab.getSelectionMgr())) {
            m_projTab.getHardwareView().setAutoRetrigger(ilaName, false);
        }
    }
    
    /**
     * Get the name of this handler.
     * 
     * @return     The name of this handler.
     */
    @Override
    public String getHandlerName() {
        return "DisableAutoRetrigger";
    }
    
    @Override
    protected String getCommandNameCaption() {
        return PACommandNames.DISABLE_AUTO_RETRIGGER.getCaption(true);
    }
}
