package ui.utils.yfiles.data;

/**
 * A node with ports; the counts place the ports along its sides.
 */
public interface PortOwner {

    /** The number of ports that take input (in and in-out ports). */
    int getInPortsCount();

    /** The number of ports that give output (out and in-out ports). */
    int getOutPortsCount();
}
