/*
 * Shows one list line per constraint, holding its command string; each setConstraints call
 * replaces the whole list.
 */
package ui.dlg.constr.wizard;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ui.data.timing.constr.sdc.SdcConstrI;

/**
 * The constraints of a page's types that the design has already.
 */
public class ExistingConstraintsListPanel extends JPanel {
    private final DefaultListModel<String> m_model = new DefaultListModel<>();

    public ExistingConstraintsListPanel() {
        super(new BorderLayout());
        add(new JScrollPane(new JList<>(m_model)), BorderLayout.CENTER);
    }

    public void setConstraints(List<SdcConstrI> constrs) {
        // Cleared first so repeated calls replace rather than append; an empty list leaves it
        // blank.
        m_model.clear();
        for (SdcConstrI c : constrs) {
            m_model.addElement(c.getCmdStr());
        }
    }
}
