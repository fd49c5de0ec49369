/*
 * Fills a two-level tree table of partial reconfiguration configurations by querying the Tcl
 * engine. The constructor sets the model and then calls load. load clears the table and lists the
 * configurations. It adds one top-level row per configuration and, under each, one child row per
 * cell and module parsed from its PARTITION_CELL_RMS property. Every query goes through query, so
 * a failing command yields an empty string and adds no rows. getModifyConfigAction hands editing
 * over to the wizard command of the project tab.
 */
package ui.dlg.configuration;

import java.awt.event.ActionListener;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.dlg.common.PASelectableTreeTablePanel;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandHandler;
import ui.resource.PAResourceOtoP;
import ui.utils.jide.table.HTreeTableModel;
import ui.utils.jide.table.HTreeTableRow;
import ui.views.ProjectTab;

/**
 * The partition configurations of a partial reconfiguration project: each configuration with,
 * under it, the reconfigurable partitions and the module it puts into each (its
 * PARTITION_CELL_RMS, "cell:module" entries).
 */
public class PartitionConfigurationPanel extends PASelectableTreeTablePanel {

    private static final String[] COLUMNS = { "Name", "Reconfigurable Module" };

    public PartitionConfigurationPanel(ProjectTab projTab) {
        super(projTab, false, PAResourceOtoP.PartitionConfigurationPanel_TREE_TABLE);
        // The model has to be in place before load, which adds rows to it and refreshes it.
        setModel(new ConfigTableModel());
        load();
    }

    private static class ConfigRow extends HTreeTableRow {
        private final String m_name;
        private final String m_module;

        ConfigRow(String name, String module) {
            m_name = name;
            m_module = module;
        }

        @Override
        public Object getRowValueAt(int col) {
            // Any column other than 0 gives the module; configuration rows carry an empty one.
            return col == 0 ? m_name : m_module;
        }

        @Override
        public String toString() {
            return m_name;
        }
    }

    private class ConfigTableModel extends HTreeTableModel<ConfigRow> {
        @Override
        public int getColumnCount() {
            return COLUMNS.length;
        }

        @Override
        public String getColumnName(int column) {
            return COLUMNS[column];
        }
    }

    /** Reads the configurations from the engine. */
    private void load() {
        clearTable();
        // An empty result splits into a single empty string, which the check below skips.
        for (String config : query("get_pr_configurations -quiet").split("\\s+")) {
            if (config.isEmpty()) {
                continue;
            }
            ConfigRow row = new ConfigRow(config, "");
            addRow(null, row);
            String cellRms = query("get_property PARTITION_CELL_RMS [get_pr_configurations " + TclArgs.quote(config) + "]");
            // Braces are stripped before splitting, so "{a/b:rm1} c:rm2" yields the entries
            // "a/b:rm1" and "c:rm2".
            for (String entry : cellRms.replace("{", "").replace("}", "").split("\\s+")) {
                // The last colon separates cell from module, so "x:y:rm" gives cell "x:y" and
                // module "rm". Entries with no colon or a leading colon are dropped.
                int colon = entry.lastIndexOf(':');
                if (colon > 0) {
                    row.addChild(new ConfigRow(entry.substring(0, colon), entry.substring(colon + 1)));
                }
            }
        }
        // Refreshed once after all rows are added, then expanded so the partitions under each
        // configuration show.
        m_treeTableModel.refresh();
        expandAll();
    }

    private static String query(String cmd) {
        CommandsProcessor processor = CommandsProcessor.sharedInstance();
        // A non-zero status from the engine yields "" instead of the result.
        return processor.execDontEchoTclCommand(cmd) == 0 ? processor.getResult().trim() : "";
    }

    /** Runs the Partial Reconfiguration Wizard command, where the configurations are edited. */
    public ActionListener getModifyConfigAction() {
        return e -> {
            CommandHandler wizard = m_projTab.findCommand(PACommandNames.PARTIAL_RECONFIGURATION_WIZARD);
            // Nothing happens when the project tab lacks the command or it cannot run now.
            if (wizard != null && wizard.canRunCommand()) {
                wizard.runCommand();
            }
        };
    }
}
