package ui.views.labtools.serial.realtime;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import ui.data.common.collection.StdStringVector;
import ui.data.labtools.HardwareManager;
import ui.data.labtools.serial.HardwareEyeSlicer;
import ui.data.labtools.serial.HardwareEyeSlicerManager;
import ui.data.labtools.serial.HardwareIbert;
import ui.data.labtools.serial.HardwareIbertIter;
import ui.data.labtools.serial.HardwareSioGt;
import ui.data.labtools.serial.HardwareSioGtGroup;
import ui.data.labtools.serial.HardwareSioGtGroupIter;
import ui.data.labtools.serial.HardwareSioGtIter;
import ui.data.labtools.serial.SioRealTimeChartPointDB;
import ui.data.labtools.serial.SioRealTimePlotsManager;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.ZoomSupport;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.frmwork.undo.UndoInfo;
import ui.frmwork.undo.UndoRedoChangeEvent;
import ui.frmwork.undo.UndoRedoChangeListener;
import ui.frmwork.undo.Undoable;
import ui.icon.HIcon;
import ui.resource.PAResourceQtoS;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProgramDebugTab;

/**
 * Real time plots view of serial I/O channels.
 *
 */
public class SioRealTimePlotsView extends HInternalFrame implements
HEventListener, ActionListener, HTclEventListener, Undoable, ZoomSupport, UndoRedoChangeListener {

	private static final String SHORTCUT_SUFFIX = "_hw_sio_real_time_scan_plots_view";

	private static final String RESET_PLOTS = "Reset Plots";

	private ProgramDebugTab m_debugTab;

	/** data source */
	private HardwareSioGt m_currentSioGt;
	private HardwareIbert m_ibert;

	/** channel combo box */
	private HComboBox m_gtComboBox;
	private GtComboBoxListener m_gtComboListener;
	private Map<String, HardwareSioGt> m_mapGts;

	private Map<HardwareSioGt, SioRealTimePlotsDashboardHolder> m_mapPlotsDashboardHolders;

	private HPanel m_dashboardHolderPanel;

	/** data */
	private SioRealTimePlotsManager m_plotsMgr;
	/** if we want to ignore the update event*/
	private boolean m_ignoreUpdateEvent = false;

	/**
	 * Default Constructor.
	 */
	public SioRealTimePlotsView(ProgramDebugTab tab, HardwareSioGt sioGt) {
		super(PAViews.HARDWARE_SIO_REAL_TIME_SCAN_PLOTS, tab);
		//
		// Attributes
		//
		m_debugTab = tab;
		m_currentSioGt = sioGt;
		if (m_currentSioGt != null) {
			m_ibert = m_currentSioGt.getHardwareIbert();
			// data
			m_plotsMgr = new SioRealTimePlotsManager();
			// put user selected data source into point db.
			m_plotsMgr.addPointsDB(m_currentSioGt, new SioRealTimeChartPointDB(m_currentSioGt));
		}

		// The listener must exist before initGtCombo(), which attaches it only when it is
		// non-null.
		m_gtComboListener = new GtComboBoxListener();
		// The combo is built before createToolbar(), which places it on the toolbar.
		initGtCombo();

		//
		// The Layout
		//
		setLayout(new BorderLayout());
		// The toolbar
		add(createToolbar(), BorderLayout.NORTH);
		// The plots
		add(initPlotsPanel(), BorderLayout.CENTER);
		
		// Listeners
		initListeners();
		
		// Activate the eye slicer channel of the selected GT.
		if (m_currentSioGt != null) {
			HardwareEyeSlicerManager.setActiveEyeSlicerChannel(m_currentSioGt);
		}
	}
	
	private void initListeners() {
		HTclEventBroker broker = HTclEventBroker.sharedInstance();
		// Listen for close of server
		broker.addListener(RDITclEventType.HW_SERVER_CLOSE, null, this);
		// Listen for server specific closing events
		broker.addListener(RDITclEventType.HW_SERVER_NEEDS_CLOSE, null, this);
		// listen for target closing.
		broker.addListener(RDITclEventType.HW_TARGET_NEEDS_CLOSE, null, this);
		// listen for device updating event.
		broker.addListener(RDITclEventType.HW_DEVICE_UPDATE, null, this);
		// listen for eye slicer event.
		broker.addListener(RDITclEventType.HW_SIO_EYE_SLICER, null, this, false);
	}

	/**
	 * Initialize the channel combo box.
	 */
	private void initGtCombo() {
		// The combo is created only once; later item changes go through rebuildGtCombo().
		if (m_gtComboBox == null) {
			m_gtComboBox = new HComboBox("Channels", PAResourceQtoS.SioRealTimePlotsView_CHANNELS);
		}

		for (String s : buildGtComboItems()) {
			m_gtComboBox.addItem(s);
		}

		// Items and the selection are set before the listener is attached, so filling the combo
		// does not call updateDashboard(). That call would fail here because
		// m_mapPlotsDashboardHolders is only created later, in initPlotsPanel().
		setGtComboSelectedItem();

		if (m_gtComboListener != null) {
			m_gtComboBox.addActionListener(m_gtComboListener);
		}
	}

	/**
	 * Rebuild the channel combo box. This is used when channels are added
	 * or removed by a device update event.
	 */
	private void rebuildGtCombo() {
		// The listener is detached while items are cleared, re-added and reselected, so the
		// rebuild does not switch the displayed channel.
		m_gtComboBox.removeActionListener(m_gtComboListener);
		m_gtComboBox.removeAllItems();

		for (String s : buildGtComboItems()) {
			m_gtComboBox.addItem(s);
		}

		setGtComboSelectedItem();

		m_gtComboBox.addActionListener(m_gtComboListener);
	}

	/**
	 * Set selected item in gt combo box.
	 */
	private void setGtComboSelectedItem() {
		// The selection uses the GT handle, the same key buildGtComboItems() uses in m_mapGts.
		if (m_currentSioGt != null && m_gtComboBox != null && m_gtComboBox.getItemCount() > 0) {
			HardwareSioGtGroup group = m_currentSioGt.getGtGroup();
			String item =  m_currentSioGt.getHandle();
			m_gtComboBox.setSelectedItem(item);
		}
	}

	/**
	 * A GT from a different IBERT than the current one is ignored. If no IBERT is known yet, the
	 * given GT's IBERT is adopted first. The combo and dashboard are refreshed only when a current
	 * GT exists.
	 */
	public void setCurrentGt(HardwareSioGt gt, boolean bRebuildCombo) {
		if (gt != null) {
			if (m_ibert == null) {
				m_ibert = gt.getHardwareIbert();
			}
			if (m_ibert != null && m_ibert.equals(gt.getHardwareIbert())) {
				m_currentSioGt = gt;
			}
		}
		if (m_currentSioGt != null) {
			if (bRebuildCombo) {
				rebuildGtCombo();
			}
			updateDashboard();
		}
	}

	/**
	 * Building the channel combo items.
	 */
	private Collection<String> buildGtComboItems() {
		Collection<String> listGtItemName = new ArrayList<String>();
		if (m_mapGts == null) {
			m_mapGts = new HashMap<String, HardwareSioGt>();
		}

		// Items are listed only when the current GT is GTM, and they are then collected across all
		// GTM IBERTs. Otherwise the list is empty and the combo stays empty. Groups with an empty
		// name and GTs with an empty handle are skipped. A repeated handle is listed again and
		// maps to the last GT seen.
		if (m_ibert != null && m_currentSioGt != null) {
			// Build the list in the default order
			if (m_currentSioGt.isGTM()) {
				HardwareIbertIter ibertIter = HardwareManager.createIbertIter();
				while (ibertIter.hasNext()) {
					HardwareIbert ibert = ibertIter.next();
					if (!ibert.isGTM()) {
						continue;
					}

					HardwareSioGtGroupIter groupIter =
						ibert.createHardwareSioGtGroupIter();

					while (groupIter.hasNext()) {
						HardwareSioGtGroup group = groupIter.next();
						String prefix = group.getName();
						if (Strings.isEmpty(prefix)) {
							continue;
						}
						HardwareSioGtIter gtIter = group.createHardwareSioGtIter();
						while (gtIter.hasNext()) {
							HardwareSioGt gt = gtIter.next();
							String sName = gt.getHandle();
							if (Strings.isEmpty(sName)) {
								continue;
							}
							listGtItemName.add(sName);
							m_mapGts.put(sName, gt);
						}
					}
				}
			}
		}

		return listGtItemName;
	}

	/**
	 * Create the toolbar.
	 */
	private HToolBar createToolbar() {
		m_toolBar = new HToolBar(PAViews.HARDWARE_SIO_REAL_TIME_SCAN_PLOTS, this, m_baseTab);
		m_toolBar.setOrientation(SwingConstants.HORIZONTAL);
		
		m_toolBar.createButton(RESET_PLOTS, HIcon.REFRESH,
				"Reset plots", PAResourceQtoS.SioRealTimePlotsView_RESET_PLOTS);

		if (HSystem.upgradeLookAndFeel()) {
			// The width is a scaled 200 and the height is the combo's preferred height.
			m_gtComboBox.setPreferredSize(new Dimension(SwingUtils.scaleSize(200f), m_gtComboBox.getPreferredSize().height));
			m_toolBar.getFirstCommandBar().add(new HPanel(m_gtComboBox));
		} else {
			// push the combo box to the end of the toolbar
			m_toolBar.getLastCommandBar().addExpansion();
			m_toolBar.getLastCommandBar().add(m_gtComboBox);
		}
		return m_toolBar;
	}

	/**
	 * Initialize chart panel.
	 */
	private HPanel initPlotsPanel() {
		m_dashboardHolderPanel = new HPanel(new BorderLayout());
		m_mapPlotsDashboardHolders = new HashMap<HardwareSioGt, SioRealTimePlotsDashboardHolder>();
		// The holder receives the manager as it is at this point.
		SioRealTimePlotsDashboardHolder dashboardPanel = new SioRealTimePlotsDashboardHolder(
				m_debugTab, m_plotsMgr, m_currentSioGt);

		// make sure there is an initialized manager object
		if (m_plotsMgr == null && m_currentSioGt != null) {
			m_ibert = m_currentSioGt.getHardwareIbert();
			// data
			m_plotsMgr = new SioRealTimePlotsManager();
			// put user selected data source into point db.
			m_plotsMgr.addPointsDB(m_currentSioGt, new SioRealTimeChartPointDB(m_currentSioGt));
		}

		// When there is no current GT, the holder is stored under a null key.
		m_mapPlotsDashboardHolders.put(m_currentSioGt, dashboardPanel);
		m_dashboardHolderPanel.add(dashboardPanel, BorderLayout.CENTER);
		return m_dashboardHolderPanel;
	}
	
	/**
	 * Holders are kept per GT and reused, so switching back to a channel shows its existing plots.
	 * The hardware eye slicer is moved to the selected channel, and the center component is
	 * swapped for that GT's holder.
	 */
	private void updateDashboard() {
		if (m_currentSioGt != null) {
			if (m_dashboardHolderPanel == null) {				
				m_dashboardHolderPanel = new HPanel(new BorderLayout());
			}
			
			SioRealTimePlotsDashboardHolder dashboardHolder = m_mapPlotsDashboardHolders.get(m_currentSioGt);
			if (dashboardHolder == null) {
				dashboardHolder = new SioRealTimePlotsDashboardHolder(m_debugTab, m_plotsMgr, m_currentSioGt);
				m_mapPlotsDashboardHolders.put(m_currentSioGt, dashboardHolder);
			}

			// switch the channel on the HW...
			HardwareEyeSlicerManager.setActiveEyeSlicerChannel(m_currentSioGt);
			
			// create the manager and the point db of the current gt if missing
			if (m_plotsMgr == null) {
				m_plotsMgr = new SioRealTimePlotsManager();
			}
			SioRealTimeChartPointDB db = m_plotsMgr.getPointsDB(m_currentSioGt);
			if (db == null) 
			{
				m_plotsMgr.addPointsDB(m_currentSioGt, new SioRealTimeChartPointDB(m_currentSioGt));
			}
			
			BorderLayout layout = (BorderLayout)m_dashboardHolderPanel.getLayout();
			// This relies on initPlotsPanel() having put a component in the center.
			m_dashboardHolderPanel.remove(layout.getLayoutComponent(BorderLayout.CENTER));
			m_dashboardHolderPanel.add(dashboardHolder, BorderLayout.CENTER);
			
			updateUI();
		}
	}

	/**
	 * The handler of <code>ActionEvent</code> action.
	 */
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		if(cmd == RESET_PLOTS) {
			// Eye slicer data that arrives while the flag is set is not loaded, so it cannot
			// refill the plots during the reset.
			m_ignoreUpdateEvent = true;
			if (m_plotsMgr != null && m_currentSioGt != null) {
				m_plotsMgr.resetDB(m_currentSioGt);
				SioRealTimePlotsDashboardHolder plotsDashboardHolder = m_mapPlotsDashboardHolders.get(m_currentSioGt);
				plotsDashboardHolder.resetPlots();
			}
			m_ignoreUpdateEvent = false;
		} 
	}

	/////////////////////////// Start of Zoom Support ///////////////////////////
	/* (non-Javadoc)
	 * @see ui.frmwork.ZoomSupport#canZoomIn()
	 */
	public boolean canZoomIn() {
		return false;
	}

	/* (non-Javadoc)
	 * @see ui.frmwork.ZoomSupport#canZoomOut()
	 */
	public boolean canZoomOut() {
		return false;
	}

	/* (non-Javadoc)
	 * @see ui.frmwork.ZoomSupport#canZoom()
	 */
	public boolean canZoom() {
		return false;
	}

	/* (non-Javadoc)
	 * @see ui.frmwork.ZoomSupport#zoomIn()
	 */
	public void zoomIn() {
	}

	/* (non-Javadoc)
	 * @see ui.frmwork.ZoomSupport#zoomOut()
	 */
	public void zoomOut() {
	}

	/* (non-Javadoc)
	 * @see ui.frmwork.ZoomSupport#zoomFit()
	 */
	public void zoomFit() {
	}

	/* (non-Javadoc)
	 * @see ui.frmwork.ZoomSupport#zoomArea()
	 */
	public void zoomArea() {
	}
	/////////////////////////// End of Zoom Support ///////////////////////////
	/**
	 * The handler of <code>HEvent</code> event.
	 */
	public void handleEvent(final HEvent event) {
	}

	/**
	 * The handler of <code>HTCLEvent</code> event.
	 */
	public void handleTclEvent(HTclEvent event) {
		RDITclEventType eventType = (RDITclEventType) event.getType();
		final long dataCPtr = event.getDataCPtr();
		switch(eventType) {
		case HW_TARGET_NEEDS_CLOSE:
			stopPlotting();
			break;
		case HW_SERVER_NEEDS_CLOSE:
			stopPlotting();
			break;
		case HW_DEVICE_UPDATE:
			rebuildGtCombo();
			break;
		case HW_SIO_EYE_SLICER:
			// A zero data pointer carries no slicer, so the event is dropped.
			if (dataCPtr != 0) {
				final HardwareEyeSlicer slicer = new HardwareEyeSlicer(dataCPtr);
				// process the data later on the EDT
				SwingUtilities.invokeLater(new Runnable(){
					public void run() {
						if (isDead())
							return;
						if (slicer.getGT().equals(m_currentSioGt)) {
							StdStringVector plotDataForChannel = HardwareEyeSlicerManager.getPlotDataForActiveChannel();
							if (m_ignoreUpdateEvent == false) {
								loadData(plotDataForChannel, m_currentSioGt);
								// call updatePlots after loading the data
								updatePlots();
							}

						}
					}
				});
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Ignore eye slicer update event.
	 */
	public void ignoreEyeSlicerUpdateEvent(boolean b) {
		m_ignoreUpdateEvent = b;		
	}
	
	/**
	 * Get the data for all sampling points on an SioGt.
	 */
	private void loadData(StdStringVector plotDataForChannel, HardwareSioGt gt) {		
		// The manager is created on demand if no channel set it up earlier.
		if (m_plotsMgr == null) {
			if (m_ibert == null) {
				m_ibert = m_currentSioGt.getHardwareIbert();
			}
			m_plotsMgr = new SioRealTimePlotsManager();
		}
		
		if (gt != null) {
			m_plotsMgr.addPointsDB(gt, plotDataForChannel);
		}
	}
	
	/**
	 * Hardware collection is turned off first, then every holder ever shown stops plotting, not
	 * just the current one.
	 */
	private void stopPlotting() {
		HardwareEyeSlicerManager.deactiveEyeSlicerChannel();
		
		for (Map.Entry<HardwareSioGt, SioRealTimePlotsDashboardHolder> entry : m_mapPlotsDashboardHolders.entrySet()) {
			entry.getValue().stopPlotting();
		}
	}

	public void stateChanged(UndoRedoChangeEvent e) {
		// Nothing
	}

	/* (non-Javadoc)
	 * @see ui.frmwork.undo.Undoable#createUndoInfoForCurrentState()
	 */
	public UndoInfo createUndoInfoForCurrentState() {
		return null;
	}

	/* (non-Javadoc)
	 * @see ui.frmwork.undo.Undoable#applyUndoInfo(ui.frmwork.undo.UndoInfo)
	 */
	public void applyUndoInfo(UndoInfo info) {
		// Nothing
	}

	/**
	 * Get IBert.
	 */
	public HardwareIbert getIbert() {
		return m_ibert;
	}
	
	/**
	 * Get current GT.
	 */
	public HardwareSioGt getCurrentSioGt() {
		return m_currentSioGt;
	}
	
	public SioRealTimePlotsManager getPlotsManager() {
		return m_plotsMgr;
	}

	/**
	 * Channel ComboBox action listener class.
	 */
	private class GtComboBoxListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			String sItem = m_gtComboBox.getSelectedValue();
			if (Strings.isValid(sItem)) {
				HardwareSioGt gt = m_mapGts.get(sItem);
				if (gt != null) {
					// Store current selected Gt.
					m_currentSioGt = gt;

					if (!m_currentSioGt.getHardwareIbert().equals(m_ibert)) {
						m_ibert = m_currentSioGt.getHardwareIbert();
					}
					// update plots
					updateDashboard();
				}
			}
		}
	} // End private class GtComboBoxListener

	private void updatePlots() {
		SioRealTimePlotsDashboardHolder plotsDashboardHolder = m_mapPlotsDashboardHolders.get(m_currentSioGt);
		if (plotsDashboardHolder != null) {
			plotsDashboardHolder.updatePlots();
		}
	}

	@Override
	public void cleanup() {
		// Listeners are removed first, so no Tcl event reaches the view while it is torn down.
		// stopPlotting() needs m_mapPlotsDashboardHolders, so it runs before the other references
		// are released.
		HTclEventBroker.sharedInstance().removeAllListeners(this);
		
		// stop the plotting of the data and stop the HW data collection 
		stopPlotting();
		
		if (m_gtComboBox != null) {
			m_gtComboBox.removeActionListener(m_gtComboListener);
			m_gtComboBox.removeAllItems();
		}
		if (m_plotsMgr != null) {
			m_plotsMgr.cleanup();
		}
		m_plotsMgr = null;
		// release references held by this view
		m_gtComboBox = null;
		m_gtComboListener = null;
		m_ibert = null;
		m_currentSioGt = null;
		super.cleanup();
	}
}
