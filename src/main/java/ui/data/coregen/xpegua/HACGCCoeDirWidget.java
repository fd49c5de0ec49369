/*
 * A text field edits a comma-separated list of directories held as one parameter of a
 * customization model, with a label and a Browse button beside it. The constructor reads the
 * parameter's XML data to build the label and the initial text, calls update once, and registers
 * the widget as a model listener. Typed text is committed on Enter or on focus loss through
 * updateParamValue, which pushes only changed text. Browse appends the chosen directories and
 * forces the value through forceParamValue. After either push, system view mode may replace the
 * text with the result of a Tcl procedure.
 */
package ui.data.coregen.xpegua;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCParameter;
import ui.customizerjni.HACGCUtils;
import ui.dlg.common.filechooser.HFileChooser;
import ui.dlg.core.CustomizeCoreDialog;
import ui.icon.HIcon;
import ui.resource.PAResourceEtoH;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.button.HButton;
import ui.utils.swing.button.HJideButton;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;

public class HACGCCoeDirWidget extends JTextField implements HACGCControl, ActionListener, FocusListener {
  HACGCJModel		 _model;
  HACGCGuiParam	 _param;

  private JLabel 	_label;
  private JButton	_browsebtn;

  /**
   * Captured after initialize and before the first update, so the modification-border helper has
   * the field's unmodified border to restore.
   */
  private Border defaultBorder;

  public HACGCCoeDirWidget (final HACGCJModel model, final HACGCGuiParam guiComponent) {
    super();
    
    this._model = model;
    this._param = guiComponent;

    // initialize must run before update, because update dereferences _browsebtn and _label and
    // would throw if they were still null.
    initialize();
    defaultBorder = getBorder();

    update(model);
    _model.addListener(this);

    // Enter commits the typed text at once instead of waiting for focus loss.
    KeyListener keyListener = new KeyListener() {
      public void keyTyped(KeyEvent keyEvent) {

      }

      public void keyPressed(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
          updateParamValue();
        }
      }

      public void keyReleased(KeyEvent keyEvent) {

      }
    };
    this.addKeyListener(keyListener);
  }

  protected HACGCGuiParam getGuiComponent() {
    return _param;
  }

  public JLabel getLabel() {
    return _label;
  }

  public JButton getBrosweButton() {
    return _browsebtn;
  }

  protected void initialize() {
    // The label falls back to the parameter name when the display name is null or empty, so an
    // empty display name with name DIR gives "DIR:".
    HACGCParameter xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());

    String disname = xmlparam.getDisplayName();
    if ((disname == null) || (disname.length() == 0)) {
      disname = xmlparam.getName();
    }
    _label = new HLabel(disname + ":");
    _label.setLabelFor(this);

    String name = getName();
    // The component name gets the parameter name as a suffix only when both are valid, so
    // component name f and parameter p give "f (p)".
    if ((Strings.isValid(name)) && (Strings.isValid(getUUID()))) {
      setName(name + " (" + getUUID() + ")");
    }

    // An empty current value leaves the field's text as it is.
    if (xmlparam.getCurrentValue().length() > 0) {
      setText(xmlparam.getCurrentValue());
    }

    if (HSystem.upgradeLookAndFeel()) {
      _browsebtn = new HJideButton(HIcon.OPEN.getIcon(), "Browse", PAResourceEtoH.HACGCCoeDirWidget_BROWSE);
    } else {
      _browsebtn = new HButton("Browse", PAResourceEtoH.HACGCCoeDirWidget_BROWSE);
    }
    _browsebtn.setIcon(HIcon.OPEN.getIcon());
    // Pinning the maximum size to the preferred size keeps layouts from stretching the button.
    _browsebtn.setMaximumSize(_browsebtn.getPreferredSize());

    _browsebtn.addActionListener(this);
    addFocusListener(this);
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource().equals(this)) {
    	updateParamValue();
    }
    else if(e.getSource().equals(_browsebtn)) {
      
      // The chooser gets a parent only when the model's parent dialog is a CustomizeCoreDialog,
      // otherwise null is passed.
      CustomizeCoreDialog dlg = null;
      if(_model.getParentDialog() instanceof CustomizeCoreDialog) {
        dlg = (CustomizeCoreDialog)_model.getParentDialog();
      }

      // comma separate if multple
      String[] dirs = HFileChooser.selectDirectories(dlg, "Choose directories", null, null);
      if (dirs != null) {
        StringBuilder dirPaths = new StringBuilder();
        // Directories are comma separated and appended to the current text, e.g. an empty
        // field plus /a and /b gives "/a,/b".
        for (String dir : dirs) {
          if (dirPaths.length() > 0) {
            dirPaths.append(',');
          }
          dirPaths.append(dir);
        }

        // A separator is added only when there is existing text that does not already end in a
        // comma, so "/x," plus "/a" gives "/x,/a" without a doubled comma.
        String text = getText() != null ? getText() : "";
        if (text.length() > 0 && !text.endsWith(",") && dirPaths.length() > 0) {
          text += ",";
        }
        setText(text + dirPaths.toString());

        // Forced, so the value is pushed even when the text equals the stored value.
        forceParamValue();
        updateGUIState();
      }
    }
  }

  /**
   * The tooltip flag marks that an error message is showing. A valid state restores the normal
   * tooltip only while the flag is set and then clears it. An invalid state shows the error, if
   * there is one, and sets the flag.
   */
  public void updateToolTip(HACGCJModel model)
  {
    HACGCParameter xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());

    if (xmlparam != null) {
      if (xmlparam.isValidState()) {
        if(_param.isTooltipUpdated()) {
          setToolTipText ("<html> " + HACGCJUtils.formatedStr(this, getGuiComponent().getTooltip()) + " </html>");
          _param.setTooltipUpdated(false);
        }
      } else {
        String szError = xmlparam.getComponent().getStringErrorMessage(xmlparam);
        if ((szError != null) && (szError.length() > 0)) {
          setToolTipText("<html> " + HACGCJUtils.formatedStr(this, szError) + " </html>");
        }

        _param.setTooltipUpdated(true);
      }
    }
  }

  /**
   * Follows the same tooltip-flag rule as updateToolTip and also colours the text: the normal
   * label colour when valid, the error colour when not.
   */
  public void updateGUIState()
  {
    HACGCParameter xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());
    if (xmlparam.isValidState()) {
      if(_param.isTooltipUpdated()) {
        setToolTipText ("<html> " + HACGCJUtils.formatedStr(this, getGuiComponent().getTooltip()) + " </html>");
        _param.setTooltipUpdated(false);
      }

      setForeground(HColorUtils.getLabelForegroundColor(new Color(0, 0, 0)));
    } else {

      String szError = xmlparam.getComponent().getStringErrorMessage(xmlparam);
      if ((szError != null) && (szError.length() > 0)) {
        setToolTipText("<html> " + HACGCJUtils.formatedStr(this, szError) + " </html>");
      }

      _param.setTooltipUpdated(true);
      setForeground(HColorUtils.getTableErrorTextColor());
    }
  }

  public void update(HACGCJModel model) {
    HACGCParameter xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());
    // With no XML data for the parameter, the widget is left untouched.
    if (xmlparam != null) {

      boolean isVisible = getGuiComponent().getVisible();
      this.setVisible(isVisible);

      _browsebtn.setVisible(isVisible); 
      _label.setVisible(isVisible);

      // A hidden widget skips the rest, so its text, colour and enabled state keep their earlier
      // values.
      if (!isVisible) {
        return;
      }

      if (xmlparam.isValidState()) {
        setText(xmlparam.getCurrentValue());
        setForeground(HColorUtils.getLabelForegroundColor(new Color(0, 0, 0)));
      } else {
        xmlparam.getComponent().getStringErrorMessage(xmlparam);
        setForeground(HColorUtils.getTableErrorTextColor());
      }

      // Field and button are enabled only when the parameter is enabled and not locked.
      this.setEnabled(getGuiComponent().getEnabled() && (!getGuiComponent().getLocked()));
      _browsebtn.setEnabled(getGuiComponent().getEnabled() && (!getGuiComponent().getLocked()));
      String disname = getGuiComponent().getDisplayName();
      if ((disname == null) || (disname.length() == 0)) {
        disname = xmlparam.getName();
      }
      _label.setText(disname + ":");

      // Runs after setEnabled, so whatever this helper sets is the last state applied.
      XPG_JUtils.disableComponentsForLockedIP (model.getParentDialog(), this);

      HACGCJUtils.setModificationBorder(this, _param, defaultBorder);
    }
  }

  public void addControl(HACGCGuiParamComponents vInnerComps, boolean vertical, boolean row, boolean indent, String constraints, String szVerticalConstraints, String szIndentConstraints) {
    // Three entries are added: the label (indented by 1 when indent is set), the field, and a
    // panel holding the Browse button, whose first flag is true when row or vertical is set.
    vInnerComps.add(new HACGCGuiComponent (getLabel(), false, false, indent ? 1 : 0, 0));
    vInnerComps.add(new HACGCGuiComponent (this, false, false, 0, 1));

    JPanel panel = new JPanel();
    panel.add(getBrosweButton());
    
    boolean rowOrVertical = row || vertical;
    vInnerComps.add(new HACGCGuiComponent (panel, rowOrVertical, false, 0, 0));
  }

  public void focusGained(FocusEvent e) {
    // Nothing to do
  }

  public void focusLost(FocusEvent e) {
    // Focus loss commits only when the model asks for focus-out handling.
    if (_model.handleFocusOutEvents()) {
      updateParamValue();
    }
  }

  private void updateParamValue() {
    HACGCParameter xmlparam = _param.getXmlData(_param.getName());
    // Only text that differs from the stored value is pushed, so Enter followed by focus loss
    // pushes once.
    if (getText().compareTo(xmlparam.getCurrentValue()) != 0) {
      _model.setParamValue(_param.getName(), getText());
      setActualDirPath();
    }
  }

  private void forceParamValue() {
    // The text is converted with getOSFilePath before it is stored, but the field keeps its own
    // text unless setActualDirPath replaces it.
    String path = HACGCUtils.getOSFilePath(getText());
    _model.setParamValue(_param.getName(), path, true);
    setActualDirPath();
  }

  private void setActualDirPath() {
    if (HSystem.isSystemViewMode()) {
      // For parameter DIR the procedure is named get_actualPath_DIR. If it exists, its result
      // replaces the text whenever the two differ.
      String actualPathProc = "get_actualPath_" + _param.getName();
      if (_model.getCustomizer().getController().procExists(actualPathProc)) {
        String actualDirPath = _model.getCustomizer().evaluateTclProcedure(actualPathProc);
        if (!(getText()).equals(actualDirPath)) {
          setText(actualDirPath);
        }
      }
    }
  }

  public String getUUID() {
    // The parameter name serves as the UUID, and it is null when there is no GUI parameter.
    return getGuiComponent() != null ? getGuiComponent().getName() : null;
  }
}
