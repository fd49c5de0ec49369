package ui.data.ahier;

import java.util.List;

import ui.data.RDISelectableType;

/**
 * A bus pin of a cell ("bus_pin" objects); its bits are the pins "name[i]", in index order.
 */
public class AHBusInstTerm extends AHInstTerm
{
    public AHBusInstTerm(long cPtr)
    {
        super(cPtr, RDISelectableType.BUS_PIN);
    }

    public int getBitCount()
    {
        return AHBus.bits("pin", getHierName()).size();
    }

    /** The pin of the given bit position (0 is the first in index order), else null. */
    public AHInstTerm getInstTermBit(int i)
    {
        List<String> bits = AHBus.bits("pin", getHierName());
        return i < 0 || i >= bits.size() ? null : (AHInstTerm) AHElement.wrap("pin", bits.get(i));
    }
}
