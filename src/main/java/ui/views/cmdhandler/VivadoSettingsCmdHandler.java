package ui.views.cmdhandler;

import ui.dlg.settings.SettingsDialog;
import ui.views.BaseTab;

/**
 * Opens the settings dialog (tool and project settings). One dialog is shared by all handlers;
 * it stays open (it is modeless) and is built again after resetToolSettings.
 */
public class VivadoSettingsCmdHandler extends BaseCommandHandler {

    private static SettingsDialog ms_settingsDialog;

    public VivadoSettingsCmdHandler(BaseTab tab) {
        super(tab);
    }

    /**
     * @param create true to create the dialog when there is none
     * @return the settings dialog, or null when there is none and create is false
     */
    public SettingsDialog getSettingsDialog(boolean create) {
        if (ms_settingsDialog == null && create)
            ms_settingsDialog = new SettingsDialog(m_baseTab != null ? m_baseTab.getTopLevelFrame() : null, m_projTab);
        return ms_settingsDialog;
    }

    /** Drops the settings dialog so that the next opening shows the current settings. */
    public static void resetToolSettings() {
        if (ms_settingsDialog != null) {
            ms_settingsDialog.setVisible(false);
            ms_settingsDialog.dispose();
            ms_settingsDialog = null;
        }
    }

    @Override
    public boolean canRun() {
        return true;
    }

    @Override
    public void run() {
        SettingsDialog dlg = getSettingsDialog(true);
        if (dlg.isVisible())
            dlg.toFront();
        else
            dlg.showDialog();
    }

    @Override
    public String getHandlerName() {
        return "VivadoSettingsCmdHandler";
    }
}
