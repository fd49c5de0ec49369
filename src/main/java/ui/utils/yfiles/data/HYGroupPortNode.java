package ui.utils.yfiles.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A group node with ports of its own on its sides.
 */
public class HYGroupPortNode extends HYGroupNode implements PortOwner {

    private final List<HYPort> m_ports = new ArrayList<>();

    /** Adds a port (once); its graph port is made by {@link ui.utils.yfiles.graph.HDefaultGraph#createPort(HYPort)}. */
    public void addPort(HYPort port) {
        if (port != null && !m_ports.contains(port)) {
            m_ports.add(port);
            port.setParent(this);
        }
    }

    public List<HYPort> getPorts() {
        return m_ports;
    }

    @Override
    public int getInPortsCount() {
        int n = 0;
        for (HYPort p : m_ports) {
            if (p.isInPort()) {
                n++;
            }
        }
        return n;
    }

    @Override
    public int getOutPortsCount() {
        int n = 0;
        for (HYPort p : m_ports) {
            if (p.isOutPort()) {
                n++;
            }
        }
        return n;
    }
}
