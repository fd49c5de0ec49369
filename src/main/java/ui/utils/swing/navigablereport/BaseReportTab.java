/*
 * Base for closable report tabs that can be flagged stale and saved. Setting the stale flag
 * rebuilds a banner holding an out-of-date notice and a rerun action, so createStaleContent must
 * run before setStale, because updateStale uses the banner directly. Saving asks for a target file
 * through a chooser filtered to .rpx files and hands an accepted name to saveReportToFile, which
 * does nothing here, as does rerunReport. Both the save and rerun paths first call
 * HSystem.checkLongTaskRunning and stop if it returns true.
 */
package ui.utils.swing.navigablereport;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import ui.dlg.common.filechooser.HFileChooser;
import ui.resource.RDIResource;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.file.HFileFilter;
import ui.utils.file.HFileView;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.views.BaseTab;
import ui.views.StaleAction;
import ui.views.StaleActionListener;
import ui.views.StaleBanner;

public abstract class BaseReportTab extends HPanel implements HTabbedPane.TabbedContainer {

	protected boolean m_isClosable;
	protected boolean m_isFrozen;
	/**
	 * Starts false, so the banner stays hidden until setStale(true) is called.
	 */
	protected boolean m_isStale = false;
	/**
	 * Not assigned in this class; while it stays null, the rerun action shows a not-supported
	 * dialog instead of calling rerunReport.
	 */
	protected String m_tclCommand;
	protected StaleBanner m_staleBanner;
	
	public BaseReportTab(boolean isClosable) {
		m_isClosable = isClosable;
		m_isFrozen = false;
	}

	public abstract BaseTab getBaseTab();
	public abstract String  getReportName();
	
	protected abstract String getReportType();


	
	public boolean isClosable() {
		return m_isClosable;
	}
	
	/**
	 * Refreshes the banner immediately, so m_staleBanner must already exist from
	 * createStaleContent.
	 */
	public void setStale(boolean stale) {
		m_isStale = stale;
		updateStale();
	}
	
	public boolean isStale() {
		return m_isStale;
	}
	
	public boolean isFrozen() {
		return m_isFrozen;
	}
	
	public void setIsFrozen() {
		m_isFrozen = false;
	}
	
	public String getTclCommand() {
		return m_tclCommand;
	}
	
	public boolean isRestored() {
		return false;
	}
	
	public boolean isElementNotFound() {
		return false;
	}
	
	/**
	 * Creates the banner hidden and then syncs it with the current flag; the banner must be built
	 * before anything calls updateStale.
	 */
	protected void createStaleContent() {
		m_staleBanner = new StaleBanner(false);
		m_staleBanner.setVisible(false);
		updateStale();
	}
	
	protected StaleAction createStaleAction() {
		String tip =  "Report is out of date because data has been modified.";
		return new StaleAction(HSystem.upgradeLookAndFeel(), tip,
				RDIResource.BaseReportTab_REPORT_OUT_OF_DATE_BECAUSE_DATA_HAS);
	}

	protected StaleAction createRerunStaleAction() {
		String tip = "Rerun";
		// The listener reads getTclCommand when it is clicked, not when it is created, so a
		// command set later still enables rerun.
		return  new StaleAction(tip, new StaleActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!canRerunReport())
					return;
				
				if (getTclCommand() != null)
					rerunReport();
				else {
					String msg = "Rerunning this report is not yet supported.";
					// 2 = warning message type
					HOptionPane.showMessageDialog(BaseReportTab.this, msg,
							"Rerun Not Supported", 2);
				}
			}
		}, RDIResource.BaseReportTab_RERUN);
	}
	
	
	protected void updateStale() {

		// Fresh actions are built on each stale update rather than reused, with the out-of-date
		// notice placed before the rerun action.
		if (isStale()) {
			ArrayList<StaleAction> staleActionList = new ArrayList<StaleAction>();

			staleActionList.add(createStaleAction());
			staleActionList.add(createRerunStaleAction());	

			m_staleBanner.update(staleActionList);
			m_staleBanner.setVisible(true);
		}
		else
			m_staleBanner.setVisible(false);
	}
	
	protected boolean canRerunReport() {
		return !HSystem.checkLongTaskRunning(this);
	}
	
	public void rerunReport() {
	}
	

	protected boolean canSaveReport() {
		return !HSystem.checkLongTaskRunning(this);
	}
	public void saveReport() {
		if (!canSaveReport())
			return;

		ArrayList<HFileFilter> filters = new ArrayList<HFileFilter>(1);
		
		filters.add(HFileView.createRpxFileFilter());
		
		// Proposes the report name plus .rpx as the default file; for example, a report named
		// timing yields timing.rpx.
		String reportFileName = HFileChooser.selectFile(getBaseTab().getTopLevelFrame(),
				"Save " + getReportType() + " Report",
				filters,
				getReportName() + ".rpx", true);
				
		// Only a name accepted by Strings.isValid reaches saveReportToFile; otherwise nothing is
		// written.
		if (Strings.isValid(reportFileName))
			saveReportToFile(reportFileName);
	}
	
	public void saveReportToFile(String reportFileName) {
	}
	
}
