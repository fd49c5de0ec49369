package ui.dlg.packager.widgets;

import ui.data.Selectable;
import ui.data.coregen.AbstractionDefinition;
import ui.utils.jide.table.HTreeTableRow;

/**
 * A row of the interface definition tree: a library ("vendor:library") heading its definitions, or
 * one definition with its version.
 */
public class InterfaceDefinitionTreeRow extends HTreeTableRow {
    private final String m_library;
    private final AbstractionDefinition m_definition;

    /** A library row. */
    public InterfaceDefinitionTreeRow(String library) {
        m_library = library;
        m_definition = null;
    }

    /** A definition row. */
    public InterfaceDefinitionTreeRow(AbstractionDefinition definition) {
        m_library = null;
        m_definition = definition;
    }

    @Override
    public Selectable getSelectable() {
        return m_definition;
    }

    @Override
    public Object getRowValueAt(int col) {
        if (col == 0) {
            return m_definition == null ? getName(true) : m_definition.getName();
        }
        if (m_definition == null) {
            return null;
        }
        String[] parts = m_definition.getVLNV().getKey().split(":");
        return parts.length > 3 ? parts[3] : "";
    }

    @Override
    public String toString() {
        return m_definition == null ? m_library : m_definition.getName();
    }
}
