/*
 * Lists every configuration entry as "key = value" lines in a read-only text area. The text is
 * rebuilt on each PAGE_OPENED event, so edits made on earlier pages appear.
 */
package ui.dlg.mig.mig7.pages;

import com.jidesoft.dialog.PageEvent;

import java.util.Map;

import javax.swing.JTextArea;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.mig.mig7.MigWizard;

/**
 * Lists the choices made on the pages before, as they are each time the page opens.
 */
public class MigSummaryPage extends AbstractMigPage {

    /**
     * Made once with the page, so the listener and any rebuilt content share this one area.
     */
    private final JTextArea m_text = new JTextArea(20, 60);

    public MigSummaryPage(MigWizard wizard, String title) {
        super(wizard, title);
        m_text.setEditable(false);
        addPageListener(e -> {
            if (e.getID() == PageEvent.PAGE_OPENED) {
                updateSummary();
            }
        });
    }

    /**
     * Lines follow the iteration order of the map that getConfig returns; the caret is reset so
     * the view starts at the first line.
     */
    private void updateSummary() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> param : getData().getConfig().entrySet()) {
            sb.append(param.getKey()).append(" = ").append(param.getValue()).append('\n');
        }
        m_text.setText(sb.toString());
        m_text.setCaretPosition(0);
    }

    @Override
    protected void addContent(GridPanel gp) {
        gp.addToCenter(new javax.swing.JScrollPane(m_text));
    }
}
