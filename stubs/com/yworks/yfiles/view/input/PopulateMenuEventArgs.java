// Stand-in for the graph-drawing library's PopulateMenuEventArgs: asks listeners to fill the context menu about to open.
package com.yworks.yfiles.view.input;

import javax.swing.JPopupMenu;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.graph.IModelItem;

public class PopulateMenuEventArgs {
    private final JPopupMenu m_menu;
    private final PointD m_location;
    private final IModelItem m_item;
    private boolean m_showingMenu;
    private boolean m_handled;

    public PopulateMenuEventArgs(JPopupMenu menu, PointD location, IModelItem item) {
        m_menu = menu;
        m_location = location;
        m_item = item;
    }

    public JPopupMenu getMenu() {
        return m_menu;
    }

    public PointD getQueryLocation() {
        return m_location;
    }

    /** The item under the mouse, null for none. */
    public IModelItem getItem() {
        return m_item;
    }

    public boolean isShowingMenu() {
        return m_showingMenu;
    }

    /** Whether the menu opens once the listeners are done. */
    public void setShowingMenu(boolean showing) {
        m_showingMenu = showing;
    }

    public boolean isHandled() {
        return m_handled;
    }

    public void setHandled(boolean handled) {
        m_handled = handled;
    }
}
