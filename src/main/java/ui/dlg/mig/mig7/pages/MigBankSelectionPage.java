package ui.dlg.mig.mig7.pages;

import com.jidesoft.dialog.PageEvent;

import ui.PlanAhead;
import ui.data.Floorplan;
import ui.data.device.io.IOBank;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.MIGIOPlanningBankSelPanel;
import ui.dlg.mig.mig7.MigWizard;
import ui.views.ProjectTab;

/**
 * Chooses the banks for the byte groups of one controller: in the bank tree of the open design's
 * device, else by name.
 */
public class MigBankSelectionPage extends AbstractMigPage {

    private MIGIOPlanningBankSelPanel m_bankPanel;

    public MigBankSelectionPage(MigWizard wizard, int ctrl, String title) {
        super(wizard, ctrl, title);
        // The banks checked in the tree are kept when the page is left.
        addPageListener(e -> {
            if (e.getID() == PageEvent.PAGE_CLOSING && m_bankPanel != null) {
                StringBuilder banks = new StringBuilder();
                for (IOBank bank : m_bankPanel.getSelectedBanks()) {
                    banks.append(banks.length() > 0 ? " " : "").append(bank.getName());
                }
                getData().setParam(key("DATA_BANKS"), banks.toString());
            }
        });
    }

    @Override
    protected boolean isInFlow() {
        return getData().isCreateDesign() && getData().isBankSelection();
    }

    @Override
    protected void addContent(GridPanel gp) {
        ProjectTab tab = PlanAhead.sharedInstance().getActiveProjectTab();
        Floorplan fp = tab != null ? tab.getFloorplan() : null;
        if (fp != null) {
            m_bankPanel = new MIGIOPlanningBankSelPanel(fp, null);
            gp.addToCenter(m_bankPanel);
            return;
        }
        addText(gp, 0, "Data banks (space separated):", "DATA_BANKS", "");
        addText(gp, 1, "Address/control bank:", "ADDRESS_BANK", "");
    }
}
