/*
 * Copies the selected hardware devices onto the SVF target shown in the active SvfTargetView, as a
 * long task under a progress dialog. canRun requires the active selected object to be a device of
 * that same target. run records the target's device count before the task starts. runTask creates
 * one SVF device per selected device, plus a config memory when the source has one. endTask then
 * selects the devices from the recorded count onward.
 */
package ui.views.cmdhandler.labtools;

import java.util.ArrayList;

import ui.cmd.LabtoolsCommands;
import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.common.TaskStatus;
import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareTarget;
import ui.data.labtools.vdp.HardwareCfgMem;
import ui.dlg.common.ProgressDialog;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.views.HInternalFrame;
import ui.views.ProgramDebugTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.labtools.svf.SvfTargetView;
import ui.views.message.cmd.MsgLongTask;

public class AddSelectedDeviceToSVFTarget extends ProjectCommandHandler {
    
    private ProgramDebugTab m_debugTab;

    public AddSelectedDeviceToSVFTarget(ProgramDebugTab tab) {
        super(tab);
        m_debugTab = tab;
    }

    @Override
    public boolean canRun() {
        HInternalFrame view = m_debugTab.getWorkspace().getActiveView();
        Selectable sel = m_debugTab.getSelectionMgr().getActiveSelectedObject();
        if (sel instanceof HardwareDevice && view instanceof SvfTargetView) {
            // Enabled only when the active device belongs to the target shown in the active SVF
            // view.
            return ((HardwareDevice)sel).getTarget().equals(((SvfTargetView)view).getTarget());
        }
        return false;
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
        
        // Every selected HW_DEVICE object is copied, not only the active one checked in canRun.
        final ArrayList<Selectable> arr = m_debugTab.getSelectionMgr().findObjects(RDISelectableType.HW_DEVICE);
        HInternalFrame view = m_debugTab.getWorkspace().getActiveView();
        final HardwareTarget target = (view instanceof SvfTargetView)?(((SvfTargetView)view).getTarget()):(null);
        if (target == null) {
            return;
        }
        // Device count before any addition, used by endTask as the first new index: 3 existing
        // devices plus 2 copies gives indices 3 and 4 to select.
        final int count = target.getDeviceCount();
        LongTask task = new MsgLongTask(m_debugTab.getPlanAheadTab()) {
            @Override
            public String getTaskTitle() {
                return "Repeat Selected Device";
            }
            
            @Override
            public String getTaskInitialMessage() {
                return "Adding device";
            }
    
            @Override
            public void runTask() throws CommandFailedException {
                super.runTask();
                for (Selectable sel : arr) {
                HardwareDevice device = (HardwareDevice)sel;
                HardwareCfgMem mem = device.getCfgMem();
                LabtoolsCommands.createSvfDevice(target, device.getPart());
                // The device just created is taken as the last entry of the target's device list,
                // so the config memory is attached to that entry.
                ArrayList<HardwareDevice> arr1 = target.getDevices();
                if (mem != null) {
                    LabtoolsCommands.createConfigMem(arr1.get(arr1.size()-1), mem.getCfgMemPart().getName());
                }
                }
            }
    
            @Override
            public void endTask(int state) {
                super.endTask(state);
                // The selection is replaced with the new devices only when the task ends with
                // DONE; on any other state it is left unchanged.
                if (state == TaskStatus.DONE) {
                    ArrayList<HardwareDevice> arr = target.getDevices();
                    ArrayList<Selectable> sel = new ArrayList<Selectable>();
                    for (int i = count; i < arr.size(); i++) {
                        sel.add(arr.get(i));
                    }
                    m_debugTab.getSelectionMgr().replace(sel.iterator(), this);
                }
            }
        };
        ProgressDialog dlg = new ProgressDialog(m_debugTab.getWorkspace().getActiveView(), task);
        dlg.startLongTask();
    }
    
    @Override
    public String getHandlerName() {
        return "CreateSVFTarget";
    }
}
