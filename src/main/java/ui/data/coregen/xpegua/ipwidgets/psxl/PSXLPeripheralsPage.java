package ui.data.coregen.xpegua.ipwidgets.psxl;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcPsPeripheralsPage;

/**
 * The peripherals page of the PSXL processing-system IPs: the processing-system peripherals page
 * over the PSXL data model.
 */
public class PSXLPeripheralsPage extends PsPmcPsPeripheralsPage {

    public static String PAGE_NAME = PsPmcPsPeripheralsPage.PAGE_NAME;

    public PSXLPeripheralsPage(PSXLDataModel dataModel) {
        super(dataModel);
    }
}
