/*
 * Shows a proxy network interface as a port on a visual graph node. The constructor attaches the
 * interface's selectable object and takes the interface name as the label text. createIPort later
 * asks the parent for the number of in- or out-ports on this port's side and passes it to
 * getLocParam for a relative position. It adds a real yFiles port, styled by a VNoCPortStyle built
 * from the same interface, only when that position exists. Editable VNSU interfaces sit on the
 * right edge and all others on the left.
 */
package ui.views.noc.constraints.yFiles.port;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.graph.IModelItem;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.IPort;
import com.yworks.yfiles.graph.portlocationmodels.FreeNodePortLocationModel;
import com.yworks.yfiles.graph.portlocationmodels.IPortLocationModelParameter;

import ui.data.blockmodel.NocMode;
import ui.utils.yfiles.data.HYNode;
import ui.utils.yfiles.data.HYPort;
import ui.utils.yfiles.data.PortOwner;
import ui.utils.yfiles.graph.HDefaultGraph;
import ui.views.noc.constraints.yFiles.model.ProxyNocInterface;
import ui.views.noc.constraints.yFiles.style.VNoCPortStyle;

/**
 * Класс, отображающий на VisualGraph-е виртуальные интерфейсы. 
 */

public class VNocPort extends HYPort {

    private final ProxyNocInterface m_nocInterface;

    public VNocPort(HYNode owner, PortDirection direction, ProxyNocInterface nocInterface) {
        super(owner, direction);
        m_nocInterface = nocInterface;
        add(nocInterface.getSelectable());
        setLabelText(nocInterface.getName());
    }

    @Override
    public HYNode getParent() {
        return (HYNode) super.getParent();
    }
    
    @Override
    protected IPortLocationModelParameter getLocParam(int total)  {
        int idx = getIdx();
        if (total < 1) {
            return null;
        }
        double ratioX;
        if (isVNSU()) {
            ratioX = 1.0;
        } else {
            ratioX = 0.0;
        }
        // Ports are spread evenly along the edge without touching the corners: with total 3, index
        // 0 gets ratioY 0.25 and index 2 gets 0.75.
        double ratioY = ((double) (idx + 1)) / (total + 1);
        // An index outside 0..total-1 yields no parameter, so createIPort adds no port at all.
        if (idx >= 0 && idx < total) {
            return FreeNodePortLocationModel.INSTANCE.createParameter(new PointD(ratioX, ratioY));
        }
        return null;
    }
    
    @Override
    public void createIPort(HDefaultGraph graph) {
        HYNode parent = getParent();
        if (parent == null) {
            return;
        }
        IModelItem inode = parent.getIObject();

        if (inode instanceof INode) {
            int count = 0;
            // A parent that is not a PortOwner leaves count at 0, which makes getLocParam return
            // null and skips the port.
            if (parent instanceof PortOwner) {
                count = isInPort() ? ((PortOwner) parent).getInPortsCount() : ((PortOwner) parent).getOutPortsCount();
            }
            IPortLocationModelParameter locationModelParameter = getLocParam(count);
            if (locationModelParameter != null) {
                IPort iPort = graph.addPort((INode) inode, locationModelParameter, new VNoCPortStyle(m_nocInterface), this);
                // The port is stored on this object before its label is added, so the label
                // belongs to a port already linked back here.
                setIObject(iPort);
                if (canShowLabel()) {
                    graph.addLabel(iPort, getLabelText(), getPortLabelParameter(iPort));
                }
            }
        }
    }
    
    /**
     * Right-edge placement needs both the VNSU mode and an editable interface, so a non-editable
     * VNSU interface stays on the left.
     */
    private boolean isVNSU() {
        return m_nocInterface.getNocMode() == NocMode.VNSU && m_nocInterface.isEditable();
    }
    
    @Override
    public String getTooltipMessage() {
        return m_nocInterface.getName();
    }
}
