package ui.dlg.debug;

import java.awt.Component;

import javax.swing.JOptionPane;

import ui.dlg.common.BaseOptionsDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.UserPreferences;
import ui.utils.swing.checkbox.HCheckBox;
import ui.views.ProjectTab;

/**
 * Warns, before a run is launched, that nets are marked for debug but no debug core probes them.
 * OK launches anyway; the check box stops the warning (preference SKIP_RUN_SETUP_DEBUG).
 */
public class AlertSetupDebugDialog extends BaseOptionsDialog
{
    /** Preference that is true while the warning is shown before a launch. */
    public static final String SHOW_PREFERENCE = "SKIP_RUN_SETUP_DEBUG";

    private final int m_runCount;
    private HCheckBox m_dontShowCB;

    /**
     * @param runCount the number of runs about to be launched
     */
    public AlertSetupDebugDialog(ProjectTab tab, String title, int runCount)
    {
        super(tab.getTopLevelFrame(), JOptionPane.WARNING_MESSAGE, title);
        m_runCount = runCount;
        init();
    }

    @Override
    protected String getInfoText()
    {
        return "The design has nets marked for debug that no debug core probes. Use Set Up Debug to connect them, "
                + "or press OK to launch the " + (m_runCount == 1 ? "run" : m_runCount + " runs") + " without them.";
    }

    @Override
    protected Component createNavigationContent()
    {
        return null;
    }

    @Override
    protected Component createActionContent()
    {
        GridPanel gp = new GridPanel();
        m_dontShowCB = gp.createCheckBox(0, 0, "Don't show this dialog again", false, null, true, true);
        return gp;
    }

    @Override
    public void showDialog()
    {
        super.showDialog();
        if (isOK() && m_dontShowCB.isSelected())
            UserPreferences.sharedInstance().setPreference(SHOW_PREFERENCE, false);
    }
}
