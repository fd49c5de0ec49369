package ui.views;

import java.util.ArrayList;
import java.util.List;

import ui.MainWindow;
import ui.cmd.CommandsProcessor;
import ui.data.PAFloorplan;
import ui.data.device.model.DeviceInfo;
import ui.data.noc.NocConfig;
import ui.data.noc.NocDevice;
import ui.project.Design;
import ui.project.Project;
import ui.views.cmdhandler.CommandHandlerLoader;
import ui.views.clockUtilization.ReportClockUtilizationView;
import ui.views.device.ConfigureBitstreamDialog;
import ui.views.device.view.fed.view.DeviceView;
import ui.views.utilization.ReportUtilView;
import ui.dlg.constr.wizard.TimingConstraintsWizard;
import ui.dlg.utilization.ReportUtilizationDialog;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.RDICommands;
import ui.frmwork.cmd.CommandHandler;

/** The tab of an opened (synthesized or implemented) design with its floorplan. */
public class FloorplanTab extends ProjectTab {

    public FloorplanTab(MainWindow mainWindow, Project project, Design design, PAFloorplan floorplan) {
        super(mainWindow, project, design);
        m_floorplan = floorplan;
        CommandHandlerLoader.createFloorplanCommandHandlers(this);
        // listens for the clock utilization results of the design and shows itself with the first
        addInternalFrame(new ReportClockUtilizationView(this), false);
        addInternalFrame(new ui.views.netlist.NetlistView(this), true);
        putCommand(PACommandNames.BITSTREAM_SETTINGS, new CommandHandler(this) {
            @Override
            protected boolean canRun() {
                return getDesign() != null && m_floorplan != null;
            }

            @Override
            protected void run() {
                new ConfigureBitstreamDialog(FloorplanTab.this).showDialog();
            }

            @Override
            public String getHandlerName() {
                return "BitstreamSettings";
            }
        });
        putCommand(PACommandNames.RESOURCE_UTILIZATION, new CommandHandler(this) {
            @Override
            protected boolean canRun() {
                return m_floorplan != null;
            }

            @Override
            protected void run() {
                ReportUtilizationDialog dlg = new ReportUtilizationDialog(FloorplanTab.this);
                dlg.showDialog();
                if (dlg.isOK()) {
                    ReportUtilView view = getUtilizationView();
                    if (view == null) {
                        addInternalFrame(new ReportUtilView(FloorplanTab.this), true);
                    } else {
                        view.refresh();
                        showView(PAViews.UTILIZATION_RESULTS);
                    }
                }
            }

            @Override
            public String getHandlerName() {
                return "ReportUtilization";
            }
        });
        putCommand(RDICommands.TOGGLE_PACKAGE_VIEW, new ui.views.pkge.TogglePackageView(this));
        putCommand(PACommandNames.WINDOW_IO_PORTS, new ui.views.cmdhandler.view.ShowView(this, PAViews.IO_PORTS, () -> new ui.views.signal.IOPortsView(this)));
        putCommand(PACommandNames.WINDOW_PACKAGE_PINS, new ui.views.cmdhandler.view.ShowView(this, PAViews.PACKAGE_PINS, () -> new ui.views.device.PackagePinsView(this)));
        putCommand(PACommandNames.SET_PROHIBIT, new ui.views.cmdhandler.Prohibit.SetProhibit(this));
        putCommand(PACommandNames.CLEAR_PROHIBIT, new ui.views.cmdhandler.Prohibit.ClearProhibit(this));
        putCommand(PACommandNames.UNHIGHLIGHT_SELECTION, new ui.views.cmdhandler.graphicalview.highlight.UnhighlightSelection(this));
        putCommand(PACommandNames.MARK, new ui.views.cmdhandler.graphicalview.mark.MarkSelection(this));
        putCommand(PACommandNames.UNMARK_SELECTION, new ui.views.cmdhandler.graphicalview.mark.UnmarkSelection(this));
        putCommand(PACommandNames.TIMING_CONSTRAINTS_WIZARD, new CommandHandler(this) {
            @Override
            protected boolean canRun() {
                return m_floorplan != null;
            }

            @Override
            protected void run() {
                new TimingConstraintsWizard(FloorplanTab.this).showDialog();
            }

            @Override
            public String getHandlerName() {
                return "TimingConstraintsWizard";
            }
        });
        // the design opens on its device
        getActiveDeviceView(true);
    }

    @Override
    public FloorplanTab getFloorplanTab() {
        return this;
    }

    /** @return the part of the design, else of the project, or null */
    public DeviceInfo getDeviceInfo() {
        DeviceInfo part = (m_design != null) ? m_design.getPart() : null;
        return (part != null || m_project == null) ? part : m_project.getPart();
    }

    /** @return the device views among the tab's documents */
    public List<DeviceView> getAllDeviceViews() {
        List<DeviceView> views = new ArrayList<>();
        for (HInternalFrame frame : m_workspace.getAllViews()) {
            if (frame instanceof DeviceView) {
                views.add((DeviceView) frame);
            }
        }
        return views;
    }

    /**
     * @param create open a device view when the tab has none
     * @return the selected device view, else the first one, or null
     */
    public DeviceView getActiveDeviceView(boolean create) {
        if (m_workspace.getActiveView() instanceof DeviceView) {
            return (DeviceView) m_workspace.getActiveView();
        }
        List<DeviceView> views = getAllDeviceViews();
        if (!views.isEmpty()) {
            return views.get(0);
        }
        if (!create) {
            return null;
        }
        DeviceView view = new DeviceView(this);
        m_workspace.addView(view);
        return view;
    }

    /** @return the network on chip configuration of the design, or null */
    public NocConfig getNocConfig() {
        return (m_project == null) ? null : m_project.getNocViewMgr().getNoCConfig(false);
    }

    /** @return the network on chip of the device, or null */
    public NocDevice getNocDevice() {
        return (m_project == null) ? null : m_project.getNocViewMgr().getNocDevice(false);
    }

    /** Bring the clock utilization results to front. */
    public void showClockUtilizationView() {
        showView(PAViews.CLOCK_UTILIZATION_RESULTS);
    }

    /** @return the utilization results view of the tab, or null while none is open */
    public ReportUtilView getUtilizationView() {
        HInternalFrame frame = getInternalFrame(PAViews.UTILIZATION_RESULTS);
        return (frame instanceof ReportUtilView) ? (ReportUtilView) frame : null;
    }

    /** @return the name of the layout the tab shows */
    public String getViewLayoutName() {
        String name = getToolbarMgr().getCurrentLayout();
        return (name != null) ? name : DEFAULT_LAYOUT;
    }
}
