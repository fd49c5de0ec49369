package ui.data.ahier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import ui.data.RDISelectableType;
import ui.data.netlist.lhier;

/**
 * A bus net ("bus" objects); its bits are the nets "name[i]".
 */
public class AHBus extends AHElement
{
    public AHBus(long cPtr)
    {
        super(cPtr, RDISelectableType.BUS_NET);
    }

    /** The names of the objects of the given type that are bits "base[i]", sorted by index. */
    static List<String> bits(String type, String base)
    {
        return Arrays.asList(lhier.AHBus_bits(type, base));
    }

    /** The bit nets of the bus in index order. */
    public Iterator<AHNet> createSortedNetBitIter()
    {
        List<AHNet> nets = new ArrayList<AHNet>();
        for (String n : bits("net", getHierName())) nets.add((AHNet) AHElement.wrap("net", n));
        return nets.iterator();
    }
}
