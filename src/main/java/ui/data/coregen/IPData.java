package ui.data.coregen;

import ui.data.common.ThinWrapper;

/**
 * Proxy of the catalog data of an IP of the engine: its name, version, documents and the file
 * that describes it.
 */
public class IPData extends ThinWrapper
{
    public IPData(long cPtr)
    {
        super(cPtr);
    }

    public static long getCPtr(IPData obj)
    {
        return obj == null ? 0 : obj.m_cPtr;
    }

    /** The display name; the VLNV's name part, else the engine object's name. */
    public String getName()
    {
        return coregenCommon.IPData_getName(m_cPtr);
    }

    /** The version; the VLNV's last part where no VERSION is set. */
    public String getVersion()
    {
        String v = str("VERSION");
        String[] vlnv = str("VLNV").split(":");
        return !v.isEmpty() || vlnv.length < 4 ? v : vlnv[3];
    }

    public VLNV getVLNV()
    {
        return new VLNV(str("VLNV"));
    }

    public String getComponentXMLPath()
    {
        return str("COMPONENT_XML");
    }

    /** Whether the IP is a repository backbone (not editable in the packager). */
    public boolean isRepositoryBackbone()
    {
        return flag("IS_BACKBONE");
    }

    /** Whether the IP may be opened for editing in the packager (not locked). */
    public boolean supportsEditing()
    {
        return !flag("IS_LOCKED");
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
