/*
 * Connects an existing net to a new top-level port at a chosen package pin with a chosen I/O
 * standard. createActionContent takes the first selected net, suggests a free port name derived
 * from the net's name, and builds fields for the net, the port, the location and the I/O standard.
 * onOK re-resolves and checks each input in turn, showing an information message and returning on
 * the first failure. Only after every check passes does it call super.onOK and run
 * ECOCommands.punchNetToTopPort as a non-cancellable task in a ProgressDialog. The route storage
 * is then refreshed on the Swing event thread.
 */
package ui.dlg.eco;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ui.cmd.ECOCommands;
import ui.data.Floorplan;
import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.data.ahier.AHNet;
import ui.data.device.io.IOStandard;
import ui.data.device.pkge.DevicePackage;
import ui.data.device.pkge.PackagePin;
import ui.data.netlist.Net;
import ui.data.signal.SignalTree;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.ProgressDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.resource.PAResourceOtoP;
import ui.utils.Strings;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.text.HTextField;
import ui.views.FloorplanTab;
import ui.views.device.view.fed.utils.FedUtils;
import ui.views.eco.IOStdChooser;
import ui.views.eco.LocChooser;

public class PunchNetToTopPortDialog extends BaseMsgDialog {

    //--------------------------------------------------------------------------------
    // Constants
    //--------------------------------------------------------------------------------
    
    private static final String TITLE = "Connect Net to Output Port";
    
    //--------------------------------------------------------------------------------
    // Variables
    //--------------------------------------------------------------------------------
    
    private FloorplanTab m_fpTab;
    
    /**
     * These input widgets are created in createActionContent and read back in onOK, and they are
     * null until the content has been built.
     */
    private HTextField m_netTF;
    private HTextField m_portTF;
    private LocChooser m_locChooser;
    private IOStdChooser m_iostdChooser;
    
    //--------------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------------
    
    public PunchNetToTopPortDialog(Component parent, FloorplanTab fpTab) {
        super(parent, TITLE);
        // Assigned before init(), because createActionContent reads the tab's selection and
        // floorplan.
        m_fpTab = fpTab;
        init();
    }

    //--------------------------------------------------------------------------------
    // API
    //--------------------------------------------------------------------------------

    @Override
    public void onOK() {
        
        Floorplan fp = m_fpTab.getFloorplan();
        
        // net
        
        String netName = m_netTF.getText();
        // The net is resolved from the text in the Net field rather than reused from the
        // selection, because the user may have edited the prefilled hierarchical name.
        AHNet net = fp.findNetLH(netName);
        if (net == null) {
            String msg = "The named net was not found.";
            HOptionPane.showMessageDialog(null, msg, TITLE, JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        
        // port name
        
        String portName = m_portTF.getText();

        SignalTree sigTree = fp.getNetlist().getSignalTree();
        // The existence check comes before the legality checks, so a name that is taken reports
        // "already exists" even if it is also illegal.
        if (sigTree.getSignal(portName) != null) {
            String msg = "The named port already exists.";
            HOptionPane.showMessageDialog(null, msg, TITLE, JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        
        if (!Strings.isLegalObjectName(portName)) {
            String msg = "The named port is not a legal name.";
            HOptionPane.showMessageDialog(null, msg, TITLE, JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // A period is refused even when isLegalObjectName accepts the name. This is why
        // createActionContent replaces periods with underscores in its suggested name.
        if (portName.contains(".")) {
            String msg = "Port names are not allowed to contain a period.";
            HOptionPane.showMessageDialog(null, msg, TITLE, JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // location
        
        String locName = m_locChooser.getLoc();
        DevicePackage dev = fp.getDevicePackage();
        // Final like net and portName, because the anonymous task below captures all four values.
        final PackagePin packagePin = dev.findPackagePin(locName);
        if (packagePin == null) {
            String msg = "The named location was not found.";
            HOptionPane.showMessageDialog(null, msg, TITLE, JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        
        // iostd
        
        String iostdName = m_iostdChooser.getIOStd();
        // The I/O standard is looked up on the same device package as the location.
        final IOStandard ioStandard = dev.getIOStandard(iostdName);
        if (ioStandard == null) {
            String msg = "The named I/O standard was not found.";
            HOptionPane.showMessageDialog(null, msg, TITLE, JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // execute the command
        
        List<String> err = new ArrayList<String>();
        // When assertCanTouch refuses, the reasons it put into err are shown one per line and no
        // command runs.
        if (!fp.assertCanTouch(net, err)) {
            String msg = Strings.join(err, "\n");
            HOptionPane.showMessageDialog(null, msg, TITLE, JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // Reached only after every check above has passed, since each failure returns before the
        // base OK handling.
        super.onOK();
        
        // The task cannot be cancelled, shows an indeterminate progress bar, and does not display
        // that bar immediately.
        LongTask task = new LongTask() {
            
            @Override
            public String getTaskTitle() {
                return TITLE;
            }

            @Override
            public String getTaskInitialMessage() {
                return "Punching out net...";
            }

            @Override
            public boolean canCancelTask() {
                return false;
            }

            @Override
            public void runTask() throws CommandFailedException {
                // Reads the floorplan from the tab again rather than capturing the local fp; both
                // come from getFloorplan().
                ECOCommands.punchNetToTopPort(m_fpTab.getFloorplan(), portName, net, packagePin, ioStandard);
            }
            
            @Override
            public void endTask(int state) {

                // endTask ignores state, so the route storage refresh is queued on the Swing event
                // thread after a failure as well as after success.
                SwingUtilities.invokeLater(() -> FedUtils.updateRouteStorage(m_fpTab));
            }
            
            @Override
            public boolean isIndeterminate() {
                return true;
            }
            
            @Override
            public boolean showProgressBarImmediately() {
                return false;
            }
        };
        
        // The progress dialog is parented to the tab's top-level frame.
        new ProgressDialog(m_fpTab.getTopLevelFrame(), task).startLongTask();
    }

    @Override
    protected String getInfoText() {
        return "Specify a net, a location, and an I/O standard to connect the net to the external port";
    }
    
    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        
        // extract the net from the selection set
        
        SelectionMgr selection = m_fpTab.getSelectionMgr();
        List<Selectable> selectableList = selection.getSelectionList();
        Floorplan fp = m_fpTab.getFloorplan();
        List<Net> nets = Floorplan.filterByType(fp, selectableList, Net.class);
        // Only the first selected net is used, and any other selected nets are ignored.
        AHNet net = !nets.isEmpty() ? nets.iterator().next() : null;
        if (net == null) {
            // The dialog is not usable without a net, so construction fails instead of showing a
            // message.
            throw new IllegalStateException("a net must be selected");
        }
        
        // find a port name we can use for this net
        
        SignalTree sigTree = fp.getNetlist().getSignalTree();
        // Periods become underscores because onOK rejects port names that contain a period; for a
        // net named a.b, the first candidate is a_b.
        String portName = net.getName().replaceAll("\\.", "_");
        final int MAX = Integer.MAX_VALUE;
        int i = 0;
        // If a_b and a_b_0 both exist, the check fails on a_b and the update sets a_b_0 with i=1.
        // The check then fails on a_b_0 and the update sets a_b_1 with i=2. The loop stops there
        // if a_b_1 is free.
        for (; i < MAX && sigTree.getSignal(portName) != null; portName = net.getName().replaceAll("\\.", "_") + "_" + i, i++) {
            // nothing
        }
        // The candidate can still be taken here only if the counter reached Integer.MAX_VALUE. The
        // message shows the unmodified net name followed by _#.
        if (sigTree.getSignal(portName) != null) {
            throw new IllegalStateException("overflow: could not create a port named " + net.getName() + "_#");
        }
        
        // build the dialog
        
        GridPanel gp = new GridPanel();

        int gridy = 0;

        // Prefilled with the net's hierarchical name, which onOK looks up again with findNetLH.
        m_netTF = gp.createTextField(0, gridy++, "Net:", fp.getHierNameLH(net), 
                                     PAResourceOtoP.PunchNetToTopPortDialog_NET, true, true);
        m_portTF = gp.createTextField(0, gridy++, "Port:", portName, 
                                      PAResourceOtoP.PunchNetToTopPortDialog_PORT, true, true);

        gp.createLabel(0, gridy, "Location:");
        m_locChooser = new LocChooser(m_fpTab);
        // Pins the minimum size to the preferred size, so layouts that honour minimum sizes do not
        // shrink the chooser.
        m_locChooser.setMinimumSize(m_locChooser.getPreferredSize());
        gp.addComponent(1, gridy++, m_locChooser, false);

        gp.createLabel(0, gridy, "I/O Standard:");
        m_iostdChooser = new IOStdChooser(m_fpTab);
        gp.addComponent(1, gridy, m_iostdChooser, false);
        // Width 140 with the chooser's own height, set after it is added; the minimum size is then
        // pinned to that preferred size.
        m_iostdChooser.setPreferredSize(new Dimension(140, m_iostdChooser.getPreferredSize().height));
        m_iostdChooser.setMinimumSize(m_iostdChooser.getPreferredSize());
        
        // make sure the dialog is not too wide
        gp.setPreferredWidth(SwingUtils.scaleSize(300.0F));
        
        return gp;
    }
}
