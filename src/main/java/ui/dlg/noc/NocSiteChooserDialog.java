/*
 * Lists the NOC components that could host a traffic instance and, on OK, adds a location
 * constraint for the chosen component's site. The constructor finds the current component: from a
 * fixed site if there is one, otherwise from the NOC configuration. It filters the device's
 * components to those of the same type whose site the constraints handler says can hold the
 * instance. The current component is preselected and compared on OK, so choosing it again writes
 * no constraint.
 */
package ui.dlg.noc;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;

import ui.cmd.floorplan.PconstSwigCommands;
import ui.data.Floorplan;
import ui.data.Instance;
import ui.data.device.bel.PlaceLoc;
import ui.data.device.site.Site;
import ui.data.noc.NocComponent;
import ui.data.noc.NocComponentTypeDef;
import ui.data.noc.NocHipConstrMgr;
import ui.data.noc.NocTrafficInst;
import ui.dlg.common.BaseMsgDialog;
import ui.resource.PAResourceItoN;
import ui.utils.swing.list.HList;
import ui.utils.swing.scroll.HScrollPane;
import ui.views.FloorplanTab;

@SuppressWarnings("serial")
public class NocSiteChooserDialog extends BaseMsgDialog {

    private HList m_siteList;
    private NocTrafficInst m_trafficInst;
    private NocComponent m_nocComp;
    static private String TITLE = "Choose Site";
    private NocHipConstrMgr m_nocMgr;
    private Instance m_inst;
    private Floorplan m_fp;
    private FloorplanTab m_fpTab;
    private ArrayList<NocComponent> m_list = new ArrayList<>();

    public NocSiteChooserDialog(FloorplanTab tab, NocTrafficInst trafficInst) {
        super(tab.getMainWindow(), TITLE);
        m_fpTab = tab;
        m_fp = tab.getFloorplan();
        m_trafficInst = trafficInst;

        m_nocMgr = tab.getFloorplan().getHIPConstrMgr();
        NocComponentTypeDef typ = m_trafficInst.getType();
        // Starting value, replaced below when a fixed site exists or a NOC configuration is
        // present.
        m_nocComp = m_nocMgr.getFixedNocComponent(m_fpTab, m_fp, m_trafficInst);
        m_inst = m_nocMgr.getInstance(m_fpTab, m_trafficInst);
        Site site = m_nocMgr.getFixedSite(m_fpTab, m_fp, m_trafficInst);

        if (site == null) {
            if (m_fpTab.getNocConfig() != null) {
                m_nocComp = m_fpTab.getNocConfig().getComponentForInst(m_trafficInst);
            }
        } else {
            m_nocComp = m_nocMgr.getNocComponent(m_fpTab, site);
        }

        // With no current component found, the traffic instance's own type is used for filtering.
        if (m_nocComp != null)
            typ = m_nocComp.getType();
        // Offer only components of the same type whose site can hold the instance
        for (NocComponent comp : m_fpTab.getNocDevice().getNocModel().getComponents()) {
            if (!typ.equals(comp.getType()))
                continue;
            // Components with no site are skipped, since there is nowhere to place the instance.
            site = m_nocMgr.getSite(m_fpTab, comp);
            if (site != null) {
                if (m_fp.getConstraintsHandler().canPlace(m_inst, new PlaceLoc(site))) {
                    m_list.add(comp);
                }
            }
        }
        createPanels();
    }

    @Override
    protected String getInfoText() {
        return "Select Site";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        m_siteList = new HList(m_list.toArray(), PAResourceItoN.NocSiteChooserDialog_NOC_SITE_LIST);
        // Preselection only works when the current component also passed the filter into the list.
        if (m_nocComp != null)
            m_siteList.setSelectedValue(m_nocComp, true);
        HScrollPane scroll = new HScrollPane(m_siteList);
        // Fixed unscaled size of 200 by 300 pixels.
        scroll.setPreferredSize(new Dimension(200, 300));
        return scroll;
    }

    public NocComponent getSelected() {
        return (NocComponent) m_siteList.getSelectedValue();
    }

    @Override
    public void onOK() {
        super.onOK();
        NocComponent selected = this.getSelected();
        // No constraint is written when nothing is selected or when the selection is the current
        // component; e.g. reselecting the preselected entry leaves the floorplan unchanged.
        if (selected != null && !selected.equals(m_nocComp)) {
            Site site = m_nocMgr.getSite(m_fpTab, selected);
            PconstSwigCommands.createLocConstrain(m_fp, m_inst, site, null, true);
        }
    }

}
