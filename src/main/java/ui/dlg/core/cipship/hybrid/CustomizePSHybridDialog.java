package ui.dlg.core.cipship.hybrid;

import java.awt.Component;
import java.util.ArrayList;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.IPInst;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.dlg.common.BaseMsgDialog;
import ui.utils.swing.SwingUtils;
import ui.views.ProjectTab;

/**
 * "Configure PS PMC": customizes the PS subcores of a hybrid IP, together with their sibling
 * subcores, in one panel (one tab a SLR where the IP has PS subcores on several SLRs). OK checks
 * the pages and writes each subcore's changes to its configuration parameter of the hybrid IP.
 */
public class CustomizePSHybridDialog extends BaseMsgDialog {

    /**
     * One subcore of a hybrid IP: the configuration parameter of the hybrid IP that carries it, its
     * VLNV, the SLR of a PS subcore, and once configured the temporary IP instance with its
     * customizer model (set then, not when made) and (PS only) data model.
     */
    public static class SubcoreInfo extends ui.dlg.core.cipship.SubcoreInfo {
        private final String m_name;
        private final String m_displayName;
        private final int m_psSlrNumber;
        private IPInst m_tempIpInst;
        private SubcoreCustomizerModel m_subcoreCustomizerModel;
        private Object m_dataModel;

        public SubcoreInfo(String name, String displayName, String vlnv, int psSlrNumber) {
            super(vlnv, null);
            m_name = name;
            m_displayName = displayName;
            m_psSlrNumber = psSlrNumber;
        }

        public String getName() { return m_name; }
        public String getDisplayName() { return m_displayName; }
        public int getPsSlrNumber() { return m_psSlrNumber; }
        public IPInst getTempIpInst() { return m_tempIpInst; }
        public void setTempIpInst(IPInst ipInst) { m_tempIpInst = ipInst; }
        @Override
        public SubcoreCustomizerModel getSubcoreCustomizerModel() { return m_subcoreCustomizerModel; }
        public void setSubcoreCustomizerModel(SubcoreCustomizerModel model) { m_subcoreCustomizerModel = model; }
        public Object getDataModel() { return m_dataModel; }
        public void setDataModel(Object dataModel) { m_dataModel = dataModel; }
    }

    private final ProjectTab m_projectTab;
    private final HACGCJModel m_hipModel;
    private final ArrayList<SubcoreInfo> m_subcoreInfos;
    private CustomizePSHybridPanel m_panel;
    private CustomizePSMultiSlrHybridPanel m_multiSlrPanel;

    public CustomizePSHybridDialog(Component parent, ProjectTab projectTab, HACGCJModel hipModel,
            ArrayList<SubcoreInfo> subcoreInfos) {
        super(parent, "Configure PS PMC", true, OptionType.OK_CANCEL_OPTION);
        m_projectTab = projectTab;
        m_hipModel = hipModel;
        m_subcoreInfos = subcoreInfos;
        init();
        setCheckBackgroundProgressBar(false);
        setPreferredSize(SwingUtils.scaleSize(1200, 800));
    }

    /** Whether the PS subcores sit on more than one SLR. */
    private boolean isMultiSlr() {
        for (SubcoreInfo info : m_subcoreInfos) {
            if (info.getPsSlrNumber() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected String getInfoText() {
        return "Configure the processing system and the subcores of the IP.";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        if (isMultiSlr()) {
            m_multiSlrPanel = new CustomizePSMultiSlrHybridPanel(m_projectTab, m_hipModel, m_subcoreInfos);
            return m_multiSlrPanel;
        }
        m_panel = new CustomizePSHybridPanel(m_projectTab, m_hipModel, m_subcoreInfos);
        return m_panel;
    }

    /** Whether the PS subcores could be initialised (else the dialog has nothing to show). */
    public boolean areSubcoresInitialised() {
        return m_multiSlrPanel != null ? m_multiSlrPanel.areSubcoresInitialised()
                : m_panel != null && m_panel.areSubcoresInitialised();
    }

    private void clearTempIpInsts() {
        if (m_multiSlrPanel != null) {
            m_multiSlrPanel.clearTempIpInst();
        } else if (m_panel != null) {
            m_panel.clearTempIpInst(m_subcoreInfos);
        }
    }

    @Override
    public void onOK() {
        boolean applied = m_multiSlrPanel != null ? m_multiSlrPanel.validateAndApply()
                : m_panel == null || m_panel.validateAndApply();
        if (!applied) {
            return;
        }
        clearTempIpInsts();
        super.onOK();
    }

    @Override
    public void onCancel() {
        if (m_multiSlrPanel != null) {
            m_multiSlrPanel.cleanup();
        } else if (m_panel != null) {
            m_panel.cleanup();
        }
        clearTempIpInsts();
        super.onCancel();
    }
}
