/*
 * A JFormattedTextField that holds an HResource, takes the resource's enum name as its component
 * name and its description as tooltip, and keeps an optional label's enabled state in step with
 * its own.
 */
package ui.utils.swing.text;

import javax.swing.JFormattedTextField;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.resource.utils.HResourceUtils;
import ui.utils.swing.label.HLabel;

/**
 * A formatted text field that carries a resource and follows its naming label.
 */
public class HFormattedTextField extends JFormattedTextField implements iResourceComponent {

    private final HResource m_resource;
    private HLabel m_sharedComponent;

    public HFormattedTextField(Object value, HResource resource) {
        super(value);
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

    /**
     * Setting the label does not copy the field's current enabled state to it; the label follows
     * only from the next setEnabled call.
     */
    public void setSharedComponent(HLabel label) {
        m_sharedComponent = label;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (m_sharedComponent != null)
            m_sharedComponent.setEnabled(enabled);
    }
}
