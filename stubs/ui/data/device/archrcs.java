package ui.data.device;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ui.data.common.HostEngine;

/*
 * Stand-in for the engine's JNI module "archrcs": the multi-range of a pblock, i.e. per site grid
 * type the site rectangles it covers, plus the clock region or SLR range it was drawn from.
 */
public class archrcs
{
    static final class MultiRange
    {
        final long part;
        final Map<Integer, List<Long>> ranges = new TreeMap<Integer, List<Long>>();
        String clockRegions = "", slrs = "";

        MultiRange(long part) { this.part = part; }
    }

    private static MultiRange mr(long h)
    {
        MultiRange m = HostEngine.get(h, MultiRange.class);
        if (m == null) throw new IllegalStateException("no multi-range behind handle " + h);
        return m;
    }

    public static long new_MultiRange(long part)
    {
        return HostEngine.put(new MultiRange(part));
    }

    public static void delete_MultiRange(long cPtr)
    {
        HostEngine.free(cPtr);
    }

    public static void MultiRange_clear(long cPtr)
    {
        MultiRange m = mr(cPtr);
        m.ranges.clear();
        m.clockRegions = "";
        m.slrs = "";
    }

    /** Adds the site rectangle (a handle) to the ranges of a grid type. */
    public static void MultiRange_setRange(long cPtr, int siteGridType, long siteRect)
    {
        mr(cPtr).ranges.computeIfAbsent(siteGridType, k -> new ArrayList<Long>()).add(siteRect);
    }

    public static boolean MultiRange_isClockRegion(long cPtr) { return !mr(cPtr).clockRegions.isEmpty(); }
    public static String MultiRange_clockRegionRangeAsString(long cPtr) { return mr(cPtr).clockRegions; }
    public static void MultiRange_clearClockRegion(long cPtr) { mr(cPtr).clockRegions = ""; }
    public static boolean MultiRange_isSlrRegion(long cPtr) { return !mr(cPtr).slrs.isEmpty(); }
    public static String MultiRange_slrRangeAsString(long cPtr) { return mr(cPtr).slrs; }
    public static void MultiRange_clearSlrRegion(long cPtr) { mr(cPtr).slrs = ""; }

    public static boolean MultiRange_hasRanges(long cPtr, int siteGridType)
    {
        List<Long> l = mr(cPtr).ranges.get(siteGridType);
        return l != null && !l.isEmpty();
    }

    /** The grid types that have ranges. */
    public static BitSet MultiRange_getSiteGridTypeSetBM(long cPtr)
    {
        BitSet b = new BitSet();
        for (Map.Entry<Integer, List<Long>> e : mr(cPtr).ranges.entrySet()) if (!e.getValue().isEmpty()) b.set(e.getKey());
        return b;
    }

    /** Drops the ranges of the grid types not selected. */
    public static void MultiRange_clearUnselected(long cPtr, BitSet selected)
    {
        mr(cPtr).ranges.keySet().removeIf(t -> selected == null || !selected.get(t));
    }

    /** The number of sites the ranges of a grid type span (rectangles kept as java.awt.Rectangle). */
    public static int MultiRange_getSiteCountPerLimits(long cPtr, int siteGridType)
    {
        int n = 0;
        List<Long> l = mr(cPtr).ranges.get(siteGridType);
        if (l != null) for (long h : l)
        {
            Object r = HostEngine.get(h);
            if (r instanceof java.awt.Rectangle) n += ((java.awt.Rectangle) r).width * ((java.awt.Rectangle) r).height;
        }
        return n;
    }
}
