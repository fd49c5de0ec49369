package ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.pages;

import java.util.HashMap;

import javax.swing.JComponent;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiPageContent;

/**
 * A PCIe controller page of the MMI sub-core, built from the page of that name in the sub-core IP's GUI description.
 */
public class MMIPcieControllerPage extends SubcoreXguiBasePage {

    public MMIPcieControllerPage(String pageName, String parentPageName, SubcoreCustomizerModel subcoreCustomizerModel, HACGCJModel hipModel,
            HashMap<SubcoreGuiParameter.SubcoreIPType, Object> ipModels) {
        super(pageName, parentPageName, subcoreCustomizerModel, hipModel, ipModels);
    }

    @Override
    protected JComponent buildContent() {
        return SubcoreXguiPageContent.build(this, m_subcoreCustomizerModel, getPageName(), SubcoreGuiParameter.SubcoreIPType.MMI);
    }
}
