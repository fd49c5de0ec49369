package ui.data;

import ui.data.common.EnvUtils;

/**
 * The environment of the design tool (see EnvUtils).
 */
public class PAEnvUtils extends EnvUtils
{
    private static PAEnvUtils ms_sharedInstance;

    protected PAEnvUtils()
    {
    }

    public static synchronized PAEnvUtils sharedInstance()
    {
        if (ms_sharedInstance == null) ms_sharedInstance = new PAEnvUtils();
        return ms_sharedInstance;
    }
}
