// Stand-in for JIDE's commercial wizard module: the pages of a wizard, one shown at a time, with the navigation between them and its buttons.
package com.jidesoft.wizard;

import java.awt.CardLayout;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import com.jidesoft.dialog.AbstractDialogPage;
import com.jidesoft.dialog.ButtonEvent;
import com.jidesoft.dialog.ButtonNames;
import com.jidesoft.dialog.PageEvent;
import com.jidesoft.dialog.PageList;

public class WizardDialogPane extends JPanel {
    /** Told after another page was shown. */
    public interface PageChangeListener {
        void pageChanged(AbstractDialogPage page);
    }

    private final CardLayout m_cards = new CardLayout();
    private PageList m_pageList = new PageList();
    private AbstractDialogPage m_currentPage;
    private AbstractDialogPage m_nextPage;
    private final Deque<AbstractDialogPage> m_history = new ArrayDeque<>();
    private final Set<AbstractDialogPage> m_added = new HashSet<>();
    private final Map<String, AbstractButton> m_buttons = new LinkedHashMap<>();
    private PageChangeListener m_pageChangeListener;
    private int m_pageChanges;

    public WizardDialogPane() {
        setLayout(m_cards);
        setOpaque(false);
        addButton(ButtonNames.BACK, "Wizard.back", this::back);
        addButton(ButtonNames.NEXT, "Wizard.next", this::next);
        addButton(ButtonNames.FINISH, "Wizard.finish", null);
        addButton(ButtonNames.CANCEL, "Wizard.cancel", null);
        addButton(ButtonNames.HELP, "Wizard.help", null);
    }

    /**
     * Back and Next move between the pages unless another listener of the button (an
     * application's own navigation, told first) already showed another page during the click.
     */
    private void addButton(String name, String textKey, Runnable action) {
        JButton b = new JButton(WizardResources.getResourceBundle(getLocale()).getString(textKey));
        b.setName(name);
        if (action != null) {
            int[] pressedAt = { -1 };
            b.getModel().addChangeListener(e -> {
                if (b.getModel().isPressed()) {
                    pressedAt[0] = m_pageChanges;
                }
            });
            b.addActionListener(e -> {
                if (pressedAt[0] < 0 || pressedAt[0] == m_pageChanges) {
                    action.run();
                }
                pressedAt[0] = -1;
            });
        }
        m_buttons.put(name, b);
    }

    /** @return the button of a ButtonNames name (BACK, NEXT, FINISH, CANCEL, HELP), or null */
    public AbstractButton getButtonByName(String name) { return m_buttons.get(name); }

    public void setPageChangeListener(PageChangeListener l) { m_pageChangeListener = l; }

    public PageList getPageList() { return m_pageList; }

    public void setPageList(PageList pageList) {
        m_pageList = pageList;
        m_history.clear();
    }

    public AbstractDialogPage getCurrentPage() { return m_currentPage; }

    /** Shows the page of that title (or full title); an unknown title changes nothing. */
    public void setCurrentPage(String title) {
        for (int i = 0; i < m_pageList.getPageCount(); i++) {
            AbstractDialogPage page = m_pageList.getPage(i);
            if (title != null && (title.equals(page.getTitle()) || title.equals(page.getFullTitle()))) {
                setCurrentPage(page);
                return;
            }
        }
    }

    public void setCurrentPage(AbstractDialogPage page) {
        if (page == null || page == m_currentPage) {
            return;
        }
        if (m_currentPage != null) {
            m_history.push(m_currentPage);
        }
        showPage(page);
    }

    /** Sets the page that Next goes to, once, in place of the page after the current one. */
    public void setNextPage(AbstractDialogPage page) { m_nextPage = page; }
    public AbstractDialogPage getNextPage() { return m_nextPage; }

    private AbstractDialogPage pageAfter(AbstractDialogPage page) {
        int index = -1;
        for (int i = 0; i < m_pageList.getPageCount(); i++) {
            if (m_pageList.getPage(i) == page) {
                index = i;
            }
        }
        for (int i = index + 1; i < m_pageList.getPageCount(); i++) {
            if (m_pageList.getPage(i).isPageEnabled()) {
                return m_pageList.getPage(i);
            }
        }
        return null;
    }

    public void next() {
        AbstractDialogPage target = m_nextPage != null ? m_nextPage : pageAfter(m_currentPage);
        m_nextPage = null;
        setCurrentPage(target);
    }

    public void back() {
        if (!m_history.isEmpty()) {
            showPage(m_history.pop());
        }
    }

    private void showPage(AbstractDialogPage page) {
        AbstractDialogPage old = m_currentPage;
        if (old != null) {
            old.firePageEvent(PageEvent.PAGE_CLOSING);
        }
        if (m_added.add(page)) {
            page.initialize();
            page.addButtonListener(this::buttonEventFired);
            add(page, String.valueOf(System.identityHashCode(page)));
        }
        m_currentPage = page;
        m_pageChanges++;
        m_pageList.setCurrentPage(page);
        m_cards.show(this, String.valueOf(System.identityHashCode(page)));
        if (old != null) {
            old.firePageEvent(PageEvent.PAGE_CLOSED);
        }
        boolean last = pageAfter(page) == null;
        m_buttons.get(ButtonNames.BACK).setEnabled(!m_history.isEmpty());
        m_buttons.get(ButtonNames.NEXT).setEnabled(!last);
        m_buttons.get(ButtonNames.FINISH).setEnabled(last);
        if (page instanceof AbstractWizardPage) {
            ((AbstractWizardPage) page).setupWizardButtons();
        }
        page.firePageEvent(PageEvent.PAGE_OPENED);
        if (m_pageChangeListener != null) {
            m_pageChangeListener.pageChanged(page);
        }
        revalidate();
        repaint();
        page.focusDefaultFocusComponent();
    }

    /** Carries out a page's request on a button: show, hide, enable, disable, text, focus, default. */
    private void buttonEventFired(ButtonEvent e) {
        AbstractButton b = m_buttons.get(e.getButtonName());
        if (b == null) {
            return;
        }
        JRootPane root = SwingUtilities.getRootPane(this);
        switch (e.getID()) {
            case ButtonEvent.SHOW_BUTTON: b.setVisible(true); break;
            case ButtonEvent.HIDE_BUTTON: b.setVisible(false); break;
            case ButtonEvent.ENABLE_BUTTON: b.setEnabled(true); break;
            case ButtonEvent.DISABLE_BUTTON: b.setEnabled(false); break;
            case ButtonEvent.CHANGE_BUTTON_TEXT: b.setText(e.getUserObject()); break;
            case ButtonEvent.CHANGE_BUTTON_TOOLTIP: b.setToolTipText(e.getUserObject()); break;
            case ButtonEvent.CHANGE_BUTTON_FOCUS: b.requestFocusInWindow(); break;
            case ButtonEvent.SET_DEFAULT_BUTTON:
                if (root != null && b instanceof JButton) root.setDefaultButton((JButton) b);
                break;
            case ButtonEvent.CLEAR_DEFAULT_BUTTON:
                if (root != null) root.setDefaultButton(null);
                break;
            default: break;
        }
    }
}
