package ui.views.labtools;

import static ui.views.SelectableTree.node;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;

import java.awt.BorderLayout;

import ui.data.chipscope.DebugProbe;
import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareIla;
import ui.data.labtools.HardwareIlaIter;
import ui.data.labtools.HardwareManager;
import ui.data.labtools.HardwareServer;
import ui.data.labtools.HardwareTarget;
import ui.data.labtools.serial.HardwareIbert;
import ui.data.labtools.serial.HardwareIbertIter;
import ui.data.labtools.serial.HardwareSioGt;
import ui.data.labtools.serial.HardwareSioGtGroup;
import ui.data.labtools.sysmon.HardwareSysMon;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.project.Project;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;
import ui.views.SelectableTree;

/**
 * The hardware of the hardware manager: the current server with its targets, the devices of the open
 * targets with their configuration memories and the debug cores of the current device (ILAs with their probes,
 * system monitor, serial I/O transceivers), as a tree
 * whose selected objects are the tab's selection; reloaded when the engine tells of changed hardware. Keeps the
 * per-ILA auto re-trigger settings and whether a connect is in progress.
 */
public class HardwareView extends HInternalFrame implements HTclEventListener {
    private final JLabel m_connectionLabel = new JLabel();
    private final SelectableTree m_tree;
    private final Project m_project;
    private final Set<String> m_autoRetriggerIlas = new HashSet<>();
    private boolean m_doingConnect;
    private boolean m_canAutoDetectLinks = true;

    public HardwareView(ProjectTab tab) {
        super(PAViews.HARDWARE, tab);
        m_project = tab.getProject();
        add(m_connectionLabel, BorderLayout.NORTH);
        m_tree = new SelectableTree(tab::getSelectionMgr);
        add(new JScrollPane(m_tree), BorderLayout.CENTER);
        loadAll();
        HTclEventBroker.sharedInstance().addListener(RDITclEventType.HW_DEVICE_UPDATE, this);
        HTclEventBroker.sharedInstance().addListener(RDITclEventType.HW_SERVER_CLOSE, this);
    }

    @Override
    public void handleTclEvent(HTclEvent event) {
        if (!m_doingConnect) {
            loadAll();
        }
    }

    @Override
    public void cleanup() {
        HTclEventBroker.sharedInstance().removeAllListeners(this);
        super.cleanup();
    }

    /** Reloads the server, target and devices from the hardware manager. */
    public void loadAll() {
        HardwareServer server = HardwareManager.getCurrentServer();
        HardwareTarget target = HardwareManager.getCurrentTarget();
        m_connectionLabel.setText(server == null ? "Not connected" : "Server: " + server.getName() + (target == null ? "" : "   Target: " + target.getName()));
        DefaultMutableTreeNode root = m_tree.clear();
        DefaultMutableTreeNode serverNode = server == null ? null : node(root, server);
        for (HardwareTarget t : serverNode == null ? new ArrayList<HardwareTarget>() : HardwareManager.getTargets()) {
            if (!server.equals(t.getServer()))
                continue;
            DefaultMutableTreeNode targetNode = node(serverNode, t);
            for (HardwareDevice device : t.isOpened() ? t.getDevices() : new ArrayList<HardwareDevice>()) {
                DefaultMutableTreeNode deviceNode = node(targetNode, device);
                if (device.getCfgMem() != null)
                    node(deviceNode, device.getCfgMem());
                if (device.equals(HardwareManager.getCurrentDevice()))
                    addDebugCores(deviceNode, m_project);
            }
        }
        m_tree.reload();
    }

    /** The ILAs with their probes, the system monitor and the transceivers of the IBERT cores of the device. */
    private static void addDebugCores(DefaultMutableTreeNode deviceNode, Project project) {
        for (HardwareIlaIter it = HardwareManager.createIlaIter(); it.hasNext();) {
            HardwareIla ila = it.next();
            DefaultMutableTreeNode ilaNode = node(deviceNode, ila);
            for (DebugProbe probe : project == null ? new ArrayList<DebugProbe>() : project.getDebugProbeManager().getProbeList())
                if (ila.equals(HardwareManager.getHardwareIla(probe)))
                    node(ilaNode, probe);
        }
        long sysMon = HardwareManager.getFirstObject("hw_sysmon");
        if (sysMon != 0)
            node(deviceNode, new HardwareSysMon(sysMon));
        for (HardwareIbertIter it = HardwareManager.createIbertIter(); it.hasNext();) {
            HardwareIbert ibert = it.next();
            DefaultMutableTreeNode ibertNode = node(deviceNode, ibert);
            for (HardwareSioGtGroup group : ibert.getGtGroups())
                for (HardwareSioGt gt : group.getGts())
                    node(ibertNode, gt);
        }
    }

    /** While a connect runs, the view does not reload on the engine's changes. */
    public void setDoingConnect(boolean doingConnect) {
        m_doingConnect = doingConnect;
    }

    public boolean isDoingConnect() {
        return m_doingConnect;
    }

    public void setCanAutoDetectLinks(boolean canDetect) {
        m_canAutoDetectLinks = canDetect;
    }

    public boolean canAutoDetectLinks() {
        return m_canAutoDetectLinks;
    }

    /** @return true when the ILA is re-armed after each upload of its captured data */
    public boolean isAutoRetrigger(String ilaName) {
        return m_autoRetriggerIlas.contains(ilaName);
    }

    public void setAutoRetrigger(String ilaName, boolean autoRetrigger) {
        if (autoRetrigger)
            m_autoRetriggerIlas.add(ilaName);
        else
            m_autoRetriggerIlas.remove(ilaName);
    }

    /**
     * @return the open target of the target's server other than the target (with a single cable
     *         only one target is open: the current one), or null
     */
    public HardwareTarget getOpenSiblingTarget(HardwareTarget target) {
        HardwareTarget open = HardwareManager.getCurrentTarget();
        if (open == null || target == null || open.equals(target) || !open.isOpened())
            return null;
        return Objects.equals(open.getServer(), target.getServer()) ? open : null;
    }
}
