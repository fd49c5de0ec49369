package ui.views.systembuilder.addressmap.node;

import ui.data.systembuilder.RSBBaseInterface;

/**
 * A slave interface that segments map, in the right column of the address map (once a row).
 */
public class SlaveInterfaceNode extends AddressMapNode
{
    private final RSBBaseInterface m_interface;

    public SlaveInterfaceNode(RSBBaseInterface slaveInterface, int rowIndex)
    {
        super(new NodeGridData(rowIndex, 1), slaveInterface.getName());
        m_interface = slaveInterface;
        add(slaveInterface);
    }

    public RSBBaseInterface getSlaveInterface()
    {
        return m_interface;
    }
}
