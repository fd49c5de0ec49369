/*
 * Loads one power summary record from a file and shows it as a gadget: a grid of total on-chip
 * power, junction temperature, thermal margin, effective theta JA, off-chip power, confidence
 * level and an optional report link, plus a chart that splits on-chip power into transceiver,
 * dynamic and static parts. The constructor calls _init, which loads the record and builds the
 * layout only when the record exists. Every builder reads that single record field. Chart rows
 * come from createChartData, which feeds the record's values through two createChart overloads
 * that skip zero values and keep a running percentage per list. The static openPowerReport can
 * first offer to open the matching design.
 */
package ui.views.summary.power.project;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import ui.PlanAhead;
import ui.data.common.ParamMgr;
import ui.data.power.PowerApi;
import ui.data.power.PowerApi.XPowerType;
import ui.data.power.PowerColors;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.PACommandNames;
import ui.frmwork.resource.HResource;
import ui.project.Design;
import ui.resource.PAResourceOtoP;
import ui.resource.utils.HResourceUtils;
import ui.utils.HMathUtils;
import ui.utils.Strings;
import ui.utils.jide.hyperlink.HHyperLinkPopup;
import ui.utils.jide.popup.HPopup;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HJideTitledBorder;
import ui.utils.swing.button.HHyperLinkButton;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.panel.HMultilinePanel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.text.HTextField;
import ui.views.BaseTab;
import ui.views.ProjectTab;
import ui.views.cmdhandler.BaseCommandHandler;
import ui.views.estimation.EstimationUtils;
import ui.views.power.report.summary.PChart;
import ui.views.power.report.summary.PChartData;
import ui.views.summary.BaseGadgetPane;
import ui.views.summary.power.protobuf.ProjectSummaryPower;
import ui.views.task.DesignTask;

/**
 * Panel whose content is either empty, when no summary record could be loaded, or the summary grid
 * and on-chip chart built from that record.
 */
public class ProjectSummaryPowerPanel extends HPanel {
  /**
   * Set once by _init and read by every builder and chart method, so those may only run after
   * _init has seen a non-null record.
   */
  private ProjectSummaryPower.PowerSummary m_powerSummaryGPB;
  /**
   * Holds the same object as HMathUtils.DECIMAL_FORMAT_ONE_DIGIT, since assigning a reference does
   * not copy it, so the setMinimumFractionDigits call in _buildSummaryPanel changes that object
   * itself.
   */
  private NumberFormat m_format = HMathUtils.DECIMAL_FORMAT_ONE_DIGIT;
  private ProjectSummaryPowerGadget m_powerGadget;
  /**
   * Report file name from the constructor; the summary grid adds the report link only when
   * Strings.isValid accepts this value.
   */
  private String m_powerRpxFile;

  public
  ProjectSummaryPowerPanel(ProjectSummaryPowerGadget powerGadget, String fileName,
                           String rpxFileName) {
    super(new BorderLayout(0, 0));
    m_powerGadget = powerGadget;
    m_powerRpxFile = rpxFileName;
    // Must come after m_powerGadget is stored, because buildPanel calls the gadget to set its
    // title components and to create fields.
    _init(fileName);
    setOpaque(false);
  }

  private void
  _init(String fileName) {
    // A null result means nothing is added, and the panel stays an empty transparent BorderLayout
    // container.
    m_powerSummaryGPB = PowerApi.getPowerSummaryGPB(fileName);
    if (m_powerSummaryGPB == null) {
      return;
    }
    // Only reached with a non-null record, which is what makes the builder methods free of null
    // checks.
    add(buildPanel(), BorderLayout.CENTER);
  }

  private Component
  buildPanel() {

    // Outside the DRC-messages mode the two views go into tabs; in that mode they are laid out
    // side by side in one row with no tabs.
    if (!ParamMgr.isDRCRunMessages()) {
      // Anonymous subclass that reports zero insets so the tab strip adds no padding of its own.
      HTabbedPane tabbedPane = new HTabbedPane(PAResourceOtoP.ProjectSummaryPowerPanel_TABBED_PANE) {
        public Insets
        getInsets() {
          return SwingUtils.createEmptyInsets();
        }
      };
      tabbedPane.disableScrollSelectedTabOnMouseWheel();

      // The holder returned here is the component that shows the selected tab's content, so it,
      // and not the tabbed pane, is returned as this panel's center.
      HPanel tabContentHolder = BaseGadgetPane.setupTabbedPaneAndHolder(tabbedPane);

      BaseGadgetPane.addToTabbedPane(tabContentHolder, tabbedPane, "Summary", _buildSummaryPanel(),
                                     PAResourceOtoP.ProjectSummaryPowerPanel_SUMMARY);
      BaseGadgetPane.addToTabbedPane(tabContentHolder, tabbedPane, "On-Chip", _buildDetailsPanel(),
                                     PAResourceOtoP.ProjectSummaryPowerPanel_ON_CHIP);
      // Only the width is replaced by the width BaseGadgetPane works out for these tabs; the
      // height stays the pane's own preferred height.
      tabbedPane.setPreferredSize(new Dimension(BaseGadgetPane.getTabbedPanePreferredWidth(tabbedPane),
                                                tabbedPane.getPreferredSize().height));

      // The old title components are cleared before the tab strip is added, so a rebuild does not
      // leave a second tab strip in the gadget title.
      m_powerGadget.cleanTitleComponent();
      m_powerGadget.addTitleComponent(tabbedPane);
      return tabContentHolder;
    } else {
      JPanel panel = new JPanel();
      panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
      panel.setOpaque(false);

      GridPanel summaryPanel = _buildSummaryPanel();
      // Caps the width at the preferred width so the horizontal BoxLayout does not stretch the
      // grid; the height keeps its existing maximum.
      summaryPanel.setMaximumSize(new Dimension(summaryPanel.getPreferredSize().width, summaryPanel.getMaximumSize().height));
      panel.add(summaryPanel);

      // Add gap
      panel.add(Box.createRigidArea(new Dimension(41, 0)));

      // Create and add On-Chip panel
      JPanel detailsPanel = new JPanel(new BorderLayout());
      detailsPanel.setOpaque(false);
      // The titled border stands in for the "On-Chip" tab caption used in the tabbed layout.
      HJideTitledBorder border = new HJideTitledBorder("On-Chip Power");
      border.setTitleColor(HColorUtils.getLabelForegroundColor(Color.BLACK));
      detailsPanel.setBorder(border);
      detailsPanel.add(_buildDetailsPanel());
      // The maximum size is pinned to the preferred size so the chart panel grows on neither axis
      // when the row gets wider.
      detailsPanel.setMaximumSize(detailsPanel.getPreferredSize());
      panel.add(detailsPanel);

      return panel;
    }
  }

  private GridPanel
  _buildSummaryPanel() {
    // Create content panel
    GridPanel gp = new GridPanel(false, new Insets(3, 3, 3, 3));
    gp.setOpaque(false);
    // Each createField call below uses gridy++ so every field lands on the next row, starting at
    // row 0.
    int gridy = 0;

    // Create and add fields
    String celsius = " " + '\u00b0' + "C";
    String theta = " " + '\u03D1';
    float thermalMargin = m_powerSummaryGPB.getThermalMarginCelcius();
    float thermalMarginMax = m_powerSummaryGPB.getThermalMarginMax();
    float totalPower = m_powerSummaryGPB.getOnchipTotal();
    // getPowerFormat receives true when the unit does not start with "m"; a unit of "W" gives true
    // and one of "mW" gives false, and the same format is reused for off-chip power below.
    NumberFormat format = EstimationUtils.getPowerFormat(!m_powerSummaryGPB.getPowerUnit().startsWith("m"));
    String onChipPower = format.format(totalPower) + " " + m_powerSummaryGPB.getPowerUnit();
    // When the record flags the junction temperature as exceeded, the total power text gets a
    // warning suffix, and the tooltip resource below switches to the
    // maximum-allowable-junction-temperature one.
    boolean outOfRange = m_powerSummaryGPB.getIsJunctionTempExceeded();
    if (outOfRange) {
      onChipPower += " (Junction temp exceeded!)";
    }

    HResource resource = outOfRange ? PAResourceOtoP.ProjectSummaryPowerPanel_MAXIMUM_ALLOWABLE_JUNCTION_TEMPERATURE :
                         PAResourceOtoP.ProjectSummaryPowerPanel_TOTAL_ON_CHIP_POWER_STATIC;
    HTextField tf1 = createField(gp, "<html><b>Total On-Chip Power: </b></html>",
                                 onChipPower, resource, 0, gridy++, true);
    tf1.setFont(tf1.getFont().deriveFont(Font.BOLD));

    // With at least one fraction digit, whole numbers keep a decimal: a junction temperature of 25
    // shows as "25.0 °C" rather than "25 °C".
    m_format.setMinimumFractionDigits(1);
    float junctionTemp = m_powerSummaryGPB.getJunctionTemperature();
    // The static caption tip is assigned immediately before the createField call meant to use it;
    // it is not reset afterwards, so it keeps whatever value was last assigned, the off-chip text
    // once this method returns.
    HResourceUtils.ms_tipUseCaption = getJunctionTemperatureToolTip();
    HTextField tf2 = createField(gp, "<html><b>Junction Temperature: </b></html>",
                                 String.valueOf(m_format.format(junctionTemp) + celsius),
                                 PAResourceOtoP.ProjectSummaryPowerPanel_JUNCTION_TEMPERATURE, 0, gridy++, true);
    tf2.setFont(tf2.getFont().deriveFont(Font.BOLD));

    // For a margin of 25 degrees and 2 watts this gives "25.0 °C (2.0 W)", since both numbers go
    // through the same one-fraction-digit format.
    String marginString = m_format.format(thermalMargin) + celsius + " (" +
                          m_format.format(m_powerSummaryGPB.getThermalMarginWatts()) + " W)";
    HResourceUtils.ms_tipUseCaption = getThermalMarginToolTip();
    HTextField tf3 = createField(gp, "Thermal Margin: ", marginString,
                                 PAResourceOtoP.ProjectSummaryPowerPanel_THERMAL_MARGIN, 0, gridy++, true);

    HResourceUtils.ms_tipUseCaption = getEffectiveThermalResistanceToolTip();
    HTextField tf4 = createField(gp, String.valueOf("Effective" + theta + "JA: "),
                                 String.valueOf(m_format.format(m_powerSummaryGPB.getEffectiveThetaja()) + celsius + "/W"),
                                 PAResourceOtoP.ProjectSummaryPowerPanel_EFFECTIVE_JA, 0, gridy++, true);

    // Color precedence: a maximum margin of zero or less, or an exceeded junction temperature,
    // paints the first three fields in the error color; otherwise a margin of zero or less paints
    // them in the warning color; only when neither applies is a user-set value highlighted.
    if ((thermalMarginMax <= 0) || outOfRange) {
      // If max thermal margin is 0 or less, or junction temp exceeded.
      Color c = PowerColors.sharedInstance().getErrorColor();
      tf1.setForeground(c);
      tf2.setForeground(c);
      tf3.setForeground(c);
    } else if (thermalMargin <= 0) {
      // If the thermal margin is equal or less to 0.
      Color c = PowerColors.sharedInstance().getWarningColor();
      tf1.setForeground(c);
      tf2.setForeground(c);
      tf3.setForeground(c);
    } else {
      // At most one user highlight is applied: if the junction temperature is user-set, theta JA
      // is not highlighted even when it is user-set too.
      if (m_powerSummaryGPB.getIsUserJunctionTemperature()) {
        tf2.setForeground(PowerColors.sharedInstance().getUserColor());
      } else if (m_powerSummaryGPB.getIsUserThetaja()) {
        tf4.setForeground(PowerColors.sharedInstance().getUserColor());
      }
    }

    float offChipPower = m_powerSummaryGPB.getOffchipDevices();
    String formattedOffChip = format.format(offChipPower);
    // Only the exact text "-0" is replaced, so a small negative value that formats as "-0" is
    // shown as "0"; other negative texts are left as formatted.
    formattedOffChip = formattedOffChip.equals("-0") ? "0" : formattedOffChip;
    HResourceUtils.ms_tipUseCaption = "Power supplied to off-chip devices";
    createField(gp, String.valueOf("Power supplied to off-chip devices: "),
                String.valueOf(formattedOffChip + " " + m_powerSummaryGPB.getPowerUnit()),
                PAResourceOtoP.ProjectSummaryPowerPanel_POWER_SUPPLIED_TO_OFF_CHIP_DEVICES, 0, gridy++, true);

    // The label and the popup link share one row, and gridy++ after the link moves the report link
    // to the next row.
    gp.createLabel(0, gridy, "Confidence level: ", false);
    gp.addComponent(1, gridy++, _getConfLink(), false);

    // Open report link
    if (Strings.isValid(m_powerRpxFile)) {
      final DesignTask task = DesignTask.RESULTS_ANALYSIS;
      // The design name loses its " Design" text, so a design name such as "Implemented Design"
      // gives the label "Implemented Power Report".
      String text = task.getDesignName().replace(" Design", "") + " Power Report";
      HHyperLinkButton openReportButton = new HHyperLinkButton(text, new ActionListener() {
        @Override
        public void
        actionPerformed(ActionEvent e) {
          // Reads the base tab from the gadget at click time rather than when the button is built.
          openPowerReport(task, m_powerGadget.getBaseTab());
        }
      }, PAResourceOtoP.ProjectSummaryPowerPanel_OPEN_POWER_REPORT);
      openReportButton.setHorizontalAlignment(SwingConstants.LEFT);
      // Only a bottom gap of 5 pixels is added, which keeps the link left-aligned with the labels
      // above it.
      openReportButton.setBorder(SwingUtils.createEmptyBorder(0, 0, 5, 0));
      gp.addComponent(0, gridy, openReportButton, false);
    }

    return gp;
  }

  private HHyperLinkButton
  _getConfLink() {
    // The link text is the overall confidence level from the record; the details grid is built by
    // the callback below rather than when the link is made.
    return new HHyperLinkPopup(m_powerSummaryGPB.getConfidenceLevel(), PAResourceOtoP.ProjectSummaryPowerPanel_CLICK_FOR_MORE_DETAILS,
                               new HPopup.HPopupContent() {
        public Component
        getComponent() {
          // Qualified with the outer class so the call reaches the panel's method from inside the
          // anonymous popup content.
          return ProjectSummaryPowerPanel.this._getConfidenceDetails();
        }

        public String
        getTitle() {
          return "Confidence Level Details";
        }
      });
  }

  private Component
  _getConfidenceDetails() {
    String designState = "Design State";
    String clockState = "Clock Activity";
    String ioState = "I/O Activity";
    String internalState = "Internal Activity";
    String characterationDataState = "Characterization Data";

    GridPanel gp = new GridPanel(false, new Insets(0, 3, 0, 3));
    gp.setOpaque(false);
    gp.setBorder(SwingUtils.createEmptyBorder(0, 3, 5, 3));
    // Each _addConfidenceDetails call fills two rows, gridy and gridy + 1; with the steps below
    // the five entries start at rows 0, 4, 7, 10 and 13.
    int gridy = 0;
    _addConfidenceDetails(gp, gridy++, designState,
                          m_powerSummaryGPB.getConfidenceLevelDesignStateLevel(),
                          m_powerSummaryGPB.getConfidenceLevelDesignStateDetail());
    gridy += 3;
    _addConfidenceDetails(gp, gridy, clockState,
                          m_powerSummaryGPB.getConfidenceLevelClockActivityLevel(),
                          m_powerSummaryGPB.getConfidenceLevelClockActivityDetail());
    gridy += 3;
    _addConfidenceDetails(gp, gridy, ioState,
                          m_powerSummaryGPB.getConfidenceLevelIoActivityLevel(),
                          m_powerSummaryGPB.getConfidenceLevelIoActivityDetail());
    gridy += 3;
    _addConfidenceDetails(gp, gridy, internalState,
                          m_powerSummaryGPB.getConfidenceLevelInternalActivityLevel(),
                          m_powerSummaryGPB.getConfidenceLevelInternalActivityDetail());
    gridy += 3;
    _addConfidenceDetails(gp, gridy, characterationDataState,
                          m_powerSummaryGPB.getConfidenceLevelCharacterizationDataLevel(),
                          m_powerSummaryGPB.getConfidenceLevelCharacterizationDataDetail());

    return gp;
  }

  private void
  _addConfidenceDetails(GridPanel gp, int gridy, String confidenceName, String confidenceLevel,
                        String confidenceDetail) {
    // Confidence name in column 0 on the first row; the 7-pixel top border separates each entry
    // from the one above.
    JLabel l = gp.createLabel(0, gridy, confidenceName + ":", null, null);
    l.setBorder(SwingUtils.createEmptyBorder(7, 0, 0, 0));
    // The level goes in column 1 on the same row, and gridy++ moves the detail text to the row
    // below it.
    l = gp.createLabel(1, gridy++, confidenceLevel, null, null);
    // Case-insensitive match: "low" gets the table error color and "medium" a fixed orange; any
    // other level keeps the default label color.
    if (confidenceLevel.equalsIgnoreCase("low")) {
      l.setForeground(HColorUtils.getTableErrorTextColor());
    } else if (confidenceLevel.equalsIgnoreCase("medium")) {
      l.setForeground(new Color(235, 159, 1));
    }
    l.setFont(l.getFont().deriveFont(Font.BOLD));
    l.setBorder(SwingUtils.createEmptyBorder(7, 0, 0, 0));
    // The detail text goes into a multiline panel in column 1 under the level.
    HMultilinePanel ml = new HMultilinePanel(confidenceDetail);
    gp.addComponent(1, gridy++, ml, true);
  }

  protected HTextField
  createField(GridPanel panel, String caption, String value, HResource resource, int gridx,
              int gridy, boolean lastComp) {
    // The gadget creates the caption and text field; the field's border is then replaced by an
    // empty one so it shows without a visible box.
    HTextField tf = m_powerGadget.createField(panel, gridx, gridy, caption, value, resource, lastComp);
    tf.setBorder(SwingUtils.createEmptyBorder());
    return tf;
  }

  private JPanel
  _buildDetailsPanel() {
    ArrayList<PChartData> dataList =  createChartData();
    // Same rule as the summary grid: a unit starting with "m" means the chart is not in watts.
    boolean inWatts = !m_powerSummaryGPB.getPowerUnit().startsWith("m");
    return new PChart(dataList, inWatts, m_powerSummaryGPB.getPowerUnit(), null);
  }

  private ArrayList<PChartData>
  createChartData() {//adding parent charts
    // Top-level chart rows in display order: transceiver families first, then Dynamic, then the
    // static entry.
    ArrayList<PChartData> dataList = new ArrayList<PChartData>();
    float dynamic = m_powerSummaryGPB.getOnchipCoreDynamic();
    float dynamicPercent = m_powerSummaryGPB.getOnchipCoreDynamicPercent();

    float clocks = m_powerSummaryGPB.getOnchipClocks();
    float clocksPercent = m_powerSummaryGPB.getOnchipClocksPercent();
    float signals = m_powerSummaryGPB.getOnchipSignals();
    float signalsPercent = m_powerSummaryGPB.getOnchipSignalsPercent();
    float logic = m_powerSummaryGPB.getOnchipLogic();
    float logicPercent = m_powerSummaryGPB.getOnchipLogicPercent();
    float io = m_powerSummaryGPB.getOnchipIo();
    float ioPercent = m_powerSummaryGPB.getOnchipIoPercent();
    float BRAM = m_powerSummaryGPB.getOnchipBRAM();
    float BRAMPercent = m_powerSummaryGPB.getOnchipBRAMPercent();
    float DSP = m_powerSummaryGPB.getOnchipDSP();
    float DSPPercent = m_powerSummaryGPB.getOnchipDSPPercent();
    float transceiver = m_powerSummaryGPB.getOnchipTransceiver();
    float transceiverPercent = m_powerSummaryGPB.getOnchipTransceiverPercent();

    float deviceStatic = m_powerSummaryGPB.getOnchipDeviceStatic();
    float deviceStaticPercent = m_powerSummaryGPB.getOnchipDeviceStaticPercent();
    float plStatic = m_powerSummaryGPB.getOnchipQuiescentPl();
    float plStaticPercent = m_powerSummaryGPB.getOnchipQuiescentPlPercent();
    float psStatic = m_powerSummaryGPB.getOnchipQuiescentPs();
    float psStaticPercent = m_powerSummaryGPB.getOnchipQuiescentPsPercent();

    float PCIE = m_powerSummaryGPB.getOnchipPCIE();
    float PCIEPercent = m_powerSummaryGPB.getOnchipPCIEPercent();
    float XADC = m_powerSummaryGPB.getOnchipXADC();
    float XADCPercent = m_powerSummaryGPB.getOnchipXADCPercent();
    float PS = m_powerSummaryGPB.getOnchipPS();
    float PSPercent = m_powerSummaryGPB.getOnchipPSPercent();
    float PS8 = m_powerSummaryGPB.getOnchipPS8();
    float PS8Percent = m_powerSummaryGPB.getOnchipPS8Percent();
    float PLL = m_powerSummaryGPB.getOnchipPLL();
    float PLLPercent = m_powerSummaryGPB.getOnchipPLLPercent();
    float MMCM = m_powerSummaryGPB.getOnchipMMCM();
    float MMCMPercent = m_powerSummaryGPB.getOnchipMMCMPercent();
    float PHASER = m_powerSummaryGPB.getOnchipPHASER();
    float PHASERPercent = m_powerSummaryGPB.getOnchipPHASERPercent();

    float GTX = m_powerSummaryGPB.getOnchipGTX();
    float GTXPercent = m_powerSummaryGPB.getOnchipGTXPercent();
    float GTH = m_powerSummaryGPB.getOnchipGTH();
    float GTHPercent = m_powerSummaryGPB.getOnchipGTHPercent();
    float GTP = m_powerSummaryGPB.getOnchipGTP();
    float GTPPercent = m_powerSummaryGPB.getOnchipGTPPercent();
    float GTZ = m_powerSummaryGPB.getOnchipGTZ();
    float GTZPercent = m_powerSummaryGPB.getOnchipGTZPercent();
    float GTYP = m_powerSummaryGPB.getOnchipGTYP();
    float GTYPPercent = m_powerSummaryGPB.getOnchipGTYPPercent();
    float GTM = m_powerSummaryGPB.getOnchipGTM();
    float GTMPercent = m_powerSummaryGPB.getOnchipGTMPercent();
    float URAM = m_powerSummaryGPB.getOnchipURAM();
    float URAMPercent = m_powerSummaryGPB.getOnchipURAMPercent();
    float XPLL = m_powerSummaryGPB.getOnchipXPLL();
    float XPLLPercent = m_powerSummaryGPB.getOnchipXPLLPercent();
    float ILKN = m_powerSummaryGPB.getOnchipILKN();
    float ILKNPercent = m_powerSummaryGPB.getOnchipILKNPercent();
    float CPM = m_powerSummaryGPB.getOnchipCPM();
    float CPMPercent = m_powerSummaryGPB.getOnchipCPMPercent();
    float CPM5 = m_powerSummaryGPB.getOnchipCPM5();
    float CPM5Percent = m_powerSummaryGPB.getOnchipCPM5Percent();
    float DCMAC = m_powerSummaryGPB.getOnchipDCMAC();
    float DCMACPercent = m_powerSummaryGPB.getOnchipDCMACPercent();
    float MRMAC = m_powerSummaryGPB.getOnchipMRMAC();
    float MRMACPercent = m_powerSummaryGPB.getOnchipMRMACPercent();
    float NOCDDRMC = m_powerSummaryGPB.getOnchipNOCDDRMC();
    float NOCDDRMCPercent = m_powerSummaryGPB.getOnchipNOCDDRMCPercent();
    float AIE = m_powerSummaryGPB.getOnchipAIE();
    float AIEPercent = m_powerSummaryGPB.getOnchipAIEPercent();
    float AIE2 = m_powerSummaryGPB.getOnchipAIE2();
    float AIE2Percent = m_powerSummaryGPB.getOnchipAIE2Percent();

    // Transceiver rows and the Static or Device Static parent are sized against this on-chip
    // total.
    float onChipTotalPower = m_powerSummaryGPB.getOnchipTotal();
    // Percentage shared by all top-level rows; the dynamic and static child lists keep their own
    // running totals.
    float runningDataTotal = 0;

    // Each call adds a row only for a nonzero value and returns the new running percentage, which
    // must be fed into the next call.
    runningDataTotal = createChart(dataList, "GTX", GTX, GTXPercent, onChipTotalPower, runningDataTotal, XPowerType.GTXE2);
    runningDataTotal = createChart(dataList, "GTH", GTH, GTHPercent, onChipTotalPower, runningDataTotal, XPowerType.GTHE2);
    runningDataTotal = createChart(dataList, "GTP", GTP, GTPPercent, onChipTotalPower, runningDataTotal, XPowerType.GTPE2);
    runningDataTotal = createChart(dataList, "GTZ", GTZ, GTZPercent, onChipTotalPower, runningDataTotal, XPowerType.GTZE2);
    runningDataTotal = createChart(dataList, "GTYP", GTYP, GTYPPercent, onChipTotalPower, runningDataTotal, XPowerType.GTYP);
    runningDataTotal = createChart(dataList, "GTM", GTM, GTMPercent, onChipTotalPower, runningDataTotal, XPowerType.GTM);
        
    //adding children charts
    ArrayList<PChartData> dynamicList = new ArrayList<PChartData>();
    // Children of the Dynamic row are sized against the dynamic total, not the on-chip total.
    float runningDynamicTotal = 0;
    runningDynamicTotal = createChart(dynamicList, "Clocks", clocks, clocksPercent, dynamic, runningDynamicTotal, XPowerType.CLOCK);
    runningDynamicTotal = createChart(dynamicList, "Signals", signals, signalsPercent, dynamic, runningDynamicTotal, XPowerType.SIGNAL);
    runningDynamicTotal = createChart(dynamicList, "Logic", logic, logicPercent, dynamic, runningDynamicTotal, XPowerType.LOGIC);
    runningDynamicTotal = createChart(dynamicList, "BRAM", BRAM, BRAMPercent, dynamic, runningDynamicTotal, XPowerType.BRAMS);
    runningDynamicTotal = createChart(dynamicList, "DSP", DSP, DSPPercent, dynamic, runningDynamicTotal, XPowerType.DSPS);

    runningDynamicTotal = createChart(dynamicList, "PLL", PLL, PLLPercent, dynamic, runningDynamicTotal, XPowerType.PLL);
    runningDynamicTotal = createChart(dynamicList, "MMCM", MMCM, MMCMPercent, dynamic, runningDynamicTotal, XPowerType.MMCM);
    runningDynamicTotal = createChart(dynamicList, "PHASER", PHASER, PHASERPercent, dynamic, runningDynamicTotal, XPowerType.PHASER);

    runningDynamicTotal = createChart(dynamicList, "I/O", io, ioPercent, dynamic, runningDynamicTotal, XPowerType.IO);
    runningDynamicTotal = createChart(dynamicList, "PCIE", PCIE, PCIEPercent, dynamic, runningDynamicTotal, XPowerType.PCIE_IP);
    runningDynamicTotal = createChart(dynamicList, "XADC", XADC, XADCPercent, dynamic, runningDynamicTotal, XPowerType.XADC);
    runningDynamicTotal = createChart(dynamicList, "PS7", PS, PSPercent, dynamic, runningDynamicTotal, XPowerType.PS7);
    runningDynamicTotal = createChart(dynamicList, "PS", PS8, PS8Percent, dynamic, runningDynamicTotal, XPowerType.PS8);
    runningDynamicTotal = createChart(dynamicList, "Transceiver", transceiver, transceiverPercent, dynamic, runningDynamicTotal, XPowerType.TRANSCEIVER);
    runningDynamicTotal = createChart(dynamicList, "URAM", URAM, URAMPercent, dynamic, runningDynamicTotal, XPowerType.URAM);
    runningDynamicTotal = createChart(dynamicList, "XPLL", XPLL, XPLLPercent, dynamic, runningDynamicTotal, XPowerType.XPLL);
    runningDynamicTotal = createChart(dynamicList, "ILKN", ILKN, ILKNPercent, dynamic, runningDynamicTotal, XPowerType.ILKN);
    runningDynamicTotal = createChart(dynamicList, "CPM", CPM, CPMPercent, dynamic, runningDynamicTotal, XPowerType.CPM);
    runningDynamicTotal = createChart(dynamicList, "CPM5", CPM5, CPM5Percent, dynamic, runningDynamicTotal, XPowerType.CPM5);
    runningDynamicTotal = createChart(dynamicList, "DCMAC", DCMAC, DCMACPercent, dynamic, runningDynamicTotal, XPowerType.DCMAC);
    runningDynamicTotal = createChart(dynamicList, "MRMAC", MRMAC, MRMACPercent, dynamic, runningDynamicTotal, XPowerType.MRMAC);
    runningDynamicTotal = createChart(dynamicList, "NOC_DDRMC", NOCDDRMC, NOCDDRMCPercent, dynamic, runningDynamicTotal, XPowerType.NOC_DDRMC);
    runningDynamicTotal = createChart(dynamicList, "AIE", AIE, AIEPercent, dynamic, runningDynamicTotal, XPowerType.AIE);
    runningDynamicTotal = createChart(dynamicList, "AIE2", AIE2, AIE2Percent, dynamic, runningDynamicTotal, XPowerType.AIE2);

    // The Dynamic row is added after its children are collected, so it carries the complete child
    // list, even an empty one, whenever dynamic is nonzero.
    runningDataTotal = createChart(dataList, "Dynamic", dynamic, dynamicPercent, dynamicList, runningDataTotal, XPowerType.MAX);

    //adding children charts
    ArrayList<PChartData> staticList = new ArrayList<PChartData>();
    // The two static children are computed before the check below, which decides whether they are
    // used.
    float runningStaticTotal = 0;
    runningStaticTotal = createChart(staticList, "PL Static", plStatic, plStaticPercent, deviceStatic, runningStaticTotal, XPowerType.QUIESCENT_PL);
    runningStaticTotal = createChart(staticList, "PS Static", psStatic, psStaticPercent, deviceStatic, runningStaticTotal, XPowerType.QUIESCENT_PS);
    // With positive PL or PS static power the static row becomes a parent holding those children;
    // otherwise one plain Device Static row is added against the on-chip total.
    if (plStatic > 0 || psStatic > 0) {
      runningDataTotal = createChart(dataList, "Static", deviceStatic, deviceStaticPercent, staticList, runningDataTotal, XPowerType.QUIESCENT);
    } else {
      runningDataTotal = createChart(dataList, "Device Static", deviceStatic, deviceStaticPercent, onChipTotalPower, runningDataTotal, XPowerType.QUIESCENT);
    }

    return dataList;
  }

  // this one adds to the datalist passed in the params, returns the running total so it can be kept track of
  private float
  createChart(ArrayList<PChartData> dataList, String name, float value, float percent, float totalPower, float runningTotal, XPowerType type) {
    // A zero value adds no row and returns the running total unchanged, so hidden entries do not
    // shift the percentages.
    if (value != 0) {
      // The ratio text comes from value and totalPower, and getFloatValue turns it back into a
      // number for the running sum.
      String ratioStr = EstimationUtils.getRatioString(value, totalPower);
      float total = runningTotal + getFloatValue(ratioStr);
      // Keeps the shown percentages from adding up past 100: with a running total of 95 and a
      // ratio of 7, the label becomes the ratio for 100 - 95 = 5.
      if (total > 100) {
        ratioStr = EstimationUtils.getRatioString(100f - runningTotal);
      }
      PChartData data = new PChartData(name, -1, value, totalPower, ratioStr, type.getColorId(), type.getResource());
      dataList.add(data);
      // The returned total is the uncapped sum, 102 in that example, so every later row in the
      // same list also takes the capped branch.
      return total;
    }
    return runningTotal;
  }

  // this one adds a chart holding the given child charts, relative to the total on-chip power
  private float
  createChart(ArrayList<PChartData> dataList, String name, float value, float percent, ArrayList<PChartData> childList, float runningTotal, XPowerType type) {//adding parent charts
    // Same zero rule and 100 percent cap as the leaf overload, but the row also carries the child
    // list.
    if (value != 0) {
      // The on-chip total is read again here instead of being passed in, so parent rows are always
      // sized against the on-chip total.
      float totalPower = m_powerSummaryGPB.getOnchipTotal();
      String ratioStr = EstimationUtils.getRatioString(value, totalPower);
      float total = runningTotal + getFloatValue(ratioStr);
      if (total > 100) {
        ratioStr = EstimationUtils.getRatioString(100f - runningTotal);
      }
      PChartData data = new PChartData(name, -1, value, totalPower, ratioStr, type.getColorId(), childList, type.getResource());
      dataList.add(data);
      return total;
    } else {
      return runningTotal;
    }
  }

  static public float
  getFloatValue(String ratioString) {
    // The min and max ratio strings from EstimationUtils are mapped to 1.0 and 100.0 before
    // parsing; any other text goes to Float.valueOf, which throws NumberFormatException if it is
    // not a decimal number.
    String ratio = (ratioString.equals(EstimationUtils.getMinRatioString())) ? "1.0" : ratioString.equals(EstimationUtils.getMaxRatioString()) ? "100.0" : ratioString;
    return Float.valueOf(ratio).floatValue();
  }

  @Override
  public Insets
  getInsets() {
    // Zero insets so this panel adds no padding around its center component.
    return SwingUtils.createEmptyInsets();
  }

  /*
   *  Open report
   */
  static public void
  openPowerReport(DesignTask task, BaseTab baseTab) {
    // Only a project tab can look up the report commands; any other tab makes this call do
    // nothing.
    if (!(baseTab instanceof ProjectTab)) {
      return;
    }
    // A null handler means nothing happens at all, including no prompt to open the design.
    BaseCommandHandler ch = (BaseCommandHandler)baseTab.findCommand(PACommandNames.OPEN_REPORT_POWER);
    // Design state comes from the application's active project tab, not from baseTab.
    Design activeDesign = PlanAhead.sharedInstance().getActiveProjectTab().getDesign();
    boolean isSynthesized = activeDesign.isSynthesized();
    boolean isImplemented = activeDesign.isImplemented();
    boolean runCommand = false;
    // Because && binds tighter than ||, this is true for NETLIST_PLANNING with a synthesized
    // design or for RESULTS_ANALYSIS with an implemented design.
    if (task.equals(DesignTask.NETLIST_PLANNING) && isSynthesized || task.equals(DesignTask.RESULTS_ANALYSIS) && isImplemented) {
      runCommand = true;
    }
    if (ch != null) {
      // The report opens directly only when the handler can run now and the design is in the state
      // the task needs.
      if (ch.canRunCommand() && runCommand) {
        ch.runCommand();
      } else if (ch.canRunInTask(task)) {
        String msg = task.getDesignName() + " must be open to view the power report. OK to open the design?";
        // Cancelling or closing the dialog returns before any design is opened.
        int reply = HOptionPane.showConfirmDialog(baseTab.getMainWindow(), msg, "Open " + task.getDesignName(), HOptionPane.OK_CANCEL_OPTION);
        if (reply != HOptionPane.OK_OPTION) {
          return;
        }
        // Netlist planning opens the netlist design; any other task opens the implemented design.
        PACommandNames cmd = task.equals(DesignTask.NETLIST_PLANNING) ? PACommandNames.GOTO_NETLIST_DESIGN : PACommandNames.GOTO_IMPLEMENTED_DESIGN;
        ch = (BaseCommandHandler)baseTab.findCommand(cmd);
        if (ch.canRunCommand()) {
          ch.runCommand();
        }

        //execute OPEN_REPORT_POWER command as we want the power report tab
        ProjectTab tab = PlanAhead.sharedInstance().getActiveProjectTab();
        // The active project tab is looked up again after opening the design, and the report
        // command is run there, not on baseTab.
        if (tab != null) {
          BaseCommandHandler openPower = (BaseCommandHandler)tab.findCommand(PACommandNames.OPEN_REPORT_POWER);
          if (openPower.canRunCommand()) {
            openPower.runCommand();
          }
        }
      }
    }
  }

  /*
   *  Tooltips
   */
  public static String
  getTotalOnChipPowerTooltip() {
    // HTML text with <br> breaks, unlike the other tooltip texts below, which use newline
    // characters.
    return "<html><b>Total On-Chip Power = Static + Design Dynamic</b><br>"+
      "Also referred to as 'Thermal power'. Includes power dissipate<br>"+
      "on-chip from any supply source.<br><br>"+
      "<b>Static = Device Static + Design Static</b><br><br>"+
      "<b>Device Static</b><br>"+
      "Transistor Leakage Power when the device is powered and not<br>"+
      "configured.<br><br>"+
      "<b>Design Static</b><br>"+
      "Power when the device is configured and there is no switching<br>"+
      "activity. Includes static power in I/O DCI terminations.<br><br>"+
      "<b>Design Dynamic</b><br>"+
      "Average power from user logic utilization and switching activity.";
  }
  public static String
  getJunctionTemperatureToolTip() {
    // Assigned as the caption tip just before the junction temperature field is created.
    return "Estimated junction temperature.\n\n" +
      "Highlighted with orange when the estimated junction temperature\n"+
      "exceeds the maximum value for the selected grade.\n\n" +
      "Estimates are calculated up to the absolute maximum temperature\n"+
      "after which point 125+ is shown in red and the power and thermal\n"+
      "estimates are no longer valid.\n\n" +
      "The background is blue when the user values is used.";
  }
  public static String
  getThermalMarginToolTip() {
    // Assigned as the caption tip just before the thermal margin field is created.
    return "Temperature and power margin to or in excess of the maximum\n" +
      "accepted range for this device grade.\n\n" +
      "Thermal margin is negative when estimated junction temperature\n" +
      "exceeds the maximum specified value. In this case, use this\n" +
      "information to decide how best to address the excess power\n" +
      "consumed on-chip.";
  }
  public static String
  getEffectiveThermalResistanceToolTip() {
    // Assigned as the caption tip just before the effective theta JA field is created; it is one
    // unbroken line.
    return "Effective thermal resistance. User selected package, airflow, heatsink and board characteristics are used with characterization and simulation to calculate.";
  }
}
