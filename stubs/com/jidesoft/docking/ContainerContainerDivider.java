// Stand-in for JIDE's commercial docking module: the divider between two docked containers.
package com.jidesoft.docking;

import com.jidesoft.swing.JideSplitPane;
import com.jidesoft.swing.JideSplitPaneDivider;

public class ContainerContainerDivider extends JideSplitPaneDivider {
    public ContainerContainerDivider(JideSplitPane pane) {
        super(pane);
    }
}
