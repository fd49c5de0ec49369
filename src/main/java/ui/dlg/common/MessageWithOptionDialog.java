/*
 * Builds a message dialog whose body pairs an optional type icon with an HTML-wrapped message,
 * followed by a "don't show again" checkbox strip and the base dialog's reply buttons. Every
 * constructor funnels into the full one, which builds the base dialog, then the panels, then
 * applies the help resource. Subclasses can add content under the message through
 * createInsertToMainPanel and replace the checkbox through createCheckBox. Callers then use the
 * checkbox accessors to hide it, preset it, or read the user's choice after showDialog.
 */
package ui.dlg.common;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;

import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.resource.RDIResource;
import ui.utils.HLocaleUtils;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.html.HtmlUtils;
import ui.utils.swing.HToolTipUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.text.HFocusableLabel;

public class MessageWithOptionDialog extends BaseDialog {

  private JPanel m_stickyPanel;
  private HCheckBox m_dontShowBox;
  private HFocusableLabel m_msgLB;
  private HResource m_resource;

  public MessageWithOptionDialog(Component parent, int msgType, String msg, String title, boolean isModal, HResource resource) {

    this(parent, msgType, msg, title, Strings.getDefaultLineLength(), isModal, resource);
  }

  public MessageWithOptionDialog(Component parent, int msgType, String msg, String title, int charCount, boolean isModal, HResource resource) {

    this(parent, msgType, msg, title, charCount, isModal, OptionType.DEFAULT_OPTION, resource);
  }

  public MessageWithOptionDialog(Component parent, int msgType, String msg, String title, boolean isModal, OptionType optionType, HResource resource) {

    this(parent, msgType, msg, title, Strings.getDefaultLineLength(), isModal, optionType, resource);
  }

  /**
   * The order matters: createPanels assigns m_msgLB, and setResource only attaches the tooltip
   * when that label already exists.
   */
  public MessageWithOptionDialog(Component parent, int msgType, String msg, String title, int charCount, boolean isModal, OptionType optionType, HResource resource) {

    super(parent, title, isModal, optionType);

    createPanels(msgType, msg, charCount, resource);

    setResource(resource);
  }

  /**
   * The tooltip is attached only for a supported non-English locale; in any other case, or with a
   * null resource, the resource is just stored.
   */
  protected void setResource(HResource resource) {

    m_resource = resource;

    if (resource != null && m_msgLB != null) {
      if (HLocaleUtils.isNonEnglishSupportedLocale()) {
        HToolTipUtils.setToolTipText(m_msgLB, resource);
      }
    }
  }

  public HResource getResource() {

    return m_resource;
  }

  private void createPanels(int msgType, String msg, int charCount, HResource resource) {

    JPanel contentPane = new JPanel(new BorderLayout());

    JPanel mainPanel = createMainPanel(msgType, msg, charCount, resource);
    JPanel replyPanel = createReplyPanel();

    contentPane.add(mainPanel, BorderLayout.CENTER);
    contentPane.add(replyPanel, BorderLayout.SOUTH);
    contentPane.setMinimumSize(SwingUtils.scaleSize(450, 240));

    setResizable(false);
    setContentPane(contentPane);
    setSmartFocus(true);

  }

  /**
   * The padded panel holds the message at the top and any subclass insert in the middle; the
   * checkbox strip sits below it, outside that padding, so its own border controls its spacing.
   */
  private JPanel createMainPanel(int msgType, String msg, int charCount, HResource resource) {

    JPanel panel = new JPanel(new BorderLayout());

    Border border = HSystem.upgradeLookAndFeel() ?
      SwingUtils.createEmptyBorder(25, 25, 25, 25) :
      SwingUtils.createEmptyBorder(22, 19, 10, 20);

    panel.setBorder(border);

    panel.add(createInfoPanel(msgType, msg, charCount, resource), BorderLayout.NORTH);

    // This runs during construction, so an override must not depend on fields that its subclass
    // assigns in its own constructor.
    JPanel insert = createInsertToMainPanel();

    if (insert != null) {
      panel.add(insert, BorderLayout.CENTER);
    }

    JPanel main = new JPanel(new BorderLayout());
    main.add(panel);

    m_stickyPanel = createStickyPanel();
    main.add(m_stickyPanel, BorderLayout.SOUTH);

    return main;
  }

  /**
   * The message is line-wrapped at charCount first and only then turned into HTML, so the inserted
   * breaks carry into the label.
   */
  private JPanel createInfoPanel(int msgType, String msg, int charCount, HResource resource) {

    msg = Strings.insertNewLines(msg, charCount);

    msg = HtmlUtils.createHtmlString(msg);
    m_msgLB = new HFocusableLabel(msg, resource);

    Icon icon = null;

    // Any other type, such as JOptionPane.PLAIN_MESSAGE, leaves icon null.
    switch (msgType) {
      case JOptionPane.ERROR_MESSAGE: {
        icon = UIManager.getIcon("OptionPane.errorIcon");
        break;
      }
      case JOptionPane.INFORMATION_MESSAGE: {
        icon = UIManager.getIcon("OptionPane.informationIcon");

        break;
      }
      case JOptionPane.WARNING_MESSAGE: {
        icon = UIManager.getIcon("OptionPane.warningIcon");

        break;
      }
      case JOptionPane.QUESTION_MESSAGE: {
        // The upgraded look and feel shows question dialogs without an icon.
        icon = HSystem.upgradeLookAndFeel() ? null : UIManager.getIcon("OptionPane.questionIcon");
        break;
      }
    }

    GridPanel gp = new GridPanel(false);

    int gridy = 0;

    // With the classic look the icon cell and gap are always added, even for a null icon. The
    // upgraded look adds them only when there is an icon. The message stays in column 1 either
    // way.
    if (!HSystem.upgradeLookAndFeel() || icon != null) {
      gp.createImageIcon(0, gridy, icon, false);
      gp.addHorizontalGap(1, gridy, false);
    }

    // the height of the control is derived from the caption
    gp.addComponent(1, gridy++, m_msgLB, true);

    return gp;
  }

  protected JPanel createInsertToMainPanel() {

    return null;
  }

  private JPanel createStickyPanel() {

    GridPanel gp = new GridPanel(false);

    m_dontShowBox = createCheckBox();
    // the height of the control is derived from the caption
    gp.addComponent(0, 0, m_dontShowBox, true);

    // The upgraded look frames the strip with a line border and inner padding; the classic look
    // uses padding alone.
    if (HSystem.upgradeLookAndFeel()) {
      gp.setBorder(BorderFactory.createCompoundBorder(HBorderUtils.createLineBorder(true), SwingUtils.createEmptyBorder(12, 21, 12, 21)));
    } else {
      gp.setBorder(SwingUtils.createEmptyBorder(5, 19, 10, 20));
    }

    return gp;
  }

  /**
   * This is also called during construction, so an override must return a fresh, non-null
   * checkbox, because every checkbox accessor dereferences it.
   */
  protected HCheckBox createCheckBox() {

    HCheckBox checkBox = new HCheckBox("Don't show this dialog again", false, RDIResource.MessageWithOptionDialog_DONT_SHOW_THIS_DIALOG_AGAIN);
    checkBox.setEnabled(true);

    return checkBox;
  }

  protected void setMessage(String text) {
    if (m_msgLB != null)
      m_msgLB.setText(text);
  }

  protected HFocusableLabel getMessageLabel() {
    return m_msgLB;
  }

  /**
   * This hides the whole strip, not just the box; getCheckBoxValue still reports whatever the box
   * holds.
   */
  public void hideCheckBox() {

    m_stickyPanel.setVisible(false);
  }

  public boolean isCheckBoxVisible() {

    return m_stickyPanel.isVisible();
  }

  public void setCheckBoxCaption(String caption) {

    m_dontShowBox.setText(caption);
  }

  public void setCheckBoxResource(HResource resource) {

    m_dontShowBox.setResource(resource);
  }

  public void setCheckBoxValue(boolean check) {

    m_dontShowBox.setSelected(check);
  }

  public boolean getCheckBoxValue() {

    return m_dontShowBox.isSelected();
  }

  @Override
  public void showDialog() {

    // dismiss the option panes before display dialog
    SwingUtilities.invokeLater(() -> SwingUtils.dismissOptionPaneDialog());

    // The dismissal is queued on the event thread, so it runs after the current event finishes
    // rather than before super.showDialog starts.
    super.showDialog();
  }
}
