package ui.utils.swing.text;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.UIManager;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;

/**
 * HTML text that looks like a label but takes the focus, so it can be selected and copied and a
 * screen reader reads it.
 */
public class HFocusableLabel extends JEditorPane implements iResourceComponent {

    private final HResource m_resource;

    public HFocusableLabel(String text, HResource resource) {
        super("text/html", text);
        m_resource = resource;
        if (resource != null)
            setName(resource.getEnumName());
        setEditable(false);
        setFocusable(true);
        setOpaque(false);
        putClientProperty(HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        setBorder(BorderFactory.createEmptyBorder());
        setFont(UIManager.getFont("Label.font"));
        setForeground(UIManager.getColor("Label.foreground"));
    }

    @Override
    public HResource getResource() {
        return m_resource;
    }
}
