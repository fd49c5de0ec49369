package ui.xpeguajni;

/* Stand-in for the engine (host program) JNI module class of the same name (the XGUI customizer): a proxy answering from the IP model state kept in the host stand-in (ui.customizerjni.HACGCModelData). */
public class XPG_GuiGTWidget extends XPG_GuiCommon
{
    public XPG_GuiGTWidget(long cPtr, boolean cMemoryOwn) { super(cPtr, cMemoryOwn); }

    private String attr(String key, String dflt) { String v = elem().attrs.get(key); return v == null || v.isEmpty() ? dflt : v; }
    private int num(String key) { try { return Integer.parseInt(attr(key, "0")); } catch (NumberFormatException ex) { return 0; } }

    public String getGTType() { return attr("gtType", "GTH"); }
    public int getQuadNum() { return num("quads"); }
    public int getOctalNum() { return num("octals"); }
    public boolean havePLLs() { return Boolean.parseBoolean(attr("plls", "false")); }
    /** The site name of a transceiver, X0Y<n> counted from the widget's first row. */
    public String getGTName(int quad, int channel) { return getGTType() + "_X0Y" + (num("startY") + quad * 4 + channel); }
    public String getClkName(int quad, int clock) { return "Q" + quad + "_REFCLK" + clock; }

    /** Connections "dest:clock:usequadpll" separated by ';'. */
    public HSTVectorXPG_GTConnection getConnections()
    {
        HSTVectorXPG_GTConnection v = new HSTVectorXPG_GTConnection();
        for (String c : attr("connections", "").split(";"))
        {
            String[] f = c.split(":");
            if (f.length >= 2) v.add(new XPG_GTConnection(f[0], f[1], f.length > 2 && Boolean.parseBoolean(f[2])));
        }
        return v;
    }
}
