/*
 * A JTextArea holding an HResource; when the resource is non-null the area's component name is its
 * enum name, and getResource returns it as given.
 */
package ui.utils.swing.text;

import javax.swing.JTextArea;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;

/**
 * A text area that carries a resource.
 */
public class HTextArea extends JTextArea implements iResourceComponent {

    private final HResource m_resource;

    public HTextArea(HResource resource) {
        m_resource = resource;
        if (resource != null)
            setName(resource.getEnumName());
    }

    @Override
    public HResource getResource() {
        return m_resource;
    }
}
