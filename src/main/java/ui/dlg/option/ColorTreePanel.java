/*
 * Collects folder and leaf rows through insertFolder and insertLeaf into a list, then createModel
 * turns that list into Swing tree nodes in insertion order. The inserts must come before
 * createModel: rows added later stay in the list but are not shown until createModel runs again.
 * Each leaf wraps a ColorItem built over the shared preferences. The renderer paints that item's
 * current colour, and editColor writes a newly chosen colour back through it and tells the
 * settings page.
 */
package ui.dlg.option;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import ui.dlg.settings.page.color.SettingsColorsGeneralTableModel.ColorItem;
import ui.dlg.settings.page.color.SettingsColorsPage;
import ui.frmwork.UserPreferences;
import ui.frmwork.resource.HResource;

/**
 * A tree of colours of the preferences, in folders. A double click on a colour opens a colour
 * chooser; the chosen colour goes to the preferences and the page enables Apply.
 */
public class ColorTreePanel extends JPanel {
    private final SettingsColorsPage m_page;
    private final UserPreferences m_prefs;
    private final List<ColorTreeRow> m_rows = new ArrayList<ColorTreeRow>();
    /**
     * The tree starts on an empty root, so it shows nothing until createModel replaces the model.
     */
    private final JTree m_tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));

    public ColorTreePanel(SettingsColorsPage page, UserPreferences prefs) {
        super(new BorderLayout());
        m_page = page;
        m_prefs = prefs;
        // The hidden root has no row of its own; root handles still let top-level folders be
        // opened and closed.
        m_tree.setRootVisible(false);
        m_tree.setShowsRootHandles(true);
        m_tree.setCellRenderer(new DefaultTreeCellRenderer() {
            @Override
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
                Object row0 = ((DefaultMutableTreeNode) value).getUserObject();
                // Only leaves get a swatch, and folders keep the default icon. The icon is rebuilt
                // on each paint, so a colour changed by editColor shows at the next repaint.
                if (row0 instanceof ColorTreeRow && !((ColorTreeRow) row0).isFolder())
                    setIcon(new ColorIcon(((ColorTreeRow) row0).getColorItem().getColor()));
                return this;
            }
        });
        m_tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A double click on a blank area gives a null path, which editColor ignores.
                if (e.getClickCount() == 2)
                    editColor(m_tree.getPathForLocation(e.getX(), e.getY()));
            }
        });
        add(new JScrollPane(m_tree), BorderLayout.CENTER);
    }

    /** Adds a colour at the top level. */
    public ColorTreeRow insertLeaf(String name, UserPreferences.Type type, HResource resource) {
        return insertLeaf(null, name, type, resource);
    }

    /** Adds a colour in the folder (null: at the top level). */
    public ColorTreeRow insertLeaf(ColorTreeRow folder, String name, UserPreferences.Type type, HResource resource) {
        // The ColorItem is built from the preferences, the row's name and the type, so the leaf
        // edits that preference entry.
        ColorTreeRow row = new ColorTreeRow(name, new ColorItem(m_prefs, name, type));
        (folder != null ? folder.getChildren() : m_rows).add(row);
        return row;
    }

    /** Adds a folder at the top level. */
    public ColorTreeRow insertFolder(String name, HResource resource) {
        // A null ColorItem is what marks the row as a folder.
        ColorTreeRow row = new ColorTreeRow(name, null);
        m_rows.add(row);
        return row;
    }

    /** Shows the rows inserted so far, all folders expanded. */
    public void createModel() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        addNodes(root, m_rows);
        m_tree.setModel(new DefaultTreeModel(root));
        // getRowCount grows as rows are expanded, so the loop also reaches nested folders. For
        // example, with folder A holding folder B, expanding row 0 exposes B as row 1, which the
        // next pass expands.
        for (int i = 0; i < m_tree.getRowCount(); i++)
            m_tree.expandRow(i);
    }

    private static void addNodes(DefaultMutableTreeNode parent, List<ColorTreeRow> rows) {
        for (ColorTreeRow row : rows) {
            // allowsChildren follows isFolder, so an empty folder still shows as a folder rather
            // than a leaf.
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(row, row.isFolder());
            addNodes(node, row.getChildren());
            parent.add(node);
        }
    }

    private void editColor(TreePath path) {
        if (path == null)
            return;
        Object row = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
        if (!(row instanceof ColorTreeRow) || ((ColorTreeRow) row).isFolder())
            return;
        ColorItem item = ((ColorTreeRow) row).getColorItem();
        Color color = JColorChooser.showDialog(this, item.getName(), item.getColor());
        // Cancel returns null and an unchanged colour is skipped, so Apply is enabled only for a
        // real change.
        if (color != null && !color.equals(item.getColor())) {
            item.setColor(color);
            m_page.enableApplyButton();
            m_page.fireDataChanged();
        }
    }

    /** A small swatch of a colour. */
    private static class ColorIcon implements Icon {
        private final Color m_color;

        ColorIcon(Color color) {
            m_color = color;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            // A null colour is drawn in the component's background, which leaves just the grey
            // frame visible.
            g.setColor(m_color != null ? m_color : c.getBackground());
            g.fillRect(x, y, 24, 12);
            g.setColor(Color.GRAY);
            // The frame is one pixel smaller than the fill because drawRect covers width plus one
            // pixels. So 23 by 11 outlines the 24 by 12 swatch exactly.
            g.drawRect(x, y, 23, 11);
        }

        public int getIconWidth() {
            return 24;
        }

        public int getIconHeight() {
            return 12;
        }
    }
}
