package ui.data.ahier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ui.data.RDISelectableType;
import ui.data.common.HostEngine;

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
        Pattern p = Pattern.compile(Pattern.quote(base) + "\\[(\\d+)\\]");
        TreeMap<Integer, String> sorted = new TreeMap<Integer, String>();
        for (HostEngine.Obj o : HostEngine.all(type))
        {
            Matcher m = p.matcher(o.name);
            if (m.matches()) sorted.put(Integer.valueOf(m.group(1)), o.name);
        }
        return new ArrayList<String>(sorted.values());
    }

    /** The bit nets of the bus in index order. */
    public Iterator<AHNet> createSortedNetBitIter()
    {
        List<AHNet> nets = new ArrayList<AHNet>();
        for (String n : bits("net", getHierName())) nets.add((AHNet) AHElement.wrap("net", n));
        return nets.iterator();
    }
}
