package ui.data;

import java.util.BitSet;

/**
 * Set operations on bit maps (of site grid types) that leave their arguments unchanged.
 */
public final class BitSetUtil
{
    private BitSetUtil()
    {
    }

    public static BitSet and(BitSet a, BitSet b)
    {
        BitSet r = (BitSet) a.clone();
        r.and(b);
        return r;
    }

    public static BitSet or(BitSet a, BitSet b)
    {
        BitSet r = (BitSet) a.clone();
        r.or(b);
        return r;
    }

    /** The bits of a that are not in b. */
    public static BitSet andNot(BitSet a, BitSet b)
    {
        BitSet r = (BitSet) a.clone();
        r.andNot(b);
        return r;
    }

    /** The complement within the words the map holds (its size()). */
    public static BitSet not(BitSet a)
    {
        BitSet r = (BitSet) a.clone();
        r.flip(0, Math.max(a.size(), 64));
        return r;
    }
}
