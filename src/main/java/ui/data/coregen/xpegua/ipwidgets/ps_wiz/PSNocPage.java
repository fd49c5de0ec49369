/*
 * Builds the "PS NoC Interfaces" wizard page from three titled checkbox grids: manager interfaces,
 * subordinate interfaces and PS-to-NoC clocks. The DRC model's PL-only mode decides which rows
 * appear. In PL-only mode each interface grid holds one PMC checkbox. Otherwise the grids list the
 * FPD, CCI and PMC paths, plus LPD on the manager side and CPM rows when CPM6 applies. Each
 * checkbox is bound through getComponent to a parameter name read from m_parameters.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz;

import java.awt.BorderLayout;
import java.util.HashMap;

import javax.swing.JComponent;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.MultiSubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceOtoP;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.panel.HPanel;

public class PSNocPage extends MultiSubcoreBasePage {

  /**
   * Page title handed to the base class by both constructors.
   */
  public static String PAGE_NAME = "PS NoC Interfaces";

  /**
   * Calls initPSModel before initContent, the same order the other constructor keeps: model state
   * first, then content.
   */
  public PSNocPage(PsPmcDataModel dataModel) {
    super(PAGE_NAME);
    initPSModel(dataModel);
    initContent();
  }

  /**
   * m_drcModel and m_parameters are assigned before initContent because getContentPanel
   * dereferences both, so they must be set before any content is built.
   */
  public PSNocPage(HashMap<SubcoreGuiParameter.SubcoreIPType, Object> subCoreModels, PsPmcParameters parameters,
      HACGCJModel hipModel) {
    super(PAGE_NAME, parameters, hipModel, subCoreModels);
    m_drcModel = getDrcModel();
    m_parameters = parameters;
    initContent();
  }

  @Override
  protected JComponent buildContent() {
    return getContentPanel();
  }

  /**
   * Overridable hook for the PMC-to-NoC parameter name. getContentPanel uses it only in PL-only
   * mode; the other branch reads m_parameters.getPmcToNoC() directly.
   */
  protected String getPmcToNoCParamName() {
    return m_parameters.getPmcToNoC();
  }

  /**
   * Overridable hook for the NoC-to-PMC parameter name, used by the subordinate grid in both
   * modes.
   */
  protected String getNocToPmcParamName() {
    return m_parameters.getNoCToPmc();
  }

  /**
   * Lays out the three grids at (0,0), (0,1) and (0,2) of one GridPanel, and the row counter y
   * restarts at 0 for each grid. For example, outside PL-only mode with CPM6 enabled and
   * parameters present, the manager grid fills rows 0 to 6 and the subordinate grid rows 0 to 5.
   * Without CPM6, both grids stop at row 4.
   */
  protected JComponent getContentPanel() {
    HPanel mainPanel = new HPanel(new BorderLayout());
    HBorderUtils.addScrollPaneBorder(mainPanel);
    GridPanel mainGP = new GridPanel(true);

    int y;
    y = 0;
    GridPanel masterInterfacesGrid;
    if (m_drcModel.isPlOnlyMode()) {
      masterInterfacesGrid = getGridPanel("PMC Manager Interfaces");
      addGridComponent(masterInterfacesGrid, y++,
                      "PMC to NoC          ",
                      getComponent(getPmcToNoCParamName(),
                          SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSNocPage_PMC_TO_NOC));
    } else {
      masterInterfacesGrid = getGridPanel("PS Manager Interfaces");
      y = 0;
      addGridComponent(masterInterfacesGrid, y++,
                      "FPD CCI NoC            ",
                      getComponent(m_parameters.getPsToNoCCci(),
                          SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSNocPage_FPD_CCI_NOC));
      addGridComponent(masterInterfacesGrid, y++,
                      "FPD to NoC 0           ",
                      getComponent(m_parameters.getPsToNoCNci0(),
                          SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSNocPage_FPD_TO_NOC_0));
      addGridComponent(masterInterfacesGrid, y++,
                      "FPD to NoC 1",
                      getComponent(m_parameters.getPsToNoCNci1(),
                          SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSNocPage_FPD_TO_NOC_1));
      addGridComponent(masterInterfacesGrid, y++,
                      "LPD to NoC",
                      getComponent(m_parameters.getRpuToNoC(),
                          SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSNocPage_LPD_TO_NOC));
      addGridComponent(masterInterfacesGrid, y++,
                      "PMC to NoC",
                      getComponent(m_parameters.getPmcToNoC(),
                          SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSNocPage_PMC_TO_NOC));
      // CPM rows need both a PS IP type that enables CPM6 and non-null m_cpm6Parameters. If either
      // check fails, only the five PS rows remain. The CPM rows are built with getCPM6Component
      // and no help resource.
      if (SubcoreUtils.isEnableCpm6InPsWizard(m_drcModel.getPSIPType())) {
        if(null != m_cpm6Parameters) {
          addGridComponent(masterInterfacesGrid, y++,
              "CPM to NoC 0",
              getCPM6Component(m_cpm6Parameters.getCpmToNoc0ParamName(),
                  SubcoreGuiParameter.ParamType.CHECKBOX, null));
          addGridComponent(masterInterfacesGrid, y++,
              "CPM to NoC 1",
              getCPM6Component(m_cpm6Parameters.getCpmToNoc1ParamName(),
                  SubcoreGuiParameter.ParamType.CHECKBOX, null));
        }
      }
    }
    mainGP.addComponent(0, 0, masterInterfacesGrid, false);

    GridPanel slaveInterfacesGrid;
    y = 0;
    if (m_drcModel.isPlOnlyMode()) {
      y = 0;
      slaveInterfacesGrid = getGridPanel("PMC Subordinate Interfaces");
      addGridComponent(slaveInterfacesGrid, y++,
                      "NoC to PMC          ",
                      getComponent(getNocToPmcParamName(),
                          SubcoreGuiParameter.ParamType.CHECKBOX,
                          PAResourceOtoP.PSNocPage_NOC_TO_PMC));
    } else {
      slaveInterfacesGrid = getGridPanel("PS Subordinate Interfaces");
      y = 0;
      addGridComponent(slaveInterfacesGrid, y++,
                      "NoC CCI FPD 0           ",
                      getComponent(m_parameters.getNoCToPsCci0(),
                          SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSNocPage_NOC_CCI_FPD_0));
      addGridComponent(slaveInterfacesGrid, y++,
                      "NoC CCI FPD 1",
                      getComponent(m_parameters.getNoCToPsCci1(),
                          SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSNocPage_NOC_CCI_FPD_1));
      addGridComponent(slaveInterfacesGrid, y++,
                      "NoC to FPD 0",
                      getComponent(m_parameters.getNoCToPsNci0(),
                          SubcoreGuiParameter.ParamType.CHECKBOX,
                          PAResourceOtoP.PSNocPage_NOC_TO_FPD_0));
      addGridComponent(slaveInterfacesGrid, y++,
                      "NoC to FPD 1",
                      getComponent(m_parameters.getNoCToPsNci1(),
                          SubcoreGuiParameter.ParamType.CHECKBOX,
                          PAResourceOtoP.PSNocPage_NOC_TO_FPD_1));
      addGridComponent(slaveInterfacesGrid, y++,
                      "NoC to PMC",
                      getComponent(getNocToPmcParamName(),
                          SubcoreGuiParameter.ParamType.CHECKBOX,
                          PAResourceOtoP.PSNocPage_NOC_TO_PMC));
      // Same two-step CPM6 check as the manager grid; when both checks pass, one NoC-to-CPM row
      // follows the five PS rows.
      if (SubcoreUtils.isEnableCpm6InPsWizard(m_drcModel.getPSIPType())) {

        if(null != m_cpm6Parameters) {
          addGridComponent(slaveInterfacesGrid, y++,
              "NoC to CPM",
              getCPM6Component(m_cpm6Parameters.getNocToCpmParamName(),
                  SubcoreGuiParameter.ParamType.CHECKBOX, null));
        }
      }
    }
    mainGP.addComponent(0, 1, slaveInterfacesGrid, false);

    // The clock grid is built in every mode and holds one DDRMC HSM1 checkbox.
    GridPanel psNocClocksGrid = getGridPanel("PS to NoC Clocks");
    y = 0;
    // The cast to HResource fixes which getComponent overload the null resource argument binds to.
    addGridComponent(psNocClocksGrid, y++,
                    "DDRMC HSM1 Clock Port",
                    getComponent(m_parameters.getDdrmcHsm1ClockPort(),
                        SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null));
    mainGP.addComponent(0, 2, psNocClocksGrid, false);

    // Placing the grid at WEST keeps it at its preferred width on the left instead of stretching
    // it across the page.
    mainPanel.add(mainGP, BorderLayout.WEST);
    return mainPanel;
  }
}
