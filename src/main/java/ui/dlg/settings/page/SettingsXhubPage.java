package ui.dlg.settings.page;

import ui.dlg.settings.FilterableSettingsPanel;
import ui.dlg.settings.SettingsDialog;
import ui.utils.HSystem;

/**
 * Base of the pages of the content stores (boards, example projects): sub pages of the store
 * page, whose content is built the first time the page shows (see refreshSettingsPanel).
 */
public abstract class SettingsXhubPage extends FilterableSettingsPanel {
    /** The title of the parent page. */
    public static final String PARENT_TITLE = HSystem.getAppName() + " Store";

    /** True once the page content was built. */
    protected boolean m_isCreatePanel;

    public SettingsXhubPage(SettingsDialog parent, String pageName) {
        super(parent, pageName, PARENT_TITLE);
    }
}
