/*
 * Builds a settings page of display options, fills each control from stored preferences, and on
 * Apply writes back the values that differ. buildSettingsPanel stacks titled sections, and each
 * section's helper stores its control in a field. The scaling and divider sections are built only
 * when HSystem reports support, so those fields can stay null. Most controls share
 * m_actionListener or small listeners that only enable the Apply button. onApply compares each
 * control with the stored value, saves the differences, and shows one restart prompt if scaling,
 * density, divider or rendering changed.
 */
package ui.dlg.settings.page;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ui.MainWindow;
import ui.PlanAhead;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.dlg.settings.FilterableSettingsPanel;
import ui.dlg.settings.SettingsDialog;
import ui.frmwork.UserPreferences;
import ui.frmwork.event.HEvent;
import ui.frmwork.resource.HResource;
import ui.project.Project;
import ui.resource.PAResourceQtoS;
import ui.utils.HSystem;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.panel.titled.TitledGridPanel;
import ui.utils.swing.radiobutton.HRadioButton;
import ui.utils.swing.spinner.HSpinner;
import ui.views.properties.timingpath.PathReportTableView;

public class SettingsDisplayPage extends FilterableSettingsPanel {
    public final static String TITLE = "Display";

    private HComboBox m_densityComboBox;
    protected HSpinner m_msgLimit;
    private HComboBox m_pathDelaySelectCB;
    /**
     * Holds the string-keyed preferences (rendering flags, path-delay action); scaling, density,
     * divider and message limit go through static UserPreferences accessors instead.
     */
    private transient UserPreferences m_prefs = UserPreferences.sharedInstance();

    private HRadioButton m_osScalingRB;
    private HRadioButton m_customScalingRB;
    private HComboBox    m_scaleCombo;
    private HComboBox    m_dividerSizeComboBox;

    private HCheckBox m_renderingOptionsUserOverrideCB;
    private HCheckBox m_antiAliasCB;
    private HCheckBox m_useNativeWindowCB;

    /**
     * Shared by the scaling radios, the scale combo, the density combo and both rendering
     * checkboxes, so a change in any of them runs every step below.
     */
    private transient ActionListener m_actionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The anti-alias box is usable only while the override box is checked, and turning
                // the override off also unchecks it.
                m_antiAliasCB.setEnabled(m_renderingOptionsUserOverrideCB.isSelected());
                if (! m_renderingOptionsUserOverrideCB.isSelected() && m_antiAliasCB.isSelected())
                    m_antiAliasCB.setSelected(false);

                // Builds a new font through the parent dialog with the cached font's own name,
                // style and size, and stores it back as the cached font.
                Font font = m_parent.makeFont(getThemePreferences().getCachedFont().getName(),getThemePreferences().getCachedFont().getStyle(), getThemePreferences().getCachedFont().getSize());
                
                getThemePreferences().setCachedFont(font);
                enableApplyButton();
            }
    };

    public SettingsDisplayPage(SettingsDialog parent) {
        super(parent, TITLE);
    }

    /**
     * Theme preferences come from the parent dialog, not from m_prefs.
     */
    protected UserPreferences getThemePreferences() {
        return m_parent.getThemePreferences();
    }

    protected void buildSettingsPanel() {
        ScrollableGridPanel sgp = createScrollableGridPanel();
        GridPanel gp = sgp.getGridPanel();
        int gridy = 0;

        JPanel panel = null;

        // Without OS scaling options, m_osScalingRB, m_customScalingRB and m_scaleCombo stay null;
        // getScalingType and setScalingSettings check for that.
        if(HSystem.hasOsFontScalingOptions()) {
           panel = createScalingOptions();
           gp.addComponent(0, gridy++, panel, true);
        }
        panel = createSpacingOptions();
        gp.addComponent(0, gridy++, panel, true);
        // onApply reads m_dividerSizeComboBox only under this same condition, so the null field is
        // never touched.
        if(HSystem.upgradeLookAndFeel()) {
          panel = createFrameDividerSizeOption();
          gp.addComponent(0, gridy++, panel, true);
        }
        panel = createMessagesOptions();
        gp.addComponent(0, gridy++, panel, true);
        panel = createHyperlinkOptions();
        gp.addComponent(0, gridy++, panel, true);
        panel = _createRenderingOptions();
        gp.addComponent(0, gridy++, panel, true);

        m_settingsPanel = sgp;
    }



        /**
         * Scaling type 2 selects the OS radio and 3 the user-defined radio; a stored value that is
         * neither leaves both unselected.
         */
        private JPanel createScalingOptions() {
        GridPanel gp = new TitledGridPanel("Scaling");
        int gridy = 0;
        ButtonGroup bg = new ButtonGroup();

        int scalingType = UserPreferences.getScalingType();
        int osScale = SwingUtils.getOSScaling();
            m_osScalingRB = gp.createRadioButton(0, gridy++, "Use default OS font scaling (" + osScale + "%)",
                                                 PAResourceQtoS.SettingsDisplayPage_USE_OS_FONT_SCALING, bg, true, scalingType == 2, false);
            m_osScalingRB.addActionListener(m_actionListener);


            JPanel sbPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
            m_customScalingRB = new HRadioButton(GridPanel.cleanupName("User defined:"),(scalingType == 3),
                                                 PAResourceQtoS.SettingsDisplayPage_USER_DEFINED);
            m_customScalingRB.addActionListener(m_actionListener);
            bg.add(m_customScalingRB);
            sbPanel.add(m_customScalingRB);
            m_scaleCombo = new HComboBox("User defined scale factor", UserPreferences.SCALE_FACTORS.toArray(),
                                     PAResourceQtoS.SettingsDisplayPage_USER_DEFINED_SCALE_FACTOR);
            sbPanel.add(m_scaleCombo);
            // The editor is widened to fit the text "10000 %", so five digits plus the suffix fit.
            m_scaleCombo.getEditor().getEditorComponent().setPreferredSize(new JLabel("10000 %").getPreferredSize());
            m_scaleCombo.setSelectedItem(String.valueOf(UserPreferences.getScaleBy()));
            // The combo is enabled only when the stored type is user-defined; radioListener keeps
            // it that way afterwards.
            m_scaleCombo.setEnabled(scalingType == 3);
            m_scaleCombo.addActionListener(m_actionListener);
            final ListCellRenderer defaultRenderer = m_scaleCombo.getRenderer();
            // Show the scale factors with a percent sign
            m_scaleCombo.setRenderer(  new ListCellRenderer() {
                public Component getListCellRendererComponent(JList list, Object value,
                                                              int index, boolean isSelected, boolean cellHasFocus) { 
                    // Delegates to the combo's original renderer, casts its result to JLabel, and
                    // appends the suffix, so an item "150" shows as "150 %" while the item itself
                    // stays "150".
                    JLabel l = (JLabel)defaultRenderer.getListCellRendererComponent(list,value,index,isSelected,cellHasFocus);
                    l.setText(l.getText() + " %");
                    return l;
                }
            });


            gp.addComponent( 0, gridy, 2, GridBagConstraints.WEST,
                             GridBagConstraints.NONE, 1.0d, sbPanel);

            // This listener is added after m_actionListener, so both run when a radio is clicked.
            ActionListener radioListener = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                  m_scaleCombo.setEnabled(m_customScalingRB.isSelected());
                }};
            m_osScalingRB.addActionListener(radioListener);
            m_customScalingRB.addActionListener(radioListener);
        return gp;
    }

    private JPanel createSpacingOptions() {
        GridPanel gp = new TitledGridPanel("Spacing");
        int gridy = 0;
        ArrayList<String> ddList = new ArrayList<String>();
        ddList.add("Comfortable");
        ddList.add("Compact");
        m_densityComboBox = gp.createComboBox(0, gridy++, "Display density:",
                                              PAResourceQtoS.SettingsDisplayPage_DISPLAY_DENSITY,
                                              ddList.iterator(),
                                              false, false);
        // Items are "Comfortable" and "Compact"; the stored density string selects the matching
        // one.
        m_densityComboBox.setSelectedItem(UserPreferences.getDisplayDensity());
        m_densityComboBox.addActionListener(m_actionListener);

        gp.addGap(1, gridy);
        return gp;
    }

   private JPanel createFrameDividerSizeOption() {
        GridPanel gp = new TitledGridPanel("Inter-frame Divider Width");
        int gridy = 0;
        ArrayList<String> ddList = new ArrayList<String>();
        ddList.add("Thin");
        ddList.add("Thick");
        // The null is cast to HResource so the call resolves to the matching createComboBox
        // overload.
        m_dividerSizeComboBox = gp.createComboBox(0, gridy++, "Frame divider width:",
                                              (HResource)null,
                                              ddList.iterator(),
                                              false, false);
        m_dividerSizeComboBox.setSelectedItem(UserPreferences.getDividerSize());
        // Divider changes only enable Apply; they skip the anti-alias and font steps of
        // m_actionListener.
        m_dividerSizeComboBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                 enableApplyButton();
                }});



        gp.addGap(1, gridy);
        return gp;
    }

    private JPanel _createRenderingOptions() {
        GridPanel gp = new TitledGridPanel("Rendering");
        int gridy = 0;

        // Both flags default to false when no preference is stored.
        boolean isUserOverrideChecked = m_prefs.getPreference("RENDERING_OPTIONS_USER_OVERRIDE", false);
        boolean isAntiAliasEnabled = m_prefs.getPreference("RENDERING_OPTIONS_ANTI_ALIASING", false);

        m_renderingOptionsUserOverrideCB = gp.createCheckBox(0, gridy++, "Override System Rendering Options", isUserOverrideChecked, PAResourceQtoS.SettingsDisplayPage_OVERRIDE_SYSTEM_RENDERING_OPTIONS, true, false);
        // The second increment leaves row 1 empty, so the anti-alias panel sits at row 2.
        gridy++;

        HPanel innerPanel = new HPanel(new BorderLayout(22, 10));
        m_antiAliasCB = new HCheckBox("Enable Anti-Aliasing", isAntiAliasEnabled, PAResourceQtoS.SettingsDisplayPage_ENABLE_ANTI_ALIASING);
        innerPanel.add(m_antiAliasCB, "East");
        gp.addComponent(0, gridy++, innerPanel, false);

        // If anti-aliasing is stored as on but the override is off, the box is shown disabled and
        // unchecked.
        m_antiAliasCB.setEnabled(isUserOverrideChecked);
        if(! m_antiAliasCB.isEnabled() && isAntiAliasEnabled) {
          m_prefs.getPreference("RENDERING_OPTIONS_ANTI_ALIASING", false);
          m_antiAliasCB.setSelected(false);
        }

        m_antiAliasCB.addActionListener(m_actionListener);
        m_renderingOptionsUserOverrideCB.addActionListener(m_actionListener);

        gp.addGap(1, gridy);
        return gp;
    }


private JPanel createMessagesOptions() {
        GridPanel gp = new TitledGridPanel("Messages");
        int gridy = 0;
        int msgLimit = UserPreferences.getMsgDisplayLimit();

        String tip = "Message display limit: ";
        // The spinner allows 0 up to Integer.MAX_VALUE and starts at the stored limit.
        m_msgLimit = gp.createSpinner( 0, gridy, tip, null,
                                       PAResourceQtoS.SettingsDisplayPage_MESSAGE_DISPLAY_LIMIT, 0, Integer.MAX_VALUE, msgLimit, true, false);
        gp.addGap(1, gridy);
        m_msgLimit.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                enableApplyButton();
            }
        });
        return gp;
    }

    private JPanel createHyperlinkOptions() {
        GridPanel gp = new TitledGridPanel("Hyperlinks");
        int gridy = 0;
        String tip = "Action when path delay hyperlink is clicked: ";
        m_pathDelaySelectCB = gp.createStringComboBox(0, gridy++,
                                                      tip,
                                                      PAResourceQtoS.SettingsDisplayPage_ACTION_WHEN_PATH_DELAY_HYPERLINK,
                                                      PathReportTableView.PathDelayAction.getStrings(),
                                                      false, false);

        // With no stored action, the Display_menu entry's string is selected.
        m_pathDelaySelectCB.setSelectedItem(m_prefs.getPreference("TIMING_PATH_DELAY_ACTION", 
                                                                  PathReportTableView.PathDelayAction.Display_menu.toString()));

        m_pathDelaySelectCB.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    enableApplyButton();
                }
            });
        gp.addGap(1, 0);
        return gp;
    }

    protected String getPageInfoText() {
        return "Specify display settings";
    }

    /**
     * Guards against being called before the messages section exists.
     */
    public void focusMessageLimitSetting() {
        if (m_msgLimit != null) {
            m_msgLimit.requestFocusInWindow();
        }
    }

    /**
     * Returns 3 only when the user-defined radio exists and is selected; otherwise 2, even when no
     * scaling section was built.
     */
    public int getScalingType() {
       int scalingType = 2;

       if(m_customScalingRB != null) {
         if(m_customScalingRB.isSelected()) 
           scalingType = 3;
       }
       return scalingType;
    }

    /**
     * Outside user-defined mode the result is 100. In user-defined mode, a selected "125" gives
     * 125, while text that is not an integer keeps 100.
     */
    public int getScalingFactor() {
       int factor = 100;
       if(getScalingType() == 3) {
         try {
           factor = Integer.valueOf(m_scaleCombo.getSelectedValue()).intValue();
         } catch(NumberFormatException e) {}
       }
       return factor;
    }

    /**
     * Always stores the current scaling type. The factor is stored only in user-defined mode and
     * only if it differs. Returns true when the type or the factor changed, and false when the
     * scaling controls are absent.
     */
    private boolean setScalingSettings() {
      if(HSystem.hasOsFontScalingOptions() && (m_osScalingRB != null) && (m_scaleCombo != null)) {
        int scalingType = getScalingType();
        boolean changed = (scalingType != UserPreferences.getScalingType());
        UserPreferences.setScalingType(scalingType);
        if(scalingType ==  3) {
          int factor = getScalingFactor();
          if(factor != UserPreferences.getScaleBy()) {
            changed = true;
            UserPreferences.setScaleBy(factor);
          }
        }
        return changed;
      } else
        return false;    
    }

    /**
     * Stores the spinner value, then fires an HEvent with code 205 on the project of each open
     * main window; windows without a project are skipped.
     */
    private void setMsgDisplayLimit() {
        // Set the display limit in UserPreferences
        UserPreferences.setMsgDisplayLimit((Integer) m_msgLimit.getValue());

        // Fire an event so all panels can update themselves
        Collection<MainWindow> allMainWindows = PlanAhead.sharedInstance().getAllMainWindows();
        Iterator<MainWindow> i = allMainWindows.iterator();
        while (i.hasNext()) {
            MainWindow mw = i.next();
            Project project = mw.getProject();
            if (project != null) {
                project.fireEvent(new HEvent(205, project));
            }
        }
    }

    public void updateWindowBehavior() {
        // In standalone lab-tools mode the combo is left as it is; otherwise it is reset from the
        // stored path-delay action.
        if(HSystem.isLabtoolsStandaloneMode())
          return;
        m_pathDelaySelectCB.setSelectedItem(m_prefs.getPreference("TIMING_PATH_DELAY_ACTION", PathReportTableView.PathDelayAction.Display_menu.toString()));
    }

    @Override
    protected boolean onApply() {
      // Collects whether any setting that needs a restart changed; each later section can set it
      // to true.
      boolean changed = setScalingSettings();

      String density = m_densityComboBox.getSelectedValue();
      if (!density.equals(UserPreferences.getDisplayDensity())) {
            UserPreferences.setDisplayDensity(density);
          changed = true;
        }

      if(HSystem.upgradeLookAndFeel()) {
        String dividerSize = m_dividerSizeComboBox.getSelectedValue();
        if (!dividerSize.equals(UserPreferences.getDividerSize())) {
          UserPreferences.setDividerSize(dividerSize);
          changed = true;
        }
      }
      // Stores the override flag only when the checkbox differs from the stored value.
      if(m_renderingOptionsUserOverrideCB.isSelected() != m_prefs.getPreference("RENDERING_OPTIONS_USER_OVERRIDE", false)) {
        m_prefs.setPreference("RENDERING_OPTIONS_USER_OVERRIDE", m_renderingOptionsUserOverrideCB.isSelected());
        changed = true;
      }

      if(!m_antiAliasCB.isEnabled() && !m_prefs.getPreference("RENDERING_OPTIONS_ANTI_ALIASING", false)) {
        m_prefs.setPreference("RENDERING_OPTIONS_ANTI_ALIASING", false);
      }
      // When enabled and different from the stored value, anti-aliasing is both stored and passed
      // straight to the Synthetica look and feel.
      if(m_antiAliasCB.isEnabled() && m_antiAliasCB.isSelected() != m_prefs.getPreference("RENDERING_OPTIONS_ANTI_ALIASING", false)) {
        m_prefs.setPreference("RENDERING_OPTIONS_ANTI_ALIASING", m_antiAliasCB.isSelected());
        SyntheticaLookAndFeel.setAntiAliasEnabled(m_antiAliasCB.isSelected());
        changed = true;
      }

      // One prompt covers all changes; the message limit and path-delay action below never cause
      // it.
      if (changed) {
          // Prompt the user to restart the app.
        String appName = HSystem.getAppName();
        HOptionPane.showMessageDialog(this,
                                      "For new display settings to take effect, please save your work and restart " + appName,
                                      appName + " Settings", 1);
        }

        // Runs on every apply, so the 205 event fires even when the limit is unchanged.
        setMsgDisplayLimit();

        // Stores the path-delay action on every apply, without comparing it to the stored value
        // first.
        if (m_pathDelaySelectCB != null) {
          m_prefs.setPreference("TIMING_PATH_DELAY_ACTION", m_pathDelaySelectCB.getSelectedValue());
        }


        // Always reports success.
        return true;
    }

    @Override
    protected void onCancel() {
      String val = UserPreferences.getDisplayDensity();
      m_densityComboBox.setSelectedItem(val);

      int msgLimit = UserPreferences.getMsgDisplayLimit();
      m_msgLimit.setValue(msgLimit);

    }
}
