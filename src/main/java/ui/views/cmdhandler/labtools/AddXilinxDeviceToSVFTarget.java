/*
 * Opens AddDeviceFromServerDialog for the SVF target shown in the active view, so a device can be
 * added to it. run first calls promptToOpenTarget and returns when that yields false.
 */
package ui.views.cmdhandler.labtools;

import ui.data.labtools.HardwareManager;
import ui.views.ProgramDebugTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.labtools.svf.AddDeviceFromServerDialog;
import ui.views.labtools.svf.SvfTargetView;

public class AddXilinxDeviceToSVFTarget extends ProjectCommandHandler {
    
    private ProgramDebugTab m_debugTab;

    public AddXilinxDeviceToSVFTarget(ProgramDebugTab tab) {
        super(tab);
        m_debugTab = tab;
    }

    @Override
    public boolean canRun() {
        // The command is enabled only while HardwareManager reports a current server.
        return HardwareManager.getCurrentServer() != null;
    }

    @Override
    public boolean canShow() {
        return true;
    }
    
    @Override
    public void run() {
        if (!m_debugTab.promptToOpenTarget()) {
            return;
        }
        
        // Only an SvfTargetView can receive the device; any other active view is ignored.
        Object activeView = m_debugTab.getWorkspace().getActiveView();
        if (!(activeView instanceof SvfTargetView)) {
            return;
        }
        SvfTargetView view = (SvfTargetView)activeView;
        AddDeviceFromServerDialog dlg = new AddDeviceFromServerDialog(view);
        dlg.showDialog();
    }
    
    @Override
    public String getHandlerName() {
        return "AddXilinxDeviceToSVFTarget";
    }
}
