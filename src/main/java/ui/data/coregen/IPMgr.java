package ui.data.coregen;

import java.util.ArrayList;
import java.util.List;

import ui.cmd.CommandsProcessor;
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
        return coregenCommon.IPMgr_getName(m_cPtr);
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
        coregenCommon.IPMgr_setCatalogLoaded(mgr.m_cPtr, true);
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
        for (long h : coregenCommon.IPMgr_getAllBusDef(m_cPtr)) out.add(new AbstractionDefinition(h));
        return out;
    }

    /** The catalog data of the IP definition with that vendor:library:name:version, null where there is none. */
    public IPData findIpDataByVlnv(String vlnv)
    {
        long h = coregenCommon.IPMgr_findIpDataByVlnv(m_cPtr, vlnv);
        return h == 0 ? null : new IPData(h);
    }

    /** The catalog data of the IP that an IP source file (name.xci) of the design customizes, null where unknown. */
    public IPData getIPDataForIP(SrcFile file)
    {
        long h = file == null ? 0 : coregenCommon.IPMgr_getIPDataForIP(m_cPtr, file.getCPtr());
        return h == 0 ? null : new IPData(h);
    }

    /** The IP instance of the design with that name, null where there is none. */
    public IPInst getIPInst(String name)
    {
        long h = coregenCommon.IPMgr_getIPInst(m_cPtr, name);
        return h == 0 ? null : new IPInst(h);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
