/*
 * Lets the user pick a color-and-font theme from a combo box, save the current settings as a new
 * custom theme, and delete custom themes. The combo model, the current theme, the listener
 * registry and the updating flag are all static, so every panel instance shares them. The model is
 * filled once and is refilled only when a save or delete asks for a refresh. Choosing an item runs
 * updateThemes, which copies the theme's preferences into this panel's preferences and notifies
 * ThemeListeners. Under the upgraded look and feel it also updates the shared preferences,
 * switches look and feel, fires an application event and refreshes open windows. Code that resets
 * the model or sets the selection must raise ms_modelUpdating first, so the combo listener does
 * not treat that change as a user choice.
 */
package ui.dlg.settings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UnsupportedLookAndFeelException;

import ui.MainWindow;
import ui.PlanAhead;
import ui.frmwork.Theme;
import ui.frmwork.Themes;
import ui.frmwork.UserPreferences;
import ui.frmwork.event.HEvent;
import ui.resource.PAResourceQtoS;
import ui.resource.utils.HResourceUtils;
import ui.utils.HSystem;
import ui.utils.help.QuickHelp;
import ui.utils.lnf.HLookAndFeel;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HButton;
import ui.utils.swing.button.HHyperLinkButton;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.label.HLabel;

public class SettingsThemePanel extends JPanel {
    private HComboBox m_themeCB;
    /**
     * Shared list of Theme items, filled only when empty or when a refresh is requested, so a
     * newly built panel reuses it.
     */
    private static DefaultComboBoxModel ms_themeModel;
    /**
     * True while initThemes or refresh swaps the model or sets the selection; the combo listener
     * ignores events while it is set, so those steps do not re-apply the theme or notify
     * listeners.
     */
    private static boolean ms_modelUpdating;
    private UserPreferences m_currPrefs;
    /**
     * Theme currently applied, shared by all instances; set by initCurrentTheme and updateThemes,
     * and read by the caption renderer, the buttons and refresh.
     */
    private static Theme m_currTheme;
    /**
     * The list keeps registration order for notification, while the hash set gives a quick
     * duplicate check; both must be changed together.
     */
    private static ArrayList<ThemeListener> m_listeners;
    private static HashSet<ThemeListener> m_listenersHash;
    private AbstractButton m_saveAsButton;
    private AbstractButton m_deleteButton;
    private ActionListener m_comboListener;

    static {
        ms_themeModel = new DefaultComboBoxModel();
        m_listeners = new ArrayList<ThemeListener>();
        m_listenersHash = new HashSet<ThemeListener>();
    }

    /**
     * Buttons are created before initThemes, because initThemes ends in enableButtons, which uses
     * the delete button; the combo box must also exist before initThemes sets its model.
     * FlowLayout(0) is left alignment.
     */
    public SettingsThemePanel(final UserPreferences currPrefs) {
        super();
        m_currPrefs = currPrefs;
        this.createThemeComboBox();
        this.createButtons();
        this.initThemes(false);
        final JLabel label = new HLabel("Themes  ");
        this.add(label);
        this.add(m_themeCB);
        this.add(m_saveAsButton);
        this.add(m_deleteButton);
        label.setLabelFor(m_themeCB);
        this.setLayout(new FlowLayout(0));
    }

    public static void addListener(final ThemeListener listener) {
        // A listener that is already registered is ignored, so each one is notified at most once
        // per change.
        if (!SettingsThemePanel.m_listenersHash.contains(listener)) {
            SettingsThemePanel.m_listeners.add(listener);
            SettingsThemePanel.m_listenersHash.add(listener);
        }
    }

    public static void removeListener(final ThemeListener listener) {
        if (SettingsThemePanel.m_listeners != null) {
            SettingsThemePanel.m_listeners.remove(listener);
            SettingsThemePanel.m_listenersHash.remove(listener);
        }
    }

    /**
     * Although this is an instance method, it clears the static registry, removing listeners
     * registered through any panel.
     */
    public void removeAllListeners() {
        if (SettingsThemePanel.m_listeners != null) {
            SettingsThemePanel.m_listeners.clear();
            SettingsThemePanel.m_listenersHash.clear();
        }
    }

    private void initCurrentTheme() {
        // Looks up the saved theme name. If the preferences hold no name, any theme already held
        // in the static field is kept and no fallback runs.
        String themeName = m_currPrefs.getTheme();
        if (themeName != null) {
            SettingsThemePanel.m_currTheme = Themes.getTheme(themeName);
        }

        if (SettingsThemePanel.m_currTheme == null) {
            // Saved theme not found. Fall back to a default theme.
            if (HSystem.upgradeLookAndFeel()) {
                // A base theme value of 2 selects the dark theme; any other value selects the
                // default theme.
                if (m_currPrefs.getBaseTheme() == 2) {
                    SettingsThemePanel.m_currTheme = Themes.getDarkTheme();
                } else {
                    SettingsThemePanel.m_currTheme = Themes.getDefaultTheme();
                }
            } else {
                // Either light or default theme, depending on the background color.
                Color dark = Themes.getDefaultTheme().getPrefs().getGeneralColor(UserPreferences.Type.GE_BACKGROUND);
                Color myBG = m_currPrefs.getGeneralColor(UserPreferences.Type.GE_BACKGROUND);
                // Color.equals compares the full RGB and alpha value, so any background that
                // differs even slightly from the default theme's background picks the light theme.
                if (dark.equals(myBG)) {
                    SettingsThemePanel.m_currTheme = Themes.getDefaultTheme();
                } else {
                    SettingsThemePanel.m_currTheme = Themes.getLightTheme();
                }
            }
            // Writes the chosen name back so that the next lookup by name finds it.
            m_currPrefs.setTheme(SettingsThemePanel.m_currTheme.getName());
        }
    }

    private void createButtons() {
        HResourceUtils.ms_tipUseCaption = "Save the current setting as a new custom theme";
        this.m_saveAsButton = (HSystem.upgradeLookAndFeel()
                ? new HHyperLinkButton("Save As", PAResourceQtoS.SettingsThemePanel_SAVE_AS)
                : new HButton("Save As...", PAResourceQtoS.SettingsThemePanel_SAVE_AS));
        m_saveAsButton.setMnemonic('A');
        m_saveAsButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                String saveAsName = null;
                // Built-in themes get no suggested name, so the dialog starts blank; for a custom
                // theme its own name is offered as the starting name.
                if (!SettingsThemePanel.m_currTheme.isDefaultLightDarkOrDefaultTheme()) {
                    saveAsName = SettingsThemePanel.m_currTheme.getName();
                }
                final SettingsSaveThemeAsDialog dlg = new SettingsSaveThemeAsDialog(
                        SettingsDialog.getCurrentDialog(), SettingsThemePanel.this.m_currPrefs, saveAsName);
                dlg.showDialog();
                // On OK, the model is rebuilt from the theme store and the selected item is
                // applied, so the new theme appears in the list and listeners hear of the change.
                if (dlg.isOK()) {
                    SettingsThemePanel.this.initThemes(true /*refresh*/);
                    SettingsThemePanel.this.updateThemes();
                }
            }
        });

        HResourceUtils.ms_tipUseCaption = "Delete the selected custom theme";
        this.m_deleteButton = (HSystem.upgradeLookAndFeel()
                ? new HHyperLinkButton("Delete", PAResourceQtoS.SettingsThemePanel_DELETE)
                : new HButton("Delete", PAResourceQtoS.SettingsThemePanel_DELETE));
        m_deleteButton.setMnemonic('D');
        m_deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                SettingsThemePanel.this.deleteTheme();
            }
        });

        this.enableButtons();
    }

    // Deletes the current theme.
    private void deleteTheme() {
        // Deletes the theme held in the static field; the delete button is enabled only when that
        // theme is a custom one. Afterwards the model is rebuilt and whatever item is then
        // selected is applied.
        Themes.deleteTheme(SettingsThemePanel.m_currTheme);
        this.initThemes(true /*refresh*/);
        this.updateThemes();
    }

    private void enableButtons() {
        // Does the currently selected theme qualify for being deleted?

        final boolean enabled = m_currTheme != null &&
                !SettingsThemePanel.m_currTheme.isDefaultLightDarkOrDefaultTheme();
        m_deleteButton.setEnabled(enabled);
    }

    private void createThemeComboBox() {
        final String CBNAME = "ThemeComboBox";
        m_themeCB = new HComboBox(CBNAME, PAResourceQtoS.SettingsThemePanel_SELECT_COLORS_AND_FONT_THAT_HAVE) {
            // Appends "*" to the current theme's caption when compareTheme reports that the live
            // preferences differ from the theme's stored ones, so a theme "Mine" with one color
            // changed reads "Mine*".
            public String getSelectedCaption(final Object value) {
                String retVal = value.toString();
                if ((value instanceof Theme) && ((Theme) value).equals(SettingsThemePanel.m_currTheme) &&
                        !((Theme) value).getPrefs().compareTheme(m_currPrefs)) {
                    retVal = retVal + "*";
                }
                return retVal;
            }

            public Dimension getPreferredSize() {
                Dimension sz = super.getPreferredSize();
                // Width is fixed at 200 scaled units and height comes from the default size;
                // getMaximumSize returns the same size, so layouts cannot stretch the box.
                sz = new Dimension(SwingUtils.scaleSize(200F), sz.height);
                return sz;
            }

            public Dimension getMaximumSize() {
                return this.getPreferredSize();
            }
        };
        m_themeCB.setMaximumRowCount(12);
        m_comboListener = new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                // Programmatic model changes made during initThemes or refresh are skipped here.
                if (!SettingsThemePanel.ms_modelUpdating) {
                    SettingsThemePanel.this.updateThemes();
                    // With the upgraded look and feel, refresh the UI of the open windows
                    // so they pick up the newly selected theme.
                    if (HSystem.upgradeLookAndFeel()) {
                        // The wait cursor is cleared by the deferred task below, after the windows
                        // have been updated.
                        SwingUtils.setWaitCursor(SettingsDialog.getCurrentDialog());
                        PlanAhead pa = PlanAhead.sharedInstance();
                        pa.updateGUI();
                        // Main menu has change, need to update
                        pa.updateMenu();
                        pa.repaint();

                        // Deferred with invokeLater so the component trees are redrawn after the
                        // current event has been handled and the new look and feel is in place.
                        SwingUtilities.invokeLater(() -> {

                            try {
                                SwingUtilities.updateComponentTreeUI(SettingsDialog.getCurrentDialog());
                                SettingsDialog.getCurrentDialog().updateBorder();
                                // Update Main Window and Quick help window UI
                                for (MainWindow mainWindow : PlanAhead.sharedInstance().getAllMainWindows()) {
                                    // Each main window is updated in its own try block, so a
                                    // failure in one window still lets the rest update.
                                    try {
                                        SwingUtilities.updateComponentTreeUI(mainWindow);
                                    } catch (Exception eee) {
                                        if (HSystem.isGuiDeveloperMode()) {
                                            eee.printStackTrace();
                                        }
                                    }
                                }
                                QuickHelp.sharedInstance().updateUI();

                                SwingUtils.setDefaultCursor(SettingsDialog.getCurrentDialog());
                            }

                            catch (Exception ee) {
                                // Errors are printed only in GUI developer mode; otherwise they
                                // are swallowed.
                                if (HSystem.isGuiDeveloperMode()) {
                                    ee.printStackTrace();
                                }
                            }
                        });

                    }
                }
            }
        };
        m_themeCB.addActionListener(m_comboListener);
    }

    // Gets the current theme from the selected item of theme combo box.
    public void updateThemes() {
        // Assumes the combo box has a Theme selected, since its preferences are read straight
        // away.
        SettingsThemePanel.m_currTheme = (Theme) m_themeCB.getSelectedItem();
        m_currPrefs.assignTheme(SettingsThemePanel.m_currTheme.getPrefs());
        if (HSystem.upgradeLookAndFeel()) {
            // Load theme into user prefernces
            UserPreferences.sharedInstance().assignTheme(SettingsThemePanel.m_currTheme.getPrefs());
            // Switch L&F to match the theme's base theme
            try {
                // Base theme value 2 switches to the dark look and feel; any other value switches
                // to the light one. Failures are only logged, and the theme preferences stay
                // applied.
                if (m_currTheme.getPrefs().getBaseTheme() == 2) {
                    HLookAndFeel.sharedInstance();
                    HLookAndFeel.setLookAndFeel(HLookAndFeel.LNF.SYNTHETICA_DARK);
                } else {
                    HLookAndFeel.sharedInstance();
                    HLookAndFeel.setLookAndFeel(HLookAndFeel.LNF.SYNTHETICA_LIGHT);
                }

            } catch (UnsupportedLookAndFeelException | ClassNotFoundException | IllegalAccessException
                    | InstantiationException e) {
                HSystem.debug(e);
            }

            // Event id 247 carries the new theme to the application's event listeners; it is fired
            // only under the upgraded look and feel.
            HEvent event = new HEvent(247, SettingsThemePanel.m_currTheme);
            PlanAhead.sharedInstance().fireEvent(event);

        }

        if (SettingsThemePanel.m_listeners != null) {
            // Listeners are called in registration order, after the preferences have been updated,
            // so they can read the new theme.
            for (final ThemeListener listener : SettingsThemePanel.m_listeners) {
                listener.themeChanged();
            }
        }
        this.enableButtons();
    }

    public void refresh() {
        // Rebinds the shared model and selects the shared current theme without re-applying it,
        // which keeps this panel in step with state changed through another instance.
        SettingsThemePanel.ms_modelUpdating = true;
        if (HSystem.upgradeLookAndFeel()) {
        }
        m_themeCB.setModel(SettingsThemePanel.ms_themeModel);
        m_themeCB.setSelectedItem(SettingsThemePanel.m_currTheme);
        this.enableButtons();
        SettingsThemePanel.ms_modelUpdating = false;
    }

    private void initThemes(final boolean refresh) {
        // Sets the flag around the model swap so the selection below does not fire updateThemes.
        SettingsThemePanel.ms_modelUpdating = true;
        this.initThemeModel(refresh);
        m_themeCB.setModel(SettingsThemePanel.ms_themeModel);
        m_themeCB.setSelectedItem(SettingsThemePanel.m_currTheme);
        // Overrides the row count of 12 set when the combo box was created.
        m_themeCB.setMaximumRowCount(10);
        this.enableButtons();
        SettingsThemePanel.ms_modelUpdating = false;
    }

    private void initThemeModel(final boolean refresh) {
        // With refresh, the model is always cleared and reloaded from a reinitialized theme store;
        // without it, the model is filled only when empty, so later panels reuse it and keep the
        // current theme.
        if (refresh) {
            SettingsThemePanel.ms_themeModel.removeAllElements();
            Themes.init(refresh);
            // Need this call to set the m_currTheme
            this.initCurrentTheme();
            for (final Theme t : Themes.getAvailableThemes()) {
                SettingsThemePanel.ms_themeModel.addElement(t);
            }
        } else if (SettingsThemePanel.ms_themeModel.getSize() == 0) {
            Themes.init();
            // Need this call to set the m_currTheme
            this.initCurrentTheme();
            for (final Theme t : Themes.getAvailableThemes()) {
                SettingsThemePanel.ms_themeModel.addElement(t);
            }
        }
    }

    public interface ThemeListener {
        public void themeChanged();
    }

}
