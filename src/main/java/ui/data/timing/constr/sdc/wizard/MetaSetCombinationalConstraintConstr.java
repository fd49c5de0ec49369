package ui.data.timing.constr.sdc.wizard;

import ui.data.timing.constr.sdc.SdcConstrI;
import ui.data.timing.constr.sdc.XdcType;

/**
 * The constraints of combinational paths between ports: a virtual clock that the input and
 * output delays of the paths refer to. Its period sets the virtual clock's create_clock command.
 */
public class MetaSetCombinationalConstraintConstr extends SdcConstrI {
    public static final String VIRTUAL_CLOCK_NAME = "virtual_clock_comb";

    private final SdcConstrI m_virtualClockConstr = new SdcConstrI(XdcType.CREATE_CLOCK);
    private Float m_virtualClockPeriod;
    private Float m_clockPeriod;

    public MetaSetCombinationalConstraintConstr() {
        super(XdcType.SET_INPUT_DELAY);
        m_virtualClockConstr.setOption("name", VIRTUAL_CLOCK_NAME);
    }

    /** @return the period of the virtual clock, 0 while unset */
    public float getVirtualClockPeriod() {
        return m_virtualClockPeriod == null ? 0f : m_virtualClockPeriod;
    }

    public void setVirtualClockPeriod(Float period) {
        m_virtualClockPeriod = period;
    }

    /** Sets the period of the virtual clock's command (null leaves it without one). */
    public void setClockPeriod(Float period) {
        m_clockPeriod = period;
        m_virtualClockConstr.setOption("period", period == null ? null : period.toString());
    }

    public Float getClockPeriod() {
        return m_clockPeriod;
    }

    /** The create_clock constraint of the virtual clock. */
    public SdcConstrI getVirtualClockConstr() {
        return m_virtualClockConstr;
    }
}
