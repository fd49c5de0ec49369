package ui.views.netlist;

import static ui.views.SelectableTree.node;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;

import ui.cmd.TclArgs;
import ui.data.Instance;
import ui.data.ahier.AHElement;
import ui.menu.HPopupMenu;
import ui.menu.InstanceMenu;
import ui.utils.swing.SwingUtils;
import ui.views.FloorplanTab;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.SelectableTree;

/**
 * The netlist of the opened design: its nets, and its cells with their pins. The nets, cells and pins the user
 * selects are the tab's selection; the tree is read again after each command that changes them. Its popup menu
 * offers the properties of the selection and, for cells, their commands (add to schematic...).
 */
public class NetlistView extends HInternalFrame {
    private final SelectableTree m_tree;

    public NetlistView(FloorplanTab tab) {
        super(PAViews.NETLIST, tab);
        m_tree = new SelectableTree(tab::getSelectionMgr);
        add(new JScrollPane(m_tree), BorderLayout.CENTER);
        m_tree.loadAfter(".*_(cell|net|pin)s?", this::reload);
        m_tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                popup(tab, e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                popup(tab, e);
            }
        });
    }

    private void popup(FloorplanTab tab, MouseEvent e) {
        int row = m_tree.getRowForLocation(e.getX(), e.getY());
        if (!e.isPopupTrigger() || row < 0) {
            return;
        }
        if (!m_tree.isRowSelected(row)) {
            m_tree.setSelectionRow(row);
        }
        InstanceMenu menu = new InstanceMenu(tab, tab.getNetlist(), tab.getSelectionMgr().getSelectionList());
        JPopupMenu p = new HPopupMenu();
        p.add(menu.getPropertiesMenuItem());
        menu.addInstanceCmds(p, false);
        SwingUtils.showPopup(p, e);
    }

    private void reload() {
        DefaultMutableTreeNode root = m_tree.clear();
        DefaultMutableTreeNode nets = node(root, "Nets");
        for (String name : TclArgs.names("get_nets")) {
            node(nets, AHElement.wrap("net", name));
        }
        DefaultMutableTreeNode cells = node(root, "Cells");
        for (String name : TclArgs.names("get_cells")) {
            DefaultMutableTreeNode cell = node(cells, new Instance(AHElement.wrap("cell", name).getCPtr()));
            for (String pin : TclArgs.names("get_pins " + TclArgs.quote(name + "/*"))) {
                node(cell, AHElement.wrap("pin", pin));
            }
        }
        m_tree.reload();
    }
}
