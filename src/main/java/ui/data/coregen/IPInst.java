package ui.data.coregen;

import ui.customizerjni.HACGCCustomizer;
import ui.data.common.ThinWrapper;
import ui.data.common.collection.StringVector;

/**
 * Proxy of an IP instance of the engine (an object of type "ip", as Tcl create_ip makes): its
 * names, its catalog data and its customizer.
 */
public class IPInst extends ThinWrapper
{
    public IPInst(long cPtr)
    {
        super(cPtr);
    }

    public static long getCPtr(IPInst obj)
    {
        return obj == null ? 0 : obj.m_cPtr;
    }

    public String getName()
    {
        return coregenCommon.IPInst_getName(m_cPtr);
    }

    /** The name shown in messages and in the component name field. */
    public String getIPMessagingName()
    {
        String n = str("MODULE_NAME");
        return n.isEmpty() ? getName() : n;
    }

    /** The IP's vendor:library:name:version, null where the engine object has none. */
    public VLNV getVersionedIdentifier()
    {
        String vlnv = str("VLNV");
        return vlnv.isEmpty() ? null : new VLNV(vlnv);
    }

    /** Whether the IP instance is locked (its customization may not change). */
    public boolean isLocked()
    {
        return flag("IS_LOCKED");
    }

    /** The logo image file of the IP, "" where it has none. */
    public String getIPLogo()
    {
        return str("IP_LOGO");
    }

    /** The IP's catalog data (the same engine object), null where the handle holds no IP. */
    public IPData getIPData()
    {
        long h = coregenCommon.IPInst_getIPData(m_cPtr);
        return h == 0 ? null : new IPData(h);
    }

    /**
     * The customizer of the IP: built from the XML description that the IP's CUSTOMIZER_XML
     * property names, or else from its CONFIG.* properties.
     */
    public HACGCCustomizer getCustomizer()
    {
        long h = coregenCommon.IPInst_getCustomizer(m_cPtr);
        return h == 0 ? null : new HACGCCustomizer(h, false);
    }

    /** Fills the vector with name, value, name, value ... of the IP's CONFIG.* properties. */
    public void getConfigParams(StringVector out)
    {
        coregenCommon.IPInst_getConfigParams(m_cPtr, out.getCPtr());
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
