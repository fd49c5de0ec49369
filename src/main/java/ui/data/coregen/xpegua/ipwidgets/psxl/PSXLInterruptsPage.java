/*
 * Gives the PSXL IPs the processing-system interrupts page unchanged: both constructors forward to
 * it, one from a PSXL data model and one from the shared sub-core models, parameter names and IP
 * model.
 */
package ui.data.coregen.xpegua.ipwidgets.psxl;

import java.util.HashMap;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcInterruptsPage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.SubcoreIPType;

/**
 * The interrupts page of the PSXL processing-system IPs.
 */
public class PSXLInterruptsPage extends PsPmcInterruptsPage {

    /**
     * Kept equal to the base page's name, so both refer to the same page.
     */
    public static String PAGE_NAME = PsPmcInterruptsPage.PAGE_NAME;

    public PSXLInterruptsPage(PSXLDataModel dataModel) {
        super(dataModel);
    }

    public PSXLInterruptsPage(HashMap<SubcoreIPType, Object> subCoreModels, PsPmcParameters parameters, HACGCJModel hipModel) {
        super(subCoreModels, parameters, hipModel);
    }
}
