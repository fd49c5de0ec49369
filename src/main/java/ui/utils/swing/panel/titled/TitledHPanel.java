package ui.utils.swing.panel.titled;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import ui.utils.swing.border.HTitledBorder;
import ui.utils.swing.panel.HPanel;

/**
 * A panel showing one content component under the application's titled border.
 */
public class TitledHPanel extends HPanel {

    public TitledHPanel(String title, JComponent content) {
        this(title, content, true, true);
    }

    /**
     * @param indent   indent the content under the title
     * @param showLine draw the line under the title
     */
    public TitledHPanel(String title, JComponent content, boolean indent, boolean showLine) {
        super(new BorderLayout());
        setBorder(new HTitledBorder(title, indent, showLine));
        setOpaque(false);
        if (content != null) {
            add(content, BorderLayout.CENTER);
        }
    }
}
