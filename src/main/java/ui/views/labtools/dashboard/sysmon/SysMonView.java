package ui.views.labtools.dashboard.sysmon;

import java.awt.BorderLayout;

import javax.swing.Timer;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.labtools.sysmon.HardwareSysMon;
import ui.data.labtools.sysmon.SysMonPlotManager;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.frmwork.resource.HResource;
import ui.menu.LabtoolsMenu;
import ui.utils.HMathUtils;
import ui.utils.swing.layers.OptionsViewSplitPane;
import ui.views.HInternalFrame;
import ui.views.ProjectTab;
import ui.views.labtools.sysmon.SysMonChart;

/**
 * The dashboard of a system monitor: its chart with the plot settings beside it. The sensors are
 * sampled once a second while the view shows; the plot settings show the monitor's scan rate as the engine sets it.
 */
@SuppressWarnings("serial")
public class SysMonView extends HInternalFrame implements HTclEventListener
{
    private final HardwareSysMon m_sysMon;
    private final SysMonPlotManager m_plotMgr;
    private final SysMonChart m_chart;
    private final SysMonPlotOptions m_options;
    private final Timer m_timer;
    private int m_nextSensorIdx = 0;

    public SysMonView(ProjectTab tab, HardwareSysMon sysMon)
    {
        super(null, tab);
        m_sysMon = sysMon;
        setTitle("System Monitor - " + sysMon.getName());
        m_plotMgr = new SysMonPlotManager(sysMon);
        m_chart = new SysMonChart(tab.getMainWindow(), this);
        OptionsViewSplitPane split = new OptionsViewSplitPane(m_chart);
        // the monitor and chart are the current ones before the options ask their commands whether they may run
        SysMonChart.setCurrentSysmon(sysMon);
        SysMonChart.setCurrentSysMonChart(m_chart);
        m_options = new SysMonPlotOptions(split, tab);
        m_options.updateInfo(sysMon, m_chart);
        showScanRate();
        HTclEventBroker.sharedInstance().addListener(RDITclEventType.PROPERTY_SET, this);
        split.showOptionsView(m_options);
        add(split, BorderLayout.CENTER);
        m_timer = new Timer(1000, e -> {
            m_plotMgr.sample();
            m_chart.addSamples();
        });
    }

    /** A property set on the monitor: the plot settings show its scan rate. */
    @Override
    public void handleTclEvent(HTclEvent event)
    {
        if (event.getDataCPtr() == m_sysMon.getCPtr()) showScanRate();
    }

    /** Selects the plot settings' button of the monitor's scan rate (REFRESH_RATE_MS; 0 is manual). */
    private void showScanRate()
    {
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        if (proc.execDontEchoTclCommand("get_property REFRESH_RATE_MS [get_hw_sysmons " + TclArgs.quote(m_sysMon.getName()) + "]") == 0
            && HMathUtils.isValidInteger(proc.getResult()))
            m_options.updateScanRate(Integer.parseInt(proc.getResult().trim()));
    }

    @Override
    public void cleanup()
    {
        HTclEventBroker.sharedInstance().removeAllListeners(this);
        super.cleanup();
    }

    public HardwareSysMon getSysMon()
    {
        return m_sysMon;
    }

    public SysMonPlotManager getPlotManager()
    {
        return m_plotMgr;
    }

    public SysMonPlotOptions getPlotOptions()
    {
        return m_options;
    }

    public HResource getResource()
    {
        return null;
    }

    /** The index of the next sensor to get a line (each call moves on). */
    public int getNextSensorIdx()
    {
        return m_nextSensorIdx++;
    }

    public LabtoolsMenu getLabtoolsMenu()
    {
        return new LabtoolsMenu(getBaseTab());
    }

    /** Brings the tool bar's undo and zoom buttons up to date. */
    public void updateToolbar()
    {
        if (m_toolBar != null) m_toolBar.repaint();
    }

    @Override
    public void addNotify()
    {
        super.addNotify();
        m_timer.start();
    }

    @Override
    public void removeNotify()
    {
        m_timer.stop();
        super.removeNotify();
    }
}
