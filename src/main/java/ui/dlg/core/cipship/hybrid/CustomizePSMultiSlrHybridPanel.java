/*
 * Lays out a hybrid core's subcores as tabs. Subcores that the helper marks as PS subcores each
 * get a PSSlrPanel tab, placed by SLR number. Every other subcore gets a tab with a button that
 * opens it through the helper. The panel listens on the shared Tcl event broker for
 * PSPMC_UPDATE_GUI and forwards the changed parameter names to every SLR panel; cleanup removes
 * that listener. validateAndApply checks all SLR panels before writing any values. If an SLR panel
 * fails to initialise, construction stops early and areSubcoresInitialised reports false.
 */
package ui.dlg.core.cipship.hybrid;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import ui.customizerjni.HACGCJModel;
import ui.data.common.ParamMgr;
import ui.data.common.collection.StringVector;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;
import ui.data.coregen.xpegua.perseus.PerseusSubcorePanel;
import ui.data.coregen.xpegua.perseus.PerseusTestRunner;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.resource.PAResourceAtoD;
import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.button.HButton;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.views.ProjectTab;

public class CustomizePSMultiSlrHybridPanel extends HPanel implements HTclEventListener, PerseusSubcorePanel {

	private CustomizePSHybridHelper m_psHybridHelper;
	private HACGCJModel m_hipModel;
	private ArrayList<PSSlrPanel> m_slrPanels = new ArrayList<PSSlrPanel>();
	private boolean m_areSubcoresInitialised;

	public CustomizePSMultiSlrHybridPanel(ProjectTab projectTab, HACGCJModel hipModel, ArrayList<CustomizePSHybridDialog.SubcoreInfo> subcoreInfos) {

		super(new BorderLayout());
		m_psHybridHelper = new CustomizePSHybridHelper(this, projectTab, hipModel);
		m_hipModel = hipModel;
		// Starts true; initSubcores clears it when any SLR panel is not initialised.
		m_areSubcoresInitialised = true;
		initSubcores(subcoreInfos);
		final HTclEventBroker broker = HTclEventBroker.sharedInstance();
		// The listener stays registered until cleanup calls removeAllListeners.
		broker.addListener(RDITclEventType.PSPMC_UPDATE_GUI, null, this);
		if (HSystem.upgradeLookAndFeel())
			SwingUtils.setOpaque(this, false);

		// Runs only when Perseus is enabled, and only after the tabs are built.
		if (ParamMgr.isEnablePerseus()) {
			PerseusTestRunner.runNextTestOrGenTests(this);
		}
	}
	
	private void initSubcores(ArrayList<CustomizePSHybridDialog.SubcoreInfo> subcoreInfos) {
		// Create a tabbed pane for the SLRs and the other subcores
        final HTabbedPane psPmcTabbedPane = new HTabbedPane(null, SwingConstants.TOP, false, false, PAResourceAtoD.CustomizePSMultiSlrHybridPanel_PSPMC_TABBED_PANE);
        HBorderUtils.addScrollPaneBorder(psPmcTabbedPane);
        psPmcTabbedPane.setTabColorProvider(null);
        
        ArrayList<CustomizePSHybridDialog.SubcoreInfo> psSubCores = new ArrayList<>();
        // Collect PsPmc subcores; every other subcore gets its own tab
        for (CustomizePSHybridDialog.SubcoreInfo subcoreInfo : subcoreInfos) {
        	final String subcoreName = subcoreInfo.getName();
        	if (m_psHybridHelper.isPsSubCore(subcoreName)) {
        		psSubCores.add(subcoreInfo);
		    }
    		else {
    			final ActionListener actionListener = new ActionListener() {
    				@Override
    				public void actionPerformed(ActionEvent e) {
    					m_psHybridHelper.openSubCore(subcoreInfo);
    				}
				};
    			HPanel textPanel = new HPanel(new BorderLayout());
    			HLabel text = new HLabel("Click to configure " + subcoreInfo.getDisplayName());
    			text.setHorizontalAlignment(SwingConstants.CENTER);
    			text.setBorder(BorderFactory.createEmptyBorder(10, 0 , 0, 0));
    			textPanel.add(text, BorderLayout.CENTER);
    			textPanel.setBorder(BorderFactory.createEmptyBorder(SwingUtils.scaleSize(100f), 0, 20, 0));
    			HButton subcoreButton  = m_psHybridHelper.getSubcoreButton(subcoreInfo, 
    					PAResourceAtoD.CustomizePSMultiSlrHybridPanel_SUBCORE_BTN, actionListener);
    			
    			GridPanel gp = new GridPanel(false);
    			gp.addComponent(0, 0, subcoreButton, false);
    			JPanel panel = new JPanel(new BorderLayout(10, 10));
    			panel.add(textPanel, BorderLayout.NORTH);
    			panel.add(gp, BorderLayout.CENTER);
    			psPmcTabbedPane.addTab(subcoreInfo.getDisplayName(), panel);
    		}
        }
        if (psSubCores.size() > 0) {
        	// The helper configures every PS subcore at once, before any SLR panel is created.
        	m_psHybridHelper.configureSubcores(psSubCores);
        	for (CustomizePSHybridDialog.SubcoreInfo subcoreInfo : psSubCores) {
            	final int slrNumber = subcoreInfo.getPsSlrNumber();
            	final PSSlrPanel tab = new PSSlrPanel(subcoreInfo, m_psHybridHelper, m_hipModel, slrNumber);
            	// Returning here means the tabbed pane is never added, so the panel stays empty.
            	// SLR panels created earlier remain in m_slrPanels.
            	if (!tab.isSubcoreInitialised()) {
            		m_areSubcoresInitialised = false;
					return;
				}
            	m_slrPanels.add(tab);
				// Non-PS tabs are already present, so inserting at the SLR number puts SLR tabs
				// first. For example, with tabs A and B, SLR 0 goes in at index 0 (SLR 0, A, B),
				// then SLR 1 at index 1 (SLR 0, SLR 1, A, B).
				psPmcTabbedPane.insertTab("SLR " + slrNumber, null, tab, slrNumber, 
						PAResourceAtoD.CustomizePSMultiSlrHybridPanel_SLR);
        	}
        }    
        add(psPmcTabbedPane, BorderLayout.CENTER);
	}

	public void clearTempIpInst() {
		for (PSSlrPanel slrPanel : m_slrPanels) {
			slrPanel.clearTempIpInst();
		}
	}
	
	/**
	 * Two passes: the first stops at the first panel with errors and returns false before anything
	 * is written. The second writes each panel's values and then cleans it up. An empty panel list
	 * returns true.
	 */
	public boolean validateAndApply() {
		boolean hasErrors = false;
		for (PSSlrPanel slrPanel : m_slrPanels) {
			hasErrors = slrPanel.hasErrors();
			if (hasErrors)
				break;
		}
		if (hasErrors)
			return false;
		// apply
		for (PSSlrPanel slrPanel : m_slrPanels) {
			slrPanel.setHipParamValue();
			slrPanel.cleanup();
		}
		
		return true;
	}

	@Override
	public void handleTclEvent(HTclEvent event) {
		final RDITclEventType eventType = (RDITclEventType) event.getType();

		switch (eventType) {
		case PSPMC_UPDATE_GUI:
			// The event key carries the changed parameter names; the same list is passed to every
			// SLR panel.
			final StringVector changedParams = new StringVector(event.getKey());
			final ArrayList<String> changedList = changedParams.toList();
			for (PSSlrPanel slrPanel : m_slrPanels){
				slrPanel.refresh(changedList);
			}
			break;
		default: // do nothing
		}
	}
	
	@Override
	public void cleanup() {
		HTclEventBroker.sharedInstance().removeAllListeners(this);
	}
	
	public boolean areSubcoresInitialised() {
		return m_areSubcoresInitialised;
	}

	@Override
	public ArrayList<SubcoreBasePage> getPages() {
		// Without an SLR argument, pages are taken from SLR 0.
		return getPages(0);
	}
      @Override
      public ArrayList<SubcoreBasePage> getPages(int slr) {
		// Merges the page lists of every SLR panel with a matching number and skips null lists; no
		// match gives an empty list.
		ArrayList<SubcoreBasePage> allPages = new ArrayList<SubcoreBasePage>();
		for (PSSlrPanel slrPanel : m_slrPanels){
			if (slrPanel.m_slrNumber == slr) {
				ArrayList<SubcoreBasePage> pages = slrPanel.getPageList();
				if (null != pages)
				{
        				allPages.addAll(pages);
				}
			}
		}
		return allPages;
	}

	/**
	 * Counts only SLR panels that were created, not the tabs for other subcores.
	 */
	public int  getNumSlrs() {
		return m_slrPanels.size();
	}
}
