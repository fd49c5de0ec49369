/*
 * Holds a display copy of one NoC interface: its name, path, visibility, editability, protocol,
 * mode and owning proxy block, next to the wrapped NocInterface returned by getSelectable. The
 * wrapped interface is fixed at construction and everything else is set afterwards.
 * ProxyBlockModel fills every field except the instance path, which stays null until
 * setInstancePath is called.
 */
package ui.views.noc.constraints.yFiles.model;

import ui.data.blockmodel.NocInterface;
import ui.data.blockmodel.NocMode;
import ui.data.blockmodel.NocProtocol;

public class ProxyNocInterface
{
    private       String         m_name;
    private       String         m_path;
    private       boolean        m_isVisible;
    private       boolean        m_isEditable;
    private       ProxyBlockModel  m_parent;
    private       NocProtocol    m_nocProtocol;
    private       NocMode        m_nocMode;
    private       String         m_instancePath;
    private final NocInterface   m_nocInterface;

    public ProxyNocInterface(NocInterface nocInterface)
    {
        m_nocInterface = nocInterface;
    }

    public NocInterface getSelectable()
    {
        return m_nocInterface;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public String getPath()
    {
        return m_path;
    }

    public void setPath(String path)
    {
        m_path = path;
    }

    public boolean isVisible()
    {
        return m_isVisible;
    }

    public void setIsVisible(boolean isVisible)
    {
        m_isVisible = isVisible;
    }

    public boolean isEditable()
    {
        return m_isEditable;
    }

    public void setIsEditable(boolean isEditable)
    {
        m_isEditable = isEditable;
    }

    public ProxyBlockModel getParent()
    {
        return m_parent;
    }

    public void setParent(ProxyBlockModel parent)
    {
        m_parent = parent;
    }

    public NocProtocol getNocProtocol()
    {
        return m_nocProtocol;
    }

    public void setNocProtocol(NocProtocol nocProtocol)
    {
        m_nocProtocol = nocProtocol;
    }

    public NocMode getNocMode()
    {
        return m_nocMode;
    }

    public void setNocMode(NocMode nocMode)
    {
        m_nocMode = nocMode;
    }

    public String getInstancePath()
    {
        return m_instancePath;
    }

    public void setInstancePath(String instancePath)
    {
        m_instancePath = instancePath;
    }

    /**
     * True only when the mode is VNSU or VNMU and the interface is editable; for example a VNMU
     * interface that is not editable, or an editable NMU one, gives false. It reads the copied
     * mode and flag, not the wrapped interface.
     */
    public boolean isVirtual()
    {
        return (getNocMode() == NocMode.VNSU || getNocMode() == NocMode.VNMU) && isEditable();
    }
}
