/*
 * Dialog that imports an interface settings dictionary from either a peer IP or a Tcl file into
 * the customized IP's bound parameter. The source is picked with two radio buttons. Every change
 * to them, to the IP combo or to the file path calls updateGui, which loads the setting names from
 * the chosen source into the settings combo and then sets the OK button state. On OK the selected
 * setting is turned into a dictionary string through GTSettingsUtils and written with
 * setParamValue.
 */
package ui.data.coregen.xpegua.ipwidgets.gt_settings;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Collections;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;

import ui.customizerjni.HACGCGuiCustomWidget;
import ui.customizerjni.HACGCJModel;
import ui.data.common.collection.StdStringVector;
import ui.data.coregen.IPMgr;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.ChooserPanel;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.core.CustomizeCoreDialog;
import ui.frmwork.resource.HResource;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.file.HFileUtils;
import ui.utils.file.HFileView;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.panel.titled.TitledGridPanel;
import ui.utils.swing.radiobutton.HRadioButton;

public class ImportGTSettingsDialog extends BaseMsgDialog {

	private final HACGCJModel m_customizermodel;
	private final HACGCGuiCustomWidget m_custWid;
	private HRadioButton m_ipRB;
	private HRadioButton m_fileRB;
	private HComboBox m_ipsCB;
	private HComboBox m_settingsCB;
	private HFileChooserPanel m_fileChooser;
	
	
	
	public ImportGTSettingsDialog(Component parent, HACGCJModel customizermodel, HACGCGuiCustomWidget custWid) {
		super(parent, "Import Interface Settings");
		m_customizermodel = customizermodel;
		m_custWid = custWid;
		init();
		// Runs after init because it uses the widgets that createActionContent assigns; its final
		// updateGui call sets the starting enabled states.
		addActionListeners();
	}
	
	
	
	@Override
	protected String getInfoText() {
		return "Import Interface settings from Peer-IP or File";
	}

	@Override
	protected Component createNavigationContent() {
		return null;
	}
	
	@Override
	protected Component createActionContent() {
		int gridy;
		
		TitledGridPanel sourceGp = new TitledGridPanel("Source GT Settings");
		gridy = 0;
		ButtonGroup grp = new ButtonGroup();
		m_ipRB = sourceGp.createRadioButton(0, gridy, "Peer-IP", (HResource) null, grp, true, true, false);
		// The peer IP list is queried once here and is not refreshed while the dialog is open.
		m_ipsCB = sourceGp.createComboBox(0, gridy++, "", (HResource) null, GTSettingsUtils.getGTSourceIps(getIPMgr()).iterator(), false, true);
		
		m_fileRB = sourceGp.createRadioButton(0, gridy, "File", (HResource) null, grp, true, false, false);
		m_fileChooser = new HFileChooserPanel(
				this,
				"Specify File",
				null,
				"Interface Settings",
				false,
				Collections.singletonList(HFileView.createTclFileFilter()),
				(HResource) null);
		sourceGp.addComponent(1, gridy++, m_fileChooser, true);
		// Starts disabled; updateGui enables it only while File is selected.
		m_fileChooser.setEnabled(false);
		
		TitledGridPanel settingsGp = new TitledGridPanel("Settings");
		gridy = 0;
		m_settingsCB = settingsGp.createComboBox(
				0,
				gridy++,
				"Setting",
				(HResource) null,
				null,
				false,
				true);
	
		GridPanel gp = new GridPanel(false);
		gp.addComponent(0, 0, sourceGp, true);
		gp.addComponent(0, 1, settingsGp, true);
		
		return gp;
	}
	
	private void addActionListeners() {
		ActionListener l = new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				updateGui();
			}
		};
		// Typing a path also refreshes the dialog, not just choosing a file through the chooser.
		m_fileChooser.getTextField().addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				updateGui();
			}
		});
		m_ipRB.addActionListener(l);
		m_fileRB.addActionListener(l);
		m_ipsCB.addActionListener(l);
		m_fileChooser.addSelectionListener(new ChooserPanel.SelectionListener() {
			
			@Override
			public void itemSelectionRequested(ChooserPanel panel) {
			}
			
			@Override
			public void itemSelected(ChooserPanel panel) {
				updateGui();
			}
		});
		
		updateGui();
	}
	
	private void updateGui() {
		// Disabled first and re-enabled only when a non-empty settings list is loaded, so a list
		// left over from an earlier source cannot be picked.
		m_settingsCB.setEnabled(false);
		// With no peer IPs, Peer-IP is disabled and File is forced; for example, an empty IP list
		// leaves only the file chooser active.
		if (m_ipsCB.getModel() == null || m_ipsCB.getModel().getSize() == 0) {
			m_ipRB.setEnabled(false);
			m_fileRB.setSelected(true);
		}
		m_ipsCB.setEnabled(m_ipRB.isSelected() && m_ipsCB.getModel() != null && m_ipsCB.getModel().getSize() > 0);
		m_fileChooser.setEnabled(m_fileRB.isSelected());
				
		StdStringVector settings = null;
		if (m_ipRB.isSelected()) {
			// Empty branch: with no usable IP, settings stays null and the settings combo stays
			// disabled.
			if (m_ipsCB.getModel() == null || m_ipsCB.getModel().getSize() == 0 || !Strings.isValid(m_ipsCB.getSelectedValue())) {
				
			} else { 
				settings = GTSettingsUtils.getSourceGTSettingsParameters(getIPMgr(), m_ipsCB.getSelectedValue());
			}
		} else if (m_fileRB.isSelected()) {
			if (!HFileUtils.isValid(m_fileChooser.getFileNameText(true))) {
				
			} else {
				// This runs on each update, so every key release with a valid path reads the file
				// again, and any errors are shown again.
				settings = GTSettingsUtils.getGTSourceSettingsFromFile(this, m_fileChooser.getFileNameText(true));
			}
		}
		
		if (settings != null && settings.size() > 0) {
			m_settingsCB.setEnabled(true);
			// The model is replaced only here; when nothing loads, the previous entries remain but
			// the combo stays disabled.
			m_settingsCB.setModel(new DefaultComboBoxModel(settings.toArray()));
		}
		
		enableOkButton();
	}
	private void enableOkButton() {
		// isEnabled is part of the check because a disabled combo may still hold entries from an
		// earlier source.
		boolean isValidSettings = m_settingsCB.getModel() != null && m_settingsCB.getModel().getSize() > 0 && m_settingsCB.getSelectedItem() != null && m_settingsCB.isEnabled();
		if (m_ipRB.isSelected()) {
			m_okButton.setEnabled(isValidSettings);
		} else if (m_fileRB.isSelected()) {
			// The file source also needs a valid path in the text field, besides a usable setting.
			m_okButton.setEnabled(HFileUtils.isValid(m_fileChooser.getText()) && isValidSettings);
		} else {
			m_okButton.setEnabled(false);
		}
	}
	private IPMgr getIPMgr() {
		return ((CustomizeCoreDialog)m_customizermodel.getParentDialog()).getProject().getIPMgr();
	}
	private String getBoundParamName() {
		return m_custWid.getBoundParamName();
	}
	
	
	@Override
	public boolean checkBackgroundProgressBar() {
		// With no long task actually running, false is returned and the base progress-bar check is
		// skipped.
		if (!HSystem.isLongTaskReallyRunning()) {
			return false;
		}
		return super.checkBackgroundProgressBar();
	}
	
	@Override
	public void onOK() {
		String dictionary = null;
		if (m_ipRB.isSelected()) {		
			dictionary = GTSettingsUtils.getGTSettings(getIPMgr(), m_settingsCB.getSelectedValue(), m_ipsCB.getSelectedValue());
		} else if (m_fileRB.isSelected()) {
			dictionary = GTSettingsUtils.getGTSourceDictionaryFromFile(m_settingsCB.getSelectedValue(), m_fileChooser.getFileNameText());
		} 
		
		// An empty dictionary or no bound parameter returns before setParamValue and super.onOK,
		// so nothing is written.
		if (!Strings.isValid(dictionary) || !Strings.isValid(getBoundParamName())) {
			return;
		}
		m_customizermodel.setParamValue(getBoundParamName(), dictionary);
		super.onOK();
	}
	
	
}
