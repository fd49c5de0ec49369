/*
 * A tabbed pane with tabs on top that shows the toolbar registered for the selected tab as the tab
 * area's trailing component. Toolbars are stored by title: the addTab and insertTab overloads
 * register them, setTitleAt copies them to the new title, and removeTabAt drops them.
 * processTabSelected is reached through the inherited change listener and swaps the trailing
 * component on each selection change, so tabs with equal titles share one toolbar.
 */
package ui.utils.swing.tabbedpane;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.SwingConstants;

import ui.frmwork.resource.HResource;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.toolbar.HToolBar;

/**
 * TabbedPane that shows toolbars for different tabs
 */
public class HToolBarTabbedPane extends HTabbedPane {
    /**
     * Tab title to toolbar; only valid titles with non-null toolbars are stored.
     */
    private HashMap<String, HToolBar> m_tabToolBars = new HashMap<String, HToolBar>(2);

    public HToolBarTabbedPane(HResource resource) {
        this(false, resource);
    }

    public HToolBarTabbedPane(boolean border, HResource resource) {
        // Uses the inherited constructor with no owner, no editing and no closing, then places the
        // trailing toolbar after the tab buttons.
        super(SwingConstants.TOP, resource);
        setTabShape(3);
        setLayoutTrailingComponentBeforeButtons(false);
        setBorder(border ? HBorderUtils.createThickBorder() : SwingUtils.createEmptyBorder());
    }

    @Override
    public String getUIClassID() {
        // Swing looks this ID up in UIManager defaults when the UI is installed.
        return "HToolBarTabbedPaneUI";
    }

    public void addTab(String title, Component component, HToolBar toolBar, HResource resource) {
        super.addTab(title, component, resource);
        addToolBar(title, toolBar);
    }

    public void addTab(String title, Icon icon, Component component, HToolBar toolBar, HResource resource) {
        super.addTab(title, icon, component, resource);
        addToolBar(title, toolBar);
    }

    public void insertTab(String title, Icon icon, Component component, HToolBar toolBar, int index, HResource resource) {
        super.insertTab(title, icon, component, index, resource);
        addToolBar(title, toolBar);
    }

    @Override
    public void removeTabAt(int index) {
        // The title is read before removal, while the index still points to this tab.
        String title = getTitleAt(index);
        if (Strings.isValid(title)) {
            m_tabToolBars.remove(title);
        }
        super.removeTabAt(index);
    }

    public void addToolBar(String title, HToolBar toolBar) {
        if (!Strings.isValid(title) || toolBar == null) return;
        // Made transparent and given a 20-pixel left gap, a thin left separator line, then 13
        // pixels of left padding.
        toolBar.setOpaque(false);
        toolBar.setBorder(BorderFactory.createCompoundBorder(
                SwingUtils.createEmptyBorder(0, 20, 5, 0),
                BorderFactory.createCompoundBorder(
                        SwingUtils.createMatteBorder(0, 1, 0, 0, HColorUtils.getSyntheticaThinBorderColor()),
                        SwingUtils.createEmptyBorder(0, 13, 0, 5)
                )));
        m_tabToolBars.put(title, toolBar);
        // Adding the first tab fires the selection listener before this toolbar is registered, so
        // it is shown here when that tab is first and selected and no trailing component exists
        // yet.
        if (getTabIndex(title) == 0 && getSelectedIndex() == 0) {
            if (getTabTrailingComponent() == null) {
                setTabTrailingComponent(toolBar);
            }
        }
    }

    @Override
    public void processTabSelected(int index) {
        // An index of -1 means no tab is selected, so no toolbar is shown.
        if (index < 0) {
            setTabTrailingComponent(null); //remove trailing component
            return;
        }

        String title = getTitleAt(index);
        if (!Strings.isValid(title)) {
            setTabTrailingComponent(null); //remove trailing component
            return;
        }

        HToolBar toolBar = m_tabToolBars.get(title);
        // A tab without a registered toolbar clears the trailing area rather than keeping the
        // previous toolbar.
        setTabTrailingComponent(toolBar); //the tool bar could be null here, removing the old trailing component
    }

    @Override
    public void setTitleAt(int index, String title) {
        // The toolbar is looked up under the old title before the rename and is stored under the
        // new one.
        HToolBar toolBar = m_tabToolBars.get(getTitleAt(index));
        if (!(toolBar == null)) {
            m_tabToolBars.put(title, toolBar);
        }
        super.setTitleAt(index, title);
    }
}
