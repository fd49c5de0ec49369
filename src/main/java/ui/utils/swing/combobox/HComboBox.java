package ui.utils.swing.combobox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.icon.HIcon;
import ui.resource.utils.HResourceUtils;
import ui.utils.swing.HToolTipUtils;
import ui.utils.swing.combobox.helper.HComboBoxRenderer;
import ui.utils.swing.label.HLabel;

/**
 * The application's combo box. It carries a resource (its name and tooltip), shows its items
 * through {@link #getCaption(Object)} and {@link #getIconForObject(Object)}, and keeps the label
 * that names it enabled and shown along with it.
 */
public class HComboBox<E> extends JComboBox<E> implements iResourceComponent {

    /** An item that can be greyed out or marked invalid on its own. */
    public interface CanEnable {
        boolean isEnabled();

        void setEnabled(boolean enabled);

        boolean isInvalid();
    }

    /** The default renderer of this combo box, shown with its captions and icons. */
    public class HComboRenderer extends HComboBoxRenderer {
        public HComboRenderer() {
            super(HComboBox.this);
        }
    }

    private HResource m_resource;
    private HLabel m_sharedComponent;

    public HComboBox(HResource resource) {
        this(null, resource);
    }

    public HComboBox(String name, HResource resource) {
        super();
        if (name != null)
            setName(name);
        setResource(resource);
        setRenderer(new HComboRenderer());
    }

    public HComboBox(String name, Iterator<? extends E> items, HResource resource) {
        this(name, resource);
        setItems(items);
    }

    public HComboBox(String name, E[] items, HResource resource) {
        this(name, resource);
        if (items != null) {
            for (E item : items)
                addItem(item);
        }
    }

    public void setResource(HResource resource) {
        m_resource = resource;
        if (resource != null) {
            setName(resource.getEnumName());
            setToolTipText(HResourceUtils.getDescription(resource));
        }
    }

    @Override
    public HResource getResource() {
        return m_resource;
    }

    @Override
    public void setToolTipText(String text) {
        super.setToolTipText(HToolTipUtils.processToolTipText(text));
    }

    /** Adds every item of the iterator, after the items already there. */
    public void setItems(Iterator<? extends E> items) {
        if (items == null)
            return;
        while (items.hasNext())
            addItem(items.next());
    }

    /** Removes every item. */
    public void clear() {
        removeAllItems();
    }

    public boolean containsItem(Object item) {
        for (int i = 0; i < getItemCount(); i++) {
            Object o = getItemAt(i);
            if (o == null ? item == null : o.equals(item))
                return true;
        }
        return false;
    }

    public Collection<Object> getAllItems() {
        List<Object> items = new ArrayList<>(getItemCount());
        for (int i = 0; i < getItemCount(); i++)
            items.add(getItemAt(i));
        return items;
    }

    /** The selected item as text (the typed text while the box is edited), or null. */
    public String getSelectedValue() {
        Object o = getSelectedItem();
        return o == null ? null : o.toString();
    }

    /** The text that the popup list shows for an item. */
    public String getCaption(Object value) {
        return value == null ? "" : value.toString();
    }

    /** The text that the box shows for its selected item. */
    public String getSelectedCaption(Object value) {
        return getCaption(value);
    }

    /** The icon shown beside an item; none by default. */
    public HIcon getIconForObject(Object value) {
        return null;
    }

    /** The label that names this box; it is enabled and shown with the box. */
    public void setSharedComponent(HLabel label) {
        m_sharedComponent = label;
        if (label != null)
            label.setEnabled(isEnabled());
    }

    public HLabel getLabelComponent() {
        return m_sharedComponent;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (m_sharedComponent != null)
            m_sharedComponent.setEnabled(enabled);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (m_sharedComponent != null)
            m_sharedComponent.setVisible(visible);
    }
}
