package ui.utils.yfiles.data;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.graph.IModelItem;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.IPort;
import com.yworks.yfiles.graph.labelmodels.InsideOutsidePortLabelModel;
import com.yworks.yfiles.graph.labelmodels.ILabelModelParameter;
import com.yworks.yfiles.graph.portlocationmodels.FreeNodePortLocationModel;
import com.yworks.yfiles.graph.portlocationmodels.IPortLocationModelParameter;

import ui.utils.Strings;
import ui.utils.yfiles.graph.HDefaultGraph;

/**
 * The program's side of a port of a node: its direction and its index among the owner's ports of
 * that side. Input ports sit on the left side of the owner, output ports on the right, spread
 * evenly from top to bottom.
 */
public class HYPort extends HYObject {

    public enum PortDirection {
        IN,
        OUT,
        INOUT
    }

    private final PortDirection m_direction;
    private int m_idx = 0;

    public HYPort(HYNode owner, PortDirection direction) {
        setParent(owner);
        m_direction = direction == null ? PortDirection.INOUT : direction;
    }

    public PortDirection getDirection() {
        return m_direction;
    }

    /** True for in and in-out ports. */
    public boolean isInPort() {
        return m_direction != PortDirection.OUT;
    }

    /** True for out and in-out ports. */
    public boolean isOutPort() {
        return m_direction != PortDirection.IN;
    }

    public int getIdx() {
        return m_idx;
    }

    public void setIdx(int idx) {
        m_idx = idx;
    }

    /**
     * Where the port sits on its owner when the owner has total ports of its kind; null when it has
     * no place (no ports counted or the index out of range).
     */
    protected IPortLocationModelParameter getLocParam(int total) {
        int idx = getIdx();
        if (total < 1 || idx < 0 || idx >= total) {
            return null;
        }
        double ratioX = isInPort() ? 0.0 : 1.0;
        double ratioY = ((double) (idx + 1)) / (total + 1);
        return FreeNodePortLocationModel.INSTANCE.createParameter(new PointD(ratioX, ratioY));
    }

    /** Makes the graph port of this object on its owner's graph node, with its label. */
    public void createIPort(HDefaultGraph graph) {
        HYObject parent = getParent();
        IModelItem inode = parent == null ? null : parent.getIObject();
        if (!(inode instanceof INode)) {
            return;
        }
        int count = 0;
        if (parent instanceof PortOwner) {
            count = isInPort() ? ((PortOwner) parent).getInPortsCount() : ((PortOwner) parent).getOutPortsCount();
        }
        IPortLocationModelParameter param = getLocParam(count);
        if (param == null) {
            return;
        }
        IPort port = graph.addPort((INode) inode, param);
        port.setTag(this);
        setIObject(port);
        if (canShowLabel()) {
            graph.addLabel(port, getLabelText(), getPortLabelParameter(port));
        }
    }

    /** The graph port made for this object, null before the graph made one. */
    public IPort getIPort() {
        return getIObject() instanceof IPort ? (IPort) getIObject() : null;
    }

    /** Ports with a label text show it. */
    protected boolean canShowLabel() {
        return Strings.isValid(getLabelText());
    }

    /** The label sits outside the owner, on the side the port is on. */
    protected ILabelModelParameter getPortLabelParameter(IPort port) {
        return new InsideOutsidePortLabelModel().createOutsideParameter();
    }
}
