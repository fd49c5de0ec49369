package ui.xpeguajni;

/* Stand-in for the engine (host program) JNI module class of the same name: a connection of a transceiver widget. */
public class XPG_GTConnection
{
    private final String m_dest, m_clk;
    private final boolean m_useQuadPll;

    XPG_GTConnection(String dest, String clk, boolean useQuadPll)
    {
        m_dest = dest;
        m_clk = clk;
        m_useQuadPll = useQuadPll;
    }

    public String getDest() { return m_dest; }
    public String getClk() { return m_clk; }
    public boolean getUsequadpll() { return m_useQuadPll; }
}
