/*
 * Listens for mouse presses and releases on a schematic widget, and hands each one that the
 * platform reports as a popup trigger to the subclass's showPopupMenu. The protected builders are
 * then used by the subclass to fill the menu. Items that act on the selection go through
 * MenuHandler, which reads the tab's selection when the item is chosen, not when the menu is
 * built. The other items use the tab's shared command items or open the save, export and import
 * dialogs. The subclass decides which builders to call and in what order.
 */
package ui.views.schematic;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import ui.data.Netlist;
import ui.data.SelectionMgr;
import ui.frmwork.cmd.RDICommands;
import ui.menu.HMenu;
import ui.menu.HMenuItem;
import ui.menu.PABaseMenu;
import ui.views.ProjectTab;

/**
 * The mouse of a schematic: the popup menu on the popup trigger, and the items that every
 * schematic menu shares (cone expansion, expand/collapse, timing and dataflow paths, save and
 * export).
 */
public abstract class SchMenuAndMouse extends MouseAdapter
{
    protected final SchNlview m_sNlview;
    /**
     * The tab's selection manager, taken once at construction and kept for subclasses to read.
     */
    protected final SelectionMgr m_selection;
    private final ProjectTab m_tab;

    public SchMenuAndMouse(SchNlview sNlview, ProjectTab projTab)
    {
        m_sNlview = sNlview;
        m_tab = projTab;
        m_selection = projTab.getSelectionMgr();
    }

    /** Builds and shows the popup menu at the mouse. */
    protected abstract void showPopupMenu(MouseEvent e);

    /**
     * Press and release are both checked because Swing reports the popup trigger on press on some
     * platforms and on release on others.
     */
    @Override
    public void mousePressed(MouseEvent e)
    {
        if (e.isPopupTrigger())
            showPopupMenu(e);
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        if (e.isPopupTrigger())
            showPopupMenu(e);
    }

    /** @return true for the small magnifier window of a schematic (not a full view) */
    protected boolean isMagnifyWindow()
    {
        // Any schematic widget without a SchematicView among its Swing ancestors counts as the
        // magnifier, including one not yet added to a container.
        return SwingUtilities.getAncestorOfClass(SchematicView.class, m_sNlview) == null;
    }

    protected Netlist getNetlist()
    {
        return m_sNlview.getNetlist();
    }

    /**
     * The listener ignores the event itself and only runs the action when the item is chosen.
     */
    private HMenuItem item(String caption, Runnable action)
    {
        HMenuItem item = new HMenuItem(caption, null);
        item.addActionListener(e -> action.run());
        return item;
    }

    /**
     * Same as passing true, so the cone expansion is included.
     */
    protected void createSchematicMenus(JPopupMenu p, MenuHandler menuHandler, int levels)
    {
        createSchematicMenus(p, menuHandler, levels, true);
    }

    /**
     * Adds the cone expansion of the selection.
     * @param levels how many levels of cells each expansion adds
     * @param expandCone false to leave the cone expansion out
     */
    protected void createSchematicMenus(JPopupMenu p, MenuHandler menuHandler, int levels, boolean expandCone)
    {
        // When false, nothing is added to the popup, not even an empty submenu.
        if (!expandCone)
            return;
        HMenu menu = new HMenu("Expand Cone", null);
        // "To" expands the fanin and "From" the fanout; with levels 2, "To" runs show_schematic
        // -add [all_fanin -levels 2 -only_cells <objects>]. Nothing runs when the selection is
        // empty.
        menu.add(item("To Selected Cells", () -> menuHandler.expandCone(m_tab, true, levels)));
        menu.add(item("From Selected Cells", () -> menuHandler.expandCone(m_tab, false, levels)));
        p.add(menu);
    }

    protected void showToggleAutohideMenu(JPopupMenu p, MenuHandler menuHandler)
    {
        p.add(PABaseMenu.createCommandMenuItem(m_tab, RDICommands.AUTOHIDE_PINS));
    }

    protected void showSelectAllMenu(JPopupMenu p, MenuHandler menuHandler)
    {
        p.add(PABaseMenu.createCommandMenuItem(m_tab, RDICommands.SELECT_ALL));
    }

    protected void showSelectPrimMenu(JPopupMenu p, MenuHandler menuHandler)
    {
        // Selects every primitive cell in the whole hierarchy, whatever the current selection is.
        p.add(item("Select Primitives", () -> ui.cmd.TclArgs.exec("select_objects [get_cells -hierarchical -filter {IS_PRIMITIVE}]")));
    }

    protected void showSaveAsPDF(JPopupMenu p, MenuHandler menuHandler)
    {
        // Each choice builds a new dialog: the PDF dialog gets the widget, the export dialog gets
        // the view that holds it, and the import dialog only gets the main window.
        p.add(item("Save as PDF File...", () -> new SaveSchematicDialog(m_tab.getTopLevelFrame(), m_sNlview).showDialog()));
    }

    protected void showExport(JPopupMenu p, MenuHandler menuHandler)
    {
        p.add(item("Export Schematic...", () -> new ExportSchematicDialog(m_tab.getTopLevelFrame(), m_sNlview.m_schematicView).showDialog()));
    }

    protected void showImport(JPopupMenu p, MenuHandler menuHandler)
    {
        p.add(item("Import Schematic...", () -> new ImportSchematicDialog(m_tab.getMainWindow()).showDialog()));
    }

    /**
     * The timing and dataflow builders add to a submenu that the caller passes in, not to the
     * popup. Each item runs the command with its option and the selection, for example
     * report_timing -through <objects>.
     */
    protected void showTimingReportFromMenu(JMenu menu, MenuHandler menuHandler)
    {
        menu.add(item("From", () -> menuHandler.runOnSelection(m_tab, "report_timing", "-from")));
    }

    protected void showTimingReportThroughMenu(JMenu menu, MenuHandler menuHandler)
    {
        menu.add(item("Through", () -> menuHandler.runOnSelection(m_tab, "report_timing", "-through")));
    }

    protected void showTimingReportToMenu(JMenu menu, MenuHandler menuHandler)
    {
        menu.add(item("To", () -> menuHandler.runOnSelection(m_tab, "report_timing", "-to")));
    }

    protected void showDataflowPathsFromMenu(JMenu menu, MenuHandler menuHandler)
    {
        menu.add(item("From", () -> menuHandler.runOnSelection(m_tab, "show_dataflow_paths", "-from")));
    }

    protected void showDataflowPathsThroughMenu(JMenu menu, MenuHandler menuHandler)
    {
        menu.add(item("Through", () -> menuHandler.runOnSelection(m_tab, "show_dataflow_paths", "-through")));
    }

    protected void showDataflowPathsToMenu(JMenu menu, MenuHandler menuHandler)
    {
        menu.add(item("To", () -> menuHandler.runOnSelection(m_tab, "show_dataflow_paths", "-to")));
    }

    /**
     * The expand and collapse items are the tab's shared command items, so their enabling and
     * action come from RDICommands.
     */
    protected void showExpandInsideMenu(JMenu menu, MenuHandler menuHandler)
    {
        menu.add(PABaseMenu.createCommandMenuItem(m_tab, RDICommands.EXPAND_INSIDE));
    }

    protected void showUnexpandInstanceMenu(JMenu menu, MenuHandler menuHandler)
    {
        menu.add(PABaseMenu.createCommandMenuItem(m_tab, RDICommands.COLLAPSE_INSIDE));
    }

    protected void showExpandOutsideMenu(JMenu menu, MenuHandler menuHandler)
    {
        menu.add(PABaseMenu.createCommandMenuItem(m_tab, RDICommands.EXPAND_OUTSIDE));
    }

    protected void showCollapseOutsideMenu(JMenu menu, MenuHandler menuHandler)
    {
        menu.add(PABaseMenu.createCommandMenuItem(m_tab, RDICommands.COLLAPSE_OUTSIDE));
    }
}
