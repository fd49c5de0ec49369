package ui.views.workspace;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;

import com.jidesoft.editor.language.LanguageSpec;
import com.jidesoft.editor.language.LanguageSpecManager;

import ui.views.AbstractFileView;
import ui.views.BaseTab;
import ui.views.PAViews;
import ui.views.texteditor.HCodeView;
import ui.views.texteditor.ICodeViewWithUI;
import ui.views.workspace.texteditor.HCodeEditor;
import ui.views.workspace.texteditor.XDCTokenMarker;

/**
 * A workspace document showing a file in a code view; its title is the file's name. A change of the
 * file on disk shows the stale banner, whose Reload reads the file again.
 */
public class HCodeViewFrame extends AbstractFileView implements ICodeViewWithUI {
    static {
        // loading the marker registers the XDC and SDC languages with the language manager
        XDCTokenMarker.getKeywords();
    }

    private final HCodeView m_codeView;

    public HCodeViewFrame(BaseTab tab, File file) {
        super(PAViews.TEXT_EDITOR, tab, false);
        m_file = file;
        HCodeEditor editor = new HCodeEditor();
        LanguageSpec language = LanguageSpecManager.getInstance().findLanguageSpecForFile(file.getName());
        if (language != null) {
            editor.setTokenMarker(language.getTokenMarker());
            editor.setFileType(language.getName());
        }
        m_codeView = new HCodeView(file, editor);
        setTitle(file.getName());
        setName(file.getName());
        // the path field takes the file's status; the code view shows the path itself
        createPathPanel();
        add(getStaleBanner(), BorderLayout.NORTH);
        add(m_codeView, BorderLayout.CENTER);
        addListeners();
    }

    @Override
    protected void reLoad() {
        m_codeView.reLoad();
    }

    @Override
    protected File getFile() {
        return m_file;
    }

    @Override
    public HCodeView getCodeView() {
        return m_codeView;
    }

    /** @return true when the document shows the file */
    public boolean isFile(File file) {
        if (file == null) {
            return false;
        }
        try {
            return m_file.getCanonicalFile().equals(file.getCanonicalFile());
        } catch (IOException e) {
            return m_file.getAbsoluteFile().equals(file.getAbsoluteFile());
        }
    }

    /** Scroll to the line (from 1), selecting its text when highlight is true. */
    public void gotoLine(int lineNumber, boolean highlight) {
        m_codeView.gotoLine(lineNumber);
        HCodeEditor editor = m_codeView.getEditor();
        if (lineNumber < 1 || lineNumber > editor.getLineCount()) {
            return;
        }
        int start = editor.getLineStartOffset(lineNumber - 1);
        editor.setCaretPosition(start);
        if (highlight) {
            editor.select(start, Math.max(start, editor.getLineEndOffset(lineNumber - 1) - 1));
        }
    }

    @Override
    public String getSelectedText() {
        return m_codeView.getEditor().getSelectedText();
    }
}
