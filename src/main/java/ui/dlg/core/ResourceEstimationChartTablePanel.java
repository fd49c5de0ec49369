package ui.dlg.core;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.coregen.IPInst;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;

/**
 * The "Resources" tab of the IP customizer: the device resources (LUT, FF, BRAM, DSP ...) that the
 * IP as configured takes, read from the IP's RESOURCE.&lt;type&gt; properties by a background worker.
 */
public class ResourceEstimationChartTablePanel extends HPanel
{
    private static final String PREFIX = "RESOURCE.";
    private final IPInst m_ipInst;
    private final DefaultTableModel m_tableModel = new DefaultTableModel(new Object[] { "Resource", "Utilization" }, 0)
    {
        @Override
        public boolean isCellEditable(int row, int column) { return false; }
    };
    private final HLabel m_staleLabel = new HLabel("Resource estimates are out of date; they are updated when the IP is regenerated.");
    private Map<String, String> m_used = new LinkedHashMap<String, String>();
    private SwingWorker<Map<String, String>, Void> m_worker;

    public ResourceEstimationChartTablePanel(IPInst ipInst)
    {
        super(new BorderLayout());
        m_ipInst = ipInst;
        m_staleLabel.setVisible(false);
        add(m_staleLabel, BorderLayout.NORTH);
        add(new JScrollPane(new JTable(m_tableModel)), BorderLayout.CENTER);
    }

    public void setPreferredWidth(int width)
    {
        setPreferredSize(new Dimension(width, getPreferredSize().height));
    }

    /** Shows or hides the note that the figures are out of date. */
    public void updateStale(boolean stale)
    {
        m_staleLabel.setVisible(stale);
    }

    /** Reads the IP's resource figures in the background, then shows them. */
    public void startWorker()
    {
        if (m_worker != null) m_worker.cancel(true);
        m_worker = new SwingWorker<Map<String, String>, Void>()
        {
            @Override
            protected Map<String, String> doInBackground()
            {
                Map<String, String> used = new LinkedHashMap<String, String>();
                CommandsProcessor proc = CommandsProcessor.sharedInstance();
                // the IP's properties, one "NAME value" a line
                if (m_ipInst != null && proc.execDontEchoTclCommand("report_property [get_ips " + TclArgs.quote(m_ipInst.getName()) + "]") == 0)
                    for (String line : proc.getResult().split("\n"))
                    {
                        int space = line.indexOf(' ');
                        if (line.startsWith(PREFIX) && space > 0) used.put(line.substring(PREFIX.length(), space), line.substring(space + 1));
                    }
                return used;
            }

            @Override
            protected void done()
            {
                if (isCancelled()) return;
                try { rebuild(get()); } catch (Exception ex) { rebuild(new LinkedHashMap<String, String>()); }
            }
        };
        m_worker.execute();
    }

    public Map<String, String> getResourceDataUsed()
    {
        return m_used;
    }

    /** Shows the given figures, one row a resource type. */
    public void rebuild(Map<String, String> used)
    {
        m_used = used;
        m_tableModel.setRowCount(0);
        for (Map.Entry<String, String> e : used.entrySet()) m_tableModel.addRow(new Object[] { e.getKey(), e.getValue() });
    }

    public void cleanup()
    {
        if (m_worker != null) m_worker.cancel(true);
        m_worker = null;
    }
}
