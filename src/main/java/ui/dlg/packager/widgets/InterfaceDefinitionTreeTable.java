/*
 * Builds a two-column tree from the project's IP catalog at construction. Each abstraction
 * definition's VLNV key is split on colons; the first two parts name its library row, and the
 * definition becomes a child of that row. Library rows are created on first sight and kept in
 * insertion order. Definition rows are indexed by their full key so a caller can find a
 * definition's row later. With no project tab, project or catalog, the tree stays empty.
 */
package ui.dlg.packager.widgets;

import java.util.LinkedHashMap;
import java.util.Map;

import com.jidesoft.grid.Row;

import ui.data.coregen.AbstractionDefinition;
import ui.data.coregen.IPMgr;
import ui.dlg.common.selectablepanel.SelectableTreeTablePanel;
import ui.utils.jide.table.HTreeTableModel;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.ProjectTab;

/**
 * The interface (abstraction) definitions of the project's IP catalog as a tree: one row a
 * library, the definitions under it with their versions.
 */
public class InterfaceDefinitionTreeTable extends SelectableTreeTablePanel {
    private final HToolBar m_toolBar = new HToolBar("Interface Definitions");
    /**
     * Keyed by the full VLNV key. If a key repeats, only the last row is kept here, though both
     * rows stay in the tree.
     */
    private final Map<String, InterfaceDefinitionTreeRow> m_definitionRows = new LinkedHashMap<>();

    public InterfaceDefinitionTreeTable(ProjectTab projTab) {
        super(projTab == null ? null : projTab.getMainWindow(), null);
        setModel(new HTreeTableModel<InterfaceDefinitionTreeRow>() {
            @Override
            public int getColumnCount() {
                return 2;
            }

            @Override
            public String getColumnName(int column) {
                return column == 0 ? "Name" : "Version";
            }
        });
        IPMgr mgr = projTab == null || projTab.getProject() == null ? null : projTab.getProject().getIPMgr();
        Map<String, InterfaceDefinitionTreeRow> libraries = new LinkedHashMap<>();
        if (mgr != null) {
            for (AbstractionDefinition definition : mgr.getAllBusDef()) {
                String[] parts = definition.getVLNV().getKey().split(":");
                // For example, key v:lib:bus:1.0 gives library v:lib, while a key with no colon is
                // its own library.
                String library = parts.length > 1 ? parts[0] + ":" + parts[1] : definition.getVLNV().getKey();
                InterfaceDefinitionTreeRow libraryRow = libraries.get(library);
                if (libraryRow == null) {
                    libraryRow = new InterfaceDefinitionTreeRow(library);
                    libraries.put(library, libraryRow);
                    // A null parent puts the library at the top level. The library is added before
                    // its first child, so the child's parent is already in the tree.
                    addRow(null, libraryRow);
                }
                InterfaceDefinitionTreeRow row = new InterfaceDefinitionTreeRow(definition);
                addRow(libraryRow, row);
                m_definitionRows.put(definition.getVLNV().getKey(), row);
            }
        }
        // Expanding runs after all rows are added, so every library shows its definitions.
        expandAll();
    }

    public HToolBar getToolBar() {
        return m_toolBar;
    }

    /** @return the row of the definition, or null where the tree has none */
    public Row getRowForAbstractionDefinition(AbstractionDefinition definition) {
        // The lookup uses the VLNV key, so a different object with the same key still finds the
        // row.
        return definition == null ? null : m_definitionRows.get(definition.getVLNV().getKey());
    }
}
