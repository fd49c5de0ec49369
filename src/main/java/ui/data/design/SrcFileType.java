/*
 * Wraps an engine file-type name as a value compared by name alone, with checks that classify it.
 * forFile supplies a type from the extension where the engine gives no FILE_TYPE. Every is...Type
 * check matches an exact, case-sensitive name, so a name spelled or cased differently counts as
 * none of those kinds.
 */
package ui.data.design;

/**
 * The type of a source file, as the engine's FILE_TYPE property names it ("Verilog", "VHDL",
 * "XDC", "IP", "Block Designs"...).
 */
public final class SrcFileType
{
    private static final String[] RTL = { "Verilog", "SystemVerilog", "VHDL", "VHDL 2008", "Verilog Header", "Verilog Template", "VHDL Template" };

    private final String m_name;

    private SrcFileType(String name)
    {
        // Null becomes "" so that equals, hashCode and the checks never meet null, and
        // isUnknownType treats it as unknown.
        m_name = name == null ? "" : name;
    }

    /** The type the engine names so. */
    public static SrcFileType forName(String name)
    {
        return new SrcFileType(name);
    }

    /** The type of a file read from its extension, where the engine hasn't set one. */
    public static SrcFileType forFile(String fileName)
    {
        // The extension is the text after the last dot, lower-cased, so "top.V" gives "v" and
        // Verilog; with no dot, lastIndexOf is -1 and the whole name is used, so "Makefile" gives
        // Unknown.
        String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        switch (ext)
        {
            case "v": return new SrcFileType("Verilog");
            case "sv": return new SrcFileType("SystemVerilog");
            case "vh": case "svh": return new SrcFileType("Verilog Header");
            case "vhd": case "vhdl": return new SrcFileType("VHDL");
            case "xdc": return new SrcFileType("XDC");
            case "tcl": return new SrcFileType("TCL");
            case "xci": case "xcix": return new SrcFileType("IP");
            case "bd": return new SrcFileType("Block Designs");
            case "hwx": return new SrcFileType("HWX");
            case "dcp": return new SrcFileType("Design Checkpoint");
            default: return new SrcFileType("Unknown");
        }
    }

    public static SrcFileType getSystemVerilog()
    {
        return new SrcFileType("SystemVerilog");
    }

    public String name() { return m_name; }
    public boolean isIpType() { return m_name.equals("IP"); }
    public boolean isBDType() { return m_name.equals("Block Designs"); }
    public boolean isXdcType() { return m_name.equals("XDC"); }
    public boolean isTclType() { return m_name.equals("TCL"); }
    public boolean isHWXType() { return m_name.equals("HWX"); }
    public boolean isUnknownType() { return m_name.isEmpty() || m_name.equals("Unknown"); }

    public boolean isRTLType()
    {
        // Headers and templates count as RTL here too.
        for (String t : RTL) if (t.equals(m_name)) return true;
        return false;
    }

    @Override
    public boolean equals(Object o)
    {
        // Two instances with the same name are equal and hash alike, whether they came from
        // forName or forFile.
        return o instanceof SrcFileType && ((SrcFileType) o).m_name.equals(m_name);
    }

    @Override
    public int hashCode()
    {
        return m_name.hashCode();
    }

    @Override
    public String toString()
    {
        return m_name;
    }
}
