package ui.data.common;

/**
 * Owning proxy whose engine object lives inside another one: keeps a reference to that owner so
 * the owner is not freed before this object.
 */
public class GuardedWrapper extends Wrapper
{
    protected Wrapper m_owner;

    public GuardedWrapper(long cPtr, Wrapper owner)
    {
        super(cPtr, true);
        m_owner = owner;
    }

    public Wrapper getOwner()
    {
        return m_owner;
    }
}
