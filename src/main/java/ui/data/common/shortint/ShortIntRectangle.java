package ui.data.common.shortint;

import ui.data.common.Wrapper;

/**
 * Proxy of an engine rectangle in short integer (tile grid) coordinates.
 */
public class ShortIntRectangle extends Wrapper
{
    public ShortIntRectangle(long cPtr, boolean cMemOwn)
    {
        super(cPtr, cMemOwn);
    }
}
