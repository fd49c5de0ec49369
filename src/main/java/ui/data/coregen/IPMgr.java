package ui.data.coregen;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ui.cmd.CommandsProcessor;
import ui.data.common.HostEngine;
import ui.data.common.TaskStatus;
import ui.data.common.ThinWrapper;
import ui.data.design.SrcFile;
import ui.project.Project;

/**
 * Proxy of the engine's IPMgr object: the IP catalog of a project (IP definitions, engine objects
 * of type "ipdef", and bus definitions, type "busdef") and the IP instances of its design.
 */
public class IPMgr extends ThinWrapper
{
    public IPMgr(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    /**
     * Loads the project's IP catalog in the engine (update_ip_catalog) unless it is loaded already
     * and force is false. Returns whether the catalog is loaded.
     */
    public static boolean loadCoreCatalog(Project project, TaskStatus status, boolean force)
    {
        IPMgr mgr = project == null ? null : project.getIPMgr();
        if (mgr == null) return false;
        if (mgr.isCatalogLoaded() && !force) return true;
        if (CommandsProcessor.sharedInstance().execDontEchoTclCommand("update_ip_catalog") != 0) return false;
        HostEngine.setProp(mgr.m_cPtr, "CATALOG_LOADED", "1");
        return true;
    }

    public boolean isCatalogLoaded()
    {
        return flag("CATALOG_LOADED");
    }

    /** The bus definitions of the catalog. */
    public List<AbstractionDefinition> getAllBusDef()
    {
        List<AbstractionDefinition> out = new ArrayList<AbstractionDefinition>();
        for (HostEngine.Obj o : HostEngine.all("busdef")) out.add(new AbstractionDefinition(HostEngine.handleOf(o)));
        return out;
    }

    /** The catalog data of the IP definition with that vendor:library:name:version, null where there is none. */
    public IPData findIpDataByVlnv(String vlnv)
    {
        for (HostEngine.Obj o : HostEngine.all("ipdef"))
            if (o.name.equals(vlnv) || o.str("VLNV").equals(vlnv)) return new IPData(HostEngine.handleOf(o));
        return null;
    }

    /** The catalog data of the IP that an IP source file (name.xci) of the design customizes, null where unknown. */
    public IPData getIPDataForIP(SrcFile file)
    {
        if (file == null) return null;
        String name = new File(file.getName()).getName().replaceFirst("\\.[^.]*$", "");
        HostEngine.Obj ip = HostEngine.find("ip", name);
        if (ip == null) return null;
        IPData def = findIpDataByVlnv(ip.str("VLNV"));
        return def != null ? def : new IPData(HostEngine.handleOf(ip));
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
