/*
 * Wraps a list of selectable objects in a scroll pane inside a searchable panel. Each Selectable
 * is drawn by its name and icon, and the platform's popup trigger opens a menu that the subclass
 * fills. Filtering runs through m_listFilterable, which copies the text of its own field into the
 * list's filter field while filters are applied. List selections reach m_selection only after
 * initSelection has been called, and only while that field is not null.
 */
package ui.dlg.common.selectablepanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.event.ListSelectionEvent;

import com.jidesoft.grid.QuickFilterField;

import ui.data.PAHighlight;
import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.dlg.common.Filterable;
import ui.frmwork.resource.HResource;
import ui.utils.swing.list.HList;

/**
 * Searchable panel around a list of selectable objects. Subclasses fill the list model in
 * initSelectableList and map list indices to objects in getObject.
 */
public abstract class SelectableListPanel extends AbstractSearchablePanel
{
    protected HList<Object> m_list;
    protected JScrollPane m_scrollPane;
    /**
     * This class never assigns m_selection or m_highlight, so selections are handed on only once a
     * subclass sets m_selection.
     */
    protected SelectionMgr m_selection;
    protected PAHighlight m_highlight;

    public SelectableListPanel(HResource resource)
    {
        super(resource);
        m_list = new HList<>(resource);
        m_list.setCellRenderer(new DefaultListCellRenderer()
        {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus)
            {
                // A Selectable is shown by its name rather than by its toString; any other value
                // is passed to the default renderer unchanged.
                super.getListCellRendererComponent(list, value instanceof Selectable ? ((Selectable) value).getName() : value,
                        index, isSelected, cellHasFocus);
                // The icon is set for every cell, null included, because the one renderer
                // component is reused for all cells and would otherwise keep the icon of the
                // previous cell.
                setIcon(value instanceof Selectable ? getIconForObject((Selectable) value) : null);
                return this;
            }
        });
        m_list.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mousePressed(MouseEvent e)
            {
                popup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e)
            {
                popup(e);
            }

            // Both press and release are checked because the popup trigger comes on press on some
            // platforms and on release on others.
            private void popup(MouseEvent e)
            {
                if (e.isPopupTrigger())
                {
                    // A new menu is built on every trigger, and an empty one is not shown, so a
                    // subclass that adds nothing gets no popup.
                    JPopupMenu popup = new JPopupMenu();
                    initPopup(popup);
                    if (popup.getComponentCount() > 0)
                    {
                        popup.show(m_list, e.getX(), e.getY());
                    }
                }
            }
        });
        m_scrollPane = new JScrollPane(m_list);
        add(m_scrollPane, BorderLayout.CENTER);
    }

    /** @return the object at the index of the list model */
    public abstract Selectable getObject(int index);

    /** Fills the list model from the objects and installs it with setModel. */
    protected abstract void initSelectableList(Iterator objIter);

    /** Scrolls the list so the object shows. */
    protected abstract void makeVisible(Selectable object);

    protected abstract void initPopup(JPopupMenu menu);

    public abstract Icon getIconForObject(Selectable obj);

    /** Filters the list by the text of the search panel's field while the search shows. */
    private final Filterable m_listFilterable = new Filterable()
    {
        // This field belongs to the filterable, not to the list; searchTextChanged copies its text
        // into the list's own filter field.
        private final QuickFilterField m_field = new QuickFilterField();
        // When false, an empty text is pushed instead, so the list shows unfiltered while the
        // typed text stays in the field.
        private boolean m_applied = true;

        @Override
        public QuickFilterField getFilterField()
        {
            return m_field;
        }

        @Override
        public void setFiltersApplied(boolean applied)
        {
            m_applied = applied;
            // Re-applies the text at once so switching filters on or off takes effect without new
            // typing; the event argument is not read, so null is passed.
            searchTextChanged(null);
        }

        @Override
        public int getMatchCount()
        {
            return m_list.getModel().getSize();
        }

        @Override
        public void searchTextChanged(PropertyChangeEvent evt)
        {
            m_list.getFilterField().setSearchingText(m_applied ? m_field.getSearchingText() : "");
        }
    };

    @Override
    public Filterable getFilterable()
    {
        return m_listFilterable;
    }

    public HList<Object> getList()
    {
        return m_list;
    }

    /**
     * Raw types let any ListModel be installed into the HList of Object.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected void setModel(ListModel model)
    {
        m_list.setModel(model);
    }

    /** Builds the list from the objects. */
    public void initList(Iterator objIter)
    {
        initSelectableList(objIter);
    }

    /** Hands list selections to the selection manager, when there is one. */
    protected void initSelection()
    {
        // Only settled changes are handed on, not those made while the user is still dragging;
        // each call of initSelection adds one more listener.
        m_list.addListSelectionListener((ListSelectionEvent e) ->
        {
            if (!e.getValueIsAdjusting() && m_selection != null)
            {
                m_selection.replace(getSelectedModelObjects().iterator(), this);
            }
        });
    }

    /** @return the selected objects, in list order */
    public ArrayList<Selectable> getSelectedModelObjects()
    {
        ArrayList<Selectable> objects = new ArrayList<>();
        // Values that are not Selectable are skipped, so the result can be shorter than the number
        // of selected indices.
        for (Object o : m_list.getSelectedValuesList())
        {
            if (o instanceof Selectable)
            {
                objects.add((Selectable) o);
            }
        }
        return objects;
    }

    /** @return the first selected object, or null */
    public Selectable getSelectedObject()
    {
        Object o = m_list.getSelectedValue();
        return o instanceof Selectable ? (Selectable) o : null;
    }
}
