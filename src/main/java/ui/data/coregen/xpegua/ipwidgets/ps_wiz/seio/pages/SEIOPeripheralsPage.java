package ui.data.coregen.xpegua.ipwidgets.ps_wiz.seio.pages;

import java.util.HashMap;

import javax.swing.JComponent;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.navigator.PsPmcNavigatorPanel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiPageContent;

/**
 * The peripherals page of the SEIO sub-core, built from the page of that name in the sub-core IP's GUI description.
 */
public class SEIOPeripheralsPage extends SubcoreXguiBasePage {

    public static String PAGE_NAME = "SEIO Peripherals";

    /** The navigator shows the SEIO pages; this page needs no link to them. */
    public SEIOPeripheralsPage(String parentPageName, SubcoreCustomizerModel subcoreCustomizerModel, HACGCJModel hipModel,
            PsPmcNavigatorPanel navigatorPanel, HashMap<SubcoreGuiParameter.SubcoreIPType, Object> ipModels) {
        super(PAGE_NAME, parentPageName, subcoreCustomizerModel, hipModel, ipModels);
    }

    @Override
    protected JComponent buildContent() {
        return SubcoreXguiPageContent.build(this, m_subcoreCustomizerModel, getPageName(), SubcoreGuiParameter.SubcoreIPType.SEIO);
    }
}
