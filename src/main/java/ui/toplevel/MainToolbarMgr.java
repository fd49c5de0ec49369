package ui.toplevel;

import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ui.views.BaseTab;

/**
 * The tool bar of a tab: a combo box choosing the tab's window layout among its built-in layouts
 * and the user's saved ones.
 */
public class MainToolbarMgr {
    private final BaseTab m_tab;
    private final JPanel m_toolBar = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 1));
    private final JComboBox<String> m_layoutComboBox = new JComboBox<>();
    private String m_currentLayout;
    private boolean m_updating;

    public MainToolbarMgr(BaseTab tab) {
        m_tab = tab;
        m_toolBar.add(new JLabel("Layout:"));
        m_toolBar.add(m_layoutComboBox);
        m_layoutComboBox.setName("layout_combo");
        m_layoutComboBox.addActionListener(e -> {
            Object name = m_layoutComboBox.getSelectedItem();
            if (!m_updating && name != null && !name.equals(m_currentLayout)) {
                selectLayout((String) name);
            }
        });
        updateLayoutComboBox();
    }

    public JPanel getToolBar() {
        return m_toolBar;
    }

    /** @return the name of the layout last chosen, or null */
    public String getCurrentLayout() {
        return m_currentLayout;
    }

    /** Switch the tab to the named layout (built-in or saved). */
    public void selectLayout(String name) {
        String state;
        if (m_tab.getLayoutNames().contains(name)) {
            state = m_tab.getDefaultLayout();
        } else {
            state = MainWindowUtils.getWindowLayoutsMgr().getLayout(name);
        }
        if (state == null) {
            return;
        }
        m_tab.getDockingHolder().setLayoutState(state, name);
        m_currentLayout = name;
        updateLayoutComboBox();
    }

    /** Forget the named layout in the tool bar; a removed current layout leaves none chosen. */
    public void removeLayout(String name) {
        if (name.equals(m_currentLayout)) {
            m_currentLayout = null;
        }
        m_updating = true;
        m_layoutComboBox.removeItem(name);
        m_updating = false;
    }

    /** Refill the combo box from the built-in and saved layouts. */
    public void updateLayoutComboBox() {
        ArrayList<String> names = new ArrayList<>(m_tab.getLayoutNames());
        names.addAll(m_tab.getCustomLayoutNames());
        if (m_currentLayout != null && !names.contains(m_currentLayout)) {
            m_currentLayout = null;
        }
        m_updating = true;
        m_layoutComboBox.setModel(new DefaultComboBoxModel<>(names.toArray(new String[0])));
        m_layoutComboBox.setSelectedItem(m_currentLayout);
        m_updating = false;
    }

    /** Note that the layout was saved under a name and is now the current one. */
    public void setCurrentLayout(String name) {
        m_currentLayout = name;
        updateLayoutComboBox();
    }
}
