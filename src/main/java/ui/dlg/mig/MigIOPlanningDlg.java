/*
 * Shows a modal-style dialog around a MIGIOPlanningTreePanel for assigning memory signal groups to
 * byte lanes. The dialog forwards OK, Cancel and Close to the tree panel after the base dialog
 * handles them, and asks for confirmation before cancelling when the panel reports modifications.
 * Closing the window is routed through the Cancel button so the same prompt applies. Through
 * validityChanged, the dialog enables or disables its OK button.
 */
package ui.dlg.mig;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import ui.data.Floorplan;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.HACGCStaleBanner;
import ui.icon.HIcon;
import ui.resource.PAResourceItoN;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.StaleAction;
import ui.views.StaleBanner;

/**
 * MIG I/O planning dialog
 *
 * Assigns byte lanes for memory signal groups.
 */
public class MigIOPlanningDlg extends BaseMsgDialog implements ValidityListener {

	/** Bank information panel */
	private MIGIOPlanningTreePanel m_treePanel;

	/** MIG I/O Planning Strings */
	private static String TITLE = "Memory Bank/Byte Planner";
	private Floorplan m_floorplan;

	/**
	 * Public Constructor
	 *
	 * @param parent Parent component
	 * @param fp Floorplan
	 */
	public MigIOPlanningDlg(Component parent, Floorplan fp) {

		super(parent, TITLE);
		m_floorplan = fp;

		init();
		// The window's close button does not dispose the dialog directly; the listener below
		// clicks Cancel so onCancel's unsaved-changes check runs, and if there is no visible
		// Cancel button, closing does nothing.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// Add listener to handle the 'X' (Close) window event.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				AbstractButton cancelButton = getCancelButton();
				if (cancelButton != null && cancelButton.isVisible()) {
					cancelButton.doClick();
				}
			}
		});
	}

	/** Method to return explanatory info text */
	@Override
	protected String getInfoText() {
		return "Use the table below to assign byte lanes for memory signal groups.";
	}

	@Override
	protected Component createNavigationContent() {
		return null;
	}

	@Override
	protected Component createActionContent() {

		// Bank Panel
		JPanel bankWindow = new JPanel(new BorderLayout());
		// The dialog passes itself in as the last argument; it implements ValidityListener, whose
		// validityChanged toggles OK.
		m_treePanel = new MIGIOPlanningTreePanel(null, true, true, PAResourceItoN.MigIOPlanningDlg_TREE_PANEL, m_floorplan, this);
		HToolBar toolBar = m_treePanel.getToolBar();
		StaleBanner msgBanner = m_treePanel.getMessageBanner();
		
		// Adds a 5-pixel gap below the panel's message banner, which sits at the top.
		msgBanner.setBorder(SwingUtils.createEmptyBorder(0,0,5,0));
		bankWindow.add(msgBanner, BorderLayout.NORTH);

		HPanel panel = SwingUtils.createTitledPanel("Memory Signal Group Assignment", false);
		panel.setLayout(new BorderLayout());
		panel.add(SwingUtils.createPanelWithToolBar(toolBar, m_treePanel), BorderLayout.CENTER);

		bankWindow.add(panel, BorderLayout.CENTER);
		
		// A fixed reminder banner at the bottom, with one action telling the user to run report
		// DRC before saving constraints.
		HACGCStaleBanner banner = new HACGCStaleBanner(false, bankWindow.getBackground());
		banner.setInfoIcon(HIcon.INFORMATION);
		
		ArrayList<StaleAction> staleActions = new ArrayList<StaleAction>();
		staleActions.add(new StaleAction("Run Report DRC before saving any modified I/O constraints to ensure compliance.", PAResourceItoN.MigIOPlanningDlg_RUN_REPORT_DRC_BEFORE_SAVING_ANY_MODIFIED));
		banner.update(staleActions);
		
		bankWindow.add(banner,BorderLayout.SOUTH);

		return bankWindow;
	}

	@Override
	public void onOK() {
		// The base handler runs first, then the tree panel applies its OnOK step.
		super.onOK();
		m_treePanel.OnOK();
	}

	@Override
	public void onCancel() {
		boolean doCancel = true;
		// The prompt appears only when the panel reports changes; only an explicit NO answer keeps
		// the dialog open.
		if (m_treePanel.isModified()) {
			String msg = "There are unsaved changes. OK to close?";
			int optionSelected = HOptionPane.showConfirmDialog(null, msg, "Memory Bank/Byte Planner", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
			if (optionSelected == JOptionPane.NO_OPTION) {
				doCancel = false;
			}
		}
		if (doCancel) {
			super.onCancel();
			m_treePanel.OnCancel();
		}
	}

	@Override
	public void onClose() {
		// Unlike onCancel, this path skips the unsaved-changes prompt and goes straight to the
		// panel's OnCancel.
		super.onClose();
		m_treePanel.OnCancel();
	}
	
	@Override
	public void validityChanged(boolean isValid) {
		if (isValid) {
			// Guards against dialogs built without an OK button.
			if(getOKButton() != null) getOKButton().setEnabled(true);
		} else {
			if(getOKButton() != null)getOKButton().setEnabled(false);
		}
	}
}
