// Stand-in for JIDE's commercial grid module: shows a context menu on a table header, filled by its customizers.
package com.jidesoft.grid;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

public class TableHeaderPopupMenuInstaller {
    private static final String CLIENT_PROPERTY = "TableHeaderPopupMenuInstaller";
    private final JTable m_table;
    private final List<TableHeaderPopupMenuCustomizer> m_customizers = new ArrayList<>();

    public TableHeaderPopupMenuInstaller(JTable table) {
        m_table = table;
        table.putClientProperty(CLIENT_PROPERTY, this);
        JTableHeader header = table.getTableHeader();
        if (header != null) {
            header.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) { maybeShow(e); }
                @Override
                public void mouseReleased(MouseEvent e) { maybeShow(e); }
            });
        }
    }

    public static TableHeaderPopupMenuInstaller getTableHeaderPopupMenuInstaller(JTable table) {
        Object installer = table.getClientProperty(CLIENT_PROPERTY);
        return installer instanceof TableHeaderPopupMenuInstaller ? (TableHeaderPopupMenuInstaller) installer : null;
    }

    public JTable getTable() {
        return m_table;
    }

    public void addTableHeaderPopupMenuCustomizer(TableHeaderPopupMenuCustomizer customizer) {
        m_customizers.add(customizer);
    }

    public void removeTableHeaderPopupMenuCustomizer(TableHeaderPopupMenuCustomizer customizer) {
        m_customizers.remove(customizer);
    }

    public TableHeaderPopupMenuCustomizer[] getTableHeaderPopupMenuCustomizers() {
        return m_customizers.toArray(new TableHeaderPopupMenuCustomizer[0]);
    }

    protected JPopupMenu createPopupMenu() {
        return new JPopupMenu();
    }

    protected void customizeMenuItems(JTableHeader header, JPopupMenu popup, int clickingColumn) {
        for (TableHeaderPopupMenuCustomizer customizer : m_customizers) {
            customizer.customizePopupMenu(header, popup, clickingColumn);
        }
    }

    private void maybeShow(MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        JTableHeader header = m_table.getTableHeader();
        int column = header.columnAtPoint(e.getPoint());
        JPopupMenu popup = createPopupMenu();
        customizeMenuItems(header, popup, column);
        if (popup.getComponentCount() > 0) {
            popup.show(header, e.getX(), e.getY());
        }
    }
}
