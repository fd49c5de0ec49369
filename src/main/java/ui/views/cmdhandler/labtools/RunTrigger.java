package ui.views.cmdhandler.labtools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Timer;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.labtools.HardwareIla;
import ui.data.labtools.HardwareIlaIter;
import ui.data.labtools.HardwareManager;
import ui.views.ProgramDebugTab;

/**
 * Watches armed ILAs: once one has triggered (is no longer busy) its captured data is uploaded and
 * shown, and an ILA with auto re-trigger on is armed again.
 */
public class RunTrigger {
    private static final int POLL_MILLIS = 500;

    private RunTrigger() {
    }

    /**
     * @param ilaNames the armed ILAs
     * @param immediate true when the ILAs were triggered at once (run_hw_ila -trigger_now); a
     *            re-armed ILA is triggered the same way
     */
    public static void scheduleILAMonitor(List<String> ilaNames, ProgramDebugTab debugTab, boolean immediate) {
        final Set<String> waiting = new LinkedHashSet<>(ilaNames);
        final Timer timer = new Timer(POLL_MILLIS, null);
        timer.addActionListener(e -> {
            Set<String> busy = new HashSet<>();
            for (HardwareIlaIter it = HardwareManager.createIlaIter(); it.hasNext();) {
                HardwareIla ila = it.next();
                if (ila.isBusy())
                    busy.add(ila.getName());
            }
            CommandsProcessor cp = CommandsProcessor.sharedInstance();
            List<String> rearmed = new ArrayList<>();
            for (String name : new ArrayList<>(waiting)) {
                if (busy.contains(name))
                    continue;
                waiting.remove(name);
                String ila = "[get_hw_ilas " + TclArgs.quote(name) + "]";
                cp.execTclCommand("display_hw_ila_data [upload_hw_ila_data " + ila + "]");
                if (!debugTab.isDead() && debugTab.getHardwareView().isAutoRetrigger(name)
                        && cp.execTclCommand("run_hw_ila " + (immediate ? "-trigger_now " : "") + ila) == 0)
                    rearmed.add(name);
            }
            waiting.addAll(rearmed);
            if (waiting.isEmpty() || debugTab.isDead())
                timer.stop();
        });
        timer.start();
    }
}
