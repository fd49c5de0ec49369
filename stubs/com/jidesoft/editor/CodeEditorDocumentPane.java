// Stand-in for JIDE's commercial code editor module: the document pane that holds code editor documents.
package com.jidesoft.editor;

import com.jidesoft.document.DocumentComponent;
import com.jidesoft.document.DocumentPane;

public class CodeEditorDocumentPane extends DocumentPane {
    public CodeEditorDocumentPane() {
        super();
    }

    /** @return the code editor of the active document, or null when it shows none */
    public CodeEditor getActiveCodeEditor() {
        DocumentComponent document = getActiveDocument();
        return document instanceof CodeEditorDocumentComponent ? ((CodeEditorDocumentComponent) document).getCodeEditor() : null;
    }
}
