package ui.dlg.core.cipship.hybrid;

import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import ui.cmd.CommandsProcessor;
import ui.customizerjni.HACGCCustomizer;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCVectorPairStrStr;
import ui.data.coregen.IPInst;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLDataModel;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLDrcModel;
import ui.dlg.core.CustomizeCoreDialog;
import ui.dlg.core.cipship.hybrid.CustomizePSHybridDialog.SubcoreInfo;
import ui.frmwork.resource.HResource;
import ui.project.Project;
import ui.utils.HSystem;
import ui.utils.swing.button.HButton;
import ui.views.ProjectTab;

/**
 * What the hybrid PS panels share: which subcore is a PS subcore, the temporary IP instance each
 * subcore is customized on (created in the engine with the subcore's VLNV and initialised from the
 * hybrid IP's configuration parameter), and the dialog that opens a non-PS subcore on its own.
 */
public class CustomizePSHybridHelper {

    private final JComponent m_owner;
    private final ProjectTab m_projectTab;
    private final HACGCJModel m_hipModel;

    public CustomizePSHybridHelper(JComponent owner, ProjectTab projectTab, HACGCJModel hipModel) {
        m_owner = owner;
        m_projectTab = projectTab;
        m_hipModel = hipModel;
    }

    /** A PS subcore is named by the hybrid IP's PS configuration parameter (with an SLR suffix on multi-SLR IPs). */
    public boolean isPsSubCore(String subcoreName) {
        return subcoreName != null && subcoreName.startsWith(PsPmcDrcModel.getPsPmcConfigParam(m_hipModel));
    }

    /**
     * Creates the temporary IP instance of each subcore, sets it from the hybrid IP's
     * configuration parameter, and builds its customizer model (and the data model of a PS subcore).
     */
    public void configureSubcores(ArrayList<SubcoreInfo> subcoreInfos) {
        for (SubcoreInfo info : subcoreInfos) {
            if (info.getSubcoreCustomizerModel() != null) {
                continue;
            }
            String instName = getTempIpInstName(info);
            if (CommandsProcessor.sharedInstance().execDontEchoTclCommand(
                    "create_ip -name " + instName + " -vlnv " + info.getVlnv()) != 0) {
                HSystem.log("Could not create the subcore " + info.getName() + ": "
                        + CommandsProcessor.sharedInstance().getResult());
                continue;
            }
            IPInst ipInst = Project.getCurrentProject().getIPMgr().getIPInst(instName);
            info.setTempIpInst(ipInst);
            HACGCCustomizer customizer = ipInst.getCustomizer();
            SubcoreCustomizerModel model = new SubcoreCustomizerModel(
                    HACGCCustomizer.getCPtr(customizer), IPInst.getCPtr(ipInst), info.getVlnv());
            info.setSubcoreCustomizerModel(model);
            if (isPsSubCore(info.getName())) {
                PSXLDataModel dataModel = new PSXLDataModel(model, m_hipModel, info.getVlnv());
                info.setDataModel(dataModel);
                // the SLR pages read which SLR their PS sub-core sits on
                if (dataModel.getDrcModel() instanceof PSXLDrcModel) {
                    ((PSXLDrcModel) dataModel.getDrcModel()).setSlrNumber(info.getPsSlrNumber());
                }
                if (dataModel.getDrcModel() != null) {
                    HACGCVectorPairStrStr pairs = new HACGCVectorPairStrStr();
                    dataModel.getDrcModel().getCurrentConfiguration(m_hipModel.getParamValue(info.getName()), pairs);
                    customizer.reinitialiseWithHierParam(pairs);
                }
            } else {
                customizer.reinitialiseWithHierParam(toPairs(m_hipModel.getParamValue(info.getName())));
            }
        }
    }

    /** Splits a configuration dictionary "NAME {value} ..." into (name, value) pairs. */
    private static HACGCVectorPairStrStr toPairs(String config) {
        HACGCVectorPairStrStr pairs = new HACGCVectorPairStrStr();
        PsPmcDrcModel.getCurrentConfiguration(config, pairs);
        return pairs;
    }

    private String getTempIpInstName(SubcoreInfo info) {
        IPInst hipInst = m_hipModel.getIPInst();
        String prefix = hipInst == null ? "hip" : hipInst.getIPMessagingName();
        return prefix + "_" + info.getName().toLowerCase() + "_tmp";
    }

    /** Deletes the temporary IP instance of a subcore. */
    public void clearTempIPInst(SubcoreInfo info) {
        if (info.getTempIpInst() == null) {
            return;
        }
        CommandsProcessor.sharedInstance().execDontEchoTclCommand("delete_ip " + getTempIpInstName(info));
        info.setTempIpInst(null);
        info.setSubcoreCustomizerModel(null);
        info.setDataModel(null);
    }

    /** The button that opens a subcore in its own dialog. */
    public HButton getSubcoreButton(SubcoreInfo info, HResource resource, ActionListener actionListener) {
        HButton button = new HButton(info.getDisplayName(), resource);
        button.addActionListener(actionListener);
        return button;
    }

    /**
     * Opens a non-PS subcore in the customize dialog; on OK its changed parameters go to the
     * hybrid IP's configuration parameter of that subcore.
     */
    public void openSubCore(SubcoreInfo info) {
        configureSubcores(new ArrayList<SubcoreInfo>(java.util.List.of(info)));
        SubcoreCustomizerModel model = info.getSubcoreCustomizerModel();
        if (model == null) {
            return;
        }
        HACGCJModel subModel = new HACGCJModel(HACGCCustomizer.getCPtr(model.getCustomizer()),
                IPInst.getCPtr(info.getTempIpInst()));
        CustomizeCoreDialog dlg = new CustomizeCoreDialog(SwingUtilities.getWindowAncestor(m_owner), m_projectTab,
                m_projectTab == null ? null : m_projectTab.getProject(), info.getTempIpInst(), subModel, false, null,
                null, true);
        dlg.setTitle("Configure " + info.getDisplayName());
        dlg.showDialog();
        if (dlg.isOk()) {
            HACGCVectorPairStrStr changed = new HACGCVectorPairStrStr();
            model.getCustomizer().getComponent().getAllUserParamList(changed, true);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < changed.size(); i++) {
                ui.customizerjni.HACGCPairStrStr p = changed.get(i);
                sb.append(sb.length() == 0 ? "" : " ").append(p.getFirst()).append(" {").append(p.getSecond()).append('}');
            }
            if (!sb.toString().equals(m_hipModel.getParamValue(info.getName()))) {
                m_hipModel.setParamValue(info.getName(), sb.toString());
            }
        }
        clearTempIPInst(info);
    }
}
