package ui.data.power;

import ui.data.power.PowerApi.XPowerType;

/**
 * The details table of one kind of power of an estimate: its top rows are the "power_item"
 * objects without PARENT whose POWER_TYPE names the kind.
 */
public class PowerDetailsView
{
    /** The value types of the table's columns. */
    public enum PowerType
    {
        STRING(String.class), INTEGER(Integer.class), FLOAT(Float.class), BOOLEAN(Boolean.class);

        private final Class<?> m_class;

        PowerType(Class<?> cls)
        {
            m_class = cls;
        }

        public Class<?> getClassValue()
        {
            return m_class;
        }
    }

    private final PowerEstimation m_estimate;
    private final int m_type;

    public PowerDetailsView(PowerEstimation estimate, int type)
    {
        m_estimate = estimate;
        m_type = type;
    }

    public PowerEstimation getEstimate()
    {
        return m_estimate;
    }

    public int getPowerType()
    {
        return m_type;
    }

    public PowerItemVectorIter getRowValues()
    {
        XPowerType t = XPowerType.getType(m_type);
        return PowerItemVectorIter.childrenOf("", t == null ? null : t.name());
    }
}
