package ui.data.signal;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.netlist.Terminal;

/**
 * An I/O port of the design as the I/O planning views see it: the top-level "port" object; its
 * placement is the PACKAGE_PIN property.
 */
public class Signal extends ThinWrapper implements Selectable
{
    public Signal(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        return signali.Signal_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return RDISelectableType.PORT;
    }

    /** The netlist port behind the signal. */
    public Terminal getTerminal()
    {
        return new Terminal(m_cPtr);
    }

    /** The name of the package pin the signal is placed on, "" where unplaced. */
    public String getPackagePinName()
    {
        return str("PACKAGE_PIN");
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
