package ui.views.power;

import ui.data.power.PowerDetailsView;
import ui.data.power.PowerEstimation;

/**
 * A power estimate as the power report views show it: the estimate and which kinds of power it
 * has detail rows (a tree table) for.
 */
public class PowerData
{
    private final PowerEstimation m_estimate;

    public PowerData(PowerEstimation estimate)
    {
        m_estimate = estimate;
    }

    public PowerEstimation getEstimate()
    {
        return m_estimate;
    }

    /** Whether the estimate has detail rows of the kind of power. */
    public boolean hasTreeTable(int type)
    {
        return new PowerDetailsView(m_estimate, type).getRowValues().hasNext();
    }
}
