package ui.data.coregen.xpegua.ipwidgets.psxl;

import java.util.HashMap;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBootConfigPage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.SubcoreIPType;

/**
 * The boot mode page of the PSXL processing-system IPs, which have a single SD/SDIO controller.
 */
public class PSXLBootConfigPage extends PsPmcBootConfigPage {

    public static String PAGE_NAME = PsPmcBootConfigPage.PAGE_NAME;

    public PSXLBootConfigPage(PSXLDataModel dataModel) {
        super(dataModel);
    }

    public PSXLBootConfigPage(HashMap<SubcoreIPType, Object> subCoreModels, PsPmcParameters parameters, HACGCJModel hipModel) {
        super(subCoreModels, parameters, hipModel);
        // The boot page reads the PS sub-core's IP from the data model, which the shared models don't hold.
        m_dataModel = new PSXLDataModel(m_drcModel.getSubcoreCustomizerModel(), hipModel, m_drcModel.getVlnv());
        initContent();
    }

    /** The name of an SD boot device as the PSXL IPs call it: "SDIO" with its version, e.g. "SDIO (3.0)". */
    public static String getSDIOName(Peripheral peripheral) {
        return peripheral.getName().replaceFirst("^SD\\d", "SDIO");
    }
}
