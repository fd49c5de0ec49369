package ui.data.coregen.xpegua.ipwidgets.psxl;

import ui.customizerjni.HACGCController;
import ui.customizerjni.HACGCCustomDRCModel;
import ui.customizerjni.HACGCHybridCustomController;
import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.ps11.PS11Parameters;

/**
 * The data model of the PSXL processing-system IPs: their design-rule model and parameter names.
 */
public class PSXLDataModel extends PsPmcDataModel {

    public PSXLDataModel(final SubcoreCustomizerModel subcoreCustomizerModel, HACGCJModel hipModel, String vlnv) {
        super(subcoreCustomizerModel, hipModel, vlnv);
    }

    @Override
    protected void createDrcModel(String vlnv) {
        HACGCController controller = m_subcoreCustomizerModel.getCustomizer().getController();
        HACGCHybridCustomController customController = new HACGCHybridCustomController(HACGCController.getCPtr(controller), false);
        HACGCCustomDRCModel drcModel = customController.getDRCModel();
        if (drcModel == null) {
            return;
        }
        m_drcModel = new PSXLDrcModel(HACGCCustomDRCModel.getCPtr(drcModel), customController, m_hipModel, m_subcoreCustomizerModel, vlnv);
    }

    @Override
    protected void initParameters() {
        // The PS11 IP's pages also read the parameters that only it has; the PS wizard IP's pages read its own.
        String name = m_subcoreCustomizerModel.getIPInst().getIPData().getVLNV().getName();
        PsPmcDrcModel.PSIPType type = SubcoreUtils.getPSIPType(name);
        m_parameters = type == PsPmcDrcModel.PSIPType.PS11 ? new PS11Parameters()
                : type == PsPmcDrcModel.PSIPType.PSWIZ ? new ui.data.coregen.xpegua.ipwidgets.ps_wiz.PSParameters() : new PSXLParameters();
    }

    /** Whether the IP is the PS wizard. */
    public boolean isPsWizIP() {
        return m_drcModel instanceof PSXLDrcModel && ((PSXLDrcModel) m_drcModel).isPsWizIP();
    }
}
