package ui.utils.swing.text;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;

/**
 * A read-only editor pane for html text or a page, that opens clicked links in the browser.
 */
public class HEditorPane extends JEditorPane implements iResourceComponent {

    private final HResource m_resource;

    /** Shows the page at url (a file path or a URL). */
    public HEditorPane(String url, HResource resource) throws IOException {
        m_resource = resource;
        init();
        setPage(url.contains(":/") ? new URL(url) : new java.io.File(url).toURI().toURL());
    }

    public HEditorPane(String type, String text, HResource resource) {
        super(type, text);
        m_resource = resource;
        init();
    }

    private void init() {
        if (m_resource != null)
            setName(m_resource.getEnumName());
        setEditable(false);
        addHyperlinkListener(e -> {
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null
                && Desktop.isDesktopSupported()) {
                try {
                    Desktop.getDesktop().browse(e.getURL().toURI());
                } catch (Exception ex) {
                    // no browser: the link stays unopened
                }
            }
        });
    }

    /** Whether the pane's font and colours apply to html text that sets none. */
    public void setHonorDisplayProperties(boolean isHonor) {
        putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, isHonor);
    }

    @Override
    public HResource getResource() {
        return m_resource;
    }
}
