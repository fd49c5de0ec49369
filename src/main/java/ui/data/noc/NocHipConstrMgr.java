package ui.data.noc;

import ui.data.Floorplan;
import ui.data.Instance;
import ui.data.device.site.Site;
import ui.data.nocutils.nocutilsi;
import ui.views.FloorplanTab;

/**
 * Placement constraints of the NoC's hard blocks: maps traffic instances to their netlist cells,
 * sites to NoC components and back, and reads the sites the cells are fixed to (their LOC).
 */
public class NocHipConstrMgr
{
    /** The netlist cell of the traffic instance, or null. */
    public Instance getInstance(FloorplanTab tab, NocTrafficInst inst)
    {
        long h = nocutilsi.NocHipConstrMgr_getInstance(inst.getInstanceName());
        return h == 0 ? null : new Instance(h);
    }

    /** The site the traffic instance's cell is constrained to, or null where it is not placed by a LOC. */
    public Site getFixedSite(FloorplanTab tab, Floorplan fp, NocTrafficInst inst)
    {
        long h = nocutilsi.NocHipConstrMgr_getFixedSite(inst.getInstanceName());
        return h == 0 ? null : new Site(h);
    }

    /** The component at the site the traffic instance is fixed to, or null. */
    public NocComponent getFixedNocComponent(FloorplanTab tab, Floorplan fp, NocTrafficInst inst)
    {
        Site site = getFixedSite(tab, fp, inst);
        return site == null ? null : getNocComponent(tab, site);
    }

    /** The NoC component occupying the site, or null. */
    public NocComponent getNocComponent(FloorplanTab tab, Site site)
    {
        long h = nocutilsi.NocHipConstrMgr_getNocComponent(site.getCPtr());
        return h == 0 ? null : new NocComponent(h);
    }

    /** The site the component occupies, or null. */
    public Site getSite(FloorplanTab tab, NocComponent comp)
    {
        long h = nocutilsi.NocHipConstrMgr_getSite(comp.getCPtr());
        return h == 0 ? null : new Site(h);
    }
}
