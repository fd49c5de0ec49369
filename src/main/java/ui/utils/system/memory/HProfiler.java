package ui.utils.system.memory;

import ui.utils.HSystem;
import ui.utils.time.HTimeUtils;

/**
 * Logs how long a piece of work took, when profiling is on (start option -profiling).
 */
public class HProfiler {

    /**
     * Logs the time since start (a value of HTimeUtils.now()) when it is at least
     * thresholdSeconds.
     */
    public static void log(String what, long start, float thresholdSeconds) {
        if (!HSystem.isEnableProfiling()) {
            return;
        }
        float seconds = HTimeUtils.getTimeDiffInSeconds(start);
        if (seconds >= thresholdSeconds) {
            HSystem.log(String.format("PROFILE: %s took %.3f seconds", what, seconds), false, true);
        }
    }
}
