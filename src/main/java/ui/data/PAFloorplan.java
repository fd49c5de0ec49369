package ui.data;

import java.util.BitSet;

import ui.data.device.view.floorplan.pblock.Pblock;
import ui.data.floorplan.floorplani;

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
        floorplani.PAFloorplan_setExportDir(m_cPtr, dir);
    }

    public Pblock getPblock(String name)
    {
        long h = floorplani.PAFloorplan_getPblock(m_cPtr, name);
        return h == 0 ? null : new Pblock(h);
    }

    private static BitSet gridTypes(int[] types)
    {
        BitSet bs = new BitSet();
        for (int t : types) bs.set(t);
        return bs;
    }

    /** The site grid types a pblock can range over on this device. */
    public BitSet getDisplayableSiteGridTypes(Pblock pblock)
    {
        return gridTypes(floorplani.PAFloorplan_getDisplayableSiteGridTypes(m_cPtr));
    }

    /** The site grid types a new pblock range doesn't get unless asked for. */
    public BitSet getNotEnabledByDefaultSiteGridTypeSetBM()
    {
        return gridTypes(floorplani.PAFloorplan_getNotEnabledByDefaultSiteGridTypeSetBM(m_cPtr));
    }
}
