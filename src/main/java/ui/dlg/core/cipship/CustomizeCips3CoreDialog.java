/*
 * Shows a two-page customization dialog for the CIPS3 core with a presets page and a subcores
 * page. The constructor relabels OK as Finish and sets the dialog size. createActionContent builds
 * a read-only component name field and, only when the instance has a customizer, creates both
 * pages and shows the presets page in a shared content panel. The Back and Next buttons swap that
 * panel's single child. Each button enables the other and disables itself, so only the page that
 * is not shown can be reached.
 */
package ui.dlg.core.cipship;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

import ui.customizerjni.HACGCJModel;
import ui.data.common.collection.StringVector;
import ui.data.coregen.IPInst;
import ui.data.coregen.xpegua.XPG_XguiException;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.core.CustomizeCoreDialog;
import ui.frmwork.LongTask;
import ui.project.Project;
import ui.resource.PAResourceAtoD;
import ui.utils.HSystem;
import ui.utils.jide.HJideUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HButton;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.text.HTextField;
import ui.views.ProjectTab;

/*
# 
#   Customize Cips3 Core Dialog Class 
# 
#   - This class implements the dialog for customizing the CIPS3 core.
# 
*/
public class CustomizeCips3CoreDialog extends CustomizeCoreDialog {
	private HPanel m_contentPanel; // Holds the active page
	private PresetsPage m_presetsPage;
	private SubcoresPage m_subcoresPage;
	private HButton m_nxtBtn;
	private HButton m_prevBtn;


	public CustomizeCips3CoreDialog(Component parent, ProjectTab projectTab, Project project, IPInst ipInst,
			HACGCJModel customizermodel, boolean isRecustomize, StringVector reasons, LongTask.EndTask endTask,
			boolean disableComponentName) {
		super(parent, projectTab, project, ipInst, customizermodel, isRecustomize, reasons, endTask,
				disableComponentName);
		getOkButton().setText("Finish", PAResourceAtoD.CustomizeCips3CoreDialog_FINISH); //changing text of OK button to "Finish"
		// The height is 850 under the upgraded look and feel and 700 otherwise, and it is scaled
		// together with the fixed width of 800.
		final int height = HSystem.upgradeLookAndFeel() ? 850 : 700; // Customized size for Cips3.0 core
		setPreferredSize(SwingUtils.scaleSize(800, height));
	}

	@Override
	protected Component createActionContent() throws XPG_XguiException {
		// With no model there are no pages and m_contentPanel stays null, so Back and Next later
		// do nothing.
		if (m_customizermodel == null)
			return new JPanel();

		m_customizermodel.setParentDialog(this);

		final HPanel panel = new HPanel(new BorderLayout());
		final GridPanel gp = new GridPanel();
		final HTextField tf = gp.createTextField(0, 0, "Component Name", 	//Creating Component name text field
				m_ipInst.getIPMessagingName(), PAResourceAtoD.CustomizeCips3CoreDialog_COMPONENT_NAME,
				true, true);
		tf.setUpdateNonEditablLandF(false);
		tf.setEditable(false);

		// Pages are built only when a customizer exists; otherwise the CENTER region is left
		// empty.
		if (getIPInstance().getCustomizer() != null) {
			addPages();
			m_contentPanel = new HPanel(new BorderLayout());
			final Border border = SwingUtils.createEmptyBorder(11, 7, 20, 7);
			m_contentPanel.setBorder(border);
			m_contentPanel.add(getDefaultPage()); //default page selection
		}
		setAssignMnemonics(false);

		panel.add(gp, BorderLayout.NORTH);
		if (m_contentPanel != null)
			panel.add(m_contentPanel, BorderLayout.CENTER);
		// The note appears only when this parameter reads "0", compared without regard to case.
		if (m_ipInst != null && m_ipInst.getCustomizer() != null
				&& m_ipInst.getCustomizer().getParamValue("PS_PMC_CONFIG_APPLIED").equalsIgnoreCase("0")) {
			final JComponent note = HJideUtils.createInfoLabel("Note: IP configuration changes will disable Block Automation."); 
			// Adjust the margins around the "Note" label
			final Border border = HSystem.upgradeLookAndFeel() ? BorderFactory.createEmptyBorder(0,25,10,25) : BorderFactory.createEmptyBorder(0,10,5,0);
			note.setBorder(border);
			panel.add(note, BorderLayout.SOUTH);
		}
		return panel;

	}
	
	private void addPages() {
		m_presetsPage = new PresetsPage(m_customizermodel, m_project);
		m_subcoresPage = new SubcoresPage(m_projTab, m_customizermodel);
	}

	/**
	 * Safe to call before any pages exist, because of the null check. The panel holds exactly one
	 * page; revalidate and repaint are needed after removeAll and add, or Swing would keep showing
	 * the old layout.
	 */
	private void updateContent(HPanel activePage) {

		if (m_contentPanel == null)
			return;
		m_contentPanel.removeAll();
		m_contentPanel.add(activePage);
		m_contentPanel.revalidate();
		m_contentPanel.repaint();
	}

	@Override
	protected void addMoreButtons(JPanel replyPanel) {
		final String nextTxt = (HSystem.upgradeLookAndFeel()) ? "Next" : "Next >";
		final String backTxt = (HSystem.upgradeLookAndFeel()) ? "Back" : "< Back";
		m_nxtBtn = createButton(nextTxt, PAResourceAtoD.CustomizeCips3CoreDialog_NEXT);
		m_prevBtn = createButton(backTxt, PAResourceAtoD.CustomizeCips3CoreDialog_BACK);
		// The presets page is shown first, so Back starts disabled and Next starts enabled.
		m_prevBtn.setEnabled(false);
		m_prevBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				updateContent(m_presetsPage);
				m_prevBtn.setEnabled(false);
				m_nxtBtn.setEnabled(true);
			}
		});
		m_nxtBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				updateContent(m_subcoresPage);
				m_nxtBtn.setEnabled(false);
				m_prevBtn.setEnabled(true);
			}
		});
		replyPanel.add(m_prevBtn);
		replyPanel.add(m_nxtBtn);
	}

	@Override
	protected void showInvalidPage() {
	}

	/**
	 * Returns null if addPages has not run, so it must only be called after addPages.
	 */
	private JPanel getDefaultPage() {
		return m_presetsPage;
	}

}
