package ui.data;

import java.util.BitSet;

import ui.data.common.HostEngine;
import ui.data.device.view.floorplan.pblock.Pblock;

/**
 * The floorplan as the project tabs hold it: adds the pblocks, the site grid types they can
 * range over (engine property SITE_GRID_TYPES of the device: a list of type numbers, those marked
 * DEFAULT_OFF not enabled by default), the hierarchy separator and the constraints export folder.
 */
public class PAFloorplan extends Floorplan
{
    public PAFloorplan(long cPtr)
    {
        super(cPtr);
    }

    public String getHierarchySeparator()
    {
        String sep = str("HIERARCHY_SEPARATOR");
        return sep.isEmpty() ? "/" : sep;
    }

    /** The folder constraints were last exported to (the project folder at first). */
    public String getExportDir()
    {
        String dir = str("EXPORT_DIR");
        if (!dir.isEmpty()) return dir;
        return getProject() != null ? getProject().getDirectoryName() : System.getProperty("user.dir");
    }

    public void setExportDir(String dir)
    {
        HostEngine.setProp(m_cPtr, "EXPORT_DIR", dir);
    }

    public Pblock getPblock(String name)
    {
        HostEngine.Obj o = HostEngine.find("pblock", name);
        return o == null ? null : new Pblock(HostEngine.handleOf(o));
    }

    private BitSet gridTypes(boolean defaultOffOnly)
    {
        BitSet bs = new BitSet();
        HostEngine.Obj dev = HostEngine.find("device_model", getDesign() == null || getDesign().getPart() == null ? "" : getDesign().getPart().getName());
        if (dev == null) return bs;
        String key = defaultOffOnly ? "SITE_GRID_TYPES_DEFAULT_OFF" : "SITE_GRID_TYPES";
        for (String t : dev.str(key).split("\\s+"))
            if (t.matches("\\d+")) bs.set(Integer.parseInt(t));
        return bs;
    }

    /** The site grid types a pblock can range over on this device. */
    public BitSet getDisplayableSiteGridTypes(Pblock pblock)
    {
        return gridTypes(false);
    }

    /** The site grid types a new pblock range doesn't get unless asked for. */
    public BitSet getNotEnabledByDefaultSiteGridTypeSetBM()
    {
        return gridTypes(true);
    }
}
