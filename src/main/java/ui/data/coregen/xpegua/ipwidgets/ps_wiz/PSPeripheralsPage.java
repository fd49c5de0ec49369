/*
 * Reuses the processing-system peripherals page unchanged for the PS wizard: each constructor
 * passes its arguments straight to that page, one from a single data model and one from the shared
 * sub-core models, parameter names and IP model.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz;

import java.util.HashMap;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcPsPeripheralsPage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;

/**
 * The peripherals page of the PS wizard.
 */
public class PSPeripheralsPage extends PsPmcPsPeripheralsPage {

    public PSPeripheralsPage(PsPmcDataModel dataModel) {
        super(dataModel);
    }

    public PSPeripheralsPage(HashMap<SubcoreGuiParameter.SubcoreIPType, Object> subCoreModels, PsPmcParameters parameters, HACGCJModel hipModel) {
        super(subCoreModels, parameters, hipModel);
    }
}
