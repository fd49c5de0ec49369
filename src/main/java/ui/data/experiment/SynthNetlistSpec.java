package ui.data.experiment;

import ui.data.common.Wrapper;

/**
 * The synthesized netlist a partial reconfiguration design spec is built from.
 */
public class SynthNetlistSpec extends Wrapper
{
    public SynthNetlistSpec(long cPtr, boolean cMemOwn)
    {
        super(cPtr, cMemOwn);
    }
}
