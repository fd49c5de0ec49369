package ui.utils.jide.table.renderer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import com.jidesoft.grid.StyledTableCellRenderer;

/**
 * Table cells shown and edited by a component (a combo box): the same kind of component renders
 * the cell and edits it.
 */
public final class HTableCellRendererWrappers {

    private HTableCellRendererWrappers() {
    }

    /**
     * A combo box that shows its selected item in a label when it renders a cell, so the cell
     * reads like text until it is edited.
     */
    public static class ComboBoxWrapper extends JComboBox<Object> {
        private final JLabel m_label = new JLabel();

        public ComboBoxWrapper() {
            setLayout(new BorderLayout());
            m_label.setOpaque(false);
        }

        public JLabel getLabel() {
            return m_label;
        }

        @Override
        public void setSelectedItem(Object item) {
            super.setSelectedItem(item);
            m_label.setText(item == null ? "" : item.toString());
        }
    }

    /**
     * Renders and edits a cell with a combo box. Subclasses create the component and set it up
     * for each cell; a choice in the editor ends the edit.
     */
    public static class CellComboBox extends AbstractCellEditor
            implements TableCellEditor, TableCellRenderer, ActionListener {

        protected final StyledTableCellRenderer m_renderer;
        protected Component _editorComponent;
        protected Component _rendererComponent;

        public CellComboBox(StyledTableCellRenderer renderer) {
            m_renderer = renderer;
        }

        /** Creates the component that renders or edits a cell. */
        public Component createTableCellEditorRendererComponent(JTable table, int row, int column) {
            ComboBoxWrapper comboBox = new ComboBoxWrapper();
            comboBox.addActionListener(this);
            return comboBox;
        }

        /** Sets the component up for a cell: its value and colours. */
        public void configureTableCellEditorRendererComponent(JTable table, Component editorRendererComponent,
                boolean forRenderer, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            if (editorRendererComponent instanceof JComboBox)
                ((JComboBox<?>) editorRendererComponent).setSelectedItem(value);
            if (forRenderer) {
                editorRendererComponent.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
                editorRendererComponent.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            }
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            if (_rendererComponent == null)
                _rendererComponent = createTableCellEditorRendererComponent(table, row, column);
            configureTableCellEditorRendererComponent(table, _rendererComponent, true, value, isSelected, hasFocus, row, column);
            return _rendererComponent;
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            _editorComponent = createTableCellEditorRendererComponent(table, row, column);
            configureTableCellEditorRendererComponent(table, _editorComponent, false, value, isSelected, true, row, column);
            return _editorComponent;
        }

        @Override
        public Object getCellEditorValue() {
            return _editorComponent instanceof JComboBox ? ((JComboBox<?>) _editorComponent).getSelectedItem() : null;
        }

        /** A choice in the editor's combo box. */
        @Override
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _editorComponent && "comboBoxChanged".equals(e.getActionCommand()))
                fireEditingStopped();
        }
    }
}
