// Stand-in for JIDE's commercial action module: the command bar that holds the main menus; a click on one of its menus
// opens that menu's items, as a menu bar does (Swing opens by itself only the menus of a JMenuBar).
package com.jidesoft.action;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

public class CommandMenuBar extends CommandBar {
    /**
     * Opens a menu on the release of a press that found it closed; the menu's own handler closes it on each release, before
     * or after this one (a look and feel change installs it again, last), so the menu opens once the release is handled.
     */
    private static final MouseAdapter OPEN_ON_CLICK = new MouseAdapter() {
        private boolean m_wasOpen;

        @Override
        public void mousePressed(MouseEvent e) {
            m_wasOpen = ((JMenu) e.getSource()).isPopupMenuVisible();
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            JMenu menu = (JMenu) e.getSource();
            if (menu.isEnabled() && !m_wasOpen && menu.contains(e.getPoint())) {
                SwingUtilities.invokeLater(() -> {
                    MenuSelectionManager.defaultManager().setSelectedPath(new MenuElement[] { menu, menu.getPopupMenu() });
                    menu.setPopupMenuVisible(true);
                });
            }
        }
    };

    public CommandMenuBar() {
        super();
    }

    public CommandMenuBar(String key) {
        super(key);
    }

    @Override
    protected void addImpl(Component comp, Object constraints, int index) {
        super.addImpl(comp, constraints, index);
        if (comp instanceof JMenu) {
            comp.addMouseListener(OPEN_ON_CLICK);
        }
    }
}
