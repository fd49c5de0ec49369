/*
 * Offers an IP for editing in the packager. The active selection is resolved to an IPData, the
 * user picks a project name and location in a dialog, and a non-cancellable progress task opens
 * the IP in a new editing project. getEditableIP is shared by canRun and run, so the command is
 * enabled only for an editable IP and only while neither synthesis nor implementation runs. When
 * the task ends, the main window of the latest project is brought to the front if it is an edit-IP
 * project.
 */
package ui.views.cmdhandler.packager;

import java.awt.Component;

import javax.swing.SwingUtilities;

import ui.PlanAhead;
import ui.data.Selectable;
import ui.data.coregen.IPData;
import ui.data.coregen.IPDataWrapper;
import ui.data.coregen.MiscCommands;
import ui.data.design.DesignGraphNode;
import ui.data.design.SrcFile;
import ui.data.systembuilder.RSBBlock;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.ProgressDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.packager.dialog.EditIPProjectNameChooser;
import ui.frmwork.LongTask;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandFailedException;
import ui.project.Project;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;

public class EditInIPPackagerHandler extends ProjectCommandHandler {

    public EditInIPPackagerHandler(ProjectTab tab) {
        super(tab);
    }

    /**
     * Resolves the active selection to an IP. A block is looked up by its VLNV, an IP is taken as
     * is, and a source file or graph node is mapped through its file only when that file has an IP
     * type. Returns null for any other selection, or when the IP is a repository backbone, does
     * not support editing or has no valid component XML path.
     */
    private IPData getEditableIP() {
        final Selectable sel = m_projTab.getSelectionMgr().getActiveSelectedObject();
        if (sel instanceof RSBBlock || sel instanceof SrcFile || sel instanceof DesignGraphNode || sel instanceof IPData) {
            IPData foundIP = null;
            if (sel instanceof RSBBlock) {
                final RSBBlock blk = (RSBBlock)sel;
                foundIP = m_projTab.getProject().getIPMgr().findIpDataByVlnv(blk.getVLNV());
            }
            if (sel instanceof IPData) foundIP = (IPData)sel;
            else if (sel instanceof SrcFile || sel instanceof DesignGraphNode) {
                // A graph node contributes its file set source file, which may be null and is then
                // skipped.
                SrcFile sf = (sel instanceof SrcFile) ? ((SrcFile)sel) : ((DesignGraphNode)sel).getFileSetSrcFile();
                if (sf != null && sf.getType().isIpType()) foundIP = m_projTab.getProject().getIPMgr().getIPDataForIP(sf);
            }
            if (foundIP != null && !foundIP.isRepositoryBackbone() && foundIP.supportsEditing() && Strings.isValid(foundIP.getComponentXMLPath())) return foundIP;
        }
        return null;
    }

    @Override
    protected void run() {
        final IPData ip = getEditableIP();
        if (ip != null) {
            String ipName = ip.getName();
            if (ip instanceof IPDataWrapper) ipName = ((IPDataWrapper)ip).getInternalName();
            // Builds the name from the internal or plain name and the version, then replaces dots,
            // spaces and slashes with underscores; e.g. name "my ip" and version "1.0" give "my
            // ip_v1.0", then "my_ip_v1_0".
            ipName = String.format("%s_v%s", ipName, ip.getVersion()).replaceAll("\\.", "_");
            ipName = ipName.replaceAll("\\ ", "_");
            ipName = ipName.replaceAll("\\/", "_");
            _EditInIPPackagerDialog dialog = new _EditInIPPackagerDialog(ip, ipName);
            dialog.showDialog();
        }
    }

    @Override
    protected boolean canRun() {
        // Calls getEditableIP again, so the selection is resolved each time enablement is checked.
        return getEditableIP() != null && !m_project.isSynthesisRunning() && !m_project.isImplementationRunning();
    }

    @Override
    public String getHandlerName() {
        return "EditInIPPackagerHandler";
    }

    private class _EditInIPPackagerDialog extends BaseMsgDialog {
        protected EditIPProjectNameChooser m_projectChooser;
        private String m_componentPath;
        private String m_ipName;
        IPData m_ipData;

        private _EditInIPPackagerDialog(IPData ipData, String ipName) {
            super(m_projTab.getTopLevelFrame(), PACommandNames.EDIT_IN_IP_PACKAGER.getCaption());
            m_ipData = ipData;
            m_componentPath = ipData.getComponentXMLPath();
            m_ipName = ipName;
            init();
            setPreferredWidth(SwingUtils.scaleSize(600.0F));
            setPreferredHeight(SwingUtils.scaleSize(260.0F));
        }

        @Override
        protected String getInfoText() {
            return "Choose a project name and location for editing.";
        }

        @Override
        protected Component createNavigationContent() {
            return null;
        }

        @Override
        protected Component createActionContent() {
            GridPanel content = getGridPanel();
            m_projectChooser = new EditIPProjectNameChooser(this, m_componentPath, m_ipName);
            content.addToCenter(m_projectChooser);
            // Runs the preview update later on the event thread, after this method has returned
            // the content.
            SwingUtilities.invokeLater(() -> m_projectChooser.updatePreview());
            return content;
        }

        @Override
        public void onOK() {
            // Keeps the dialog open when the name or location check fails; only a passing check
            // closes it and starts the task.
            if (!m_projectChooser.checkProjectNameAndLocation()) return;
            super.onOK();

            //Open the IP in a new project.
            final ProgressDialog dialog = new ProgressDialog(m_projTab.getMainWindow(),
                                                             new LongTask() {
                @Override
                public String getTaskTitle() {
                    return PACommandNames.EDIT_IN_IP_PACKAGER.getCaption();
                }

                @Override
                public String getTaskInitialMessage() {
                    return "Opening IP definition...";
                }

                @Override
                public boolean canCancelTask() {
                    return false;
                }

                @Override
                public void runTask() throws CommandFailedException {
                    // The project directory is the chosen location joined to the project name with
                    // a slash; e.g. location /work and name foo give /work/foo.
                    final boolean hasArchiveSource = MiscCommands.hasSourceProjectArchive(m_componentPath);
                    //Open the IP in an editing project.
                    MiscCommands.editIpInProject(m_componentPath,
                            true,
                            m_projectChooser.getProjectName(),
                            String.format("%s/%s", m_projectChooser.getProjectLocation(), m_projectChooser.getProjectName()),
                            hasArchiveSource);
                }

                @Override
                public void endTask(int state) {
                   //Open packager in latest project.
                   Project latestProject = PlanAhead.sharedInstance().getLatestProject();
                   // Whatever the end state, a window is raised only when a latest project exists
                   // and it is an edit-IP project.
                   if (null != latestProject && latestProject.isEditIP()) {
                      PlanAhead.sharedInstance().getMainWindow(latestProject).bringWindowToFront(1);
                   }

                }

                @Override
                public boolean isIndeterminate() {
                    return true;
                }

                @Override
                public boolean showProgressBarImmediately() {
                    return true;
                }
            }, true, false);
            dialog.startLongTask();
        }
    }
}
