/*
 * Holds a display copy of one NoC connection: its name, path, visibility and source and target
 * paths, together with the proxy block that owns it. Only the wrapped NocConnection is fixed at
 * construction. Every other field starts null or false and is filled through setters, as
 * ProxyBlockModel does when it builds its tree.
 */
package ui.views.noc.constraints.yFiles.model;

import ui.data.blockmodel.NocConnection;

public class ProxyNocConnection
{
    private       String         m_name;
    private       String         m_path;
    private       boolean        m_isVisible;
    private       ProxyBlockModel  m_parent;
    private       String         m_sourcePath;
    private       String         m_targetPath;
    private final NocConnection  m_nocConnection;

    public ProxyNocConnection(NocConnection nocConnection)
    {
        m_nocConnection = nocConnection;
    }

    /**
     * Returns the wrapped connection given to the constructor, not the copied fields below.
     */
    public NocConnection getSelectable()
    {
        return m_nocConnection;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(final String name)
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

    public ProxyBlockModel getParent()
    {
        return m_parent;
    }

    public void setParent(ProxyBlockModel parent)
    {
        m_parent = parent;
    }

    public String getSourcePath()
    {
        return m_sourcePath;
    }

    public void setSourcePath(String sourcePath)
    {
        m_sourcePath = sourcePath;
    }

    public String getTargetPath()
    {
        return m_targetPath;
    }

    public void setTargetPath(String targetPath)
    {
        m_targetPath = targetPath;
    }
}
