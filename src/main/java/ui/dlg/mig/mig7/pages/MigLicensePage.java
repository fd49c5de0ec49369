/*
 * Shows the licence text with an Accept/Decline pair in one group, Decline selected first. Each
 * click re-runs setupWizardButtons, so Next is enabled only while Accept is selected. The page
 * keeps the base isInFlow and appears in both flows.
 */
package ui.dlg.mig.mig7.pages;

import com.jidesoft.dialog.ButtonEvent;
import com.jidesoft.dialog.ButtonNames;

import javax.swing.ButtonGroup;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;
import ui.utils.swing.radiobutton.HRadioButton;

/**
 * Simulation options: the licence agreement of the memory simulation models. Next stays disabled
 * until the user accepts it; it starts declined.
 */
public class MigLicensePage extends AbstractMigPage {

    private HRadioButton m_acceptRB;

    public MigLicensePage(MigWizard wizard, String title) {
        super(wizard, title);
    }

    @Override
    protected void addContent(GridPanel gp) {
        gp.createMultiLineLabel(0, 0, null, "The memory simulation models are provided under the licence agreement of their supplier. "
                + "Read the agreement and accept it to go on.", true);
        ButtonGroup group = new ButtonGroup();
        m_acceptRB = gp.createRadioButton(0, 1, "Accept", null, group, true, false, true);
        HRadioButton declineRB = gp.createRadioButton(0, 2, "Decline", null, group, true, true, true);
        // Both buttons need a listener, because choosing Decline deselects Accept without an
        // action event on Accept.
        m_acceptRB.addActionListener(e -> setupWizardButtons());
        declineRB.addActionListener(e -> setupWizardButtons());
    }

    @Override
    public void setupWizardButtons() {
        // Before addContent has made the buttons, m_acceptRB is null and counts as declined, so
        // Next starts disabled.
        boolean accepted = m_acceptRB != null && m_acceptRB.isSelected();
        fireButtonEvent(accepted ? ButtonEvent.ENABLE_BUTTON : ButtonEvent.DISABLE_BUTTON, ButtonNames.NEXT);
    }
}
