package ui.views.workspace.texteditor;

import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import com.jidesoft.editor.CodeEditor;

import ui.MainWindow;
import ui.frmwork.UserPreferences;
import ui.utils.jide.HStatusBar;
import ui.views.texteditor.HCodeView;

/**
 * The program's code editor: the editor with the program's styles and settings (syntax checking
 * and its messages, completion), the file type shown in the status bar, and
 * listeners told when the text is saved.
 */
public class HCodeEditor extends CodeEditor {
    /** The editor could not be made for a view (e.g. the view holds no code view). */
    public static class HCodeEditorException extends Exception {
        public HCodeEditorException(String message) {
            super(message);
        }
    }

    private final List<Runnable> m_saveListeners = new CopyOnWriteArrayList<>();
    private String m_fileType = "";
    private boolean m_syntaxCheckingEnabled;
    private boolean m_displaySyntaxWarnings = true;
    private boolean m_displaySyntaxNotes = true;
    private boolean m_onTypeCompletion;
    private boolean m_onDemandCompletion;

    public HCodeEditor() {
        super();
        HCodeEditorDefaultSettings defaults = HCodeEditorDefaultSettings.getDefaults();
        defaults.initializeCodeEditor(this);
        m_syntaxCheckingEnabled = defaults.isSyntaxCheckingEnabled();
        updateIntellihints();
        // While the editor has the focus, its main window's status bar shows its caret, insert mode and file type.
        getPainter().addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                HStatusBar bar = getStatusBar();
                if (bar != null) {
                    bar.setCodeEditorMode(HCodeEditor.this);
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                HStatusBar bar = getStatusBar();
                if (bar != null && !e.isTemporary()) {
                    bar.setNormalMode();
                }
            }
        });
    }

    /** @return the status bar of the main window holding the editor, or null */
    private HStatusBar getStatusBar() {
        Window window = SwingUtilities.getWindowAncestor(this);
        return (window instanceof MainWindow) ? ((MainWindow) window).getStatusBar() : null;
    }

    /** @return the code view holding the editor, or null */
    public HCodeView getCodeView() {
        return (HCodeView) SwingUtilities.getAncestorOfClass(HCodeView.class, this);
    }

    // STATUS BAR ==============================================================

    /** @return false when the status bar keeps its items while the editor is active (no editor of the program does) */
    public boolean isStatusChangingEnabled() {
        return true;
    }

    /** @return the kind of file shown (e.g. "Verilog"), for the status bar */
    public String getFileType() {
        return m_fileType;
    }

    public void setFileType(String fileType) {
        m_fileType = (fileType == null) ? "" : fileType;
    }

    // SETTINGS ================================================================

    /** Take the syntax styles the preferences hold for the editor's theme. */
    public void updateStyles(UserPreferences prefs) {
        setStyles(StyleUtils.cloneSyntaxStyleSchema(prefs.getCachedSyntaxStyleSchema(StyleUtils.StyleTokenType.Syntax)));
        repaint();
    }

    /** Take the completion settings (on typing, on demand) of the editor defaults. */
    public void updateIntellihints() {
        HCodeEditorDefaultSettings defaults = HCodeEditorDefaultSettings.getDefaults();
        m_onTypeCompletion = defaults.isOnTypeCompletion();
        m_onDemandCompletion = defaults.isOnDemandCompletion();
    }

    public boolean isOnTypeCompletion() {
        return m_onTypeCompletion;
    }

    public boolean isOnDemandCompletion() {
        return m_onDemandCompletion;
    }

    public boolean isSyntaxCheckingEnabled() {
        return m_syntaxCheckingEnabled;
    }

    public void setSyntaxCheckingEnabled(boolean enabled) {
        boolean old = m_syntaxCheckingEnabled;
        m_syntaxCheckingEnabled = enabled;
        firePropertyChange("syntaxCheckingEnabled", old, enabled);
    }

    public boolean isDisplaySyntaxWarnings() {
        return m_displaySyntaxWarnings;
    }

    public void setDisplaySyntaxWarnings(boolean display) {
        m_displaySyntaxWarnings = display;
        repaint();
    }

    public boolean isDisplaySyntaxNotes() {
        return m_displaySyntaxNotes;
    }

    public void setDisplaySyntaxNotes(boolean display) {
        m_displaySyntaxNotes = display;
        repaint();
    }

    // SAVING ==================================================================

    /** A listener run each time the editor's text is saved. */
    public void addSaveListener(Runnable listener) {
        if (listener != null && !m_saveListeners.contains(listener)) {
            m_saveListeners.add(listener);
        }
    }

    public void removeSaveListener(Runnable listener) {
        m_saveListeners.remove(listener);
    }

    /** Tell the save listeners that the text was saved. */
    public void fireSaved() {
        for (Runnable listener : m_saveListeners) {
            listener.run();
        }
    }
}
