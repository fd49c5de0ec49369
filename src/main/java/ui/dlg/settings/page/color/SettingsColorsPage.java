package ui.dlg.settings.page.color;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

import com.jidesoft.combobox.ColorComboBox;

import ui.dlg.settings.FilterableSettingsPanel;
import ui.dlg.settings.SettingsDialog;
import ui.dlg.settings.SettingsThemePanel;
import ui.frmwork.UserPreferences;
import ui.utils.jide.table.HTable;

/**
 * Base of the colour pages (sub pages of "Colors"): the theme chooser above and tables or trees
 * of colours that edit the dialog's theme preferences; Apply stores them.
 */
public abstract class SettingsColorsPage extends FilterableSettingsPanel {
    /** The title of the parent page. */
    public static final String PARENT_TITLE = "Colors";

    /** The table of the bundle nets page. */
    protected HTable m_bundleNetDisplayTable;

    public SettingsColorsPage(SettingsDialog parent, String pageName) {
        super(parent, pageName, PARENT_TITLE);
    }

    /** Tells the page that a colour changed, so that its tables or trees show it. */
    public abstract void fireDataChanged();

    protected UserPreferences getThemePreferences() {
        return m_parent.getThemePreferences();
    }

    /** @return an empty panel for the content of a colour page */
    protected JPanel createCSPanel() {
        JPanel panel = new JPanel(new BorderLayout(0, 5));
        panel.setOpaque(false);
        return panel;
    }

    /** @return the chooser of the theme, which edits the dialog's theme preferences */
    protected JPanel createThemePanel() {
        return new SettingsThemePanel(getThemePreferences());
    }

    /** @return a scrolling panel of the table, whose colour cells show and edit the colour */
    protected JPanel createObjectsDisplayPanel(HTable table) {
        table.setDefaultRenderer(Color.class, new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                setBackground(null);
                super.getTableCellRendererComponent(t, "", isSelected, hasFocus, row, column);
                if (value instanceof Color)
                    setBackground((Color) value);
                return this;
            }
        });
        ColorComboBox editor = new ColorComboBox();
        editor.setInvalidValueAllowed(false);
        table.setDefaultEditor(Color.class, new DefaultCellEditor(editor));
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        return panel;
    }

    /** Builds the page's layout again around the current settings panel. */
    protected void refreshGui() {
        removeAll();
        addComponents();
        revalidate();
        repaint();
    }

    /** The colours of bundle nets drawn in the device view, edited in the theme preferences. */
    protected class BundleNetDisplayModel extends SettingsColorsGeneralTableModel {
        public BundleNetDisplayModel() {
            super(SettingsColorsPage.this.m_parent, SettingsColorsPage.this, createBundleNetRows());
        }
    }

    /**
     * The colours of kinds of objects (and, read only, of floorplan layers): name, colour, whether
     * a fill is drawn and the fill colour, edited in the theme preferences.
     */
    protected class ObjectsDisplayModel extends AbstractTableModel {
        private final String[] m_columnNames = { "Name", "Color", "Fill", "Fill Color" };
        private final List<Object> m_rows = new ArrayList<Object>();

        public ObjectsDisplayModel(Collection<UserPreferences.Type> types) {
            this(types, null);
        }

        /** @param xgdTypes the floorplan layers shown after the object types (null: none) */
        public ObjectsDisplayModel(Collection<UserPreferences.Type> types, Collection<UserPreferences.XgdType> xgdTypes) {
            m_rows.addAll(types);
            if (xgdTypes != null)
                m_rows.addAll(xgdTypes);
        }

        public int getRowCount() {
            return m_rows.size();
        }

        public int getColumnCount() {
            return m_columnNames.length;
        }

        @Override
        public String getColumnName(int column) {
            return m_columnNames[column];
        }

        @Override
        public Class<?> getColumnClass(int column) {
            return column == 0 ? String.class : column == 2 ? Boolean.class : Color.class;
        }

        public Object getValueAt(int row, int column) {
            Object o = m_rows.get(row);
            if (o instanceof UserPreferences.XgdType) {
                UserPreferences.XgdType x = (UserPreferences.XgdType) o;
                return column == 0 ? x.getName() : column == 1 ? getThemePreferences().getXgdColor(x) : null;
            }
            UserPreferences.Type t = (UserPreferences.Type) o;
            switch (column) {
            case 0:
                return t.getName();
            case 1:
                return getThemePreferences().getGeneralColor(t);
            case 2:
                return getThemePreferences().isDrawFill(t);
            default:
                return getThemePreferences().getFillColor(t);
            }
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return column > 0 && m_rows.get(row) instanceof UserPreferences.Type;
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            UserPreferences.Type t = (UserPreferences.Type) m_rows.get(row);
            if (column == 1 && value instanceof Color)
                getThemePreferences().setGeneralColor(t, (Color) value);
            else if (column == 2 && value instanceof Boolean)
                getThemePreferences().setDrawFill(t, (Boolean) value);
            else if (column == 3 && value instanceof Color)
                getThemePreferences().setFillColor(t, (Color) value);
            else
                return;
            enableApplyButton();
            fireDataChanged();
        }
    }

    private ArrayList<SettingsColorsGeneralTableModel.ColorItem> createBundleNetRows() {
        ArrayList<SettingsColorsGeneralTableModel.ColorItem> rows = new ArrayList<SettingsColorsGeneralTableModel.ColorItem>();
        rows.add(new SettingsColorsGeneralTableModel.ColorItem(getThemePreferences(), "Bundle Net", UserPreferences.Type.FP_NET));
        rows.add(new SettingsColorsGeneralTableModel.ColorItem(getThemePreferences(), "Selected Bundle Net", UserPreferences.Type.DEVICE_SELECTION));
        return rows;
    }
}
