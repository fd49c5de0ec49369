/*
 * Opens the power design manager settings dialog over the tab's top-level frame; it sends no
 * engine operation and, keeping the base canRun, is always enabled.
 */
package ui.pdm.cmd.handler;

import ui.pdm.cmd.handler.base.PdmBaseCommandHandler;
import ui.pdm.setting.dialog.PdmSettingsDialog;
import ui.views.BaseTab;

/**
 * Opens the settings of the power design manager.
 */
public class PdmToolSettingsHandler extends PdmBaseCommandHandler {
    public PdmToolSettingsHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    protected void run() {
        new PdmSettingsDialog(m_baseTab.getTopLevelFrame()).showDialog();
    }
}
