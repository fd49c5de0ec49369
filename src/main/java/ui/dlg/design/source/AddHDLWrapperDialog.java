/*
 * Dialog that asks how a generated HDL wrapper around a block design is managed and which language
 * it uses. createActionContent builds two grouped radio buttons (editable copy or managed
 * auto-update), a top-module checkbox, a disabled language combo and a note panel with a link to
 * the settings dialog. The checkbox drives the combo: when checked it shows the project target
 * language, and when cleared it shows SystemVerilog. Callers read the choices back through
 * isImport and getTargetLanguage.
 */
package ui.dlg.design.source;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import ui.data.design.SrcFile;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.settings.SettingsDialog;
import ui.frmwork.cmd.RDICommands;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.resource.PAResourceAtoD;
import ui.utils.HSystem;
import ui.utils.jide.checkbox.HMultilineCheckBox;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HTitledBorder;
import ui.utils.swing.button.HHyperLinkButton;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.panel.HIconMultilinePanel;
import ui.utils.swing.radiobutton.HRadioButton;
import ui.views.ProjectTab;
import ui.views.cmdhandler.VivadoSettingsCmdHandler;

/**
 * Dialog for generating HDL wrapper
 * 
 */
public class AddHDLWrapperDialog extends BaseMsgDialog {

  private ProjectTab m_projTab;
  private ArrayList<SrcFile> m_files;
  private HRadioButton m_importFileRB;
  private HMultilineCheckBox m_genWrapperForTopModuleCB;
  private HComboBox m_targetLangCB;

  public AddHDLWrapperDialog(ProjectTab projTab, ArrayList<SrcFile> files) {
    super(projTab.getMainWindow(), "Create HDL Wrapper");
    m_projTab = projTab;
    m_files = files;
    init();
    // Preferred content height is 600 or 470 before scaling, chosen by HSystem.upgradeLookAndFeel.
    SwingUtils.setPreferredHeight(getContentPane(),
        SwingUtils.scaleSize(HSystem.upgradeLookAndFeel() ? 600f : 470f));
  }

  /* (non-Javadoc)
   * @see ui.dlg.common.BaseMsgDialog#getInfoText()
   */
  @Override
  protected String getInfoText() {
    String str = "Generate a wrapper around a BD. " +
    		"Select how the wrapper will be managed, if the wrapper will be the top of the design and optionally choose the desired language.";
    return str;
  }

  /* (non-Javadoc)
   * @see ui.dlg.common.BaseMsgDialog#createNavigationContent()
   */
  @Override
  protected Component createNavigationContent() {
    return null;
  }

  /* (non-Javadoc)
   * @see ui.dlg.common.BaseMsgDialog#createActionContent()
   */
  @Override
  protected Component createActionContent() {
    JPanel panel = new JPanel(new BorderLayout(5, 5));
    GridPanel gp = new GridPanel(false, new Insets(0, 0, 10, 0));
    gp.setBorder(new HTitledBorder("Options") {
      protected Border getTitleInsets() {
        return SwingUtils.createEmptyBorder(0, 0, 5, 0);
      }
    });
    int gridy = 0;
    ButtonGroup grp = new ButtonGroup();
    String tip = "This option will make a copy of the generated file. This file will not be overwritten during HDL generation.";
    // Only this button is kept; both buttons share one ButtonGroup, so at most one is selected and
    // isImport checks just this one.
    m_importFileRB =
        gp.createRadioButton(0, gridy++, "Copy generated wrapper to allow user edits",
            PAResourceAtoD.AddHDLWrapperDialog_THIS_OPTION_WILL_MAKE_COPY, grp, true, false, true);
    
    tip = "Added file would automatically be updated during HDL generation.";
    // The second option is not stored; it is selected exactly when the first is not, as long as
    // the group has a selection.
    gp.createRadioButton(0, gridy++, "Let " + HSystem.getAppName() + " manage wrapper and auto-update",
        PAResourceAtoD.AddHDLWrapperDialog_ADDED_FILE_WOULD_AUTOMATICALLY_BE_UPDATED, grp, true, true, true);

    GridPanel generateWrapperPanel = new GridPanel(false, new Insets(10, 0, 0, 0));
    
    // This text becomes the checkbox's own multiline label.
    tip = "Generated wrapper will be used as Top Module \n\n"
        + "The wrapper may include global clocking buffers, IO buffers, and tie offs intended to be "
        + "placed at the top of the design hierarchy. Deselect this option if the wrapper is "
        + "intended to be placed deeper in the design hierarchy.";
    m_genWrapperForTopModuleCB = generateWrapperPanel.createMultilineCheckBox(
        0, 0, tip, true, (HResource) null, true, true);
    // gridy is 2 here after the two radio rows, which places the combo below the checkbox at row 0
    // of this separate panel.
    m_targetLangCB = generateWrapperPanel.createStringComboBox(0, gridy,
        "Specify target language to generate the wrapper:", (HResource) null, 
            getSrcLanguageTypes(), false, true);
    m_targetLangCB.setSelectedItem(m_projTab.getProject().getTargetLanguage());
    // The combo and its label are disabled, so the user never picks a value; only the checkbox
    // listener changes it.
    m_targetLangCB.setEnabled(false);
    m_targetLangCB.getLabelComponent().setEnabled(false);
    // ChangeListener also fires on press and rollover state changes, so the same selection may be
    // set again; each assignment gives the same result.
    m_genWrapperForTopModuleCB.addChangeListener(e -> {
      if (m_genWrapperForTopModuleCB.isSelected()) {
        m_targetLangCB.setSelectedItem(m_projTab.getProject().getTargetLanguage());
      } else {
        m_targetLangCB.setSelectedItem("SystemVerilog");
      }
      
    });
    
    panel.add(gp, BorderLayout.NORTH);
    panel.add(generateWrapperPanel, BorderLayout.CENTER);
    panel.add(createNotePanel(), BorderLayout.SOUTH);
    
    return panel;
  }
  
  private Component createNotePanel() {
    GridPanel notePanel = new GridPanel(SwingUtils.addPadding(10, 0, 0, 0, SwingUtils.createSeparator()),
        new Insets(3, 3, 3, 3));
    int gridy = 0;
    String text = "Note: For block design wrappers "
        + "used as top, this will default to language defined in the project settings";
    HIconMultilinePanel infoLabel = new HIconMultilinePanel(
        HIcon.INFORMATION.getIcon(), text);
    notePanel.addComponent(0, gridy++, infoLabel, true);
    
    HHyperLinkButton settingsHyperLink = new HHyperLinkButton(
        "Change target language",(HResource) null);
    settingsHyperLink.setToolTipDisplayOverride(true);
    settingsHyperLink.setToolTipText("Click here to change default target language");
    settingsHyperLink.setHorizontalAlignment(SwingConstants.LEFT);
    settingsHyperLink.setBorder(new JLabel().getBorder());
    ActionListener actionListener = e -> {
      VivadoSettingsCmdHandler toolsSettings = 
          (VivadoSettingsCmdHandler) m_projTab.getPlanAheadTab().findCommand(RDICommands.SETTINGS);
      toolsSettings.run();
      SettingsDialog toolsSettingsDialog = toolsSettings.getSettingsDialog(false);
      // This dialog is closed and the settings dialog switched to its General page only when that
      // settings dialog is actually showing.
      if (toolsSettingsDialog != null && toolsSettingsDialog.isVisible()) {
        closeDialog();
        toolsSettingsDialog.setActivePage(toolsSettingsDialog.getPageFromPageTitle("General"));
      }
    };
    settingsHyperLink.addActionListener(actionListener);
    notePanel.addComponent(0, gridy, settingsHyperLink, true);
    return notePanel;
  }

  private String[] getSrcLanguageTypes() {
    // "SystemVerilog" must stay exactly as written, because the checkbox listener selects that
    // same string.
    return new String[] {"VHDL", "Verilog", 
        "SystemVerilog"};
  }

  public boolean isImport() {
    // The null guard lets this be called before createActionContent has built the button,
    // returning false.
    return m_importFileRB != null && m_importFileRB.isSelected();
  }
  
  public String getTargetLanguage() {
    // Returns an empty string while the top-module checkbox is checked, even though the combo then
    // shows the project language. Otherwise it returns the combo's current item.
    return m_genWrapperForTopModuleCB.isSelected() ? "" : (String) m_targetLangCB.getSelectedItem();
  }
}
