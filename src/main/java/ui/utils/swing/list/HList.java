/*
 * Two models are kept: the full model with every element, and the model the JList shows, which is
 * either the full model itself or a filtered copy built by applyFilter. Filtering starts only when
 * getFilterField creates the field; from then on the full model is listened to and refiltered on
 * each change. Typing goes from the document listener to applyFilter, then to super.setModel, and
 * last to a property change. Matching is case-insensitive against the renderer's label text.
 */
package ui.utils.swing.list;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.resource.utils.HResourceUtils;
import ui.utils.swing.HToolTipUtils;

/**
 * The application's list. It carries a resource (its name and tooltip) and has a filter field:
 * while the field holds text, the list shows only the elements whose shown text contains it.
 */
public class HList<E> extends JList<E> implements iResourceComponent {

    /** The property that the filter field fires when its text changes. */
    public static final String PROPERTY_SEARCH_TEXT = "searchText";

    private HResource m_resource;
    /**
     * getModel is not overridden, so it returns the shown model, which may be a filtered copy of
     * this one.
     */
    private ListModel<E> m_fullModel;
    private FilterField m_filterField;
    /**
     * Attached to the full model only once a filter field exists; any change rebuilds the shown
     * copy.
     */
    private final ListDataListener m_fullModelListener = new ListDataListener() {
        @Override
        public void intervalAdded(ListDataEvent e) {
            applyFilter();
        }

        @Override
        public void intervalRemoved(ListDataEvent e) {
            applyFilter();
        }

        @Override
        public void contentsChanged(ListDataEvent e) {
            applyFilter();
        }
    };

    public HList(HResource resource) {
        super();
        m_fullModel = getModel();
        setResource(resource);
    }

    public HList(E[] items, HResource resource) {
        super(items);
        m_fullModel = getModel();
        setResource(resource);
    }

    public HList(Vector<? extends E> items, HResource resource) {
        super(items);
        m_fullModel = getModel();
        setResource(resource);
    }

    public HList(ListModel<E> model, HResource resource) {
        super(model);
        m_fullModel = model;
        setResource(resource);
    }

    public void setResource(HResource resource) {
        m_resource = resource;
        if (resource != null) {
            setName(resource.getEnumName());
            // The tooltip is the resource's description, passed through the tooltip processing.
            setToolTipText(HToolTipUtils.processToolTipText(HResourceUtils.getDescription(resource)));
        }
    }

    @Override
    public HResource getResource() {
        return m_resource;
    }

    /** Sets the colors of the list from the look and feel; called whenever its UI is updated. */
    protected void setColors() {
        setBackground(javax.swing.UIManager.getColor("List.background"));
        setForeground(javax.swing.UIManager.getColor("List.foreground"));
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // Runs after super.updateUI so the colours follow the look and feel just installed.
        setColors();
    }

    /** Sets the list's elements; a filter in force applies to them. */
    @Override
    public void setModel(ListModel<E> model) {
        // Detaching stops the old model from refiltering this list.
        if (m_fullModel != null && m_fullModelListener != null)
            m_fullModel.removeListDataListener(m_fullModelListener);
        m_fullModel = model;
        if (m_fullModel != null && m_filterField != null)
            m_fullModel.addListDataListener(m_fullModelListener);
        // The new model is installed here via super.setModel, either unchanged or as a filtered
        // copy.
        applyFilter();
    }

    /** Every element, the ones the filter hides included. */
    public List<E> getAllElements() {
        // Reads the full model, not the shown one.
        List<E> all = new ArrayList<>();
        if (m_fullModel != null) {
            for (int i = 0; i < m_fullModel.getSize(); i++)
                all.add(m_fullModel.getElementAt(i));
        }
        return all;
    }

    /** The field whose text filters the list; it fires {@link #PROPERTY_SEARCH_TEXT} on a change. */
    public FilterField getFilterField() {
        // Lazily created once; later calls return the same field.
        if (m_filterField == null) {
            m_filterField = new FilterField();
            if (m_fullModel != null)
                m_fullModel.addListDataListener(m_fullModelListener);
        }
        return m_filterField;
    }

    private void applyFilter() {
        String filter = m_filterField == null ? null : m_filterField.getSearchingText();
        // A blank filter such as "  " restores the full model. The reference check skips
        // re-setting a model already shown, because JList.setModel clears the selection.
        if (filter == null || filter.trim().isEmpty() || m_fullModel == null) {
            if (m_fullModel != null && super.getModel() != m_fullModel)
                super.setModel(m_fullModel);
            return;
        }
        // For a filter of " Ab ", "ab" is searched for, so "Tab" matches and "Tub" does not.
        String f = filter.trim().toLowerCase();
        // Captured before super.setModel clears the selection, then restored if the value is still
        // shown.
        E selected = getSelectedValue();
        // A new copy is built on every pass, so edits to it never reach the full model.
        DefaultListModel<E> shown = new DefaultListModel<>();
        for (int i = 0; i < m_fullModel.getSize(); i++) {
            E e = m_fullModel.getElementAt(i);
            // i is the index in the full model, not in the shown copy.
            String text = getShownText(e, i);
            if (text != null && text.toLowerCase().contains(f))
                shown.addElement(e);
        }
        super.setModel(shown);
        // contains uses equals, and setSelectedValue selects the first equal element when there
        // are duplicates.
        if (selected != null && shown.contains(selected))
            setSelectedValue(selected, true);
    }

    /** The text that the cell renderer shows for an element. */
    private String getShownText(E element, int index) {
        if (getCellRenderer() != null) {
            // The renderer is called as unselected and unfocused just to read its text; renderers
            // that are not JLabels fall back to toString.
            Component c = getCellRenderer().getListCellRendererComponent(this, element, index, false, false);
            if (c instanceof JLabel)
                return ((JLabel) c).getText();
        }
        return element == null ? null : element.toString();
    }

    /** A text field that filters the list it belongs to. */
    public class FilterField extends JPanel {
        private final JTextField m_textField = new JTextField(12);

        FilterField() {
            super(new BorderLayout());
            setOpaque(false);
            add(m_textField, BorderLayout.CENTER);
            // The name is read once at creation, so it is "<enum name>_SEARCH_FIELD" when a
            // resource was set beforehand.
            if (HList.this.getName() != null)
                m_textField.setName(HList.this.getName() + "_SEARCH_FIELD");
            m_textField.getDocument().addDocumentListener(new DocumentListener() {
                private String m_old = "";

                // The list is refiltered before the property fires, so listeners see the filtered
                // list. m_old starts empty and holds the previous text.
                private void changed() {
                    String text = m_textField.getText();
                    applyFilter();
                    firePropertyChange(PROPERTY_SEARCH_TEXT, m_old, text);
                    m_old = text;
                }

                @Override
                public void insertUpdate(DocumentEvent e) {
                    changed();
                }

                @Override
                public void removeUpdate(DocumentEvent e) {
                    changed();
                }

                @Override
                public void changedUpdate(DocumentEvent e) {
                    changed();
                }
            });
        }

        public JTextField getTextField() {
            return m_textField;
        }

        public String getSearchingText() {
            return m_textField.getText();
        }

        public void setSearchingText(String text) {
            // setText fires document events, so this also filters the list and fires the property
            // change.
            m_textField.setText(text);
        }
    }
}
