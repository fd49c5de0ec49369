/*
 * Asks for a theme name and, on OK, saves the given preferences as a theme of that name, then
 * makes it the preferences' current theme. onOK checks in turn for an empty name, a built-in
 * theme's name, a declined replacement and a failed save. Each of these shows a message or
 * question and returns before super.onOK, so the dialog stays open for another try.
 */
package ui.dlg.settings;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import ui.dlg.common.BaseDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.Theme;
import ui.frmwork.Themes;
import ui.frmwork.UserPreferences;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.text.HTextField;

/**
 * Asks for a name and saves the colours and font of the preferences as a custom theme of that
 * name. A built-in theme's name is refused; an existing custom theme is replaced after a question.
 */
public class SettingsSaveThemeAsDialog extends BaseDialog {
    private final UserPreferences m_prefs;
    private final HTextField m_nameField;

    /**
     * name fills the field at first; null leaves it empty.
     */
    public SettingsSaveThemeAsDialog(Component parent, UserPreferences prefs, String name) {
        super(parent, "Save Theme As", true, OptionType.OK_CANCEL_OPTION);
        m_prefs = prefs;
        GridPanel gp = new GridPanel(true);
        m_nameField = gp.createTextField(0, 0, "Theme name:", name != null ? name : "", null, true, true);
        JPanel content = new JPanel(new BorderLayout());
        content.add(gp, BorderLayout.CENTER);
        content.add(createReplyPanel(), BorderLayout.SOUTH);
        setContentPane(content);
        setPreferredWidth(350);
    }

    @Override
    public void onOK() {
        // Trimming makes a name of only spaces count as empty, and the trimmed name is the one
        // looked up and saved.
        String name = m_nameField.getText().trim();
        if (name.isEmpty()) {
            HOptionPane.showMessageDialog(this, "Enter a name for the theme.", getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        Theme old = Themes.getTheme(name);
        if (old != null && old.isDefaultLightDarkOrDefaultTheme()) {
            HOptionPane.showMessageDialog(this, "'" + name + "' is a built-in theme. Choose another name.", getTitle(),
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Only an existing custom theme asks; any answer but Yes, including closing the question,
        // keeps the dialog open.
        if (old != null && HOptionPane.showConfirmDialog(this, "Replace the theme '" + name + "'?") != JOptionPane.YES_OPTION)
            return;
        // A null result from saveTheme means the theme was not stored.
        if (Themes.saveTheme(name, m_prefs) == null) {
            HOptionPane.showMessageDialog(this, "The theme '" + name + "' could not be saved.", getTitle(),
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The theme is selected only after a successful save, so the preferences never point at a
        // theme that failed to save.
        m_prefs.setTheme(name);
        super.onOK();
    }
}
