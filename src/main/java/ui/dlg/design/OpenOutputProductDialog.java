package ui.dlg.design;

import java.awt.Component;

import javax.swing.JLabel;

import ui.cmd.CommandsProcessor;
import ui.dlg.common.BaseMsgDialog;
import ui.views.ProjectTab;
import ui.views.task.DesignTask;

/**
 * Told when a task cannot open the elaborated design because the IP output products it needs are
 * missing or out of date: offers to generate them.
 */
public class OpenOutputProductDialog extends BaseMsgDialog {
    private final DesignTask m_task;

    public OpenOutputProductDialog(ProjectTab tab, DesignTask task) {
        super(tab != null ? tab.getTopLevelFrame() : null, task.getCaption());
        m_task = task;
        init();
        getOKButton().setText("Generate");
    }

    @Override
    protected String getInfoText() {
        return m_task.getCaption() + " needs the elaborated design, which cannot be opened: the output products of the IP in the design are missing or out of date.";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        return new JLabel("Generate the output products of the IP now, then run " + m_task.getCaption() + " again.");
    }

    @Override
    public void onOK() {
        CommandsProcessor.sharedInstance().execTclCommand("generate_target all [get_ips]");
        super.onOK();
    }
}
