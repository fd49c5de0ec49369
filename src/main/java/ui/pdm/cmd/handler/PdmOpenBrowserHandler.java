/*
 * Opens a fixed URL in the system browser through HUtils, with no engine operation and no progress
 * task.
 */
package ui.pdm.cmd.handler;

import ui.pdm.cmd.handler.base.PdmBaseCommandHandler;
import ui.utils.HUtils;
import ui.views.BaseTab;

/**
 * Opens a web page in the system's browser.
 */
public class PdmOpenBrowserHandler extends PdmBaseCommandHandler {
    private final String m_title;
    private final String m_url;

    public PdmOpenBrowserHandler(BaseTab tab, String title, String url) {
        super(tab);
        m_title = title;
        m_url = url;
    }

    @Override
    public String getHandlerName() {
        // The title only labels the handler; the URL it opens is not part of the name.
        return "PdmOpenBrowserHandler(" + m_title + ")";
    }

    @Override
    protected void run() {
        HUtils.openURL(m_url);
    }
}
