// Stand-in for JIDE's commercial pane module: the UI delegate of a CollapsiblePane.
package com.jidesoft.plaf;

import java.awt.Component;

import javax.swing.plaf.PanelUI;

public abstract class CollapsiblePaneUI extends PanelUI {
    /** @return the component that shows the title */
    public abstract Component getTitlePane();
}
