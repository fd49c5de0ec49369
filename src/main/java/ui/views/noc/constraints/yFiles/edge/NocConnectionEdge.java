/*
 * Edge tag for a NoC connection that adds the connection's selectable to the edge; only the proxy
 * constructor keeps the proxy, so only proxy-based edges get a tooltip.
 */
package ui.views.noc.constraints.yFiles.edge;

import java.util.Objects;

import ui.utils.yfiles.data.HYEdge;
import ui.views.noc.constraints.yFiles.model.ProxyNocConnection;

public class NocConnectionEdge extends HYEdge {
    private ProxyNocConnection m_connection;

    public NocConnectionEdge(ProxyNocConnection nocConnection) {
        m_connection = nocConnection;
        add(nocConnection.getSelectable());
    }

    public NocConnectionEdge(AxiNocConnection connection) {
        add(connection);
    }

    @Override
    public String getTooltipMessage() {
        if(m_connection != null) {
            // A null connection name gives an empty tooltip.
            return Objects.requireNonNullElse(m_connection.getName(),"");
        }
        return "";
    }
}
