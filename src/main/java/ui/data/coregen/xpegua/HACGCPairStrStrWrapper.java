package ui.data.coregen.xpegua;

import ui.customizerjni.HACGCPairStrStr;

/**
 * A (value, display text) choice of a customizer parameter as a list or combo box item: shows the
 * display text and carries whether the current choice is invalid.
 */
public class HACGCPairStrStrWrapper
{
    private final HACGCPairStrStr m_pair;
    private boolean m_invalid;

    public HACGCPairStrStrWrapper(HACGCPairStrStr pair)
    {
        m_pair = pair;
    }

    public HACGCPairStrStr getPair()
    {
        return m_pair;
    }

    /** Every choice the engine offers can be picked. */
    public boolean isEnabled()
    {
        return true;
    }

    public boolean isInvalid()
    {
        return m_invalid;
    }

    public void setInvalid(boolean invalid)
    {
        m_invalid = invalid;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof HACGCPairStrStrWrapper && ((HACGCPairStrStrWrapper) o).m_pair.getFirst().equals(m_pair.getFirst());
    }

    @Override
    public int hashCode()
    {
        return m_pair.getFirst().hashCode();
    }

    @Override
    public String toString()
    {
        String s = m_pair.getSecond();
        return s == null || s.isEmpty() ? m_pair.getFirst() : s;
    }
}
