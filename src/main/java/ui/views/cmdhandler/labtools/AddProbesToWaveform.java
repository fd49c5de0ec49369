/*
 * Sends the selected ILAs and ILA probes to the waveform through LabtoolsCommands.addProbesToWave.
 * run reads the selection twice. The first pass collects HardwareIla objects. The second collects
 * ILA-type probes that support ILA data and whose ILA, found through
 * HardwareManager.getHardwareIla, was not already collected. canRun and canShow share
 * haveIlaProbes, which is true when such a probe is selected or a selected ILA owns an ILA-type
 * probe.
 */
package ui.views.cmdhandler.labtools;

import java.util.Collection;
import java.util.LinkedHashSet;

import ui.cmd.LabtoolsCommands;
import ui.data.Selectable;
import ui.data.chipscope.DebugProbe;
import ui.data.chipscope.DebugProbeManager;
import ui.data.chipscope.DebugProbeVector;
import ui.data.labtools.HardwareIla;
import ui.data.labtools.HardwareIlaVector;
import ui.data.labtools.HardwareManager;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;

/**
 * This command handler adds the selected ILA probes and ILAs to the waveform.
 */
public class AddProbesToWaveform extends ProjectCommandHandler {
    public AddProbesToWaveform(ProjectTab projTab) {
        super(projTab);
    }
    
    /**
     * Whether can be run or not.
     */
    @Override
    public boolean canRun() {
        return haveIlaProbes();
    }

    /**
     * Whether can be shown or not.
     */
    @Override
    public boolean canShow() {
        return haveIlaProbes();
    }
    
    /**
     * Add the selected ILAs and the selected ILA probes not belonging to a selected ILA to the waveform.
     */
    @Override
    public void run() {
        // Insertion-ordered set: duplicate ILAs in the selection collapse, and the rest keep their
        // selection order in ilaVec.
        LinkedHashSet ilaSet = new LinkedHashSet();
        Collection<Selectable> col = m_projTab.getSelectionMgr().getAllSelectedObjects();
        for (Selectable sel : col) {
            if (sel instanceof HardwareIla) {
                ilaSet.add(sel);
            }
        }
        DebugProbeVector probeVec = new DebugProbeVector();
        for (Selectable sel : col) {
            if (sel instanceof DebugProbe) {
                DebugProbe p = (DebugProbe)sel;
                // A probe whose ILA is in ilaSet is skipped: selecting ILA A and its probe p sends
                // only A, while a probe q of unselected ILA B is sent on its own.
                if (p.isIlaType() && p.supportsIlaData() && !ilaSet.contains(HardwareManager.getHardwareIla(p))) {
                    probeVec.pushBack(p);
                }
            }
        }    
        HardwareIlaVector ilaVec = new HardwareIlaVector();
        for (Object obj : ilaSet) {
            ilaVec.pushBack((HardwareIla)obj);
        }
        // Nothing is sent when no selected object qualified, for example when only non-ILA probes
        // were selected.
        if (probeVec.size() > 0 || ilaVec.size() > 0) {
            LabtoolsCommands.addProbesToWave(probeVec,ilaVec);
        }
    }
    
    private boolean haveIlaProbes() {
        Collection<Selectable> col = m_projTab.getSelectionMgr().getAllSelectedObjects();
        for (Selectable sel : col) {
            if (sel instanceof DebugProbe && ((DebugProbe)sel).isIlaType() && ((DebugProbe)sel).supportsIlaData()) {
                return true;
            } else if (sel instanceof HardwareIla) {
                DebugProbeManager debugProbeMgr = m_project.getDebugProbeManager();
                if (debugProbeMgr != null) {
                    for (DebugProbe probe : debugProbeMgr.getProbeList()) {
                        // For a selected ILA, any ILA-type probe mapped to it counts;
                        // supportsIlaData is not checked here.
                        if (probe.isIlaType() && sel.equals(HardwareManager.getHardwareIla(probe))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Get the name of this handler.
     * 
     * @return     The name of this handler.
     */
    @Override
    public String getHandlerName() {
        return "AddProbesToWaveform";
    }
}
