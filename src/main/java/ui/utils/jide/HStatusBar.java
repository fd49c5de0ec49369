package ui.utils.jide;

import com.jidesoft.editor.CodeEditor;
import com.jidesoft.editor.caret.CaretPosition;
import com.jidesoft.editor.status.CaretModelPositionStatusBarItem;
import com.jidesoft.editor.status.CaretOverwriteStatusBarItem;
import com.jidesoft.status.LabelStatusBarItem;
import com.jidesoft.status.MemoryStatusBarItem;
import com.jidesoft.status.ProgressStatusBarItem;
import com.jidesoft.status.ResizeStatusBarItem;
import com.jidesoft.status.StatusBar;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import ui.frmwork.UserPreferences;
import ui.frmwork.resource.HResource;
import ui.frmwork.str.HSTRUtils;
import ui.frmwork.str.robot.HRobotUtils;
import ui.icon.HIcon;
import ui.utils.HSystem;
import ui.utils.Images;
import ui.utils.Strings;
import ui.utils.html.HtmlUtils;
import ui.utils.lnf.HLookAndFeelUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HEmptyBorder;
import ui.utils.swing.button.HJideButton;
import ui.utils.swing.color.HColorUtils;
import ui.utils.time.HSwingTimer;
import ui.views.workspace.texteditor.HCodeEditor;

/**
 * Items in add order: optional leftmost container, status text, six info labels, progress, caret,
 * overwrite, user label, file type, app mode, memory and resize grip. All except the status text
 * and resize grip start hidden, and memory starts per the memory-gadget setting.
 */
public class HStatusBar extends StatusBar {
  protected LabelStatusBarItem m_statusTF;
  protected LabelStatusBarItem m_appModeItem;

  protected CaretModelPositionStatusBarItem m_caretItem;
  protected CaretOverwriteStatusBarItem m_overwriteItem;
  protected LabelStatusBarItem m_fileTypeItem;

  protected LabelStatusBarItem m_userLabelStatusItem;

  /**
   * While true, the status text ignores empty or invalid text. releaseStatus() sets it back to
   * false.
   */
  protected boolean m_holdText = false;
  protected ReleaseAction m_releaseAction = new ReleaseAction();
  /**
   * This must stay below m_releaseAction, because the timer's constructor hands that field to the
   * timer.
   */
  protected ReleaseTimer m_releaseTimer = new ReleaseTimer();

  protected MemoryStatusBarItem m_memoryItem;
  /**
   * Toggled by key 0 on the status text (debug-licensed only) or by double-clicking the resize
   * grip.
   */
  protected boolean m_showMemory = HSystem.isShowMemoryGadget();

  private ProgressStatusBarItem m_progressStatusItem;
  /**
   * Always six labels, so displayInfo() accepts indexes 0 to 5.
   */
  protected ArrayList<LabelStatusBarItem> m_infoLabels = new ArrayList<>();

  protected ResizeStatusBarItem m_resize;

  public HStatusBar() {
    _init(null, null);
  }

  public HStatusBar(Container leftMostContainer, String layout) {
    _init(leftMostContainer, layout);
  }

  private void _init(Container leftMostContainer, String layout) {

    if (null != leftMostContainer) {
      add(leftMostContainer, layout);
    }

    m_statusTF = new LabelStatusBarItem("Status") {
      @Override
      public void setText(String s) {
        // If values other than empty are being sent update the text box
        // Otherwise if we want to hold the text, keep it as it was
        // Otherwise clear the text
        if (m_holdText == false || Strings.isValid(s)) {
          super.setText(s);
        }
      }
    };

    // Set font explicitly only if non-English locale is used.
    if (HSystem.upgradeLookAndFeel() == true) {
      // A missing preference counts as English, so the default font is kept.
      if ("English".equals(UserPreferences.sharedInstance().getPreference("LANGUAGE_LOCALE", "English")) == false)
        m_statusTF.setFont(HLookAndFeelUtils.createFont("Dialog", 13));
    }

    // The status text takes the width left over by the "flexible" items.
    add(m_statusTF, "vary");
    // Dropping onto the status text is not accepted.
    m_statusTF.setDropTarget(null);

    if (HSystem.upgradeLookAndFeel())
      m_statusTF.setForeground(HColorUtils.getUpgradedColor("#F7F8F9"));

    for (int i = 0; i < 6; i++) {
      LabelStatusBarItem statusLabel = new LabelStatusBarItem("InfoLabel");
      if (HSystem.upgradeLookAndFeel())
        statusLabel.setForeground(HColorUtils.getUpgradedColor("#F7F8F9"));
      statusLabel.setPreferredWidth(100);
      statusLabel.setAlignment(0);
      statusLabel.setVisible(false);
      add(statusLabel, "flexible");
      m_infoLabels.add(statusLabel);
    }

    m_progressStatusItem = new HProgressStatusBarItem();
    if (HSystem.upgradeLookAndFeel())
      m_progressStatusItem.setForeground(HColorUtils.getUpgradedColor("#F7F8F9"));
    // Read before the panel gets its right padding of 6.
    JPanel progPanel = (JPanel) m_progressStatusItem.getCancelButton().getParent();
    final AbstractButton cancelButton = m_progressStatusItem.getCancelButton();
    // The button text is part of the name so robot commands can find the button.
    cancelButton.setName("HStatusBar_ProgressStatusItem_" + cancelButton.getText());
    cancelButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        // Each cancel click is logged as a robot command, but only when a command string could be
        // generated.
        String cmd = HRobotUtils.generateSelectAbstractButtonCommand(cancelButton);
        if (Strings.isValid(cmd)) {
          HSTRUtils.log(HRobotUtils.construct(cmd, null));
        }
      }
    });
    progPanel.setBorder(new HEmptyBorder(0, 0, 0, 6));
    add(m_progressStatusItem, "flexible");
    m_progressStatusItem.setVisible(false);

    m_caretItem = new CaretModelPositionStatusBarItem("CARET_POSITION") {
      public void caretUpdated(CodeEditor codeEditor) {
        CaretPosition modelPosition = codeEditor.getCaretModel().getModelPosition();
        String lineText = codeEditor.getLineText(modelPosition.line);

        if (Strings.isValid(lineText)) {
          // Text up to the caret is measured after tab expansion, so a tab counts as tab-size
          // columns. Example: line "\tab", column 1, tab size 4 gives "4 spaces", so the display
          // shows 1:5. Line and column are shown 1-based.
          String substring = lineText.substring(0, modelPosition.column >= lineText.length() ? lineText.length() : modelPosition.column);
          substring = Strings.convertTabsToSpaces(substring, UserPreferences.getTabSize());
          setText((modelPosition.line + 1) + ":" + (substring.length() + 1));
        }
        else {
          // An empty or invalid line always shows column 1.
          setText((modelPosition.line + 1) + ":1");
        }
      }
    };
    add(m_caretItem, "flexible");
    m_caretItem.setVisible(false);

    // Read-only editors show "Read-only File" in place of the insert/overwrite state, both on
    // registration and on every property change.
    m_overwriteItem = new CaretOverwriteStatusBarItem("OVERRIDE_INSERT") {

      @Override
      public void registerListener(CodeEditor codeEditor) {
        super.registerListener(codeEditor);
        if (null != codeEditor && codeEditor.isEditable() == false) {
          setText("Read-only File");
        }
      }

      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        CodeEditor codeEditor = HCodeEditor.getCodeEditor(evt);
        if (null != codeEditor && codeEditor.isEditable() == false) {
          setText("Read-only File");
        }
        else {
          super.propertyChange(evt);
        }
      }
    };
    add(m_overwriteItem, "flexible");
    m_overwriteItem.setVisible(false);

    m_userLabelStatusItem = new LabelStatusBarItem("UserLabelStatusTime");
    if (HSystem.upgradeLookAndFeel())
      m_userLabelStatusItem.setForeground(HColorUtils.getUpgradedColor("#F7F8F9"));
    add(m_userLabelStatusItem, "flexible");
    m_userLabelStatusItem.setVisible(false);

    m_fileTypeItem = new LabelStatusBarItem("FileType");
    if (HSystem.upgradeLookAndFeel())
      m_fileTypeItem.setForeground(HColorUtils.getUpgradedColor("#F7F8F9"));
    add(m_fileTypeItem, "flexible");
    m_fileTypeItem.setVisible(false);

    m_appModeItem = new LabelStatusBarItem(HSystem.getAppName() + " Mode");
    if (HSystem.upgradeLookAndFeel())
      m_appModeItem.setForeground(HColorUtils.getUpgradedColor("#F7F8F9"));
    add(m_appModeItem, "flexible");

    // The instance initializer runs after the superclass constructor, so _buttonPanel already
    // exists.
    m_memoryItem = new MemoryStatusBarItem() {

      {
        // override background
        _buttonPanel.setBackground(getBackground());
      }
    };

    // Allow the image to be scaled
    Image image = HIcon.scale(m_memoryItem.getGcIcon()).getImage();

    Color color = Color.WHITE;
    m_memoryItem.setGcIcon(new ImageIcon(Images.clearColor(image, color)));
    if (HSystem.upgradeLookAndFeel())
      m_memoryItem.setForeground(HColorUtils.getUpgradedColor("#F7F8F9"));
    m_memoryItem.setVisible(m_showMemory);
    add(m_memoryItem, "flexible");

    // The label only gets this key while it has focus.
    m_statusTF.addKeyListener(new KeyAdapter() {
      @Override
      public void keyPressed(KeyEvent e) {
        int keyCode = e.getKeyCode();
        switch (keyCode) {
          case KeyEvent.VK_0:
            if (HSystem.isDebugLicensed() == false)
              break;
            // Toggle memory monitor
            m_showMemory = !m_showMemory;
            m_memoryItem.setVisible(m_showMemory);
            break;
        }
      }
    });

    m_resize = new ResizeStatusBarItem();
    add(m_resize, "flexible");

    // Unlike key 0, this toggle has no licence check.
    m_resize.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        if (e.getClickCount() == 2) {
          m_showMemory = !m_showMemory;
          m_memoryItem.setVisible(m_showMemory);
        }
      }
    });

    // updateAppMode("") hides the mode item, since its initial text differs from "". It also
    // leaves the resize grip visible.
    setNormalMode();
    updateAppMode("");
  }

  /**
   * Assign to right side of status bar the specified editor with relevant data
   *
   * @param editor
   *          The code editor to get data from
   */
  public void setCodeEditorMode(HCodeEditor editor) {
    // Editors with status changing disabled leave the bar untouched.
    if (editor.isStatusChangingEnabled() == false)
      return;

    m_caretItem.setVisible(true);
    m_caretItem.setCodeEditor(editor);
    m_overwriteItem.setVisible(true);
    m_overwriteItem.setCodeEditor(editor);
    m_fileTypeItem.setVisible(true);
    m_fileTypeItem.setText(editor.getFileType());

    // Hide the information labels
    showInfos(false);

    // Need to force a layout so the space for the newly activated status items
    // is reduced from the zone
    invalidate();
    doLayout();
  }

  /**
   * Hide the right code items in the status bar which any code editor would set
   */
  public void setNormalMode() {
    m_caretItem.setVisible(false);
    m_caretItem.setCodeEditor(null);
    m_overwriteItem.setVisible(false);
    m_overwriteItem.setCodeEditor(null);
    m_userLabelStatusItem.setVisible(false);
    m_fileTypeItem.setVisible(false);

    // Hide the information labels
    showInfos(false);

    // Need to force a layout so the space for the newly activated status items
    // is reduced from the zone
    invalidate();
    doLayout();
  }

  /**
   * Updates mode string and show if different
   *
   * @param mode
   *          the mode text; empty hides the mode item
   */
  public void updateAppMode(String mode) {
    String thisTxt = m_appModeItem.getText();
    // mode must not be null. The early return happens only when the item already shows the same
    // non-empty text.
    if (Strings.isValid(thisTxt) && thisTxt.equals(mode))
      return;

    // The resize grip is hidden for one specific mode string and shown for every other mode.
    m_resize.setVisible(!mode.equals("MIG I/O Pin Planning Flow"));
    m_appModeItem.setVisible(Strings.isValid(mode));
    // An empty mode hides the item but keeps its previous text.
    if (Strings.isValid(mode))
      m_appModeItem.setText(mode);

    invalidate();
    doLayout();
  }

  public void displayInfo(int infoIndex, String msg) {
    // Out-of-range indexes are ignored. An empty or invalid message hides the label but leaves its
    // text.
    if (infoIndex >= 0 && infoIndex < m_infoLabels.size()) {
      if (Strings.isValid(msg)) {
        LabelStatusBarItem label = m_infoLabels.get(infoIndex);
        label.setText(msg);
        // A hidden label is shown, which triggers a layout. A visible one only needs a repaint.
        if (label.isVisible() == false)
          label.setVisible(true);
        else
          label.repaint();
      }
      else {
        m_infoLabels.get(infoIndex).setVisible(false);
      }
    }
  }

  public void showInfos(boolean b) {
    for (LabelStatusBarItem label : m_infoLabels) {
      // Only labels with text can be shown. Text is cleared only when this call hides a label that
      // was visible.
      boolean show = b && Strings.isValid(label.getText());
      if (label.isVisible() != show) {
        label.setVisible(show);
        if (show == false)
          label.setText(null);
      }
    }
  }

  /**
   * Update the message panel with the given message.
   *
   * @param msg
   *          Status message.
   * @param isStripHTML
   *          Convert string from HTML
   */
  public void displayStatus(String msg, boolean isStripHTML) {
    if (isStripHTML)
      msg = HtmlUtils.htmlToPlainText(msg);
    // This goes through the overridden setText(), so while text is held an empty message is
    // dropped.
    m_statusTF.setText(msg);
    m_statusTF.repaint();
  }

  /**
   * Clear status field
   */
  public void clearStatus() {
    // Has no effect while text is held.
    displayStatus("", false);
  }

  /**
   * @return current status
   */
  public String getStatus() {
    return m_statusTF.getText();
  }

  /**
   * Update the message panel with the given message.
   *
   * @param msg
   *          Status message.
   * @param isStripHTML
   *          Convert string from HTML
   */
  public void displayAndHoldStatus(String msg, boolean isStripHTML) {
    // The text stays for 3 s, or longer if another hold restarts the timer.
    holdStatus(msg, isStripHTML);
  }

  public LabelStatusBarItem getUserLabelStatusItem() {
    return m_userLabelStatusItem;
  }

  public ProgressStatusBarItem getProgressStatusItem() {
    return m_progressStatusItem;
  }

  public void showProgress() {
    m_progressStatusItem.setVisible(true);

    JProgressBar progBar = m_progressStatusItem.getProgressBar();
    Dimension dim = progBar.getPreferredSize();
    // The progress bar gets a minimum width of 175. The label is fixed at 225. Both use the bar's
    // preferred height.
    Dimension dm = new Dimension(175, dim.height);
    progBar.setMinimumSize(dm);

    JLabel progressLabel = m_progressStatusItem.getProgressLabel();
    dm = new Dimension(225, dim.height);
    progressLabel.setPreferredSize(dm);
    progressLabel.setMaximumSize(dm);
    progressLabel.setMinimumSize(dm);

    m_progressStatusItem.showProgress();
  }

  public void hideProgress() {
    m_progressStatusItem.setVisible(false);
  }

  /**
   * Show some text in the status bar, and prevent it from being cleared except under specific conditions.
   *
   * @param s
   *          text to show in the status bar
   * @param isStripHTML
   *          Convert string from HTML
   */
  private void holdStatus(String s, boolean isStripHTML) {
    // The flag is set before displaying, so an empty s leaves the previous text in place. Each
    // call replaces the release string and restarts the 3 s countdown.
    m_holdText = true;
    displayStatus(s, isStripHTML);
    m_releaseTimer.setReleaseString(isStripHTML ? HtmlUtils.htmlToPlainText(s) : s);
  }

  /**
   * Allow status bar to display changed text.
   *
   * @param s
   *          text that was previously held. If it is still showing, clear it.
   */
  private void releaseStatus(String s) {
    // Allow status bar to display changed text.
    m_holdText = false;

    // Clearing happens only when the held text is still showing, so newer messages stay on screen.
    if (s != null) {
      // If held text is still being shown, clear status bar.
      String currentText = m_statusTF != null ? m_statusTF.getText() : null;
      if (s.equals(currentText)) {
        displayStatus(" ", false);
      }
    }
  }

  /**
   * Puts the coordinates in the status field.
   *
   * @param logX
   *          x logical location
   * @param logY
   *          y logical location
   */
  public void displayCoords(double logX, double logY) {
    String msg;
    // Two fixed decimals with the default locale's grouping. Example: (1234.5, 0) gives
    // "X:1,234.50 Y:0.00" in an English locale.
    DecimalFormat df = new DecimalFormat();
    df.setMinimumFractionDigits(2);
    df.setMaximumFractionDigits(2);

    String xStr = df.format(logX);
    xStr = df.format(logX);
    String yStr = df.format(logY);
    msg = "X:" + xStr + " Y:" + yStr;
    displayStatus(msg, false);
  }

  private class ReleaseTimer extends HSwingTimer {

    public ReleaseTimer() {
      // Fires releaseStatus() 3000 ms after the last restart.
      super(3000, m_releaseAction, false, false, SwingUtils.getSimpleClassName(HStatusBar.this, true) + " Release Timer");
    }

    public void setReleaseString(String s) {
      m_releaseAction.setReleaseString(s);
      restart();
    }
  }

  /**
   * Action used by the Timer object for releasing some status text that was previously held.
   */
  private class ReleaseAction implements ActionListener {
    private String m_releaseString = null;

    public ReleaseAction() {
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      releaseStatus(m_releaseString);
    }

    public void setReleaseString(String s) {
      m_releaseString = s;
    }
  }

  private class HProgressStatusBarItem extends ProgressStatusBarItem {

    public HProgressStatusBarItem() {
      super();
    }

    @Override
    protected AbstractButton createCancelButton() {
      // Under the upgraded look and feel the cancel button is a transparent hyperlink-style
      // button. Its updateUI() reapplies the colours after every look-and-feel update.
      if (HSystem.upgradeLookAndFeel()) {
        HJideButton button = new HJideButton(getCancelText(), (HResource) null) {
          @Override
          public void updateUI() {
            super.updateUI();
            setForeground(HColorUtils.getUpgradedColor("#F7F8F9"));
            setBackground(null);
          }
        };
        // hyperlink button style
        button.setButtonStyle(3);
        button.setAlwaysShowHyperlink(true);
        button.setForeground(HColorUtils.getUpgradedColor("#F7F8F9"));
        button.setOpaque(false);
        button.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            // No callback means the click does nothing.
            if (getCancelCallback() != null)
              getCancelCallback().cancelPerformed();
          }
        });
        return button;
      }

      return super.createCancelButton();
    }
  }
}
