package ui.data.coregen.xpegua.ipwidgets.ps_wiz;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcSysMonPage;

/**
 * The system monitor page of the PS wizard.
 */
public class PSSysMonPage extends PsPmcSysMonPage {

    public PSSysMonPage(PsPmcDataModel dataModel) {
        super(dataModel);
    }
}
