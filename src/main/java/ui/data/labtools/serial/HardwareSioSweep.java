/*
 * Wraps an engine sweep handle so the UI can list and select it: the name comes from the engine,
 * the type is the shared TYPE constant, and the run state comes from the STATUS property.
 */
package ui.data.labtools.serial;

import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.labtools.labtoolsi;

/**
 * A sweep of scans over transceiver settings ("hw_sio_sweep" objects; STATUS property).
 */
public class HardwareSioSweep extends ThinWrapper implements Selectable
{
    /**
     * Every sweep reports this same instance as its type.
     */
    public static final SelectableType TYPE = () -> "Sweep";

    public HardwareSioSweep(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        return labtoolsi.HardwareSioSweep_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return TYPE;
    }

    public boolean isRunning()
    {
        // Case is ignored, so "Running" or "RUNNING ..." gives true; any other text gives false.
        return str("STATUS").toLowerCase().startsWith("running");
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
