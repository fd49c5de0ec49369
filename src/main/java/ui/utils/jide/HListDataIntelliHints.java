package ui.utils.jide;

import com.jidesoft.hints.AbstractListIntelliHints;
import com.jidesoft.swing.Sticky;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.JTextComponent;

import ui.frmwork.resource.HResource;
import ui.utils.HSystem;
import ui.utils.swing.HIconListSelectionModel;
import ui.utils.swing.list.HList;
import ui.utils.swing.renderer.HIconListRenderer;

/**
 * This class provides IntelliHints for a text component from a list of strings.
 *
 * @see com.jidesoft.hints.ListDataIntelliHints
 */
public class HListDataIntelliHints<T> extends AbstractListIntelliHints {

    private boolean m_caseSensitive = false;
    private boolean m_contains = true;
    /**
     * When the matching list is set, index i of it selects index i here. It must not be longer
     * than this list.
     */
    private List<String> m_completionList;
    private List<String> m_matchingList;

    private HashMap<Object, Icon> m_icons;
    private HashMap<Object, Boolean> m_enabled;
    private JList m_list;

    /**
     * Creates a HListDataIntelliHints intelliHints provider.
     *
     * @param comp     JTextComponent to observe.
     * @param keywords List containing the keywords.
     */
    public HListDataIntelliHints(JTextComponent comp, List<String> keywords) {
        this(comp, keywords, null, null, null);
    }

    public HListDataIntelliHints(JTextComponent comp, List<String> keywords, List<String> matchTo, HashMap<Object, Icon> icons) {
        this(comp, keywords, matchTo, icons, null);
    }

    public HListDataIntelliHints(JTextComponent comp, List<String> keywords, List<String> matchTo, HashMap<Object, Icon> icons, HashMap<Object, Boolean> enabled) {
        super(comp);
        // setCompletionList dereferences m_list, so this must run first.
        _init();
        setCompletionList(keywords, matchTo, icons, enabled);
    }

    private void _init() {
        showHints(true);
        m_list = getList();
    }

    @Override
    public JComponent createHintsComponent() {
        if (HSystem.upgradeLookAndFeel()) {
            JPanel container = new JPanel(new BorderLayout());
            m_list = createList();
            new Sticky(m_list);
            JScrollPane pane = new JScrollPane(m_list);
            m_list.setFocusable(false); // this is to prevent the list from requesting focus (E.g. it can occur when
            // scrolling or hovering)
            pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            pane.setBorder(BorderFactory.createEmptyBorder());
            pane.getVerticalScrollBar().setFocusable(false);
            pane.getHorizontalScrollBar().setFocusable(false);
            container.add(pane, BorderLayout.CENTER);
            return container;
        }

        return super.createHintsComponent();
    }


    @Override
    protected JList getList() {
        if (HSystem.upgradeLookAndFeel()) {
            return m_list;
        }
        return super.getList();
    }

    public List<String> getCompletionList() {
        return m_completionList;
    }

    public List<String> getMatchingList() {
        return m_matchingList;
    }

    public HashMap<Object, Icon> getIcons() {
        return m_icons;
    }

    public HashMap<Object, Boolean> getEnabled() {
        return m_enabled;
    }

    /**
     * Sets a completion list for this intelliHints provider.
     * This list represent elements that are compared with user input text and shown if they match.
     *
     * @param completionList List of all possible values that could match.
     */
    public void setCompletionList(List<String> completionList) {
        setCompletionList(completionList, null, null, null);
    }

    public void setCompletionList(List<String> completionList, HashMap<Object, Icon> icons) {
        setCompletionList(completionList, null, icons, null);

    }

    public void setCompletionList(List<String> completionList, List<String> matchTo, HashMap<Object, Icon> icons) {
        setCompletionList(completionList, matchTo, icons, null);
    }

    public void setCompletionList(List<String> completionList, HashMap<Object, Icon> icons, HashMap<Object, Boolean> enabled) {
        setCompletionList(completionList, null, icons, enabled);
    }

    public void setCompletionList(List<String> completionList, List<String> matchTo, HashMap<Object, Icon> icons, HashMap<Object, Boolean> enabled) {
        // clear() empties the previously stored lists in place. They are copies held here,
        // so the caller's list objects are left untouched.
        clear();
        // The renderer is replaced on every call. The selection model is replaced only when
        // enabled is non-null, so otherwise the previous model stays.
        m_list.setCellRenderer(new HIconListRenderer(icons, enabled));
        if (enabled != null) {
            m_list.setSelectionModel(new HIconListSelectionModel(m_list, enabled));
        }
        m_completionList = (completionList == null) ? null : new ArrayList<String>(completionList);
        m_matchingList = (matchTo == null) ? null : new ArrayList<String>(matchTo);
        m_icons = icons;
        m_enabled = enabled;
        // Hints are re-shown only if the text component has focus.
        if (getTextComponent() != null && getTextComponent().hasFocus()) {
            showHints(true);
        }
    }

    public boolean updateHints(Object context) {
        // Null or whitespace-only input returns false and leaves the list data untouched.
        // Non-blank text is used untrimmed, so leading spaces count.
        if (context != null && !context.toString().trim().isEmpty()) {
            String typed = context.toString();

            // in case the filtering is not case sensitive, all characters are translated to lowercase
            if (!isCaseSensitive()) {
                // compare lowercases the entry to match.
                typed = typed.toLowerCase();
            }

            List<String> possible = new ArrayList<String>();

            // Entries of the matching list are tested, but the completion text at the same index
            // is shown. For example, matchTo ["ny", "new york"] with both completions "New York"
            // yields a single hint.
            if (getMatchingList() != null) {
                int i = 0;
                for (String o : getMatchingList()) {
                    if (compare(typed, o)) {
                        if (!possible.contains(m_completionList.get(i))) {
                            possible.add(m_completionList.get(i));
                        }
                    }
                    i++;
                }
            } else {
                List<String> completionList = getCompletionList();
                if (completionList != null) {
                    for (String o : completionList) {
                        if (compare(typed, o)) {
                            if (!possible.contains(o)) {
                                possible.add(o);
                            }
                        }
                    }
                } else {
                    // Without a completion list, the list data is not updated.
                    return false;
                }
            }
            Object[] objects = possible.toArray();
            setListData(objects);
            return objects.length > 0;
        }

        // no text available or it was cut by the user. Nothing to do
        return false;
    }

    @Override
    public void showHints(boolean autoComplete) {
        // The list UI is refreshed before showing under the upgraded look and feel.
        if (HSystem.upgradeLookAndFeel() && getList() != null) {
            getList().updateUI();
        }
        super.showHints(autoComplete);
    }

    protected boolean compare(String typed, String text) {
        boolean match = false;

        // A null entry is treated as empty. Since updateHints passes at least one character, it
        // never matches.
        final String listEntry = (text == null) ? "" : text;

        final int substringLen = typed.length();
        // An entry shorter than the typed text never matches. This also keeps the substring call
        // below in range.
        if (substringLen <= listEntry.length()) {
            if (isContains()) {
                if (!isCaseSensitive()) {
                    if (listEntry.toLowerCase().contains(typed)) {
                        match = true;
                    }
                } else {
                    if (listEntry.contains(typed)) {
                        match = true;
                    }
                }
            } else {
                if (!isCaseSensitive()) {
                    // Prefix mode. For example, typed "ab" matches entry "AbC" because "Ab" equals
                    // it ignoring case.
                    if (typed.equalsIgnoreCase(listEntry.substring(0, substringLen))) {
                        match = true;
                    }
                } else {
                    if (listEntry.startsWith(typed)) {
                        match = true;
                    }
                }
            }
        }
        return match;
    }

    public boolean isCaseSensitive() {
        return m_caseSensitive;
    }

    public void setCaseSensitive(boolean caseSensitive) {
        m_caseSensitive = caseSensitive;
    }

    public boolean isContains() {
        return m_contains;
    }

    /**
     * Sets if the pattern matching should equal the beginning of the strings or if the pattern just has to be contained
     * in the string. By default it is set to true: the pattern may match any part of the string.
     *
     * @param contains if true the pattern may match any part of the string, if <code>false
     *                 </code> the pattern must equal the beginning of the strings.
     */
    public void setContains(boolean contains) {
        m_contains = contains;
    }

    /**
     * @param item  is the String to create usage hints for.
     * @param exact should be <code><b>false</b></code>, if it shall be determined, if the String fully or partly
     *              matches any entry or not, and <code><b>true</b></code>, if the String has to match fully.
     * @return true if the String has at least one hint.
     */
    public boolean contains(String item, boolean exact) {
        // Always case-sensitive, and ignores the contains and case settings. Throws
        // NullPointerException if no completion list was set.
        for (String str : m_completionList) {
            if (exact) {
                if (str.equals(item)) {
                    return true;
                }
            } else {
                if (str.contains(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void hide() {
        // Public way to close the hints popup.
        super.hideHintsPopup();
    }

    @Override
    protected void hideHintsPopup() {
        super.hideHintsPopup();
    }

    public void clear() {
        if (m_completionList != null) {
            m_completionList.clear();
        }

        if (m_matchingList != null) {
            m_matchingList.clear();
        }

        if (m_list != null) {
            m_list.removeAll();
            m_list.setListData(new Object[0]);
            // The anchor and lead are reset to -1 so no old index carries into new data.
            m_list.getSelectionModel().setAnchorSelectionIndex(-1);
            m_list.getSelectionModel().setLeadSelectionIndex(-1);
            m_list.getSelectionModel().clearSelection();
        }

    }

    @Override
    protected JList createList() {
        return new HList((HResource) null) {
            @Override
            public int getVisibleRowCount() {
                int size = getModel().getSize();
                // The popup shows only as many rows as there are items, capped at the default.
                return (size < super.getVisibleRowCount()) ? size : super.getVisibleRowCount();
            }

            @Override
            public Dimension getPreferredScrollableViewportSize() {
                if (getModel().getSize() == 0) {
                    // An empty model yields a zero-size viewport, so the popup collapses.
                    return new Dimension(0, 0);
                } else {
                    return super.getPreferredScrollableViewportSize();
                }
            }
        };
    }

}
