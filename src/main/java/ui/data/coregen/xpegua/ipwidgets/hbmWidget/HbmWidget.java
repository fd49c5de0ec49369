/*
 * Builds a panel that opens a multi-core configuration dialog for the hierarchical parameter named
 * by the custom widget. It can also show a toggle that switches the first sub-core parameter
 * between automatic (propagated) and manual (overridden) values. The constructor resolves that
 * parameter through addParamPropagationComponent, adds the toggle when the parameter is
 * propagated, then adds the configure button. The button's listener and actionPerformed both read
 * m_propagationParam: one to decide whether the dialog's OK button is enabled, the other to write
 * the toggle state back to the parameter and the native model.
 */
package ui.data.coregen.xpegua.ipwidgets.hbmWidget;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;

import net.miginfocom.swing.MigLayout;

import ui.customizerjni.HACGCGuiCommon;
import ui.customizerjni.HACGCGuiCustomWidget;
import ui.customizerjni.HACGCGuiData;
import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGC_GuiElemType;
import ui.data.coregen.xpegua.HACGCControl;
import ui.data.coregen.xpegua.ipwidgets.CustomWidget;
import ui.data.coregen.xpegua.ipwidgets.HBMConfigureMultipleCoresDialog;
import ui.icon.HIcon;
import ui.resource.PAResourceEtoH;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HButton;
import ui.utils.swing.button.HToggleButton;

public class HbmWidget extends CustomWidget implements HACGCControl,ActionListener {

  /**
   * Hierarchical parameter name from the custom widget; the text before its first ':' names the
   * first sub-core parameter used for propagation.
   */
  private String _hierParam;
  /**
   * Stays null unless _hierParam has a ':' past position 0 and the GUI data holds a parameter
   * element with the prefix name.
   */
  protected HACGCGuiParam m_propagationParam;
  /**
   * Created only for a propagated parameter, so actionPerformed must check it for null.
   */
  HToggleButton _autoButton = null;

  Icon manualIcon = null;
  Icon autoIcon = null;

  private HButton m_configure;
	
  /**
   * Creates the widget.
   * @param custWid Instance of the widget
   */
  public HbmWidget(HACGCJModel model, HACGCGuiCustomWidget custWid) {
    super(model, custWid);

    setLayout(new MigLayout());
    _hierParam = custWid.getHierParamName();

    // The name is trimmed only for the validity check; a blank or whitespace-only name falls back
    // to the fixed title, while a valid name is used untrimmed.
    String title = Strings.isValid(getCustomizerGuiComponent().getCustomWidgetName().trim()) ? getCustomizerGuiComponent().getCustomWidgetName() : "Configure Multiple Cores";
    m_configure = new HButton(title, PAResourceEtoH.HbmWidget_CONFIGURE_CORES);
    m_configure.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        SwingUtils.setWaitCursor(HbmWidget.this);
        // Only a value equal to "yes", ignoring case, turns on the dialog's last flag; any other
        // value, including null, turns it off.
        String val = m_customizermodel.getParamValue("HBM_AUTO_POPULATE");
        HBMConfigureMultipleCoresDialog dlg = new HBMConfigureMultipleCoresDialog(HbmWidget.this, title,
                _hierParam, false, ("yes".equalsIgnoreCase(val)));
        //Enable or disable OK Button
        if(m_propagationParam != null && m_propagationParam.getXMLParam().isPropagated()){
          dlg.getOKButton().setEnabled(m_propagationParam.canOverrideByBDOrXgui()  && m_propagationParam.getXMLParam().isOverridden());
        }
        // The wait cursor covers only the building of the dialog and is reset before it is shown.
        SwingUtils.setDefaultCursor(HbmWidget.this);
        // The dialog is shown only if its construction did not cancel the IP creation.
        if (!dlg.isIpCreationCancelled()) {
          dlg.showDialog();
        }
      }
    });
    // Without a valid hierarchical name the button is disabled, so its listener cannot run.
    m_configure.setEnabled(Strings.isValid(_hierParam));
    // Adding the toggle before the button places it ahead of the button in the panel.
    addParamPropagationComponent();
    add(m_configure);

  }

  /**
   * Get propagation param value to show slider based on if it is overridden.
   */
  private void addParamPropagationComponent() {
    HACGCGuiData guiData = m_customizermodel.getCustomizer().getGuiData();
    // Example: "CORE_A:CORE_B" gives the prefix "CORE_A". A name with no ':', or one starting with
    // ':', adds no toggle and leaves m_propagationParam null.
    if (_hierParam.indexOf(':') > 0) {
      String firstSubCoreParam = _hierParam.substring(0, _hierParam.indexOf(':'));
      HACGCGuiCommon common = guiData.getGuiElement(firstSubCoreParam, HACGC_GuiElemType.HACGC_GUI_PARAM);
      if (common != null) {
        m_propagationParam = (HACGCGuiParam)m_customizermodel.HACGCGuiCommon_downcast(common);
        if (m_propagationParam != null && m_propagationParam.getXMLParam().isPropagated()) {
          manualIcon = HIcon.SLIDER_MANUAL.getManualSliderIcon();
          autoIcon = HIcon.SLIDER_AUTO.getAutoSliderIcon();
          Icon imgIcon;
          // The toggle starts selected exactly when the parameter is overridden, and its icon
          // matches: manual when overridden, auto otherwise.
          if (m_propagationParam.getXMLParam().isOverridden() == false) {
            imgIcon = autoIcon;
          } else {
            imgIcon = manualIcon;
          }
          _autoButton = new HToggleButton(imgIcon, null, m_propagationParam.getXMLParam().isOverridden(), PAResourceEtoH.HbmWidget_AUTO_BUTTON);
          _autoButton.setBorder(SwingUtils.createEmptyBorder());
          _autoButton.setBorderPainted(false);
          _autoButton.addActionListener(this);
          _autoButton.setFocusPainted(false);
          _autoButton.setContentAreaFilled(false);
          _autoButton.setEnabled(m_propagationParam.getEnabled());
          // The "West" constraint is passed only when HSystem.upgradeLookAndFeel is false.
          if (HSystem.upgradeLookAndFeel()) {
            add(_autoButton);
          } else {
            add(_autoButton, "West");
          }
        }//if propagation param is valid
      }//if getGuiElement !=null
    }//if : of hier param
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Acts only on toggle-button events, and only when the toggle exists.
    if ((e.getSource() instanceof HToggleButton) && (_autoButton != null)) {
      // A selected toggle marks the parameter as overridden by the user, and a cleared toggle
      // marks it as not overridden.
      m_propagationParam.getXMLParam().setOverriddenByUser(_autoButton.isSelected());
      // Mark this parameter as changed in the native customizer model
      m_customizermodel.getCustomizer().setChangedPropParam(m_propagationParam.getXMLParam());

      // When canOverrideByBDOrXgui is false, the auto icon is shown whatever the toggle state.
      if (m_propagationParam.canOverrideByBDOrXgui() && m_propagationParam.getXMLParam().isOverridden()) {
        _autoButton.setIcon(manualIcon);
      } else {
        _autoButton.setIcon(autoIcon);
      }
    }
  }
}
