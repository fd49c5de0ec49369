// Stand-in for JIDE's commercial document module: what happened to a document.
package com.jidesoft.document;

import java.awt.AWTEvent;
import java.awt.Component;

/**
 * Only four event kinds exist here; JIDE also has others, such as closing.
 */
public class DocumentComponentEvent extends AWTEvent {
    public static final int DOCUMENT_COMPONENT_OPENED = 5099;
    public static final int DOCUMENT_COMPONENT_CLOSED = 5100;
    public static final int DOCUMENT_COMPONENT_ACTIVATED = 5101;
    public static final int DOCUMENT_COMPONENT_DEACTIVATED = 5102;
    private final DocumentComponent m_document;

    public DocumentComponentEvent(DocumentComponent document, int id) {
        super(document.getComponent() != null ? document.getComponent() : new java.awt.Label(), id);
        m_document = document;
    }

    public DocumentComponent getDocumentComponent() {
        return m_document;
    }
}
