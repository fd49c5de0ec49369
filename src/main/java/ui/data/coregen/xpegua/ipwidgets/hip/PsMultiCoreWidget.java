package ui.data.coregen.xpegua.ipwidgets.hip;

import java.util.ArrayList;

import net.miginfocom.swing.MigLayout;
import ui.customizerjni.HACGCCustomizer;
import ui.customizerjni.HACGCGuiCustomWidget;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCVectorPairStrStr;
import ui.data.coregen.IPInst;
import ui.data.coregen.xpegua.ipwidgets.CustomWidget;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.dlg.core.CustomizeCoreDialog;
import ui.dlg.core.cipship.SubcoreInfo;
import ui.frmwork.resource.HResource;
import ui.project.Project;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HButton;

/**
 * Button of a hybrid IP's customizer that opens the multi-core dialog (PS PMC with XRAM). The
 * widget's hierarchical parameter names the sub-core IPs, separated by spaces (for example
 * "pspmc_0 xram_0"); on OK the dialog hands their parameters to PS_PMC_CONFIG and XRAM_CONFIG of
 * this IP.
 */
public class PsMultiCoreWidget extends CustomWidget {

    private final String m_hierParam;

    public PsMultiCoreWidget(HACGCJModel model, HACGCGuiCustomWidget custWid) {
        super(model, custWid);
        setLayout(new MigLayout());
        m_hierParam = custWid.getHierParamName();
        final String title = Strings.isValid(custWid.getCustomWidgetName().trim()) ? custWid.getCustomWidgetName()
                : "PS PMC";//$NON-NLS-1$
        HButton button = new HButton(title, (HResource) null);
        button.addActionListener(e -> {
            SwingUtils.setWaitCursor(PsMultiCoreWidget.this);
            CustomizePsMultiCoreDialog dialog = createDialog(title);
            SwingUtils.setDefaultCursor(PsMultiCoreWidget.this);
            if (dialog.areSubcoresInitialised()) {
                dialog.showDialog();
            }
        });
        // Without its sub-cores there is nothing to customize.
        button.setEnabled(!getSubcoreIPs().isEmpty());
        add(button);
    }

    /** The engine IPs that the hierarchical parameter names. */
    private ArrayList<IPInst> getSubcoreIPs() {
        ArrayList<IPInst> ips = new ArrayList<IPInst>();
        Project project = Project.getCurrentProject();
        for (String name : m_hierParam == null || project == null ? new String[0] : m_hierParam.trim().split("\\s+")) {
            IPInst ip = name.isEmpty() ? null : project.getIPMgr().getIPInst(name);
            if (ip != null) {
                ips.add(ip);
            }
        }
        return ips;
    }

    private CustomizePsMultiCoreDialog createDialog(String title) {
        Project project = m_customizermodel.getParentDialog() instanceof CustomizeCoreDialog
                ? ((CustomizeCoreDialog) m_customizermodel.getParentDialog()).getProject() : null;
        ArrayList<SubcoreInfo> infos = new ArrayList<SubcoreInfo>();
        for (IPInst subcore : getSubcoreIPs()) {
            String vlnv = subcore.getIPData().getVLNV().toString();
            SubcoreCustomizerModel model = new SubcoreCustomizerModel(HACGCCustomizer.getCPtr(subcore.getCustomizer()),
                    IPInst.getCPtr(subcore), vlnv);
            // the sub-core starts from the configuration this IP keeps for it, which the dialog's OK writes
            HACGCVectorPairStrStr pairs = new HACGCVectorPairStrStr();
            PsPmcDrcModel.getCurrentConfiguration(
                    m_customizermodel.getParamValue(vlnv.contains("pspmc") ? "PS_PMC_CONFIG" : "XRAM_CONFIG"), pairs);
            model.getCustomizer().reinitialiseWithHierParam(pairs);
            infos.add(new SubcoreInfo(vlnv, model));
        }
        return new CustomizePsMultiCoreDialog(m_customizermodel, infos, title, project, false);
    }
}
