// Stand-in for JIDE's commercial document module: the tabbed document area; documents open as tabs of its group and are found by name.
package com.jidesoft.document;

import java.awt.Component;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

import com.jidesoft.swing.JideSplitPane;

public class DocumentPane extends JideSplitPane {
    private final Map<String, DocumentComponent> m_documents = new LinkedHashMap<>();
    private final List<DocumentComponentListener> m_listeners = new ArrayList<>();
    private TdiGroup m_group;
    private String m_activeName;

    public DocumentPane() {
        super();
    }

    protected TdiGroup createTdiGroup() {
        return new TdiGroup();
    }

    private TdiGroup group() {
        if (m_group == null) {
            m_group = createTdiGroup();
            m_group.addChangeListener(e -> selectionChanged());
            addPane(m_group);
        }
        return m_group;
    }

    public void openDocument(DocumentComponent document) {
        if (m_documents.containsKey(document.getName())) {
            setActiveDocument(document.getName());
            return;
        }
        m_documents.put(document.getName(), document);
        Component c = document.getComponent();
        JComponent holder = c instanceof JComponent ? (JComponent) c : new JPanel();
        holder.putClientProperty(DocumentComponent.class, document);
        group().addTab(document.getTitle(), document.getIcon(), holder, document.getTooltipText());
        fire(document, DocumentComponentEvent.DOCUMENT_COMPONENT_OPENED);
        setActiveDocument(document.getName());
    }

    public void closeDocument(String name) {
        DocumentComponent document = m_documents.remove(name);
        if (document == null) {
            return;
        }
        int index = indexOf(document);
        if (index >= 0) {
            group().removeTabAt(index);
        }
        if (name.equals(m_activeName)) {
            m_activeName = null;
        }
        fire(document, DocumentComponentEvent.DOCUMENT_COMPONENT_CLOSED);
    }

    public void closeAll() {
        for (String name : new ArrayList<>(m_documents.keySet())) {
            closeDocument(name);
        }
    }

    private int indexOf(DocumentComponent document) {
        TdiGroup g = group();
        for (int i = 0; i < g.getTabCount(); i++) {
            if (g.getDocumentAt(i) == document) {
                return i;
            }
        }
        return -1;
    }

    public void setActiveDocument(String name) {
        DocumentComponent document = m_documents.get(name);
        if (document != null) {
            group().setSelectedIndex(indexOf(document));
            selectionChanged();
        }
    }

    private void selectionChanged() {
        DocumentComponent selected = m_group != null ? m_group.getSelectedDocumentComponent() : null;
        String name = selected != null ? selected.getName() : null;
        if (name == null ? m_activeName == null : name.equals(m_activeName)) {
            return;
        }
        DocumentComponent old = m_activeName != null ? m_documents.get(m_activeName) : null;
        m_activeName = name;
        if (old != null) {
            fire(old, DocumentComponentEvent.DOCUMENT_COMPONENT_DEACTIVATED);
        }
        if (selected != null) {
            fire(selected, DocumentComponentEvent.DOCUMENT_COMPONENT_ACTIVATED);
        }
    }

    public String getActiveDocumentName() { return m_activeName; }
    public DocumentComponent getActiveDocument() { return m_activeName != null ? m_documents.get(m_activeName) : null; }
    public DocumentComponent getDocument(String name) { return m_documents.get(name); }
    public boolean isDocumentOpened(String name) { return m_documents.containsKey(name); }
    public int getDocumentCount() { return m_documents.size(); }
    public String getDocumentNameAt(int index) { return new ArrayList<>(m_documents.keySet()).get(index); }
    public DocumentComponent getDocumentAt(int index) { return m_documents.get(getDocumentNameAt(index)); }

    public void addDocumentComponentListener(DocumentComponentListener l) { m_listeners.add(l); }
    public void removeDocumentComponentListener(DocumentComponentListener l) { m_listeners.remove(l); }

    private void fire(DocumentComponent document, int id) {
        document.fireDocumentComponentEvent(id);
        DocumentComponentEvent e = new DocumentComponentEvent(document, id);
        for (DocumentComponentListener l : new ArrayList<>(m_listeners)) {
            switch (id) {
                case DocumentComponentEvent.DOCUMENT_COMPONENT_OPENED: l.documentComponentOpened(e); break;
                case DocumentComponentEvent.DOCUMENT_COMPONENT_CLOSED: l.documentComponentClosed(e); break;
                case DocumentComponentEvent.DOCUMENT_COMPONENT_ACTIVATED: l.documentComponentActivated(e); break;
                default: l.documentComponentDeactivated(e); break;
            }
        }
    }
}
