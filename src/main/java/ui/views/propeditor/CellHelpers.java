package ui.views.propeditor;

import java.awt.Component;
import java.io.File;

import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Cell renderers and editors of the property tables.
 */
public class CellHelpers
{
    /** Holds a file that a dialog chooses, for the code that opened it to read afterwards. */
    public static class FileWrapper
    {
        private File m_file;

        public File getFile()
        {
            return m_file;
        }

        public void setFile(File file)
        {
            m_file = file;
        }
    }

    /**
     * Renderer that shows the value in one component; subclasses put the value into it in
     * setValue.
     */
    public static abstract class BaseRenderer implements TableCellRenderer
    {
        protected JComponent m_comp;

        public BaseRenderer(JComponent comp)
        {
            m_comp = comp;
            m_comp.setOpaque(true);
        }

        /** Puts the cell's value into the component. */
        protected abstract void setValue(Object value);

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            setValue(value);
            m_comp.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            m_comp.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
            m_comp.setEnabled(table.isCellEditable(row, column));
            return m_comp;
        }
    }

    /** Edits a true/false cell with a radio button; a click selects it. */
    public static class BooleanRadioEditor extends DefaultCellEditor
    {
        private final JRadioButton m_button;

        public BooleanRadioEditor()
        {
            super(new JTextField());
            m_button = new JRadioButton();
            m_button.setHorizontalAlignment(SwingConstants.CENTER);
            m_button.addActionListener(e -> stopCellEditing());
            editorComponent = m_button;
            setClickCountToStart(1);
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
        {
            m_button.setSelected(Boolean.TRUE.equals(value) || "true".equalsIgnoreCase(String.valueOf(value)));
            m_button.setBackground(table.getSelectionBackground());
            return m_button;
        }

        @Override
        public Object getCellEditorValue()
        {
            return Boolean.valueOf(m_button.isSelected());
        }
    }

    /** Combo box shown in a cell; its text can be greyed out apart from the box itself. */
    public static class ComboImpl extends JComboBox<Object>
    {
        public void setLabelEnabled(boolean enabled)
        {
            setForeground(enabled ? javax.swing.UIManager.getColor("ComboBox.foreground")
                    : javax.swing.UIManager.getColor("ComboBox.disabledForeground"));
        }
    }

    /** Renders a cell as a combo box showing the value. */
    public static class ComboRenderer implements TableCellRenderer
    {
        private final ComboImpl m_combo = new ComboImpl();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            m_combo.removeAllItems();
            if (value != null)
            {
                m_combo.addItem(value);
                m_combo.setSelectedItem(value);
            }
            m_combo.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            return m_combo;
        }
    }

    /** Edits a cell with a combo box; the caller gives the choices with setModel. */
    public static class ComboEditor extends DefaultCellEditor
    {
        public ComboEditor()
        {
            super(new ComboImpl());
            setClickCountToStart(1);
        }

        @SuppressWarnings({ "unchecked", "rawtypes" })
        public void setModel(javax.swing.ComboBoxModel model)
        {
            ((JComboBox) editorComponent).setModel(model);
        }
    }

    /** Renders a text cell, with the icon that getIcon gives for the value before the text. */
    public static class StringRendererWithIcon extends DefaultTableCellRenderer
    {
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            setIcon(getIcon(value));
            return this;
        }

        /** @return the icon shown before the value's text; the value itself when it is an icon */
        protected Icon getIcon(Object value)
        {
            return value instanceof Icon ? (Icon) value : null;
        }

        @Override
        protected void setValue(Object value)
        {
            setText(value instanceof Icon || value == null ? "" : value.toString());
        }
    }

    /** Edits a text cell in a text field. */
    public static class StringEditorWithIcon extends DefaultCellEditor
    {
        public StringEditorWithIcon()
        {
            super(new JTextField());
            setClickCountToStart(1);
        }
    }
}
