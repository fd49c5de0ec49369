package ui.data.experiment;

import ui.data.common.ThinWrapper;

/**
 * A step of a run's flow ("flow_step" objects named by the step's command, e.g. route_design):
 * its display name (NAME, e.g. "Route Design") and its abbreviation (the command).
 */
public class ExpFlowStep extends ThinWrapper
{
    public ExpFlowStep(long cPtr)
    {
        super(cPtr);
    }

    /** The step of the command, made on first use. */
    public static ExpFlowStep forCommand(String command)
    {
        return new ExpFlowStep(xperimenti.ExpFlowStep_forCommand(command));
    }

    /** The command of the step, e.g. write_device_image. */
    public String getAbbrev()
    {
        return xperimenti.ExpFlowStep_getAbbrev(m_cPtr);
    }

    /** The name of the step as shown, e.g. "Write Device Image". */
    public String getName()
    {
        String name = str("NAME");
        if (!name.isEmpty()) return name;
        StringBuilder sb = new StringBuilder();
        for (String w : getAbbrev().split("_"))
        {
            if (w.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        return sb.toString();
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
