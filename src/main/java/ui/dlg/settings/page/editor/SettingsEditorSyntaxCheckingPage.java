/*
 * Builds the editor settings page that controls syntax checking: a combo for the checking type,
 * check boxes for showing warnings and notes, a style list for marker colors, and a read-only
 * preview editor with simulated error, warning and note markers. buildSettingsPanel creates the
 * controls and then the preview, in that order, and finally reselects the stored checking type so
 * panel visibility matches it. Every style and display edit reaches ApplyButtonProxy, which
 * redraws the preview and enables Apply only when isModified finds a difference from the stored
 * preferences. onApply writes the preferences, copies the edited styles into the cached schema of
 * every style token type and stores them. When the upgraded look and feel is on, a theme listener
 * reloads the styles whenever the theme changes.
 */
package ui.dlg.settings.page.editor;

import com.jidesoft.combobox.ColorComboBox;
import com.jidesoft.editor.SyntaxStyle;
import com.jidesoft.editor.SyntaxStyleSchema;
import com.jidesoft.editor.tokenmarker.PlainTokenMarker;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import ui.dlg.common.HStyleListPanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.dlg.settings.SettingsDialog;
import ui.dlg.settings.SettingsThemePanel;
import ui.dlg.settings.SettingsUtils;
import ui.frmwork.UserPreferences;
import ui.resource.PAResourceQtoS;
import ui.utils.HConstant;
import ui.utils.HSystem;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.panel.titled.TitledGridPanel;
import ui.views.workspace.texteditor.HCodeEditor;
import ui.views.workspace.texteditor.HCodeEditorDefaultSettings;
import ui.views.workspace.texteditor.HCodeEditorUtils;
import ui.views.workspace.texteditor.NotePanel;
import ui.views.workspace.texteditor.StyleUtils;

public class SettingsEditorSyntaxCheckingPage extends SettingsEditorPage
{
   public static final String TITLE = "Syntax Checking";
   /**
    * One proxy instance is shared by every control on the page, so a single flag in it can mute
    * Apply enabling for all of them at once.
    */
   private ApplyButtonProxy m_applyButtonProxy = new ApplyButtonProxy();

   private GridPanel m_editorSyntaxDisplayPanel;
   private HCheckBox m_showWarnings;
   private HCheckBox m_showNotes;
   private HStyleListPanel m_stylesPanel;
   private HPanel m_previewPanel;
   private HCodeEditor m_previewEditor;
   /**
    * Fixed to SyntaxCheck; it selects which cached schema getStyles, setStyles, the proxy and
    * hasModifiedStyles read and write.
    */
   private StyleUtils.StyleTokenType m_styleTokenType = StyleUtils.StyleTokenType.SyntaxCheck;
   private HComboBox m_syntaxCheckingCombo;
   private NotePanel m_syntaxNotePanel;
   private HPanel m_colorSettingsPanel;
   /**
    * Kept so cleanup can unregister the same listener; it stays null when no listener was
    * registered.
    */
   private SettingsThemePanel.ThemeListener m_themeListener;

   public SettingsEditorSyntaxCheckingPage(SettingsDialog parent)
   {
      super(parent, TITLE);
      // The theme listener is registered only under the upgraded look and feel, which is why
      // cleanup checks the field for null.
      if (HSystem.upgradeLookAndFeel())
      {
         SettingsThemePanel.addListener(m_themeListener = new SettingsThemePanel.ThemeListener()
         {
            @Override
            public void themeChanged()
            {
               // The style list and the preview both receive the same schema object returned by
               // the clone call, so they stay in step after a theme switch.
               SyntaxStyleSchema cloneStylesSchema =
                     StyleUtils.cloneSyntaxStyleSchema(getThemePreferences()
                           .getCachedSyntaxStyleSchema(m_styleTokenType));
               getStyleListPanel().setStyles(cloneStylesSchema);
               getPreviewEditor().setStyles(cloneStylesSchema);
            }
         });
      }
   }

   @Override
   protected void buildSettingsPanel()
   {
      ScrollableGridPanel sgp = createScrollableGridPanel();
      GridPanel gp = sgp.getGridPanel();
      int gridy = 0;
      gp.addComponent(0, gridy++, createEditorSyntaxCheckingPanel(), false);
      // Sets the initial visibility from the stored enable flag for the base theme; the
      // reselection below runs updateSettingsPage and sets it again.
      m_editorSyntaxDisplayPanel.setVisible(UserPreferences
            .getEnableCodeEditorSyntaxChecking(m_parent.getThemePreferences().getBaseTheme()));
      JPanel contentPanel = SettingsUtils.createSplitPanel(sgp, createPreviewPanel(), 0, 0.7d);
      m_settingsPanel = contentPanel;

      // If this fires the combo's action listener, that listener calls updateSettingsPage, which
      // dereferences m_previewPanel, so it must come after createPreviewPanel above.
      m_syntaxCheckingCombo.setSelectedItem(HCodeEditorUtils.getSyntaxCheckPrefValue());
   }

   // ----------------------------------------
   // -- Synchronize Methods
   // ----------------------------------------
   @Override
   public void synchronizeSettings(String prefName)
   {
      // Each branch refreshes one control, and only when that control has been built and the
      // preference name matches it exactly.
      if (m_syntaxCheckingCombo != null && prefName.equals("CODE_EDITOR_ENABLE_SYNTAX_CHECKING"))
      {
         m_syntaxCheckingCombo.setSelectedItem(HCodeEditorUtils.getSyntaxCheckPrefValue());
      }
      if (m_showWarnings != null && prefName.equals("CODE_EDITOR_DISPLAY_SYNTAX_WARNINGS"))
      {
         m_showWarnings.setSelected(UserPreferences.getDisplayCodeEditorSyntaxWarnings());
      }
      if (m_showNotes != null && prefName.equals("CODE_EDITOR_DISPLAY_SYNTAX_NOTES"))
      {
         m_showNotes.setSelected(UserPreferences.getDisplayCodeEditorSyntaxNotes());
      }
      // This runs for any preference name, not only the three above, so visibility is re-derived
      // from the stored checking type on every synchronization once the preview exists.
      if (m_previewPanel != null)
         updateSettingsPage(HCodeEditorUtils.getSyntaxCheckPrefValue());
   }

   /**
    * Unlike synchronizeSettings, this refreshes all three controls whatever changed, then calls
    * updateSettingsPage without a null check, so it needs the page to be built first.
    */
   public void updateWindowBehavior()
   {
      if (m_syntaxCheckingCombo != null)
         m_syntaxCheckingCombo.setSelectedItem(HCodeEditorUtils.getSyntaxCheckPrefValue());
      if (m_showWarnings != null)
         m_showWarnings.setSelected(UserPreferences.getDisplayCodeEditorSyntaxWarnings());
      if (m_showNotes != null)
         m_showNotes.setSelected(UserPreferences.getDisplayCodeEditorSyntaxNotes());
      updateSettingsPage(HCodeEditorUtils.getSyntaxCheckPrefValue());
   }

   public void refreshSettingsPanel()
   {
      getPreviewEditor().setFont(getThemePreferences().getCachedFont());
      HCodeEditorDefaultSettings.updateCodeEditorSettings(m_previewEditor, getThemePreferences());
      getPreviewEditor().repaint();
      // Calls the proxy directly with a null event to push the style list's schema into the cache
      // and the preview and to recheck Apply; itemStateChanged never reads the event.
      m_applyButtonProxy.itemStateChanged(null);
   }

   @Override
   protected String getPageInfoText()
   {
      return "Specify syntax checking settings for " + HSystem.getAppName() + " text editor.";
   }

   private JPanel createEditorSyntaxCheckingPanel()
   {
      GridPanel gp = new GridPanel(false);
      int gridy = 0;

      HCodeEditorUtils.SyntaxCheckingType[] values = HCodeEditorUtils.SyntaxCheckingType.getValues();
      List<HCodeEditorUtils.SyntaxCheckingType> types = Arrays.asList(values);
      m_syntaxCheckingCombo = gp.createComboBox(0, gridy, "Syntax checking:",
            PAResourceQtoS.SettingsEditorSyntaxCheckingPage_SYNTAX_CHECKING, types.iterator(),
            false, false);
      gp.createLabel(2, gridy++, "(requires a restart of " + HSystem.getAppName() + ")");
      // The listener is attached after the combo is created, so it only reacts to selections made
      // later, including the reselection in buildSettingsPanel.
      m_syntaxCheckingCombo.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            enableApplyButton();

            HCodeEditorUtils.SyntaxCheckingType selected =
                  (HCodeEditorUtils.SyntaxCheckingType) m_syntaxCheckingCombo.getSelectedItem();
            if (selected != null)
               updateSettingsPage(selected);
         }
      });
      // Shows each type's getName text in the list instead of the object's toString.
      m_syntaxCheckingCombo.setRenderer(new DefaultListCellRenderer()
      {
         public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
         {
            JLabel label =
                  (JLabel) super.getListCellRendererComponent(list, value, index, isSelected,
                        cellHasFocus);
            if (value instanceof HCodeEditorUtils.SyntaxCheckingType)
               label.setText(((HCodeEditorUtils.SyntaxCheckingType) value).getName());
            return label;
         }
      });
      HCodeEditorUtils.SyntaxCheckingType syntaxCheckValue =
            HCodeEditorUtils.getSyntaxCheckPrefValue();
      // The note starts out describing the stored type; updateNotePanel replaces its text and icon
      // when the selection changes.
      m_syntaxNotePanel =
            new NotePanel(HCodeEditorUtils.SyntaxCheckingType.getDescription(syntaxCheckValue),
                  syntaxCheckValue.getIcon());
      gp.addComponent(0, gridy++, m_syntaxNotePanel, true);
      gp.addComponent(0, gridy++, createSyntaxCheckingDisplayOptionsPanel(), true);
      gp.addComponent(0, gridy++, createSyntaxCheckingColorPanel(), true);

      return gp;
   }

   /**
    * NONE hides the display options, color settings and preview panels; any other type shows all
    * three. For example, choosing NONE makes three setVisible(false) calls, while the note panel
    * is updated in both cases.
    */
   private void updateSettingsPage(HCodeEditorUtils.SyntaxCheckingType type)
   {
      boolean syntCheckingOn = !type.equals(HCodeEditorUtils.SyntaxCheckingType.NONE);
      m_editorSyntaxDisplayPanel.setVisible(syntCheckingOn);
      m_colorSettingsPanel.setVisible(syntCheckingOn);
      m_previewPanel.setVisible(syntCheckingOn);
      updateNotePanel(type);
   }

   private void updateNotePanel(HCodeEditorUtils.SyntaxCheckingType selected)
   {
      m_syntaxNotePanel.setIcon(selected.getIcon());
      m_syntaxNotePanel.setText(HCodeEditorUtils.SyntaxCheckingType.getDescription(selected));
   }

   private JPanel createSyntaxCheckingDisplayOptionsPanel()
   {
      int gridy = 0;
      GridPanel gp = new TitledGridPanel("Display Settings");
      // Both check boxes start from the stored preferences and notify the proxy on each click,
      // which redraws the preview lines and rechecks Apply.
      m_showWarnings = gp.createCheckBox(0, gridy++, "Display warnings",
            UserPreferences.getDisplayCodeEditorSyntaxWarnings(),
            PAResourceQtoS.SettingsEditorSyntaxCheckingPage_CHECK_TO_DISPLAY_WARNINGS, true, true);
      m_showWarnings.setName("show_full_path");
      m_showWarnings.addActionListener(m_applyButtonProxy);
      m_showNotes = gp.createCheckBox(0, gridy++, "Display notes",
            UserPreferences.getDisplayCodeEditorSyntaxNotes(),
            PAResourceQtoS.SettingsEditorSyntaxCheckingPage_CHECK_TO_DISPLAY_NOTES, true, true);
      m_showNotes.addActionListener(m_applyButtonProxy);

      // Kept so updateSettingsPage and buildSettingsPanel can show or hide the whole display
      // options group.
      m_editorSyntaxDisplayPanel = gp;
      return gp;
   }

   private JPanel createSyntaxCheckingColorPanel()
   {
      m_colorSettingsPanel = SwingUtils.createTitledPanel("Color Settings",
            false,
            !HSystem.upgradeLookAndFeel());
      m_stylesPanel = new HStyleListPanel();
      // Loads names and styles into the style panel before it is added and before
      // installStyleListeners searches it for controls.
      initStylesPanel();
      m_colorSettingsPanel.add(m_stylesPanel);

      JPanel panel = new JPanel(new BorderLayout(5, 5))
      {
         @Override
         public Insets getInsets()
         {
            return new Insets(5, 5, 5, 1);
         }
      };
      panel.add(m_colorSettingsPanel, BorderLayout.CENTER);

      // Runs after the style panel is created and loaded, because it looks inside m_stylesPanel
      // for its list, combo boxes and check boxes.
      installStyleListeners();
      return m_colorSettingsPanel;
   }

   protected void initStylesPanel()
   {
      // The id-to-name map, token names and syntax style names are all set before the styles, and
      // loadStyleNameList is called last.
      getStyleListPanel().setIDNameMap(StyleUtils.getStyleTokenIdNameMap(m_styleTokenType));
      getStyleListPanel().setNames(StyleUtils.getStyleTokenNames(m_styleTokenType));
      getStyleListPanel().setSyntaxStyleNames(StyleUtils.getSyntaxStyleTokenNames());
      SyntaxStyleSchema getStylesSchema = getStyles();
      SyntaxStyleSchema cloneStylesSchema =
            StyleUtils.cloneSyntaxStyleSchema(getStylesSchema);
      getStyleListPanel().setStyles(cloneStylesSchema);
      getStyleListPanel().loadStyleNameList();
   }

   protected void setPreviewStyles()
   {
      getPreviewEditor().setStyles(getStyles());
   }

   /**
    * The error line is always present, and the warning and note lines follow in that order when
    * their boxes are checked. With both checked the text has three lines; with only notes checked
    * it has two, error then note.
    */
   protected String getPreviewText()
   {
      String previewText = "This is a simulated error,\n";
      if (m_showWarnings.isSelected())
      {
         previewText += "This is a simulated warning.\n";
      }
      if (m_showNotes.isSelected())
      {
         previewText += "This is a simulated note.\n";
      }

      return previewText;
   }

   protected void updatePreviewText()
   {
      setPreviewText(getPreviewEditor(), getPreviewText());
      int line = 0;
      int startOffset = getPreviewEditor().getLineStartOffset(line);
      int endOffset = getPreviewEditor().getLineEndOffset(line++);
      getPreviewEditor().getMarkerModel().addMarker(startOffset, endOffset,
            0, "a simulated error");
      if (m_showWarnings.isSelected())
      {
         startOffset = getPreviewEditor().getLineStartOffset(line);
         endOffset = getPreviewEditor().getLineEndOffset(line++);
         getPreviewEditor().getMarkerModel().addMarker(startOffset, endOffset,
               1, "a simulated warning");
      }
      if (m_showNotes.isSelected())
      {
         startOffset = getPreviewEditor().getLineStartOffset(line);
         endOffset = getPreviewEditor().getLineEndOffset(line++);
         getPreviewEditor().getMarkerModel().addMarker(startOffset, endOffset,
               3, "a simulated note");
      }
   }

   /**
    * Neither failure leaves this method: the first is swallowed and retried once, and the second
    * is only logged in developer mode. updatePreviewText therefore goes on to add markers to
    * whatever text the editor holds.
    */
   static void setPreviewText(HCodeEditor preview, String text)
   {
      try
      {
         preview.setText(text);
      }
      catch (RuntimeException e)
      {
         // Retry once; a second failure is only reported in developer mode.
         try
         {
            preview.setText(text);
         }
         catch (RuntimeException e2)
         {
            if (HSystem.smartEditorDeveloper())
            {
               HSystem.debug(e2);
               HSystem.debug("Text throwing exception was: " + text);
            }
         }
      }
   }

   protected JPanel createPreviewPanel()
   {
      // This titled panel, not the wrapper returned below, is the one updateSettingsPage hides and
      // shows.
      m_previewPanel = SwingUtils.createTitledPanel("Preview", false, false);
      HCodeEditorUtils.getSyntaxCheckPrefValue();
      m_previewEditor = m_parent.createPreviewEditor();
      getPreviewEditor().setEditable(false); // a read-only view
      getPreviewEditor().setLineNumberVisible(true);
      getPreviewEditor().setMatchingWordsVisible(true);
      // Styles and the plain token marker are set before the text is loaded, and the caret is
      // moved to the start only after the text is loaded.
      setPreviewStyles();
      getPreviewEditor().setTokenMarker(new PlainTokenMarker());
      // Reads m_showWarnings and m_showNotes, so the display options panel must already be built,
      // as buildSettingsPanel ensures.
      updatePreviewText();
      getPreviewEditor().moveToDocumentStart(false);
      m_previewPanel.add(m_previewEditor, BorderLayout.CENTER);

      JPanel panel = createJPanel(true);
      panel.add(m_previewPanel, BorderLayout.CENTER);
      getPreviewEditor().repaint();
      return panel;
   }

   protected HCodeEditor getPreviewEditor()
   {
      return m_previewEditor;
   }

   private void installStyleListeners()
   {
      replaceStyleElementListListenerWithProxy();

      // Every combo box, color combo box and check box inside the style panel reports to the
      // proxy, so any style edit refreshes the preview and rechecks Apply.
      for (JComboBox combo : SettingsUtils.findComboBoxes(m_stylesPanel))
         combo.addItemListener(m_applyButtonProxy);
      for (ColorComboBox combo : SettingsUtils.findColorComboBoxes(m_stylesPanel))
      {
         // Color combos are set to allow invalid values before they start reporting to the proxy.
         combo.setInvalidValueAllowed(true);
         combo.addItemListener(m_applyButtonProxy);
      }
      for (JCheckBox checkBox : SettingsUtils.findCheckBoxes(m_stylesPanel))
      {
         checkBox.addItemListener(m_applyButtonProxy);
      }

   }

   private void replaceStyleElementListListenerWithProxy()
   {
      JList list = m_stylesPanel.getStyleList();
      ListSelectionListener[] listSelectionListeners = list.getListSelectionListeners();
      assert listSelectionListeners.length != 0;
      // Only the first registered selection listener is taken over; the assert expects the style
      // list to have one installed already.
      final ListSelectionListener listener = listSelectionListeners[0];
      assert listener != null;
      list.removeListSelectionListener(listener);
      // The wrapper runs the original listener unchanged; the only difference is that the proxy
      // cannot enable Apply while it runs.
      list.addListSelectionListener(new ListSelectionListener()
      {
         public void valueChanged(ListSelectionEvent e)
         {
            // The list selection code programmatically selects the
            // item which in turn fires the itemStateChanged event.
            // At this point, the apply button state is normal. The
            // itemStateChanged will enable the Apply button erroneously.
            // We need to disable event updating during that process.
            m_applyButtonProxy.enableEventHandling(false);
            listener.valueChanged(e);
            m_applyButtonProxy.enableEventHandling(true);
         }
      });
   }

   /**
    * One listener serving action, item, property-change and change events; all four end in update,
    * and item events also copy the style panel's schema into the cache and the preview first.
    */
   class ApplyButtonProxy implements ActionListener, ItemListener, PropertyChangeListener, ChangeListener
   {
      /**
       * Gates only the Apply enabling in update; the preview still redraws while it is false.
       */
      private boolean m_enableEventHandling = true;

      public void actionPerformed(ActionEvent e)
      {
         update();
      }

      public void itemStateChanged(ItemEvent e)
      {
         // Mirror the style panel's styles on the preview editor.
         SyntaxStyleSchema syntaxStyleSchema = m_stylesPanel.getStyles();
         // Item events change the cached schema for this token type right away, before Apply,
         // which is what lets the preview show unsaved edits.
         getThemePreferences().setCachedSyntaxStyleSchema(m_styleTokenType, syntaxStyleSchema);
         getPreviewEditor().setStyles(syntaxStyleSchema);
         update();
      }

      public void propertyChange(PropertyChangeEvent evt)
      {
         update();
      }

      public void stateChanged(ChangeEvent e)
      {
         update();
      }

      public void enableEventHandling(boolean enable)
      {
         m_enableEventHandling = enable;
      }

      /**
       * Rebuilds the preview text and markers, resets the font from the cached theme and repaints,
       * then enables Apply only if handling is enabled and something differs from the stored
       * preferences.
       */
      private void update()
      {
         updatePreviewText();
         getPreviewEditor().setFont(getThemePreferences().getCachedFont());
         getPreviewEditor().repaint();
         if (m_enableEventHandling && SettingsEditorSyntaxCheckingPage.this.isModified())
            enableApplyButton();
      }
   }

   /**
    * Compares against the stored preferences, so undoing an edit back to the stored value leaves
    * the page unmodified.
    */
   private boolean isModified()
   {
      return hasModifiedStyles() ||
            m_showWarnings.isSelected() != UserPreferences.getDisplayCodeEditorSyntaxWarnings() ||
            m_showNotes.isSelected() != UserPreferences.getDisplayCodeEditorSyntaxNotes();
   }

   /**
    * The comparison baseline is the shared UserPreferences instance, while edits go to the
    * parent's theme preferences.
    */
   private boolean hasModifiedStyles()
   {
      SyntaxStyleSchema systemStyles = UserPreferences.sharedInstance().getCachedSyntaxStyleSchema(m_styleTokenType);
      // saveStyle is called before the panel's styles are read, so the comparison sees the panel's
      // current edits.
      m_stylesPanel.saveStyle();
      SyntaxStyleSchema userStyles = m_stylesPanel.getStyles();
      int nSystemStyles = systemStyles.getStyleCount();
      int nUserStyles = userStyles.getStyleCount();
      // A different style count means modified; otherwise styles are compared index by index, so
      // the same styles in another order also count as modified.
      if (nSystemStyles != nUserStyles)
         return true;
      for (int i = 0; i < nSystemStyles; i++)
      {
         SyntaxStyle sysSyntax = systemStyles.getStyleByIndex(i);
         SyntaxStyle userSyntax = userStyles.getStyleByIndex(i);
         // Colors go through colorsMatch so null entries compare without throwing; font style,
         // bold, italic and effect are compared directly.
         if (sysSyntax.getFontStyle() != userSyntax.getFontStyle() ||
               sysSyntax.isBold() != userSyntax.isBold()
               || sysSyntax.isItalic() != userSyntax.isItalic() ||
               !colorsMatch(sysSyntax.getForeground(), userSyntax.getForeground()) ||
               !colorsMatch(sysSyntax.getBackground(), userSyntax.getBackground()) ||
               sysSyntax.getEffect() != userSyntax.getEffect()
               || !colorsMatch(sysSyntax.getEffectColor(), userSyntax.getEffectColor())
               || !colorsMatch(sysSyntax.getStripeColor(), userSyntax.getStripeColor()))
            return true;
      }
      return false;
   }

   private boolean colorsMatch(Color c1, Color c2)
   {
      // Two nulls match, a null and a non-null never match, and otherwise Color.equals decides,
      // which includes alpha.
      return c1 == null ? c2 == null : c1.equals(c2);
   }

   protected HStyleListPanel getStyleListPanel()
   {
      return m_stylesPanel;
   }

   protected UserPreferences getThemePreferences()
   {
      return m_parent.getThemePreferences();
   }

   /**
    * Reads the cached schema for the SyntaxCheck token type from the parent's theme preferences.
    */
   protected SyntaxStyleSchema getStyles()
   {
      return getThemePreferences().getCachedSyntaxStyleSchema(m_styleTokenType);
   }

   private void setStyles(SyntaxStyleSchema styles)
   {
      getThemePreferences().setCachedSyntaxStyleSchema(m_styleTokenType, styles);
   }

   @Override
   protected boolean onApply()
   {
      HCodeEditorUtils.SyntaxCheckingType selectedType =
            (HCodeEditorUtils.SyntaxCheckingType) m_syntaxCheckingCombo.getSelectedItem();
      // The restart notice appears only when the type changes to something other than NONE. Going
      // from NONE to another type shows it; switching to NONE does not.
      if (HCodeEditorUtils.getSyntaxCheckPrefValue() != selectedType
            && selectedType != HCodeEditorUtils.SyntaxCheckingType.NONE)
      {
         String appName = HSystem.getAppName();
         HOptionPane.showMessageDialog(this,
               HConstant.SYNTAX_CHECKING_RESTART_MESSAGE,
               appName + " Settings", JOptionPane.INFORMATION_MESSAGE);
      }
      // Only a boolean is stored here: true for any type other than NONE, false for NONE.
      m_prefs.setPreference("CODE_EDITOR_ENABLE_SYNTAX_CHECKING",
            !selectedType.equals(HCodeEditorUtils.SyntaxCheckingType.NONE));
      m_prefs.setPreference("CODE_EDITOR_DISPLAY_SYNTAX_WARNINGS", m_showWarnings.isSelected());
      m_prefs.setPreference("CODE_EDITOR_DISPLAY_SYNTAX_NOTES", m_showNotes.isSelected());
      // Copies each mapped style from the style panel into the cached schema of every token type,
      // not just SyntaxCheck, so the other schemas pick up the same marker styles.
      for (StyleUtils.StyleTokenType styleTokenType : StyleUtils.StyleTokenType.values())
      {
         SyntaxStyleSchema syntaxStyleSchema =
               getThemePreferences().getCachedSyntaxStyleSchema(styleTokenType);
         HashMap<Integer, String> idNameMap = m_stylesPanel.getIDNameMap();
         for (Map.Entry entry : idNameMap.entrySet())
         {
            // The entry set is walked through raw Map.Entry, so keys are checked to be Integer
            // before they are unboxed.
            if (!(entry.getKey() instanceof Integer))
               continue;
            int id = (Integer) entry.getKey();
            SyntaxStyle otherStyle = syntaxStyleSchema.getStyle(id);
            SyntaxStyle syntaxStyle = m_stylesPanel.getStyles().getStyle(id);
            otherStyle.setFontStyle(syntaxStyle.getFontStyle());
            otherStyle.setForeground(syntaxStyle.getForeground());
            otherStyle.setBackground(syntaxStyle.getBackground());
            otherStyle.setEffect(syntaxStyle.getEffect());
            otherStyle.setEffectColor(syntaxStyle.getEffectColor());
            otherStyle.setStripeColor(syntaxStyle.getStripeColor());
         }
         getThemePreferences().setCachedSyntaxStyleSchema(styleTokenType, syntaxStyleSchema);
      }
      // The shared editor settings are updated from the cache, then the panel's styles are written
      // back for this token type before the preferences are persisted.
      HCodeEditorDefaultSettings.updateCodeEditorSettings();
      m_stylesPanel.saveStyle();
      setStyles(m_stylesPanel.getStyles());
      m_prefs.store();
      // Always reports success; there is no path that rejects the apply.
      return true;
   }

   @Override
   protected void onCancel()
   {
   }

   @Override
   public void cleanup()
   {
      super.cleanup();
      // The listener exists only under the upgraded look and feel, so removal is skipped when none
      // was registered.
      if (m_themeListener != null)
         SettingsThemePanel.removeListener(m_themeListener);
   }
}
