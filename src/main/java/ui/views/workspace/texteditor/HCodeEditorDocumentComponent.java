package ui.views.workspace.texteditor;

import javax.swing.Icon;

import com.jidesoft.editor.CodeEditorDocumentComponent;

import ui.texteditor.lsp4v.CodeEditorMarkerEyePainter;
import ui.views.HInternalFrame;
import ui.views.texteditor.HCodeView;
import ui.views.texteditor.ICodeView;
import ui.views.texteditor.ICodeViewWithUI;

/**
 * A document of a document pane showing a code view (its path line and its code editor). A copy
 * for another view of the same file is made by clone.
 */
public class HCodeEditorDocumentComponent extends CodeEditorDocumentComponent {
    protected final HCodeView m_codeView;
    private final CodeEditorMarkerEyePainter m_markerEyePainter;

    /** A document of the code view that the frame shows. */
    public HCodeEditorDocumentComponent(HInternalFrame hframe, String viewName, String docTitle, Icon icon)
        throws HCodeEditor.HCodeEditorException {
        this(getCodeView(hframe), getCodeView(hframe).getEditor(), viewName, docTitle, icon);
    }

    public HCodeEditorDocumentComponent(HCodeView view, HCodeEditor editor, String viewName, String docTitle, Icon icon) {
        super(editor, viewName, docTitle, icon);
        m_codeView = view;
        setComponent(view);
        m_markerEyePainter = createMarkerEyePainter();
    }

    /** A copy of the document for another code view. */
    protected HCodeEditorDocumentComponent(HCodeView view, HCodeEditorDocumentComponent from) {
        this(view, view.getEditor(), from.getName(), from.getTitle(), from.getIcon());
    }

    private static HCodeView getCodeView(HInternalFrame hframe) throws HCodeEditor.HCodeEditorException {
        ICodeView view = (hframe instanceof ICodeViewWithUI) ? ((ICodeViewWithUI) hframe).getCodeView() : null;
        if (!(view instanceof HCodeView)) {
            throw new HCodeEditor.HCodeEditorException("The view " + (hframe == null ? null : hframe.getTitle())
                + " shows no code editor");
        }
        return (HCodeView) view;
    }

    public HCodeView getCodeView() {
        return m_codeView;
    }

    /** @return a copy of the document for the code view */
    protected HCodeEditorDocumentComponent cloneImpl(HCodeView view) {
        return new HCodeEditorDocumentComponent(view, this);
    }

    /** @return the painter of the marker eye beside the editor's scroll bar */
    public CodeEditorMarkerEyePainter getMarkerEyePainter() {
        return m_markerEyePainter;
    }

    protected CodeEditorMarkerEyePainter createMarkerEyePainter() {
        return new CodeEditorMarkerEyePainter();
    }
}
