/*
 * Ties an engine iterator's pointer and ownership, held by Wrapper, to Java's Iterator; subclasses
 * supply hasNext and next.
 */
package ui.data.common;

import java.util.Iterator;

/**
 * Owning proxy of an engine iterator.
 */
@SuppressWarnings("rawtypes")
public abstract class IterWrapper extends Wrapper implements Iterator
{
    public IterWrapper(long cPtr, boolean cMemOwn)
    {
        super(cPtr, cMemOwn);
    }

    @Override
    public abstract boolean hasNext();

    @Override
    public abstract Object next();
}
