// Stand-in for JIDE's commercial document module: a document shown as a tab of a DocumentPane: its component, name, title and icon.
package com.jidesoft.document;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class DocumentComponent {
    private Component m_component;
    private final String m_name;
    private String m_title;
    private Icon m_icon;
    private String m_tooltip;
    private final List<DocumentComponentListener> m_listeners = new ArrayList<>();

    public DocumentComponent(Component component, String name) {
        this(component, name, name, null);
    }

    public DocumentComponent(Component component, String name, String title, Icon icon) {
        m_component = component;
        m_name = name;
        m_title = title;
        m_icon = icon;
    }

    public Component getComponent() { return m_component; }
    public void setComponent(Component c) { m_component = c; }
    public String getName() { return m_name; }
    public String getTitle() { return m_title; }
    public void setTitle(String title) { m_title = title; }
    public Icon getIcon() { return m_icon; }
    public void setIcon(Icon icon) { m_icon = icon; }
    public String getTooltipText() { return m_tooltip; }
    public void setTooltipText(String text) { m_tooltip = text; }

    public void addDocumentComponentListener(DocumentComponentListener l) { m_listeners.add(l); }
    public void removeDocumentComponentListener(DocumentComponentListener l) { m_listeners.remove(l); }

    /** Tells the listeners that the document was opened, activated, deactivated or closed. */
    public void fireDocumentComponentEvent(int id) {
        DocumentComponentEvent e = new DocumentComponentEvent(this, id);
        for (DocumentComponentListener l : new ArrayList<>(m_listeners)) {
            switch (id) {
                case DocumentComponentEvent.DOCUMENT_COMPONENT_OPENED: l.documentComponentOpened(e); break;
                case DocumentComponentEvent.DOCUMENT_COMPONENT_CLOSED: l.documentComponentClosed(e); break;
                case DocumentComponentEvent.DOCUMENT_COMPONENT_ACTIVATED: l.documentComponentActivated(e); break;
                case DocumentComponentEvent.DOCUMENT_COMPONENT_DEACTIVATED: l.documentComponentDeactivated(e); break;
                default: break;
            }
        }
    }
}
