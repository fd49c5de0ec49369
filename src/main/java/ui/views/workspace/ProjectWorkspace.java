package ui.views.workspace;

import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import ui.cmd.CommandsProcessor;
import ui.data.systembuilder.RSBBlock;
import ui.cmd.TclArgs;
import ui.data.timing.Path;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;
import ui.views.View;
import ui.views.packager.IpPackagerView;
import ui.views.systembuilder.SystemBuilderView;

/** The document area of a project tab: its views (device, schematic, code...) as tabbed documents. */
public class ProjectWorkspace extends BaseWorkspace {
    protected final ProjectTab m_projectTab;
    private final JTabbedPane m_documents = new JTabbedPane(JTabbedPane.TOP);

    public ProjectWorkspace(ProjectTab projectTab) {
        super(new BorderLayout());
        m_projectTab = projectTab;
        setName("Workspace");
        add(m_documents, BorderLayout.CENTER);
        if (projectTab.getProject() != null && projectTab.getProject().isEditIP()) {
            // the project that edits an IP opens on the packager of its core
            addView(new IpPackagerView(PAViews.IP_PACKAGER, projectTab, projectTab.getProject().getEditIPComponent()));
        }
    }

    public ProjectTab getProjectTab() {
        return m_projectTab;
    }

    /** Add a view as a document and select it. */
    public void addView(HInternalFrame view) {
        m_documents.addTab(view.getTitle(), view);
        m_documents.setSelectedComponent(view);
    }

    /** Opens the graph of an address path as a document, titled as given. */
    public ui.views.systembuilder.RSBAddrPathGraphView addRSBAddrPathGraph(ui.data.systembuilder.RSBAddrPath addrPath, String title) {
        ui.views.systembuilder.RSBAddrPathGraphView view = new ui.views.systembuilder.RSBAddrPathGraphView(m_projectTab, addrPath, title);
        addView(view);
        return view;
    }

    public List<HInternalFrame> getAllViews() {
        List<HInternalFrame> views = new ArrayList<>();
        for (int i = 0; i < m_documents.getTabCount(); i++) {
            views.add((HInternalFrame) m_documents.getComponentAt(i));
        }
        return views;
    }

    /** @return the selected document, or null */
    public HInternalFrame getActiveView() {
        return (HInternalFrame) m_documents.getSelectedComponent();
    }

    /** @return the first document of the view type, or null */
    public HInternalFrame findView(View view) {
        for (HInternalFrame frame : getAllViews()) {
            if (frame.getViewType() == view) {
                return frame;
            }
        }
        return null;
    }

    /** @return the documents of the view type */
    public List<HInternalFrame> getAllViewsOfType(View view) {
        List<HInternalFrame> views = new ArrayList<>();
        for (HInternalFrame frame : getAllViews()) {
            if (frame.getViewType() == view) {
                views.add(frame);
            }
        }
        return views;
    }

    /** @return the package views among the documents */
    public List<HInternalFrame> getPackageViews() {
        return getAllViewsOfType(PAViews.PACKAGE);
    }

    /** @return the document with the title, or null */
    public HInternalFrame findViewByTitle(String title) {
        for (HInternalFrame frame : getAllViews()) {
            if (frame.getTitle().equals(title)) {
                return frame;
            }
        }
        return null;
    }

    /** Select the document. */
    public void activateView(HInternalFrame view) {
        if (m_documents.indexOfComponent(view) >= 0) {
            m_documents.setSelectedComponent(view);
        }
    }

    /** @return the code document of the file, or null */
    public HCodeViewFrame getCodeView(File file) {
        for (HInternalFrame frame : getAllViewsOfType(PAViews.TEXT_EDITOR)) {
            if (frame instanceof HCodeViewFrame && ((HCodeViewFrame) frame).isFile(file)) {
                return (HCodeViewFrame) frame;
            }
        }
        return null;
    }

    /** Open the file in a code document (or select the one showing it). */
    public HCodeViewFrame activateCodeView(File file, boolean editable) {
        return activateCodeView(file, editable, true, 0, false);
    }

    /**
     * Open the file in a code document, or reuse the one showing it.
     * @param editable whether the text may be edited
     * @param activate select the document
     * @param lineNumber line (from 1) to scroll to, 0 for none
     * @param highlightLine select the text of that line
     * @return the document, or null for a missing file
     */
    public HCodeViewFrame activateCodeView(File file, boolean editable, boolean activate, int lineNumber,
        boolean highlightLine) {
        if (file == null || !file.isFile()) {
            return null;
        }
        HCodeViewFrame frame = getCodeView(file);
        if (frame == null) {
            frame = new HCodeViewFrame(m_projectTab, file);
            m_documents.addTab(frame.getTitle(), frame);
        }
        frame.getCodeView().getEditor().setEditable(editable);
        if (activate) {
            m_documents.setSelectedComponent(frame);
        }
        if (lineNumber > 0) {
            frame.gotoLine(lineNumber, highlightLine);
        }
        return frame;
    }

    /** @return the packager document selected, else the first one, or null */
    public IpPackagerView getCurrentComponentView() {
        if (getActiveView() instanceof IpPackagerView) {
            return (IpPackagerView) getActiveView();
        }
        for (HInternalFrame frame : getAllViews()) {
            if (frame instanceof IpPackagerView) {
                return (IpPackagerView) frame;
            }
        }
        return null;
    }

    /** Reports the timing of the path; the engine shows the report in the log. */
    public void addPathReport(Path path) {
        TclArgs.exec("report_timing -of_objects " + TclArgs.quote(String.valueOf(path)));
    }

    /** Close a document and release it. */
    public void closeView(HInternalFrame view) {
        m_documents.remove(view);
        view.cleanup();
    }

    /** @return the block design diagrams among the documents */
    public List<SystemBuilderView> getSystemBuilderViews() {
        List<SystemBuilderView> views = new ArrayList<>();
        for (HInternalFrame frame : getAllViewsOfType(PAViews.SYSTEM_BUILDER)) {
            views.add((SystemBuilderView) frame);
        }
        return views;
    }

    /** Select the diagram of the block's design, opening it when none shows it. */
    public void showSystemBuilderDesign(RSBBlock block) {
        for (SystemBuilderView view : getSystemBuilderViews()) {
            if (view.getBlock().equals(block)) {
                activateView(view);
                return;
            }
        }
        addView(new SystemBuilderView(m_projectTab, block));
    }

    /**
     * Show (opening it where none is open) or close the address map document of the system.
     */
    public void showAddressMapNative(boolean show, boolean lazy) {
        HInternalFrame view = findView(PAViews.ADDRESS_MAP);
        if (view != null) {
            if (show) {
                activateView(view);
            } else {
                closeView(view);
            }
        } else if (show && m_projectTab instanceof ui.views.systembuilder.SystemTab) {
            addView(new ui.views.systembuilder.addressmap.graph.AddressMapPanel((ui.views.systembuilder.SystemTab) m_projectTab, lazy));
        }
    }

    /** Select the IP catalog, opening it with the IP definitions of the loaded catalog when needed. */
    public void addCoreView() {
        HInternalFrame view = findView(PAViews.CORE_VIEW);
        if (view == null) {
            view = new HInternalFrame(PAViews.CORE_VIEW, m_projectTab);
            CommandsProcessor cp = CommandsProcessor.sharedInstance();
            String[] ipDefs = cp.execDontEchoTclCommand("get_ipdefs") == 0 ? cp.getResult().trim().split("\\s+") : new String[0];
            view.add(new JScrollPane(new JList<>(ipDefs)));
            addView(view);
        } else {
            activateView(view);
        }
    }
}
