package ui.data.noc;

import ui.data.Floorplan;
import ui.data.Instance;
import ui.data.common.HostEngine;
import ui.data.device.site.Site;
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
        HostEngine.Obj o = HostEngine.find("cell", inst.getInstanceName());
        return o == null ? null : new Instance(HostEngine.handleOf(o));
    }

    /** The site the traffic instance's cell is constrained to, or null where it is not placed by a LOC. */
    public Site getFixedSite(FloorplanTab tab, Floorplan fp, NocTrafficInst inst)
    {
        HostEngine.Obj cell = HostEngine.find("cell", inst.getInstanceName());
        return cell == null ? null : site(cell.str("LOC"));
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
        for (HostEngine.Obj o : HostEngine.all("noc_component"))
            if (o.str("SITE").equals(site.getName())) return new NocComponent(HostEngine.handleOf(o));
        return null;
    }

    /** The site the component occupies, or null. */
    public Site getSite(FloorplanTab tab, NocComponent comp)
    {
        return site(comp.getSiteName());
    }

    private static Site site(String name)
    {
        HostEngine.Obj o = name.isEmpty() ? null : HostEngine.find("site", name);
        return o == null ? null : new Site(HostEngine.handleOf(o));
    }
}
