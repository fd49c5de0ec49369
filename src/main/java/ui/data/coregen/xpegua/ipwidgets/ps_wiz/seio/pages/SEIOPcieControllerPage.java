/*
 * Shows the SEIO sub-core's PCIe controller settings: the constructor registers the page under
 * PAGE_NAME beneath its parent page, and buildContent has SubcoreXguiPageContent lay out the page,
 * for the name the base page holds, from the SEIO sub-core's customizer model.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz.seio.pages;

import java.util.HashMap;

import javax.swing.JComponent;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiPageContent;

/**
 * The PCIe controller page of the SEIO sub-core, built from the page of that name in the sub-core IP's GUI description.
 */
public class SEIOPcieControllerPage extends SubcoreXguiBasePage {

    public static String PAGE_NAME = "PCIE Controller";
    public SEIOPcieControllerPage(String parentPageName, SubcoreCustomizerModel subcoreCustomizerModel, HACGCJModel hipModel,
            HashMap<SubcoreGuiParameter.SubcoreIPType, Object> ipModels) {
        super(PAGE_NAME, parentPageName, subcoreCustomizerModel, hipModel, ipModels);
    }

    @Override
    protected JComponent buildContent() {
        // Passing SEIO rather than MMI is the only difference from the MMI PCIe controller page's
        // build call.
        return SubcoreXguiPageContent.build(this, m_subcoreCustomizerModel, getPageName(), SubcoreGuiParameter.SubcoreIPType.SEIO);
    }
}
