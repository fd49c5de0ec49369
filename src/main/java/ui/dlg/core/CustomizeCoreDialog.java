package ui.dlg.core;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;

import ui.customizerjni.HACGCJModel;
import ui.data.common.TaskStatus;
import ui.data.common.collection.StringVector;
import ui.data.coregen.IPInst;
import ui.data.coregen.xpegua.HACGCTopPanel;
import ui.data.coregen.xpegua.XPG_XguiException;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.ButtonPanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.packager.utils.engine.TransformUtils;
import ui.frmwork.LongTask;
import ui.frmwork.resource.HResource;
import ui.project.Project;
import ui.utils.HSystem;
import ui.utils.swing.button.HButton;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.text.HTextField;
import ui.views.ProjectTab;

/**
 * Dialog that customizes an IP instance: the component name above the customizer of the IP's
 * model. The parameters go to the model as they are edited; OK ends the caller's task as done,
 * Cancel as canceled.
 */
public class CustomizeCoreDialog extends BaseMsgDialog
{
    protected final ProjectTab m_projTab;
    protected final Project m_project;
    protected final IPInst m_ipInst;
    protected final HACGCJModel m_customizermodel;
    protected final boolean m_isRecustomize;
    protected final StringVector m_reasons;
    protected final LongTask.EndTask m_endTask;
    protected final boolean m_disableComponentName;
    /** IP name (of the VLNV) -> title of the IP's own resources tab, which the Resources tab replaces. */
    protected final HashMap<String, String> m_vlnvToResourcesTabName = new HashMap<>();
    private boolean m_assignMnemonics = true;
    /** The customizer panel of the default content; null when a subclass builds its own. */
    private HACGCTopPanel m_topPanel;

    public CustomizeCoreDialog(Component parent, ProjectTab projectTab, Project project, IPInst ipInst, HACGCJModel customizermodel,
            boolean isRecustomize, StringVector reasons, LongTask.EndTask endTask, boolean disableComponentName)
    {
        super(parent, isRecustomize ? "Re-customize IP" : "Customize IP", true, OptionType.OK_CANCEL_OPTION);
        m_projTab = projectTab;
        m_project = project;
        m_ipInst = ipInst;
        m_customizermodel = customizermodel;
        m_isRecustomize = isRecustomize;
        m_reasons = reasons;
        m_endTask = endTask;
        m_disableComponentName = disableComponentName;
        init();
    }

    @Override
    protected String getInfoText()
    {
        if (!m_isRecustomize || m_reasons == null)
        {
            return "Set the parameters of the IP. They take effect when the dialog is closed with OK.";
        }
        StringBuilder sb = new StringBuilder("The IP needs to be re-customized:");
        List<String> reasons = TransformUtils.vectorToList(m_reasons);
        for (String reason : reasons)
        {
            sb.append("\n- ").append(reason);
        }
        return sb.toString();
    }

    @Override
    protected Component createNavigationContent()
    {
        return null;
    }

    @Override
    protected Component createActionContent() throws XPG_XguiException
    {
        if (m_customizermodel == null)
            return new JPanel();
        m_customizermodel.setParentDialog(this);

        HPanel panel = new HPanel(new BorderLayout());
        GridPanel gp = new GridPanel();
        HTextField tf = gp.createTextField(0, 0, "Component Name", m_ipInst.getIPMessagingName(), (HResource) null, true, true);
        tf.setEditable(!m_disableComponentName);
        panel.add(gp, BorderLayout.NORTH);
        try
        {
            // An IP with pages gets its pages; one without gets the table of its parameters.
            m_topPanel = m_customizermodel.getCustomizer().getGuiData().getGuiElements().isEmpty()
                    ? new HACGCTopPanel(m_customizermodel) : new HACGCTopPanel(m_customizermodel, false);
            panel.add(m_topPanel, BorderLayout.CENTER);
        }
        catch (Exception e)
        {
            HSystem.debug(e);
            panel.add(new HLabel("The customizer of the IP could not be built: " + e.getMessage()), BorderLayout.CENTER);
        }
        return panel;
    }

    /** Shows the customizer page that holds a parameter error, if any. */
    protected void showInvalidPage()
    {
        if (m_topPanel != null)
            m_topPanel.showInvalidPage();
    }

    /** Puts the buttons of addMoreButtons before OK and Cancel. */
    @Override
    protected void addReplyPanelButtons(ButtonPanel replyPanel)
    {
        addMoreButtons(replyPanel);
        super.addReplyPanelButtons(replyPanel);
    }

    /** Adds buttons of the subclass to the reply panel; none by default. */
    protected void addMoreButtons(JPanel replyPanel)
    {
    }

    protected HButton createButton(String text, HResource resource)
    {
        HButton button = new HButton(text, resource);
        if (m_assignMnemonics && text != null && !text.isEmpty())
        {
            button.setMnemonic(text.charAt(0));
        }
        return button;
    }

    /** Whether createButton gives the buttons a mnemonic (their first letter). */
    public void setAssignMnemonics(boolean assignMnemonics)
    {
        m_assignMnemonics = assignMnemonics;
    }

    public IPInst getIPInstance()
    {
        return m_ipInst;
    }

    /** @return the folder of the IP instance's sources in the project, or "" without a project */
    public String getIPInstanceSrcDir()
    {
        if (m_project == null || m_ipInst == null || m_project.getDirectoryName() == null)
            return "";
        return m_project.getDirectoryName() + File.separator + m_project.getName() + ".srcs" + File.separator + "sources_1"
                + File.separator + "ip" + File.separator + m_ipInst.getIPMessagingName();
    }

    public Project getProject()
    {
        return m_project;
    }

    public ProjectTab getProjectTab()
    {
        return m_projTab;
    }

    /** @return true when the customizer shows the resources the IP takes, which needs a part */
    public boolean displayResourceEstimation()
    {
        return m_project != null && m_project.getPart() != null;
    }

    public HashMap<String, String> getVlnvToResourcesTabNameMap()
    {
        return m_vlnvToResourcesTabName;
    }

    @Override
    public boolean checkBackgroundProgressBar()
    {
        return false;
    }

    @Override
    public void onOK()
    {
        if (m_endTask != null)
            m_endTask.endTask(TaskStatus.DONE);
        super.onOK();
    }

    @Override
    public void onCancel()
    {
        if (m_endTask != null)
            m_endTask.endTask(TaskStatus.CANCELED);
        super.onCancel();
    }
}
