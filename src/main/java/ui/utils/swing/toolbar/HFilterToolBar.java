package ui.utils.swing.toolbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

import ui.icon.HIcon;
import ui.utils.swing.checkbox.FilterCheckBox;
import ui.views.BaseTab;

/**
 * A tool bar of filter check boxes with a "show / hide all" button in front: the button selects every
 * filter when one is off, else clears them all, then calls onShowHideAll() so the owner refilters.
 */
public class HFilterToolBar extends HToolBar {
    private final List<FilterCheckBox> m_filters = new ArrayList<FilterCheckBox>();
    private final AbstractButton m_showHideButton;

    public HFilterToolBar(String name, BaseTab tab) {
        super(name, null, tab);
        m_showHideButton = createButton("show_hide_all", HIcon.EXPAND, "Show / Hide All", null);
        m_showHideButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showHideAll();
            }
        });
    }

    /** Adds a filter at the end of the bar. */
    public void addFilterCheckBox(FilterCheckBox checkBox) {
        m_filters.add(checkBox);
        getLastCommandBar().add(checkBox);
        updateToolbar();
    }

    public AbstractButton getShowHideButton() {
        return m_showHideButton;
    }

    private void showHideAll() {
        boolean allSelected = true;
        for (FilterCheckBox f : m_filters) {
            if (!f.isSelected()) {
                allSelected = false;
                break;
            }
        }
        for (FilterCheckBox f : m_filters) {
            if (f.isVisible()) {
                f.setSelected(!allSelected);
                f.updateFilter();
            }
        }
        onShowHideAll();
    }

    /** Called after the show / hide all button changed the filters. */
    public void onShowHideAll() {
    }
}
