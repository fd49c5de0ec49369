package ui.customizerjni;

/* Stand-in for the engine (host program) JNI module class of the same name: a pair of strings (value, display text). */
public class HACGCPairStrStr
{
    private String m_first, m_second;

    public HACGCPairStrStr() { this("", ""); }

    public HACGCPairStrStr(String first, String second)
    {
        m_first = first;
        m_second = second;
    }

    public String getFirst() { return m_first; }
    public void setFirst(String s) { m_first = s; }
    public String getSecond() { return m_second; }
    public void setSecond(String s) { m_second = s; }
}
