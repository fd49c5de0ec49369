/*
 * Builds a summary of the estimate's device and environment settings as two titled grid sections,
 * with each value field tinted in the color of its setting's activity source type. While the
 * fields are created, every source type met is flagged in m_srcTypes. getSrcTypes turns those
 * flags into the legend placed in the toolbar's last command bar. buildPanel has to run before
 * updateLegend or updateUI can use the flags and field lists. updateUI applies the field colors
 * again under the upgraded look and feel.
 */
package ui.views.power.report;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.text.NumberFormat;
import java.util.ArrayList;

import javax.swing.JPanel;

import ui.data.XBB;
import ui.data.power.PowerApi;
import ui.data.power.PowerEstimation;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceOtoP;
import ui.resource.utils.HResourceUtils;
import ui.utils.HMathUtils;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.couples.Pair;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.text.HTextField;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.FloorplanTab;
import ui.views.power.PowerData;

class PowerResultSettingsPanel extends PowerResultBasePanel
{
  /**
   * Legend flags indexed by source type id. The array has values().length + 1 slots, so ids from 0
   * up to values().length fit.
   */
  private boolean[] m_srcTypes;
  /**
   * Each device field is kept paired with its source type so updateUI can repaint it in that
   * type's color.
   */
  private ArrayList<Pair<PowerApi.XPowerActivitySrcType, HTextField>> m_deviceFields;
  /**
   * The same pairing as the device fields, for the environment section.
   */
  private ArrayList<Pair<PowerApi.XPowerActivitySrcType, HTextField>> m_envFields;

  public PowerResultSettingsPanel(FloorplanTab fpTab, String section, String title,
    PowerData result)
  {
    super(fpTab, section, title, result);
  }

  @Override
  protected Component buildPanel()
  {
    // for showing legend - indexed by PowerApi.XPowerActivitySrcType id
    m_srcTypes = new boolean[PowerApi.XPowerActivitySrcType.values().length + 1];
    // calculated panel has always calculated type
    m_srcTypes[PowerApi.XPowerActivitySrcType.CALCULATED.getID()] = true;

    JPanel topPanel = new JPanel(new BorderLayout());

    ScrollableGridPanel gridScrollPanel = new ScrollableGridPanel();
    // The white viewport is set only for the older look and feel.
    if (!HSystem.upgradeLookAndFeel())
      gridScrollPanel.getScrollPane().getViewport().setBackground(Color.WHITE); // white background same as other tables
    SwingUtils.setEmptyBorder(gridScrollPanel.getScrollPane());

    GridPanel p = gridScrollPanel.getGridPanel();
    p.setOpaque(false);
    p.setBackground(Color.WHITE);

    JPanel device = buildDeviceInfoPanel();
    p.addComponent(0, 0, 1, 17, 3, 1.0d, device);
    Component environment = buildEnvironmentInfoPanel();
    p.addComponent(1, 0, 1, 17, 3, 1.0d, environment);
    topPanel.add(gridScrollPanel, BorderLayout.CENTER);

    // Called after both sections are built, so every source type flagged while creating fields is
    // included.
    updateLegend();
    return topPanel;
  }

  private void updateLegend()
  {
    // Without a toolbar nothing is drawn; the flags remain for getSrcTypes.
    if (m_toolBar != null)
    {
      // The last command bar is cleared and then given an expansion before the legend, so repeated
      // calls replace the legend instead of stacking copies.
      m_toolBar.getLastCommandBar().removeAll();
      HToolBar legend = createLegend(this.getSrcTypes());
      m_toolBar.getLastCommandBar().addExpansion();
      m_toolBar.getLastCommandBar().add(legend.getFirstCommandBar());
    }
  }

  @Override
  public void updateUI()
  {
    super.updateUI();
    if (HSystem.upgradeLookAndFeel())
    {
      updateLegend();
      if (m_deviceFields != null)
      {
        for (Pair<PowerApi.XPowerActivitySrcType, HTextField> pair : m_deviceFields)
        {
          // The opacity and colors set at build time are applied again after the look-and-feel
          // update.
          pair.getObj2().setOpaque(true);
          pair.getObj2().setBackground(pair.getObj1().getColor());
        }
      }
      if (m_envFields != null)
      {
        for (Pair<PowerApi.XPowerActivitySrcType, HTextField> pair : m_envFields)
        {
          pair.getObj2().setOpaque(true);
          pair.getObj2().setBackground(pair.getObj1().getColor());
        }
      }
    }
  }

  /**
   * Sets if slot for specify src type will appear in legend.
   *
   * @param type see XPowerActivitySrcType.getID()
   */
  private void setSrcType(int type)
  {
    if (type < 0)
      return; // negative ids have no legend slot
    m_srcTypes[type] = true;
  }

  public ArrayList<PowerApi.XPowerActivitySrcType> getSrcTypes()
  {
    ArrayList<PowerApi.XPowerActivitySrcType> types = new ArrayList<>();
    // Types come out in ascending id order. For example, flags at ids 2 and 0 give the type for 0
    // first, then the type for 2.
    for (int i = 0; i < m_srcTypes.length; i++)
    {
      if (m_srcTypes[i])
        types.add(PowerApi.XPowerActivitySrcType.getType(i));
    }
    return types;
  }

  private GridPanel buildDeviceInfoPanel()
  {
    m_deviceFields = new ArrayList<>();
    GridPanel tPanel = SwingUtils.createTitledGridPanel("Device");
    tPanel.setOpaque(false);
    int gridy = 0;

    // The part row always takes grid row 0; each later field takes the next row through gridy++.
    createField(tPanel, "Part: ", XBB.getPartName(getPart()),
      PAResourceOtoP.PowerResultSettingsPanel_PART_USED_FOR_CALCULATIONS, gridy++, true);

    // device environment settings
    for (PowerEstimation.PowerSetting ps : getEstimate().getDeviceEnvSettingList())
    {
      String name = getEstimate().getEnvSettingName(ps.getID()) + ": ";
      String value = getEstimate().getEnvSettingValue(ps.getID(), true);
      HResource resource = getEstimate().getEnvSettingResource(ps.getID());
      HTextField tField = createField(tPanel, name, value, resource, gridy++, true);
      // colors are used also on legend
      int srcType = getEstimate().getEnvSettingSrc(ps.getID(), true);
      PowerApi.XPowerActivitySrcType type = PowerApi.XPowerActivitySrcType.getType(srcType);
      setSrcType(type.getID());
      tField.setOpaque(true);
      tField.setBackground(type.getColor());
      m_deviceFields.add(new Pair<>(type, tField));
    }

    // The voltage ID row appears only when supported. It gets no source color and adds nothing to
    // the legend.
    if (getEstimate().isVoltageIdSupported())
    {
      String value = getEstimate().isVoltageIdUsed() ? "Yes" : "No";
      createField(tPanel, "Voltage ID Used: ", value, PAResourceOtoP.PowerResultSettingsPanel_VOLTAGE_ID_USED, gridy++, true);
    }

    // characterization
    String car = getEstimate().getCharacterizationStatus();
    // The caption goes into a static field of HResourceUtils immediately before createField builds
    // the characterization row.
    HResourceUtils.ms_tipUseCaption = "<html><b>Advance</b><br>"
      + "These specifications are based on simulations only and<br>"
      + "are typically available soon after the device design specifications<br>"
      + "are frozen."
      + "<br><br><b>Preliminary</b><br>"
      + "These specifications are based on complete ES (engineering sample)<br>"
      + "silicon characterization. Devices with this designation are intended<br>"
      + "to give a better indication of the expected performance of production<br>"
      + "silicon."
      + "<br><br><b>Production</b><br>"
      + "These specifications are released after enough production silicon of a<br>"
      + "particular device family member has been characterized to provide full<br>"
      + "power correlation over numerous production lots.</html>";
    // This is the last row, so gridy is used without an increment.
    createField(tPanel, "Characterization: ", car, PAResourceOtoP.PowerResultSettingsPanel_CHARACTERIZATION, gridy, true);
    return tPanel;
  }

  private GridPanel buildEnvironmentInfoPanel()
  {
    m_envFields = new ArrayList<>();
    GridPanel tPanel = SwingUtils.createTitledGridPanel("Environment");
    tPanel.setOpaque(false);

    int gridy = 0;

    for (PowerEstimation.PowerSetting ps : getEstimate().getEnvSettingList())
    {
      String name, value;
      HResource resource;
      int srcType;

      // LOAD is handled through the power-setting accessors, and its numeric load is formatted
      // with a two-decimal format.
      if (ps.equals(PowerApi.XPowerSetting.LOAD))
      {
        // load is a power setting, not an environment setting
        name = getEstimate().getPowerSettingName(ps.getID()) + ": ";

        String unit = getEstimate().getPowerSettingUnits(ps.getID());
        // A unit is appended with a leading space only when Strings.isValid accepts it. For
        // example, value 25 with unit C gives "25 C", and an invalid unit appends nothing.
        unit = Strings.isValid(unit) ? " " + unit : ""; // NON-NLS
        NumberFormat format = HMathUtils.createDecimalFormat(2);
        value = format.format(getEstimate().getLoad(true)) + unit;
        resource = getEstimate().getPowerSettingResource(ps.getID());
        srcType = getEstimate().getPowerSettingSrc(ps.getID());
      }
      else
      {
        // other environment settings
        name = getEstimate().getEnvSettingName(ps.getID()) + ": ";
        String unit = getEstimate().getEnvSettingUnits(ps.getID());
        unit = Strings.isValid(unit) ? " " + unit : ""; // NON-NLS
        value = getEstimate().getEnvSettingValue(ps.getID(), true) + unit;
        resource = getEstimate().getEnvSettingResource(ps.getID());
        srcType = getEstimate().getEnvSettingSrc(ps.getID(), true);
      }
      HTextField tField = createField(tPanel, name, value, resource, gridy++, true);
      // colors are used also on legend
      PowerApi.XPowerActivitySrcType type = PowerApi.XPowerActivitySrcType.getType(srcType);
      setSrcType(type.getID());
      tField.setOpaque(true);
      tField.setBackground(type.getColor());
      m_envFields.add(new Pair<>(type, tField));
    }
    return tPanel;
  }

  // BASE ABSTRACT METHOD

  @Override
  protected Component buildPanel(int type)
  {
    // This panel builds its content through buildPanel() with no argument; the typed variant gives
    // no component.
    return null;
  }

  @Override
  public void cleanup()
  {

    super.cleanup();
  }
}
