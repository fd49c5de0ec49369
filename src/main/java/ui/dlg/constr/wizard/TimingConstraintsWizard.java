/*
 * A dialog that owns the register of proposed constraints and two pages, combinational delays and
 * clock domain crossings. The panels of both pages read the register through
 * getWizardConstrRegister. createActionContent builds each page, hands it its constraints panel,
 * and keeps the combinational panel for Finish. onOK checks that panel and lets it update its
 * command. It then runs every enabled command of the register as one command group before closing.
 */
package ui.dlg.constr.wizard;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import ui.cmd.CommandsProcessor;
import ui.data.timing.constr.sdc.XdcType;
import ui.data.timing.constr.sdc.wizard.WizardConstrRegister;
import ui.dlg.common.BaseMsgDialog;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.views.FloorplanTab;

/**
 * The timing constraints wizard: the constraints the engine proposes for the design, a page of
 * each kind (combinational delays, clock domain crossings). Finish creates the enabled ones in the
 * engine.
 */
public class TimingConstraintsWizard extends BaseMsgDialog {

    /** A page of the wizard, holding the constraints panel of its kind. */
    public static class AbstractConstraintsPage extends JPanel {
        private final String m_title;
        private ConstraintsBasePanel m_constraintsPanel;

        public AbstractConstraintsPage(String title) {
            super(new BorderLayout());
            m_title = title;
        }

        public String getTitle() {
            return m_title;
        }

        public ConstraintsBasePanel getConstraintsPanel() {
            return m_constraintsPanel;
        }

        /**
         * The panel's constructor has already run by the time it is added here, so during that
         * constructor getConstraintsPanel still returns null.
         */
        public void setConstraintsPanel(ConstraintsBasePanel panel) {
            m_constraintsPanel = panel;
            add(panel, BorderLayout.CENTER);
        }
    }

    private final FloorplanTab m_floorplanTab;
    private final WizardConstrRegister m_register = new WizardConstrRegister();
    private CombinationalConstraintsPanel m_combinationalPanel;

    public TimingConstraintsWizard(FloorplanTab floorplanTab) {
        super(floorplanTab.getTopLevelFrame(), "Timing Constraints", OptionType.OK_CANCEL_OPTION);
        m_floorplanTab = floorplanTab;
        // Loaded here, ahead of init and of any page that reads it.
        m_register.load();
        init();
        getOkButton().setText("Finish");
        setPreferredSize(SwingUtils.scaleSize(1000, 700));
    }

    public WizardConstrRegister getWizardConstrRegister() {
        return m_register;
    }

    @Override
    protected String getInfoText() {
        return "Enable the timing constraints to create for the design. Finish creates them.";
    }

    @Override
    protected Component createNavigationContent() {
        // No navigation area; the pages are tabs.
        return null;
    }

    @Override
    protected Component createActionContent() {
        HTabbedPane pages = new HTabbedPane(null);
        AbstractConstraintsPage combinational = new AbstractConstraintsPage("Combinational Delays");
        // The page is passed to the panel before setConstraintsPanel links the two.
        m_combinationalPanel = new CombinationalConstraintsPanel(this, combinational, XdcType.SET_INPUT_DELAY, m_floorplanTab);
        combinational.setConstraintsPanel(m_combinationalPanel);
        pages.addTab(combinational.getTitle(), combinational);
        AbstractConstraintsPage cdc = new AbstractConstraintsPage("Clock Domain Crossings");
        cdc.setConstraintsPanel(new ClockDomainCrossingsPanel(this, cdc, XdcType.SET_MAX_DELAY, m_floorplanTab));
        pages.addTab(cdc.getTitle(), cdc);
        return pages;
    }

    /** Creates the enabled constraints in the engine, in one undo step. */
    @Override
    public void onOK() {
        // Only the combinational page is checked. A missing value shows an error, keeps the dialog
        // open and runs nothing.
        if (!m_combinationalPanel.checkAll(false)) {
            return;
        }
        m_combinationalPanel.updateCommand();
        CommandsProcessor cp = CommandsProcessor.sharedInstance();
        // The group makes all the commands one undo step, and finally closes it even when a
        // command throws.
        cp.startCommandGroup();
        try {
            for (String cmd : m_register.getEnabledCommands()) {
                cp.execTclCommand(cmd);
            }
        } finally {
            cp.finishCommandGroup();
        }
        // Closes the dialog only after every command has run; an exception skips this.
        super.onOK();
    }
}
