package ui.pdm.setting.helper;

import ui.dlg.settings.FilterableSettingsPanel;
import ui.pdm.setting.dialog.PdmSettingsDialog;

/**
 * Base of the power design manager's settings pages; the settings dialog applies or cancels them.
 */
public abstract class PdmFilterableSettingsPanel extends FilterableSettingsPanel {

    public PdmFilterableSettingsPanel(PdmSettingsDialog parent, String pageName) {
        super(parent, pageName);
    }

    @Override
    public abstract boolean onApply();

    @Override
    public abstract void onCancel();
}
