// Stand-in for JIDE's commercial wizard module: the pane beside the wizard pages that lists the steps and marks the current one.
package com.jidesoft.wizard;

import java.awt.BorderLayout;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.jidesoft.dialog.PageList;

public class StepsPane extends JPanel {
    private JList<String> m_steps;
    private WizardDialogPane m_wizardDialogPane;

    public StepsPane() {
        super(new BorderLayout());
    }

    private JList<String> steps() {
        if (m_steps == null) {
            m_steps = new JList<>();
            m_steps.setEnabled(false);
            add(new JScrollPane(m_steps), BorderLayout.CENTER);
        }
        return m_steps;
    }

    public void setPageList(PageList list) {
        steps().setListData(list.getPageTitlesAsList().toArray(new String[0]));
    }

    public void setSelectedPage(String title) {
        steps().setSelectedValue(title, true);
    }

    public WizardDialogPane getWizardDialogPane() { return m_wizardDialogPane; }
    public void setWizardDialogPane(WizardDialogPane pane) { m_wizardDialogPane = pane; }
}
