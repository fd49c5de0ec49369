/*
 * Holds the single table of configuration modes and picks those that apply to an open design. The
 * table is built once, with JTAG first, and callers match a mode by comparing it to the entries of
 * this table. The active list always begins with JTAG and adds the mode the engine reports for the
 * design, when that name matches a table entry.
 */
package ui.data.device.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ui.data.Floorplan;
import ui.data.device.devicei;
import ui.project.Design;

/**
 * The configuration modes of the devices, and those the design chose: JTAG always, plus the mode
 * its CONFIG_MODE property names.
 */
public final class ConfigModeMgr
{
    /**
     * Built eagerly when the class loads, so every caller shares one table and identity
     * comparisons between modes hold.
     */
    private static final ConfigModeMgr ms_instance = new ConfigModeMgr();

    private final ConfigMode m_jtag = new ConfigMode("JTAG", "JTAG", "JTAG cable", 1, false);
    /**
     * The list can't be modified, and its order is the order callers show; the JTAG entry is the
     * same object returned by getJtag.
     */
    private final List<ConfigMode> m_modes = Collections.unmodifiableList(Arrays.asList(
        m_jtag,
        new ConfigMode("M_SERIAL", "Master Serial", "serial PROM", 1, true),
        new ConfigMode("S_SERIAL", "Slave Serial", "host", 1, false),
        new ConfigMode("SPIx1", "Master SPI x1", "SPI flash", 1, true),
        new ConfigMode("SPIx2", "Master SPI x2", "SPI flash", 2, true),
        new ConfigMode("SPIx4", "Master SPI x4", "SPI flash", 4, true),
        new ConfigMode("SPIx8", "Master SPI x8", "dual SPI flash", 8, true),
        new ConfigMode("BPI8", "Master BPI x8", "BPI flash", 8, true),
        new ConfigMode("BPI16", "Master BPI x16", "BPI flash", 16, true),
        new ConfigMode("M_SELECTMAP", "Master SelectMAP", "parallel flash", 8, true),
        new ConfigMode("S_SELECTMAP", "Slave SelectMAP x8", "host", 8, false),
        new ConfigMode("S_SELECTMAP16", "Slave SelectMAP x16", "host", 16, false),
        new ConfigMode("S_SELECTMAP32", "Slave SelectMAP x32", "host", 32, false)));

    private ConfigModeMgr()
    {
    }

    public static ConfigModeMgr sharedInstance()
    {
        return ms_instance;
    }

    public List<ConfigMode> getAllModes(Floorplan fp)
    {
        return m_modes;
    }

    public ConfigMode getJtag(Floorplan fp)
    {
        return m_jtag;
    }

    public ConfigMode getMode(String name)
    {
        // The match ignores case and returns the first hit; an unknown or null name returns null,
        // since equalsIgnoreCase(null) is false.
        for (ConfigMode m : m_modes) if (m.getName().equalsIgnoreCase(name)) return m;
        return null;
    }

    /** JTAG and the mode of the design's CONFIG_MODE property, if any. */
    public List<ConfigMode> getActiveModes(Floorplan fp)
    {
        List<ConfigMode> out = new ArrayList<ConfigMode>();
        out.add(m_jtag);
        // Without a floorplan or design the result is just JTAG.
        Design d = fp == null ? null : fp.getDesign();
        ConfigMode m = d == null ? null : getMode(devicei.ConfigModeMgr_getActiveMode(d.getCPtr()));
        // Skipped when the property itself names JTAG, so JTAG never appears twice; identity works
        // because getMode returns the table's own objects.
        if (m != null && m != m_jtag) out.add(m);
        return out;
    }
}
