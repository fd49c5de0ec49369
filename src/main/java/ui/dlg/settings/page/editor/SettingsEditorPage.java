package ui.dlg.settings.page.editor;

import ui.dlg.settings.FilterableSettingsPanel;
import ui.dlg.settings.SettingsDialog;
import ui.frmwork.UserPreferences;
import ui.frmwork.event.HEventListener;

/**
 * Base of the text editor pages (sub pages of "Text Editor"). A preference changed elsewhere
 * while the page lives is passed to synchronizeSettings, so the page shows it.
 */
public abstract class SettingsEditorPage extends FilterableSettingsPanel {
    /** The title of the parent page. */
    public static final String PARENT_TITLE = "Text Editor";

    /** The preferences of the session, where the page's named values are stored. */
    protected UserPreferences m_prefs = UserPreferences.sharedInstance();

    private final HEventListener m_prefsListener = event -> {
        if (event.getType() == UserPreferences.PREFERENCE_CHANGED_EVENT && event.getObject() instanceof String)
            synchronizeSettings((String) event.getObject());
    };

    public SettingsEditorPage(SettingsDialog parent, String pageName) {
        super(parent, pageName, PARENT_TITLE);
        m_prefs.addEventListener(m_prefsListener);
    }

    /** Shows the current value of the preference of that name; nothing by default. */
    public void synchronizeSettings(String prefName) {
    }

    @Override
    public void cleanup() {
        super.cleanup();
        m_prefs.removeEventListener(m_prefsListener);
    }
}
