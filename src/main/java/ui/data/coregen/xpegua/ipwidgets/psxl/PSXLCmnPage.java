/*
 * Builds the CMN page: a configuration-mode combo box above a toolbar and a tree table of CMN
 * parameters, the tree definition chosen by whether the device is T40. buildContent creates
 * m_cmnTreePanel, and both refreshPage overloads feed it, either with the changed parameter names
 * or as a full refresh, unless the page is driven by JSON import. Because the panel is only
 * assigned in buildContent, no refresh may run before it.
 */
package ui.data.coregen.xpegua.ipwidgets.psxl;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JComponent;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.hip.base.MultiSubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.SubcoreGuiJsonUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTablePanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.resource.PAResourceOtoP;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.toolbar.HToolBar;

public class PSXLCmnPage extends MultiSubcoreBasePage
{

  /**
   * Reassigned by buildContent from the device type just before the tree panel reads it, so its
   * initial value is never used by the panel.
   */
  private static String CMN_TREE = "CMNTree";

    //TreeTable panel on this page
    private SubcoreTreeTablePanel m_cmnTreePanel;

    public static String PAGE_NAME = "CMN";

    public PSXLCmnPage(PsPmcDataModel dataModel) {
        super(PAGE_NAME);
        initPSModel(dataModel);
        initContent();
    }
    public PSXLCmnPage(HashMap<SubcoreGuiParameter.SubcoreIPType,Object> subCoreModels, PsPmcParameters parameters, HACGCJModel hipModel) {
        super(PAGE_NAME, parameters, hipModel, subCoreModels);
        initContent();
    }

    /**
     *
     * @return main content
     */
    protected JComponent buildContent() {
        GridPanel gp = new GridPanel(true, new Insets(0, 0, 0, 0));
        int index=0;

        //Content page part of "CMN"
        addGridComponent(gp, index++, "Configuration Mode ", getComponent(((PSXLParameters) m_parameters).getCmnConfigMode(), SubcoreGuiParameter.ParamType.COMBOBOX, PAResourceOtoP.PSXLCmnPage_CONFIGURATION_MODE));
        gp.addHorizontalGap(2, 0, true);


      //Select the tree table according to the targeted device
        if(m_drcModel.isT40()) {
            // T40 devices load a separate tree definition; every other device uses the default
            // one.
            CMN_TREE = "CMNTree_T40";
        } else {
            CMN_TREE = "CMNTree";
        }

        //TreeTable part of "CMN"
        m_cmnTreePanel = new SubcoreTreeTablePanel(m_hipModel, getIpModels(), CMN_TREE, "", PAResourceOtoP.PSXLCmnPage_TREE_TABLE, this) {

            // Each automatic resize collapses every node of the tree again.
            protected void tableAutoResized() {
                collapseAll();
            }
            // These two overrides only delegate to the base panel.
            protected String getDrivingParamValue(String drivingParam, SubcoreGuiParameter.SubcoreIPType drivingIpType) {
                return super.getDrivingParamValue(drivingParam, drivingIpType);
            }
            protected boolean isParamEnabled(String paramName, SubcoreGuiParameter.SubcoreIPType ipType) {
                return super.isParamEnabled(paramName, ipType);
            }
        };

        //Tool bar
        HToolBar bar = createToolbar(m_cmnTreePanel, "_cmn_config_mode");
        bar.setBorder(HBorderUtils.createThickBorder(true, false, false, false));

        //TreeTable panel
        HPanel panel = new HPanel(new BorderLayout());
        panel.add(bar, BorderLayout.NORTH);
        panel.add(m_cmnTreePanel, BorderLayout.CENTER);

        //Main panel
        GridPanel mainPanel = new GridPanel(true, new Insets(0, 0, 0, 0));
        mainPanel.setBorder(HBorderUtils.createThickBorder(true, true, true, true));
        mainPanel.addComponent(0, 0, gp, true);
        mainPanel.addComponent(0, 1, panel, true);

        return mainPanel;
    }

    /**
     * The base page refreshes first; with JSON-driven import on, the tree is left untouched.
     */
    public void refreshPage(ArrayList<String> params) {
        super.refreshPage(params);

        //Nothing to refresh here when the page is driven by the JSON import
        if(SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())){
            return;
        }

        //Propagate param value changes to CMN tree table
        m_cmnTreePanel.refreshParams(params);
    }

    public void refreshPage() {
        super.refreshPage();

        //Nothing to refresh here when the page is driven by the JSON import
        if(SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())){
            return;
        }

        // Without a list of names, the tree refreshes all of its parameters.
        m_cmnTreePanel.refreshParams();
    }
}
