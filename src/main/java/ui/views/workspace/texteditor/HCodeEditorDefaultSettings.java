/*
 * Builds and caches the code editor's default settings, one instance for the light theme and one
 * for the dark theme, and pushes user color and display preferences into open editors. getDefaults
 * creates a theme's instance on first request through getCodeStyleDefaults, which fixes font,
 * caret, highlight colors and tab size, then installs a syntax style schema extended with a note
 * style and language-server semantic styles. Outside regression or robot mode it then overlays
 * preference colors and refreshes every open HCodeView editor. The instance also carries flags for
 * completion and syntax checking plus a language delegate, and each setter fires a property change
 * only when the value differs.
 */
package ui.views.workspace.texteditor;

import com.jidesoft.editor.DefaultSettings;
import com.jidesoft.editor.SyntaxStyle;
import com.jidesoft.editor.SyntaxStyleSchema;
import com.jidesoft.editor.action.DefaultInputHandler;

import java.awt.Color;
import java.awt.Font;

import ui.editor.LanguageDelegate;
import ui.frmwork.UserPreferences;
import ui.frmwork.UserPreferences.Type;
import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.views.texteditor.HCodeView;
import ui.views.texteditor.ICodeView;

/**
 * com.jidesoft.editor.TextEditorPane has many settings but does not have
 * a class to pass them with. Therefore this class has been created.
 */
public class HCodeEditorDefaultSettings extends DefaultSettings implements HCodeEditorSettings {
    public static final String PROPERTY_MATCHING_WORD_HIGHLIGHT_COLOR = "MatchingWordHighlightColor";

    
    // settings for the light theme
    private static HCodeEditorDefaultSettings DEFAULTS;
    // settings for the dark theme
    private static HCodeEditorDefaultSettings DARK_DEFAULTS;
    
    
    /**
     * Set per theme in getCodeStyleDefaults and overwritten from the breakpoint background
     * preference by updateCodeEditorSettings.
     */
    private Color m_simulationBreakpointLineColor;

    /**
     * Default: true
     */
    private boolean m_isSyntaxCheckingEnabled = true;
    /**
     * Becomes true only when setSyntaxCheckingEnabled actually changes the value, so it records a
     * change away from the default of true.
     */
    private boolean m_isSyntaxCheckingEnabledSet;

    private LanguageDelegate m_languageDelegate;
    private boolean m_languageDelegateSet;
    
    public Color getSimulationBreakpointLineColor() {
        return m_simulationBreakpointLineColor;
    }

    public void setSimulationBreakpointLineColor(Color simulationBreakpointLineColor) {
        m_simulationBreakpointLineColor = simulationBreakpointLineColor;
    }

    // index value to represent note syntax styles in the syntax style schema  
    public static byte NOTE_ID = 14;
    
    // style indices for HDL LSP semantic types
  public static byte LSP_VHDL_LABELS = 5;
  public static byte LSP_VHDL_TYPES = 8;
  public static byte LSP_VHDL_CONSTANTS = 15;
  public static byte LSP_VHDL_ATTRIBUTES = 16;
  public static byte LSP_VHDL_SIGNALS = 17;
  public static byte LSP_VHDL_VARIABLES = 18;
  public static byte LSP_VHDL_PORTS = 19;
  public static byte LSP_VHDL_SUBPROGRAMS = 20;
  
  /**
   * The Verilog indices reuse slots 15 to 20 of the same schema as the VHDL constants, attributes,
   * signals, variables, ports and subprograms, so the styles addLspStyles writes for VHDL also
   * style these.
   */
  public static byte LSP_VERILOG_PORTS = 15;
  public static byte LSP_VERILOG_NETS = 16;
  public static byte LSP_VERILOG_MACROS = 17;
  public static byte LSP_VERILOG_DISABLED_MACROS = 18;  
  public static byte LSP_VERILOG_PARAMETERS = 19;
  public static byte LSP_VERILOG_LOCAL_PARAMETERS = 20;
  
  /**
   * Each completion flag has a companion Set flag that turns true only when its setter changes the
   * value.
   */
  private boolean m_onTypeCompletion;
  private boolean m_onTypeCompletionSet;
  private boolean m_onDemandCompletion;
  private boolean m_onDemandCompletionSet;
  

    /**
     * Forces the settings for the current base theme to be built now rather than on the first
     * editor request.
     */
    public static void init() {
        getDefaults();
    }

    public static HCodeEditorDefaultSettings getDefaults() {
        // The theme is read on every call, so after the base theme changes this returns the other
        // cached instance, while the previous one stays cached with its values.
        return getDefaults(UserPreferences.sharedInstance().getBaseTheme());
    }
    
    /**
     * Returns code editor settings based on associated color theme.
     */
    public static HCodeEditorDefaultSettings getDefaults(int theme) {
        
        switch (theme) {
            case 2:
                if (DARK_DEFAULTS == null) {
                    // The static field is assigned before updateCodeEditorSettings runs because
                    // that method calls getDefaults() again; with the field already set, a base
                    // theme of 2 returns this instance instead of building another. If the base
                    // theme is not 2, that inner call builds or fetches the light instance, and
                    // the preference colors land there.
                    DARK_DEFAULTS = getCodeStyleDefaults(theme);
                    // Replaces the schema getCodeStyleDefaults installed with a fresh one from
                    // StyleUtils, so the note and LSP styles have to be added again below.
                    DARK_DEFAULTS.setStyles(StyleUtils.getSyntheticaSyntaxStyles(theme));
                    SyntaxStyleSchema syntaxStyleSchema = DARK_DEFAULTS.getStyles();
                    addNoteStyle(syntaxStyleSchema);  
                    addLspStyles(syntaxStyleSchema);
                    // In regression or robot mode the preference colors are skipped, and the
                    // instance keeps the fixed colors from getCodeStyleDefaults.
                    if (!HSystem.isRegressionOrRobotMode()) {
                        updateCodeEditorSettings();
                        
                    }
                    // Both completion flags start false, so these calls change them, fire events
                    // and set their Set flags.
                    DARK_DEFAULTS.setOnTypeCompletion(true);
                    DARK_DEFAULTS.setOnDemandCompletion(true);
                    // The syntax checking field already defaults to true, so this call fires no
                    // event and leaves its Set flag false.
                    DARK_DEFAULTS.setSyntaxCheckingEnabled(true);
                }
                return DARK_DEFAULTS;
            default:
                if (DEFAULTS == null) {
                    // Assigned before updateCodeEditorSettings for the same reentry reason as the
                    // dark branch; when the base theme is anything but 2, the inner getDefaults()
                    // call returns this instance.
                    DEFAULTS = getCodeStyleDefaults(theme);
                    DEFAULTS.setStyles(StyleUtils.getSyntheticaSyntaxStyles(theme));
                    SyntaxStyleSchema syntaxStyleSchema = DEFAULTS.getStyles();
                  addNoteStyle(syntaxStyleSchema);  
                  addLspStyles(syntaxStyleSchema);
                    if (!HSystem.isRegressionOrRobotMode()) {
                        updateCodeEditorSettings();
                    }
                    DEFAULTS.setOnTypeCompletion(true);
                    DEFAULTS.setOnDemandCompletion(true);
                    DEFAULTS.setSyntaxCheckingEnabled(true);
                }
                return DEFAULTS;
        }
        
    }

    public static Font getDefaultFont() {
        return SwingUtils.getDefaultMonospaceFont();
    }

    /**
     * Adds the note style at NOTE_ID only when that slot is empty, so repeated calls keep a style
     * already there; a null schema is ignored. The note marker color is passed as both the first
     * and third style arguments, and the middle argument comes from the label foreground helper
     * given black.
     */
    public static void addNoteStyle(SyntaxStyleSchema syntaxStyleSchema) {
        if (syntaxStyleSchema != null) {
            if (syntaxStyleSchema.getStyle(NOTE_ID) == null) {
                Color infoBackground = HColorUtils.getNoteMarkerColor();
                SyntaxStyle  syntaxStyle = new HSyntaxStyle(
                        infoBackground,
                        HColorUtils.getLabelForegroundColor(Color.BLACK),
                            infoBackground);
                syntaxStyleSchema.addStyle(NOTE_ID, syntaxStyle); 
            }
        }
    }
    
    
    // language server protocol semantic styles get added to the schema here
    public static void addLspStyles(SyntaxStyleSchema syntaxStyleSchema) {
      if (syntaxStyleSchema != null) {
          // Only slot LSP_VHDL_ATTRIBUTES (16) is checked. If it is empty, all eight styles below
          // are written, including slots 5 and 8 whatever they hold; if it is filled, none are.
          // Each entry is an italic style whose color comes from the label foreground helper given
          // black.
          if (syntaxStyleSchema.getStyle(LSP_VHDL_ATTRIBUTES) == null) {
              SyntaxStyle  syntaxStyle = new HSyntaxStyle(
                      HColorUtils.getLabelForegroundColor(new Color(0,0,0)),
                      Font.ITALIC);
              syntaxStyleSchema.addStyle(LSP_VHDL_ATTRIBUTES, syntaxStyle); 
              
              syntaxStyle = new HSyntaxStyle(
                      HColorUtils.getLabelForegroundColor(new Color(0,0,0)),
                      Font.ITALIC);
              syntaxStyleSchema.addStyle(LSP_VHDL_LABELS, syntaxStyle); 
              
              syntaxStyle = new HSyntaxStyle(
                      HColorUtils.getLabelForegroundColor(new Color(0,0,0)),
                      Font.ITALIC);
              syntaxStyleSchema.addStyle(LSP_VHDL_CONSTANTS, syntaxStyle); 
                   
              syntaxStyle = new HSyntaxStyle(
                      HColorUtils.getLabelForegroundColor(new Color(0,0,0)),
                      Font.ITALIC);
              syntaxStyleSchema.addStyle(LSP_VHDL_TYPES, syntaxStyle); 
              
              syntaxStyle = new HSyntaxStyle(
                      HColorUtils.getLabelForegroundColor(new Color(0,0,0)),
                      Font.ITALIC);
              syntaxStyleSchema.addStyle(LSP_VHDL_SIGNALS, syntaxStyle);

              syntaxStyle = new HSyntaxStyle(
                      HColorUtils.getLabelForegroundColor(new Color(0,0,0)),
                      Font.ITALIC);
              syntaxStyleSchema.addStyle(LSP_VHDL_VARIABLES, syntaxStyle);

              syntaxStyle = new HSyntaxStyle(
                      HColorUtils.getLabelForegroundColor(new Color(0,0,0)),
                      Font.ITALIC);
              syntaxStyleSchema.addStyle(LSP_VHDL_PORTS, syntaxStyle);

              syntaxStyle = new HSyntaxStyle(
                      HColorUtils.getLabelForegroundColor(new Color(0,0,0)),
                      Font.ITALIC);
              syntaxStyleSchema.addStyle(LSP_VHDL_SUBPROGRAMS, syntaxStyle);
          
          }
      }
  }
    
    /**
     * Provide some reasonable defaults for syntax highlighting code editors.
     */
    public static HCodeEditorDefaultSettings getCodeStyleDefaults(int theme) {
        // Returns a new instance on every call; nothing here is cached.
        HCodeEditorDefaultSettings cDefaults = new HCodeEditorDefaultSettings();

        // set font and size here

        cDefaults.setFont(getDefaultFont());

        cDefaults.setBlockCaret(false);
        cDefaults.setCaretVisible(false);
        cDefaults.setCaretBlinks(true);
        cDefaults.setElectricScroll(1);
        
        SyntaxStyleSchema syntaxStyleSchema = StyleUtils.getSyntheticaSyntaxStyles(theme);
        // This replaces the font set above, so the default ends as 12-point plain Monospaced.
        cDefaults.setFont(new Font("Monospaced", Font.PLAIN, 12));
	    
        // The schema goes through the same guarded note and LSP additions as in getDefaults, so
        // both paths yield the same extra slots.
        addNoteStyle(syntaxStyleSchema);
        addLspStyles(syntaxStyleSchema);
        
        cDefaults.setStyles(syntaxStyleSchema);

        // Theme 2 selects the dark color of each pair and any other value the light one; for
        // example, the selection color is (80, 100, 130) for theme 2 and (160, 179, 240)
        // otherwise.
        cDefaults.setCaretColor((theme == 2) ? Color.WHITE : Color.BLACK);
        cDefaults.setSimulationBreakpointLineColor((theme == 2) ? new Color(95, 87, 30) : new Color(240, 249, 156));
        cDefaults.setSelectionColor((theme == 2) ? new Color(80, 100, 130) : new Color(160, 179, 240));
        cDefaults.setLineHighlightColor((theme == 2) ? new Color(67, 67, 62) : new Color(255, 255, 215));
        cDefaults.setLineHighlightVisible(true);
        cDefaults.setBracketHighlightColor((theme == 2) ? new Color(103, 51, 192) : new Color(152, 204, 255));
        cDefaults.setBracketHighlightVisible(true);
        cDefaults.setSpecialCharactersColor((theme == 2) ? new Color(58, 105, 197) : new Color(197, 197, 197));
        cDefaults.setSpecialCharactersVisible(false);
        cDefaults.setPaintInvalid(false);
        cDefaults.setTabSize(4);
        
        // Each instance gets its own input handler object.
        cDefaults.setInputHandler(new DefaultInputHandler());
        
        return cDefaults;
    }

    /**
     * Writes four preference colors onto the instance for the current base theme, then reapplies
     * the full preference set to every open editor. Views that are not HCodeView are skipped, and
     * each matching view shows its path panel before its editor is updated.
     */
    public static void updateCodeEditorSettings() {
        UserPreferences prefs = UserPreferences.sharedInstance();
        // Each getDefaults() call re-reads the base theme; all four return the same cached
        // instance while the theme stays unchanged.
        getDefaults().setLineHighlightColor(
                prefs.getGeneralColor(Type.CODE_EDITOR_LINE_HIGHLIGHT));
        getDefaults().setSelectionColor(
                prefs.getGeneralColor(Type.CODE_EDITOR_SELECTION_BACKGROUND));
        getDefaults().setCaretColor(
                prefs.getGeneralColor(Type.CODE_EDITOR_CURSOR_COLOR));
        getDefaults().setSimulationBreakpointLineColor(
                prefs.getGeneralColor(Type.CODE_EDITOR_BREAKPOINT_BACKGROUND));
        for (ICodeView codeView : HSystem.getAllActiveCodeViews()) {
            if (codeView instanceof HCodeView hcodeView) {
                hcodeView.showPathPanel();
                HCodeEditor codeEditor = hcodeView.getEditor();
                updateCodeEditorSettings(codeEditor, prefs);
            }
        }
    }

    // caller is responsible for codeEditor.repaint()
    public static void updateCodeEditorSettings(HCodeEditor codeEditor, UserPreferences prefs) {
        // Styles are refreshed from the preferences first, then the painter colors, highlights,
        // display flags and caret color are set one by one from the same prefs object.
        codeEditor.updateStyles(prefs);
        codeEditor.getPainter().setForeground(
                prefs.getGeneralColor(Type.CODE_EDITOR_FOREGROUND));
        codeEditor.getPainter().setBackground(
                prefs.getGeneralColor(Type.CODE_EDITOR_BACKGROUND));
        codeEditor.setLineHighlightColor(
                prefs.getGeneralColor(Type.CODE_EDITOR_LINE_HIGHLIGHT));
        codeEditor.setSelectionColor(
                prefs.getGeneralColor(Type.CODE_EDITOR_SELECTION_BACKGROUND));
        codeEditor.setHighlightColor(
                prefs.getGeneralColor(Type.CODE_EDITOR_FIND_HIGHLIGHT_BACKGROUND));
        // Only the syntax checking flag is read per base theme; the other display flags come from
        // theme-independent static getters.
        codeEditor.setSyntaxCheckingEnabled(
                UserPreferences.getEnableCodeEditorSyntaxChecking(prefs.getBaseTheme())); 
        codeEditor.setDisplaySyntaxWarnings(
                UserPreferences.getDisplayCodeEditorSyntaxWarnings()); 
        codeEditor.setDisplaySyntaxNotes(
                UserPreferences.getDisplayCodeEditorSyntaxNotes()); 
        codeEditor.setLineNumberVisible(
                UserPreferences.getDisplayLineNumbers()); 
        
        codeEditor.setCodeFoldingEnabled(                
                UserPreferences.getEnableCodeEditorCodeFolding());
        codeEditor.setMatchingWordsVisible(UserPreferences.getDisplayMatchingWords());
        codeEditor.setMatchingWordHighlightColor(
                prefs.getGeneralColor(Type.CODE_EDITOR_MATCHING_WORD_HIGHLIGHT_BACKGROUND));
        
        codeEditor.setCaretColor(
                prefs.getGeneralColor(Type.CODE_EDITOR_CURSOR_COLOR));
        // An editor with no code view skips the breakpoint line repaint.
        if (codeEditor.getCodeView() != null) {
            codeEditor.getCodeView().repaintBreakpointTriggeredLine();
        }
        
        // Intellihints are refreshed last, after all other settings have been applied.
        codeEditor.updateIntellihints();
        
    }

    @Override
    public boolean isOnTypeCompletion() {
        return m_onTypeCompletion;
    }

    @Override
    public boolean isOnTypeCompletionSet() {
        return m_onTypeCompletionSet;
    }

    /**
     * Fires the event and marks the flag as set only when the new value differs; setting the same
     * value again changes nothing.
     */
    @Override
    public void setOnTypeCompletion(boolean onTypeCompletion) {
        boolean old = m_onTypeCompletion;
        if (old != onTypeCompletion) {
            m_onTypeCompletion = onTypeCompletion;
            m_onTypeCompletionSet = true;
            firePropertyChange("onTypeCompletion", old, onTypeCompletion);
        }
    }

    @Override
    public boolean isOnDemandCompletion() {
        return m_onDemandCompletion;
    }

    @Override
    public boolean isOnDemandCompletionSet() {
        return m_onDemandCompletionSet;
    }

    /**
     * Follows the same pattern as setOnTypeCompletion: the event and the Set flag happen only on a
     * change.
     */
    @Override
    public void setOnDemandCompletion(boolean onDemandCompletion) {
        boolean old = m_onDemandCompletion;
        if (old != onDemandCompletion) {
            m_onDemandCompletion = onDemandCompletion;
            m_onDemandCompletionSet = true;
            firePropertyChange("onDemandCompletion", old, onDemandCompletion);
        }
        m_onDemandCompletion = onDemandCompletion;
    }
    
    
    /**
     * Gets whether code editor syntax checking is enabled.
     * <p>
     * See also {@link HCodeEditor#isSyntaxCheckingEnabled
     * HCodeEditor.isSyntaxCheckingEnabled}.
     */
    @Override
    public boolean isSyntaxCheckingEnabled() {
        return m_isSyntaxCheckingEnabled;
    }

    /**
     * Sets whether syntax checking is enabled.
     * <p>
     * See also {@link HCodeEditor#setSyntaxCheckingEnabled
     * HCodeEditor.setSyntaxCheckingEnabled}.
     */
    public void setSyntaxCheckingEnabled(boolean syntaxCheckingEnabled) {
        // Fires the event and marks the Set flag only when the value changes from its current
        // state, which starts as true.
        boolean old = m_isSyntaxCheckingEnabled;
        if (old != syntaxCheckingEnabled) {
            m_isSyntaxCheckingEnabled = syntaxCheckingEnabled;
            m_isSyntaxCheckingEnabledSet = true;
            firePropertyChange("syntaxCheckingEnabled", old, m_isSyntaxCheckingEnabled);
        }
    }

    /**
     * Gets the language delegate used for providing language-specific custom
     * components for code completion (e.g. icon and description
     * components to display in intellihint tooltip popups).
     */
    @Override
    public LanguageDelegate getLanguageDelegate() {
        return m_languageDelegate;
    }

    /**
     * Sets the language delegate used for providing language-specific custom
     * components for code completion (e.g. icon and description
     * components to display in intellihint tooltip popups).
     */
    public void setLanguageDelegate(LanguageDelegate languageDelegate) {
        // The delegate is compared by reference, so a distinct but equivalent delegate still
        // counts as a change and fires an event.
        LanguageDelegate old = m_languageDelegate;
        if (old != languageDelegate) {
            m_languageDelegate = languageDelegate;
            firePropertyChange("languageDelegate", old, m_languageDelegate);
        }
    }

}
