package ui.data.common.shortint;

import ui.data.common.Wrapper;
import ui.data.common.commoni;

/**
 * Proxy of an engine rectangle in short integer (tile grid) coordinates.
 */
public class ShortIntRectangle extends Wrapper
{
    public ShortIntRectangle(long cPtr, boolean cMemOwn)
    {
        super(cPtr, cMemOwn);
    }

    /** A new rectangle of the tiles from (lowX, lowY) to (highX, highY), both included. */
    public ShortIntRectangle(int lowX, int lowY, int highX, int highY)
    {
        this(commoni.new_ShortIntRectangle(lowX, lowY, highX, highY), true);
    }

    @Override
    public void deleteCObject()
    {
        commoni.delete_ShortIntRectangle(getCPtr());
    }
}
