// Stand-in for JIDE's commercial document module: the tabbed group that shows the documents of a DocumentPane.
package com.jidesoft.document;

import com.jidesoft.swing.JideTabbedPane;

public class TdiGroup extends JideTabbedPane {
    public TdiGroup() {
        setShowCloseButtonOnTab(true);
    }

    /** @return the component shown by the selected tab (the selected document's component), or null */
    public java.awt.Component getSelectedDocument() {
        return getSelectedComponent();
    }

    /** @return the document of the selected tab, or null */
    public DocumentComponent getSelectedDocumentComponent() {
        int index = getSelectedIndex();
        return index >= 0 ? getDocumentAt(index) : null;
    }

    public DocumentComponent getDocumentAt(int index) {
        Object doc = ((javax.swing.JComponent) getComponentAt(index)).getClientProperty(DocumentComponent.class);
        return doc instanceof DocumentComponent ? (DocumentComponent) doc : null;
    }
}
