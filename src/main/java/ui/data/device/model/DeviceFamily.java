/*
 * Lists the device families under the engine's family names and the part properties shown for each
 * as chooser columns. Every family gets the six common columns first, then its own extra ones.
 * Lowercase constant names let valueOf map the engine's family string straight to a constant. A
 * shared map turns property ids into column headings.
 */
package ui.data.device.model;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device families, named as the engine's FAMILY part property names them, each with the part
 * properties that the part chooser shows as columns.
 */
public enum DeviceFamily
{
    spartan7("Spartan-7"),
    artix7("Artix-7"),
    kintex7("Kintex-7"),
    virtex7("Virtex-7"),
    zynq("Zynq-7000", "C_PS7_CLK"),
    kintexu("Kintex UltraScale", "SLRS"),
    virtexu("Virtex UltraScale", "SLRS"),
    artixuplus("Artix UltraScale+"),
    kintexuplus("Kintex UltraScale+", "SLRS"),
    virtexuplus("Virtex UltraScale+", "SLRS"),
    zynquplus("Zynq UltraScale+", "SLRS"),
    versal("Versal", "SLRS");

    /**
     * Shared by every family and always placed before the family's extra properties.
     */
    private static final String[] COMMON = { "LUT_ELEMENTS", "FLIPFLOPS", "BLOCK_RAMS", "DSP", "GB_TRANSCEIVERS", "MAX_IO" };
    /**
     * A property not in this map is shown under its raw id.
     */
    private static final Map<String, String> PRETTY = new LinkedHashMap<String, String>();
    static
    {
        PRETTY.put("LUT_ELEMENTS", "LUT Elements");
        PRETTY.put("FLIPFLOPS", "FlipFlops");
        PRETTY.put("BLOCK_RAMS", "Block RAMs");
        PRETTY.put("DSP", "DSPs");
        PRETTY.put("GB_TRANSCEIVERS", "Gb Transceivers");
        PRETTY.put("MAX_IO", "Available IOBs");
        PRETTY.put("SLRS", "SLRs");
        PRETTY.put("C_PS7_CLK", "PS Clock");
    }

    private final String m_prettyName;
    private final String[] m_extraProps;

    DeviceFamily(String prettyName, String... extraProps)
    {
        m_prettyName = prettyName;
        m_extraProps = extraProps;
    }

    public List<String> getDevicePropertyNames()
    {
        // Common properties first, then the extras; zynq gives the six common ones followed by
        // C_PS7_CLK, seven in all.
        String[] all = Arrays.copyOf(COMMON, COMMON.length + m_extraProps.length);
        System.arraycopy(m_extraProps, 0, all, COMMON.length, m_extraProps.length);
        // Each call builds a fresh fixed-size list, so callers may reorder it but not add to it.
        return Arrays.asList(all);
    }

    public String getDevicePropertyPrettyName(String propId)
    {
        // Falls back to the id itself, so a property with no heading still gets a column title.
        String p = PRETTY.get(propId);
        return p == null ? propId : p;
    }

    @Override
    public String toString()
    {
        return m_prettyName;
    }
}
