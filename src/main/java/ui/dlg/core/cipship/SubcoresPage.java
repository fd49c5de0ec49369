/*
 * Builds a page whose button gathers the IP's subcores and opens the hybrid PS dialog on them.
 * getSubcoreInfos reads every user parameter of the customizer's component and keeps each whose
 * name, less any trailing SLR suffix, ends in "_CONFIG" and whose "<name>_VLNV" meta value is not
 * empty. It is static, so other code can use it without a page.
 */
package ui.dlg.core.cipship;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import ui.customizerjni.HACGCComponent;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCUserParameter;
import ui.customizerjni.HACGCVectorPairStrStr;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.core.cipship.hybrid.CustomizePSHybridDialog;
import ui.dlg.core.cipship.hybrid.CustomizePSHybridDialog.SubcoreInfo;
import ui.resource.PAResourceQtoS;
import ui.utils.swing.button.HButton;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.views.ProjectTab;

/**
 * Second page of the CIPS customization: the "PS PMC" button opens the configuration of the IP's
 * subcores. A subcore is a configuration parameter of the IP ("..._CONFIG", with "_SLR<n>" on the
 * PS subcores of other SLRs) whose VLNV the IP's meta data gives as "<parameter>_VLNV".
 */
public class SubcoresPage extends HPanel {
    /**
     * Matches an SLR suffix only at the end of a name, with the number as group 1: "X_CONFIG_SLR2"
     * gives base "X_CONFIG" and SLR 2.
     */
    private static final Pattern SLR = Pattern.compile("_SLR(\\d+)$");
    private final ProjectTab m_projectTab;
    private final HACGCJModel m_customizerModel;

    public SubcoresPage(ProjectTab projectTab, HACGCJModel customizerModel) {
        super(new BorderLayout());
        m_projectTab = projectTab;
        m_customizerModel = customizerModel;
        HLabel text = new HLabel("Click to configure the processing system and the other subcores of the IP");
        text.setHorizontalAlignment(SwingConstants.CENTER);
        HButton psButton = new HButton("PS PMC", PAResourceQtoS.SubcoresPage_PS_PMC);
        psButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                openSubcores();
            }
        });
        GridPanel gp = new GridPanel(false);
        gp.addComponent(0, 0, psButton, false);
        add(text, BorderLayout.NORTH);
        add(gp, BorderLayout.CENTER);
    }

    /** The subcores of the IP, from its configuration parameters (none for an IP without). */
    public static ArrayList<SubcoreInfo> getSubcoreInfos(HACGCJModel customizerModel) {
        ArrayList<SubcoreInfo> infos = new ArrayList<>();
        HACGCComponent component = customizerModel.getCustomizer().getComponent();
        HACGCVectorPairStrStr params = new HACGCVectorPairStrStr();
        component.getAllUserParamList(params, false);
        for (int i = 0; i < params.size(); i++) {
            String name = params.get(i).getFirst();
            Matcher slr = SLR.matcher(name);
            // Strips the suffix so a per-SLR parameter is tested against "_CONFIG" like the plain
            // one.
            String base = slr.find() ? name.substring(0, slr.start()) : name;
            String vlnv = customizerModel.getCustomizer().getMetaParamValue(name + "_VLNV", true);
            if (!base.endsWith("_CONFIG") || vlnv.isEmpty()) {
                continue;
            }
            HACGCUserParameter param = component.getUserParam(name);
            // Falls back to the raw parameter name when the component has no parameter object for
            // it.
            String display = param == null ? name : param.getDisplayName();
            // find(0) resets the matcher, since the earlier find() already consumed the match. A
            // name without a suffix and one ending "_SLR0" both get 0, which the dialog does not
            // count as multi-SLR.
            infos.add(new SubcoreInfo(name, display, vlnv, slr.find(0) ? Integer.parseInt(slr.group(1)) : 0));
        }
        return infos;
    }

    private void openSubcores() {
        // The list is rebuilt on each click, so it follows the IP's current parameters.
        ArrayList<SubcoreInfo> infos = getSubcoreInfos(m_customizerModel);
        // With no subcores the click does nothing.
        if (infos.isEmpty()) {
            return;
        }
        new CustomizePSHybridDialog(SwingUtilities.getWindowAncestor(this), m_projectTab, m_customizerModel, infos)
                .showDialog();
    }
}
