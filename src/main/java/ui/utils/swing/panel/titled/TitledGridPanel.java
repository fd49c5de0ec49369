package ui.utils.swing.panel.titled;

import ui.dlg.common.gridpanel.GridPanel;
import ui.utils.swing.border.HTitledBorder;

/**
 * A grid panel framed by the application's titled border (title with a line under it, content indented).
 */
public class TitledGridPanel extends GridPanel {

    public TitledGridPanel(String title) {
        super(new HTitledBorder(title), DEFAULT_INSETS);
    }
}
