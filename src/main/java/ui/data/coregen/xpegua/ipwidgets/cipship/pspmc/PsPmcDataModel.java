/*
 * Bundles the models used for PS/PMC configuration: the sub-core customizer model, the customizer
 * IP model, a DRC model built over the customizer's native controller, a parameter set and an SEIO
 * flag. The constructor stores both incoming models before it creates the DRC model, which reads
 * them. The device-type queries all delegate to the DRC model.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

import ui.customizerjni.HACGCController;
import ui.customizerjni.HACGCCustomDRCModel;
import ui.customizerjni.HACGCHybridCustomController;
import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;

public class PsPmcDataModel {

    /**
     * Customizer IP model
     */
    protected HACGCJModel m_hipModel;

    /**
     * Sub-core customizer model whose customizer supplies the controller that the DRC model is
     * built from.
     */
    protected SubcoreCustomizerModel m_subcoreCustomizerModel;
    
    /**
     * DRC model
     */
    protected PsPmcDrcModel m_drcModel;

    /**
     * PS PMC parameters
     */
    protected PsPmcParameters m_parameters;

    /**
     * Indicates if Seio is enabled
     */
    protected boolean m_isSeioEnabled;

    /**
     * Constructor
     * 
     * @param subcoreCustomizerModel Sub-Core customizer model
     * @param hipModel Customizer IP model
     * @param vlnv IP VLNV
     */
    public PsPmcDataModel(final SubcoreCustomizerModel subcoreCustomizerModel, HACGCJModel hipModel, String vlnv) {
        m_subcoreCustomizerModel = subcoreCustomizerModel;
        m_hipModel = hipModel;
        // Both fields must be set before this call, because createDrcModel reads them. This call
        // and initParameters are protected and run from the constructor, so a subclass override
        // runs before that subclass's own field initializers.
        createDrcModel(vlnv);

        initParameters();

        // SEIO starts disabled; in this class only setIsSeio changes it.
        m_isSeioEnabled = false;
    }

    /**
     * Create the DRC model
     */
    protected void createDrcModel(String vlnv) {
        // Wraps the controller's native pointer in a hybrid custom controller and asks that
        // controller for its DRC model. A null DRC model leaves m_drcModel null; getDrcModel then
        // returns null and every delegating query below throws NullPointerException.
        HACGCController controller = m_subcoreCustomizerModel.getCustomizer().getController();
        HACGCHybridCustomController customController = new HACGCHybridCustomController(HACGCController.getCPtr(controller), false);
        HACGCCustomDRCModel drcModel = customController.getDRCModel();
        if (drcModel == null) {
            return;
        }
        // Create the DRC model from the native pointer
        m_drcModel = new PsPmcDrcModel(HACGCCustomDRCModel.getCPtr(drcModel), customController,m_hipModel, m_subcoreCustomizerModel, vlnv);
    }

    /**
     * Initialize parameters
     */
    protected void initParameters() {
        m_parameters = new PsPmcParameters();
    }
    
    /**
     * @return parameters the PMC parameters
     */
    public PsPmcParameters getParameters() {
        return m_parameters;
    }
    
    /**
     * @return the DRC model
     */
    public PsPmcDrcModel getDrcModel() {
        return m_drcModel;
    }

    /**
     * @return the Sub-Core customizer model
     */
    public SubcoreCustomizerModel getSubcoreCustomizerModel() {
        return m_subcoreCustomizerModel;
    }

    /**
     * Delegates to the DRC model, as every device query below does.
     */
    public boolean isHamilton() {
        return m_drcModel.isHamilton();
    }

    public boolean isPsxWiz() {
        return m_drcModel.isPsxWiz();
    }
    protected boolean isTelluride() {
        return m_drcModel.isTelluride();
    }

    public boolean isT40() {
        return m_drcModel.isT40();
    }

    public boolean isLhotse() {
        return m_drcModel.isLhotse();
    }

    public boolean isL20() {
        return m_drcModel.isL20();
    }

    public boolean isP80() {
        return m_drcModel.isP80();
    }

    public boolean isApex() {
        return m_drcModel.isApex();
    }

    public void setIsSeio(boolean enableSeio) {
        m_isSeioEnabled = enableSeio;
    }

    public boolean getIsSeio() {
        return m_isSeioEnabled;
    }
}
