package ui.data.experiment;

/**
 * The flow a run is scheduled to run (its FLOW property): the steps it ends with.
 */
public class ExpFlow
{
    private final String m_name;

    public ExpFlow(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    /** The step that writes the device image (of devices programmed through a PDI). */
    public ExpFlowStep getWriteDeviceImageStep()
    {
        return ExpFlowStep.forCommand("write_device_image");
    }
}
