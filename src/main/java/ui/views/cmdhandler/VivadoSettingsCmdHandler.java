package ui.views.cmdhandler;

import ui.dlg.settings.SettingsDialog;
import ui.utils.HSystem;
import ui.views.BaseTab;
import ui.views.ProjectTab;

/**
 * Opens the settings dialog (tool and project settings), on the handler's project page if it has
 * one. One dialog is shared by all handlers; it stays open (it is modeless) and is built again
 * after resetToolSettings or, when closed, for another project tab.
 */
public class VivadoSettingsCmdHandler extends BaseCommandHandler {

    private static SettingsDialog ms_settingsDialog;

    /** The project page shown on opening (e.g. "Synthesis"), or null. */
    private final String m_pageName;

    public VivadoSettingsCmdHandler(BaseTab tab) {
        this(tab, null);
    }

    public VivadoSettingsCmdHandler(BaseTab tab, String pageName) {
        super(tab);
        m_pageName = pageName;
    }

    /** @return the project tab shown in the main window, or the handler's own */
    private ProjectTab getShownProjectTab() {
        return m_mainWindow != null && m_mainWindow.getPlanAheadTab() != null ? m_mainWindow.getPlanAheadTab().getActiveProjectTab() : m_projTab;
    }

    /**
     * @param create true to create the dialog when there is none
     * @return the settings dialog, or null when there is none and create is false
     */
    public SettingsDialog getSettingsDialog(boolean create) {
        if (ms_settingsDialog == null && create)
            ms_settingsDialog = new SettingsDialog(m_baseTab != null ? m_baseTab.getTopLevelFrame() : null, getShownProjectTab());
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

    /** The settings of a run's flow (a project page) are not shown in the lab tools alone, which run no flow. */
    @Override
    public boolean canShow() {
        return m_pageName == null || !HSystem.isLabtoolsStandaloneMode();
    }

    @Override
    public void run() {
        if (ms_settingsDialog != null && !ms_settingsDialog.isVisible() && ms_settingsDialog.getProjectTab() != getShownProjectTab())
            resetToolSettings();
        SettingsDialog dlg = getSettingsDialog(true);
        if (dlg.isVisible())
            dlg.toFront();
        else
            dlg.showDialog();
        if (m_pageName != null)
            dlg.setActivePage(dlg.getProjectPage(m_pageName));
    }

    @Override
    public String getHandlerName() {
        return "VivadoSettingsCmdHandler";
    }
}
