// Stand-in for JIDE's commercial code editor module: a document of a document pane that shows a code editor with its marker stripe.
package com.jidesoft.editor;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JPanel;

import com.jidesoft.document.DocumentComponent;
import com.jidesoft.marker.MarkerArea;

public class CodeEditorDocumentComponent extends DocumentComponent {
    private final CodeEditor m_codeEditor;
    private final MarkerArea m_markerArea;

    public CodeEditorDocumentComponent(CodeEditor codeEditor, String name, String title, Icon icon) {
        super(new JPanel(new BorderLayout()), name, title, icon);
        m_codeEditor = codeEditor;
        m_markerArea = new MarkerArea(codeEditor);
        JPanel panel = (JPanel) getComponent();
        panel.add(codeEditor, BorderLayout.CENTER);
        panel.add(m_markerArea, BorderLayout.EAST);
    }

    public CodeEditorDocumentComponent(CodeEditor codeEditor, String name) {
        this(codeEditor, name, name, null);
    }

    public CodeEditor getCodeEditor() {
        return m_codeEditor;
    }

    public MarkerArea getMarkerArea() {
        return m_markerArea;
    }
}
