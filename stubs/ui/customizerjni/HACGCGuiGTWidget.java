package ui.customizerjni;

/* Stand-in for the engine (host program) JNI module class of the same name: a proxy answering from the customizer state kept in the host stand-in (HACGCModelData). */
public class HACGCGuiGTWidget extends HACGCGuiCommon
{
    public HACGCGuiGTWidget(long cPtr, boolean cMemoryOwn) { super(cPtr, cMemoryOwn); }

    private String attr(String key, String dflt) { String v = elem().attrs.get(key); return v == null || v.isEmpty() ? dflt : v; }
    private int num(String key) { try { return Integer.parseInt(attr(key, "0")); } catch (NumberFormatException ex) { return 0; } }

    public String getGTType() { return attr("gtType", "GTH"); }
    public int getQuadNum() { return num("quads"); }
    public int getOctalNum() { return num("octals"); }
    public boolean havePLLs() { return Boolean.parseBoolean(attr("plls", "false")); }
    /** The site name of a transceiver, X0Y<n> counted from the widget's first row; a GTZ channel's is H<n>, eight to an octal. */
    public String getGTName(int quad, int channel) { return "GTZ".equals(getGTType()) ? "GTZ_H" + (num("startY") + quad * 8 + channel) : getGTType() + "_X0Y" + (num("startY") + quad * 4 + channel); }
    public String getClkName(int quad, int clock) { return "Q" + quad + "_REFCLK" + clock; }

    /** Connections "dest:clock:usequadpll" separated by ';'. */
    public HSTVectorHACGCGTConnection getConnections()
    {
        java.util.List<HACGCGTConnection> l = new java.util.ArrayList<HACGCGTConnection>();
        for (String c : attr("connections", "").split(";"))
        {
            String[] f = c.split(":");
            if (f.length >= 2) l.add(new HACGCGTConnection(f[0], f[1], f.length > 2 && Boolean.parseBoolean(f[2])));
        }
        return new HSTVectorHACGCGTConnection(l);
    }
}
