/*
 * Builds the NoC page for a PS on an SLR, choosing between the full content panel and a reduced
 * PMC-only layout. The reduced layout puts PMC-to-NoC and NoC-to-PMC checkboxes plus the DDRMC
 * HSM1 clock checkbox in a scrollable grid.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz;

import javax.swing.JComponent;

import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcNoCPage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLDrcModel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceOtoP;
import ui.utils.swing.border.HBorderUtils;

public class PSNocSlrPage extends PsPmcNoCPage {

  public PSNocSlrPage(PsPmcDataModel dataModel) {
    super(dataModel);
  }

  @Override
  protected JComponent buildContent() {
    // The full panel is used on SLR 0 or whenever multi-PS support is enabled. For example, SLR 2
    // with multi-PS disabled gets getSlaveSLRContentPanel(2, true). Both casts throw
    // ClassCastException if m_drcModel is not a PSXLDrcModel.
    if ((((PSXLDrcModel) m_drcModel).getSlrNumber() == 0) || (ParamMgr.isEnableMultiPSSupport())) {
      return getContentPanel();
    }
    return getSlaveSLRContentPanel(((PSXLDrcModel) m_drcModel).getSlrNumber(), true);
  }

  @Override
  protected JComponent getSlaveSLRContentPanel(int slrNumber, boolean addBorder) {
    // The grids go into the panel of a scrollable wrapper, and the wrapper itself is returned.
    // When a border is requested, it is added to the wrapper's scroll pane.
    ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();

    if (addBorder) {
      HBorderUtils.addScrollPaneBorder(sgp.getScrollPane());
    }

    int y;
    GridPanel mainGP = sgp.getGridPanel();

    GridPanel interfaces = getGridPanel("PMC Interfaces");
    y = 0;
    // The checkbox names come from the overridable getPmcToNoCParamName and getNocToPmcParamName
    // hooks.
    addGridComponent(interfaces, y++, "PMC to NoC"
                                    , getComponent(getPmcToNoCParamName()
                                                  , SubcoreGuiParameter.ParamType.CHECKBOX
                                                  , PAResourceOtoP.PSNocSlrPage_PMC_TO_NOC));
    addGridComponent(interfaces, y++, "NoC to PMC"
                                    , getComponent(getNocToPmcParamName()
                                                  , SubcoreGuiParameter.ParamType.CHECKBOX
                                                  , PAResourceOtoP.PSNocSlrPage_NOC_TO_PMC));
    mainGP.addComponent(0, 0, interfaces, true);

    // PS to NoC Clocks Panel
    GridPanel psNocClocksGrid = getGridPanel("PS to NoC Clocks");
    y = 0;
    addGridComponent(psNocClocksGrid, y++
                                    , "DDRMC HSM1 Clock Port"
                                    , getComponent(m_parameters.getDdrmcHsm1ClockPort()
                                                  , SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null));
    // Position (0,1) is left empty; the clock grid takes (0,2).
    mainGP.addComponent(0, 2, psNocClocksGrid, false);

    return sgp;
  }
}
