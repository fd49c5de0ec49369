/*
 * Fills a multi-select list once, at construction, with the scans that have data. Scans whose
 * names match objects selected in the tab start selected. The list is not refilled afterwards.
 */
package ui.dlg.labtools.serial;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import ui.data.Selectable;
import ui.data.labtools.serial.HardwareSioManager;
import ui.data.labtools.serial.HardwareSioScan;
import ui.views.ProjectTab;

/**
 * Lists the serial I/O scans that hold data ("hw_sio_scan" objects); the scans selected in the tab
 * come selected.
 */
@SuppressWarnings("serial")
public class ScanSweepSelectionsPanel extends JPanel
{
    private final DefaultListModel<HardwareSioScan> m_model = new DefaultListModel<HardwareSioScan>();
    private final JList<HardwareSioScan> m_list = new JList<HardwareSioScan>(m_model);

    public ScanSweepSelectionsPanel(ProjectTab tab)
    {
        super(new BorderLayout());
        m_list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        List<String> selected = new ArrayList<String>();
        // Selection is matched by name, so the tab's selected objects need not be the same
        // instances the manager returns.
        if (tab != null && tab.getSelectionMgr() != null)
            for (Selectable s : tab.getSelectionMgr().getAllSelectedObjects()) if (s instanceof HardwareSioScan) selected.add(s.getName());
        for (HardwareSioScan scan : HardwareSioManager.getScans())
        {
            // Scans without data are never listed, even when they are selected in the tab.
            if (!scan.hasScanData()) continue;
            m_model.addElement(scan);
            // The scan just added is the last element, at index size minus one.
            if (selected.contains(scan.getName())) m_list.addSelectionInterval(m_model.size() - 1, m_model.size() - 1);
        }
        add(new JScrollPane(m_list), BorderLayout.CENTER);
    }

    /** The selected scans in list order. */
    public Collection<HardwareSioScan> getSelectedScans()
    {
        return m_list.getSelectedValuesList();
    }
}
