package ui.data.ahier;

import ui.data.RDISelectableType;

/**
 * A net of the netlist ("net" objects); its signal type comes from its TYPE property.
 */
public class AHNet extends AHElement
{
    /** The kinds of signal a net carries. */
    public enum SigType { SIGNAL, CLOCK, POWER, GROUND }

    public AHNet(long cPtr)
    {
        super(cPtr, RDISelectableType.NET);
    }

    public SigType getSigType()
    {
        String t = str("TYPE").toUpperCase();
        for (SigType s : SigType.values()) if (t.contains(s.name())) return s;
        return SigType.SIGNAL;
    }
}
