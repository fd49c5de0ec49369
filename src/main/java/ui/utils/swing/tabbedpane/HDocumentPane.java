package ui.utils.swing.tabbedpane;

import com.jidesoft.document.DocumentComponent;
import com.jidesoft.swing.JideTabbedPane;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ui.frmwork.resource.HResource;
import ui.utils.Strings;
import ui.views.BaseTab;

/**
 * A pane of closable documents, one tab a document. Each tab's component is wrapped in a
 * DocumentComponent (name, title, icon); the close button of a tab hands the component to the
 * CloseHandler, which decides whether and how to close it (closeTab).
 */
public class HDocumentPane extends HTabbedPane {

    /** Told when the user closes a document tab. */
    public interface CloseHandler {
        void handleClose(JComponent c);
    }

    private CloseHandler m_closeHandler;
    private final Map<Component, DocumentComponent> m_documents = new IdentityHashMap<Component, DocumentComponent>();

    public HDocumentPane(BaseTab tab, CloseHandler closeHandler, HResource resource) {
        super(tab, JTabbedPane.TOP, false, true, resource);
        m_closeHandler = closeHandler;
        setCloseAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Component c = e.getSource() instanceof Component && getTabIndex((Component) e.getSource()) >= 0
                        ? (Component) e.getSource() : getSelectedComponent();
                if (c == null)
                    return;
                if (m_closeHandler != null && c instanceof JComponent)
                    m_closeHandler.handleClose((JComponent) c);
                else
                    closeTab(c);
            }
        });
        customizeTab(this, JTabbedPane.TOP, true);
        addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                activeGroupChanged();
            }
        });
    }

    /** Called when the active document changes. */
    protected void activeGroupChanged() {
    }

    /** Sets up the tabs' look: placement and close buttons. */
    protected void customizeTab(JideTabbedPane tabbedPane, int tabPlacement, boolean isAllowClose) {
        tabbedPane.setTabPlacement(tabPlacement);
        tabbedPane.setShowCloseButtonOnTab(isAllowClose);
        tabbedPane.setShowCloseButton(isAllowClose);
    }

    /** Opens comp as a document titled caption; its name is the component's name, else the caption. */
    public void addTab(JComponent comp, String caption, Icon icon) {
        String name = Strings.isValid(comp.getName()) ? comp.getName() : caption;
        m_documents.put(comp, new Document(comp, name, caption, icon));
        addTab(caption, icon, comp);
    }

    /** The document of the tab at index. */
    public DocumentComponent getDocumentAt(int index) {
        Component c = getComponentAt(index);
        DocumentComponent dc = m_documents.get(c);
        if (dc == null && c instanceof JComponent) {
            // a tab added through the plain tab methods
            dc = new Document((JComponent) c, getTitleAt(index), getTitleAt(index), getIconAt(index));
            m_documents.put(c, dc);
        }
        return dc;
    }

    public int getDocumentCount() {
        return getTabCount();
    }

    /** The component of the active document, or null. */
    public JComponent getSelectedTab() {
        Component c = getSelectedComponent();
        return c instanceof JComponent ? (JComponent) c : null;
    }

    /** Activates the first document named name. */
    public void setActiveDocument(String name, boolean focus) {
        for (int i = 0; i < getTabCount(); i++) {
            DocumentComponent dc = getDocumentAt(i);
            if (dc != null && name != null && name.equals(dc.getName())) {
                setSelectedIndex(i);
                if (focus)
                    dc.getComponent().requestFocusInWindow();
                return;
            }
        }
    }

    /** Closes the tab holding comp (cleaning it up); an unknown component is ignored. */
    public void closeTab(Component comp) {
        int idx = getTabIndex(comp);
        if (idx >= 0)
            removeTabAt(idx);
    }

    @Override
    public void removeTabAt(int index) {
        Component c = getComponentAt(index);
        super.removeTabAt(index);
        m_documents.remove(c);
    }

    public void cleanup() {
        m_closeHandler = null;
        removeAll();
        m_documents.clear();
    }

    /** A document whose title change shows on its tab. */
    private class Document extends DocumentComponent {
        Document(JComponent comp, String name, String title, Icon icon) {
            super(comp, name, title, icon);
        }

        @Override
        public void setTitle(String title) {
            super.setTitle(title);
            int idx = getTabIndex(getComponent());
            if (idx >= 0)
                setTitleAt(idx, title);
        }
    }
}
