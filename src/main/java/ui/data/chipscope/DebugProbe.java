package ui.data.chipscope;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;

/**
 * A debug probe of a debug core ("hw_probe" objects; HW_ILA names the ILA that holds it, TYPE
 * tells whether it carries data: "data", "trigger" or "data_and_trigger").
 */
public class DebugProbe extends ThinWrapper implements Selectable
{
    public static final SelectableType TYPE = () -> "Debug Probe";

    public DebugProbe(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        return chipscopei.DebugProbe_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return TYPE;
    }

    /** The name of the ILA that holds the probe, "" for a probe of another core. */
    public String getIlaName()
    {
        return str("HW_ILA");
    }

    public boolean isIlaType()
    {
        return !getIlaName().isEmpty();
    }

    /** Whether the probe's samples are captured (TYPE holds "data", or is unset). */
    public boolean supportsIlaData()
    {
        String t = str("TYPE").toLowerCase();
        return t.isEmpty() || t.contains("data");
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
