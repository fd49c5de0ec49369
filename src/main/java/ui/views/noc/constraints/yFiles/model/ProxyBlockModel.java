/*
 * Mirrors a DesignBlock hierarchy as a tree of ProxyBlockModel objects. create copies each block's
 * names, path, visibility and VLNV, and wraps every NoC connection and interface in a proxy whose
 * parent is the new block. It then recurses into the sub-blocks and links each child back to its
 * parent. The resulting tree can be walked down through getSubBlocks, up through getParent, and
 * searched by instance name with findSubBlock. The error flag is not taken from the design block
 * and stays false until setErrorBlock is called.
 */
package ui.views.noc.constraints.yFiles.model;

import java.util.ArrayList;
import java.util.List;

import ui.data.blockmodel.DesignBlock;
import ui.data.blockmodel.NocConnection;
import ui.data.blockmodel.NocInterface;

public class ProxyBlockModel
{
    private String                          m_moduleName;
    private String                          m_instanceName;
    private String                          m_instancePath;
    private boolean                         m_isVisible;
    /**
     * Null for the root of a tree built by create; set on each child only after the child's own
     * subtree has been built.
     */
    private ProxyBlockModel m_parent;
    /**
     * Both NoC lists start empty, but the setters store whatever list reference they are given,
     * including null, which is why the single-item add methods check the field before adding.
     */
    private List<ProxyNocInterface>         m_nocInterfaces;
    private List<ProxyNocConnection>        m_nocConnections;
    /**
     * Final, so the list object itself never changes; entries are only ever added.
     */
    private final List<ProxyBlockModel>     m_subBlocks;
    /**
     * Not set by create; NocInstanceGroupNode reads it to choose its style.
     */
    private boolean                         m_errorBlock = false;
    private String                          m_moduleVlnv;


    private ProxyBlockModel()
    {
        m_nocInterfaces    = new ArrayList<>();
        m_nocConnections   = new ArrayList<>();
        m_subBlocks        = new ArrayList<>();
    }

    /**
     * Returns null for null input. The proxy block is made first because every connection and
     * interface proxy needs it as parent. Fresh lists are then filled and swapped in with the
     * setters, replacing the constructor's empty lists. Children are converted recursively and
     * depth first, so a child's whole subtree exists before it gets its parent link and is
     * appended in the design block's order.
     */
    public static ProxyBlockModel create(DesignBlock designBlock)
    {
        if (designBlock != null) {
            ProxyBlockModel proxyBlockModel = createGuiBlockModel(designBlock);

            List<ProxyNocConnection> nocConnections = new ArrayList<>();
            List<ProxyNocInterface>  nocInterfaces  = new ArrayList<>();

            // Connections and interfaces keep the order in which the design block returns them.
            for (NocConnection connection : designBlock.getNocConnections()) {
                ProxyNocConnection proxyNocConnection = getGuiNocConnection(connection, proxyBlockModel);
                nocConnections.add(proxyNocConnection);
            }

            for (NocInterface nocInterface : designBlock.getNocInterfaces()) {
                ProxyNocInterface proxyNocInterface = getGuiNocInterface(nocInterface, proxyBlockModel);
                nocInterfaces.add(proxyNocInterface);
            }
            proxyBlockModel.setNocInterfaces(nocInterfaces);
            proxyBlockModel.setNocConnections(nocConnections);

            for (DesignBlock child : designBlock.getSubBlocks()) {
                ProxyBlockModel subBlock = ProxyBlockModel.create(child);
                // The parent link is set here because the recursive call builds the child without
                // knowing its parent.
                subBlock.setParent(proxyBlockModel);
                proxyBlockModel.addSubBlock(subBlock);
            }
            return proxyBlockModel;
        }

        return null;
    }

    private static ProxyBlockModel createGuiBlockModel(DesignBlock designBlock)
    {
        ProxyBlockModel proxyBlockModel = new ProxyBlockModel();
        proxyBlockModel.setInstanceName(designBlock.getInstanceName());
        proxyBlockModel.setInstancePath(designBlock.getInstancePath());
        proxyBlockModel.setIsVisible(designBlock.isVisible());
        proxyBlockModel.setModuleName(designBlock.getModuleName());
        proxyBlockModel.setModuleVlnv(designBlock.getModuleVlnv());
        return proxyBlockModel;
    }

    private static ProxyNocConnection getGuiNocConnection(NocConnection nocConnection, ProxyBlockModel parent)
    {
        ProxyNocConnection guiNocConnection = new ProxyNocConnection(nocConnection);
        guiNocConnection.setParent(parent);
        guiNocConnection.setName(nocConnection.getName());
        guiNocConnection.setPath(nocConnection.getPath());
        // Source and target paths are fetched once with the argument true and kept as plain
        // strings; the proxy does not recompute them later.
        guiNocConnection.setSourcePath(nocConnection.getSourcePath(true));
        guiNocConnection.setTargetPath(nocConnection.getTargetPath(true));
        guiNocConnection.setIsVisible(nocConnection.isVisible());
        return guiNocConnection;
    }

    private static ProxyNocInterface getGuiNocInterface(NocInterface nocInterface,
                                                       ProxyBlockModel parent) {
        ProxyNocInterface proxyNocInterface = new ProxyNocInterface(nocInterface);
        proxyNocInterface.setName(nocInterface.getName());
        proxyNocInterface.setParent(parent);
        proxyNocInterface.setPath(nocInterface.getPath());
        proxyNocInterface.setIsVisible(nocInterface.isVisible());
        proxyNocInterface.setNocProtocol(nocInterface.getNocProtocol());
        proxyNocInterface.setNocMode(nocInterface.getNocMode());
        proxyNocInterface.setIsEditable(nocInterface.isEditable());
        return proxyNocInterface;
    }

    /**
     * Depth-first pre-order search over the descendants only, never this block itself, returning
     * the first block whose instance name equals the argument, or null. Example: with children A
     * (holding X) and B, a search for "X" tests A, recurses into A and returns X before B is
     * tested; an "X" under B would not be reached.
     */
    public ProxyBlockModel findSubBlock(String instanceName)
    {
        for (ProxyBlockModel model : getSubBlocks()) {
            String testName = model.getInstanceName();
            if (testName.equals(instanceName)) {
                return model;
            }
            else {
                ProxyBlockModel found = model.findSubBlock(instanceName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void addSubBlock(ProxyBlockModel proxyBlockModel)
    {
        m_subBlocks.add(proxyBlockModel);
    }

    public void addSubBlocks(List<ProxyBlockModel> proxyBlockModels)
    {
        // Appends the blocks as given, without copying them or setting their parent.
        m_subBlocks.addAll(proxyBlockModels);
    }

    public void addNocInterface(ProxyNocInterface nocInterface)
    {
        // After setNocInterfaces(null) the field is null and the interface is dropped without
        // notice.
        if (m_nocInterfaces != null) {
            m_nocInterfaces.add(nocInterface);
        }
    }

    public void addNocInterfaces(List<ProxyNocInterface> nocInterfaces)
    {
        if (m_nocInterfaces != null) {
            m_nocInterfaces.addAll(nocInterfaces);
        }
    }

    public void addNocConnections(List<ProxyNocConnection> nocConnections)
    {
        // Here the argument, not the field, is checked, so a null list is ignored.
        if (nocConnections != null) {
            m_nocConnections.addAll(nocConnections);
        }
    }

    public void addNocConnection(ProxyNocConnection nocConnection)
    {
        if (m_nocConnections != null) {
            m_nocConnections.add(nocConnection);
        }
    }

    public List<ProxyBlockModel> getSubBlocks()
    {
        return m_subBlocks;
    }

    public void setModuleName(String moduleName)
    {
        m_moduleName = moduleName;
    }

    public void setInstanceName(String instanceName)
    {
        m_instanceName = instanceName;
    }

    public void setInstancePath(String instancePath)
    {
        m_instancePath = instancePath;
    }

    public void setIsVisible(boolean isVisible)
    {
        m_isVisible = isVisible;
    }

    public void setParent(final ProxyBlockModel parent)
    {
        m_parent = parent;
    }

    public void setNocInterfaces(List<ProxyNocInterface> nocInterfaces)
    {
        // Stores the given list itself, so later adds through addNocInterface also change the
        // caller's list.
        m_nocInterfaces = nocInterfaces;
    }

    public void setNocConnections(List<ProxyNocConnection> nocConnections)
    {
        m_nocConnections = nocConnections;
    }

    public String getModuleName()
    {
        return m_moduleName;
    }

    public String getInstanceName()
    {
        return m_instanceName;
    }

    public String getInstancePath()
    {
        return m_instancePath;
    }

    public boolean isVisible()
    {
        return m_isVisible;
    }

    public ProxyBlockModel getParent()
    {
        return m_parent;
    }

    public List<ProxyNocInterface> getNocInterfaces()
    {
        return m_nocInterfaces;
    }

    public List<ProxyNocConnection> getNocConnections()
    {
        return m_nocConnections;
    }

    public void setErrorBlock(boolean errorBlock)
    {
        m_errorBlock = errorBlock;
    }

    public boolean isErrorBlock()
    {
        return m_errorBlock;
    }

    public void setModuleVlnv(String moduleVlnv)
    {
        m_moduleVlnv = moduleVlnv;
    }

    public String getModuleVlnv()
    {
        return m_moduleVlnv;
    }
}
