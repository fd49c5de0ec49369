package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

import net.miginfocom.swing.MigLayout;

import ui.customizerjni.HACGCCustomizer;
import ui.customizerjni.HACGCGuiCustomWidget;
import ui.customizerjni.HACGCJModel;
import ui.data.coregen.IPInst;
import ui.data.coregen.xpegua.ipwidgets.CustomWidget;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.dlg.core.CustomizeCoreDialog;
import ui.frmwork.resource.HResource;
import ui.project.Project;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HButton;

/**
 * Button of a hybrid IP's customizer that opens the PS PMC wizard. The widget's hierarchical
 * parameter reads "configuration parameter:sub-core IP" (for example "PS_PMC_CONFIG:pspmc_0"):
 * the wizard customizes that sub-core and on OK hands its changed parameters to the configuration
 * parameter of this IP.
 */
public class PsPmcWidget extends CustomWidget {

    private final String m_hierParam;

    public PsPmcWidget(HACGCJModel model, HACGCGuiCustomWidget custWid) {
        super(model, custWid);
        setLayout(new MigLayout());
        m_hierParam = custWid.getHierParamName();
        final String title = Strings.isValid(custWid.getCustomWidgetName().trim()) ? custWid.getCustomWidgetName()
                : "PS PMC";//$NON-NLS-1$
        HButton button = new HButton(title, (HResource) null);
        button.addActionListener(e -> {
            SwingUtils.setWaitCursor(PsPmcWidget.this);
            PsPmcDialog dialog = createDialog(title);
            SwingUtils.setDefaultCursor(PsPmcWidget.this);
            if (dialog.isSubcoreInitialised()) {
                dialog.showDialog();
            }
        });
        // Without a sub-core there is nothing to customize.
        button.setEnabled(getSubcoreIP() != null);
        add(button);
    }

    /** The engine IP named after the first ':' of the hierarchical parameter, or null. */
    private IPInst getSubcoreIP() {
        int colon = m_hierParam == null ? -1 : m_hierParam.indexOf(':');
        Project project = Project.getCurrentProject();
        if (colon <= 0 || project == null) {
            return null;
        }
        return project.getIPMgr().getIPInst(m_hierParam.substring(colon + 1).trim());
    }

    private PsPmcDialog createDialog(String title) {
        IPInst subcore = getSubcoreIP();
        SubcoreCustomizerModel subcoreModel = new SubcoreCustomizerModel(
                HACGCCustomizer.getCPtr(subcore.getCustomizer()), IPInst.getCPtr(subcore),
                subcore.getIPData().getVLNV().toString());
        Project project = m_customizermodel.getParentDialog() instanceof CustomizeCoreDialog
                ? ((CustomizeCoreDialog) m_customizermodel.getParentDialog()).getProject() : null;
        return new PsPmcDialog(subcoreModel, m_customizermodel, title, m_hierParam, project, false);
    }
}
