/*
 * Settings page for editing the list of example project repository paths stored under a fixed
 * store key. The page loads the paths into its editor when it is built or refreshed and on Cancel.
 * On Apply it writes the edited list back only when it differs from the stored one, and refuses
 * while a long task runs. Each list edit restarts a 300 ms one-shot timer, so a burst of edits
 * produces one comparison that enables or disables Apply. Paths missing on disk are drawn in the
 * table error color.
 */
package ui.dlg.settings.page;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.Timer;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import ui.dlg.common.MultiFileChooser;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.dlg.settings.SettingsDialog;
import ui.project.Project;
import ui.resource.PAResourceQtoS;
import ui.utils.HSystem;
import ui.utils.Xhub;
import ui.utils.file.HFileView;
import ui.utils.jide.HJideUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.panel.HIconMultilinePanel;

public class SettingsCEDRepoPage extends SettingsXhubPage {
    private static final String TITLE = "Example Project Repository";
    /**
     * Store key used for every read and write of this page's path list.
     */
    private static final String STORE = "Vivado_example_project";

    private RepoPathEditor m_repoPathEditor;
    private HIconMultilinePanel m_notePanel;

    public SettingsCEDRepoPage(final SettingsDialog parent) {
        super(parent, TITLE);
    }

    @Override
    protected void buildSettingsPanel() {
        // Define and initialize the scrollable panel for this page.
        ScrollableGridPanel panel = createScrollableGridPanel();
        GridPanel grid = panel.getGridPanel();

        // Must be created before loadPathsFromDB runs at the end of this method, which does
        // nothing while the editor is null.
        m_repoPathEditor = new RepoPathEditor();
        grid.addComponent(0, 0, m_repoPathEditor, true);

        String downloadCEDPath = Xhub.getCedDownloadDir();
        m_notePanel = HJideUtils.createInfoLabel("Note: Download location for example projects from "
                + HSystem.getAppName() + " Store is \"" + downloadCEDPath + "\".");
        grid.addComponent(0, 1, m_notePanel, true);

        // Set a minimum width for the page before adding it to the dialog.
        grid.setPreferredWidth(SwingUtils.scaleSize(550f));

        // Complete!
        // Note - we don't use the base class grid panel directly, we really
        // use the wrapper scrollable pane.
        m_settingsPanel = panel;

        // Hydrate from DB
        loadPathsFromDB();
    }

    @Override
    public void refreshSettingsPanel() {
        // The action content is built only on the first refresh, guarded by m_isCreatePanel.
        if (!m_isCreatePanel) {
            m_isCreatePanel = true;
            createActionContent();
        }
        loadPathsFromDB();
        // The note text is rebuilt on each refresh, so it shows the current example project
        // download directory.
        String downloadCEDPath = Xhub.getCedDownloadDir();
        m_notePanel.setText("Note: Download location for example projects from "
                + HSystem.getAppName() + " Store is \"" + downloadCEDPath + "\".");
    }

    @Override
    protected String getPageInfoText() {
        return "Specify a list of example projects repository paths.";
    }

    @Override
    protected boolean onApply() {
        // Returns false when the write was refused because a long task is running.
        return storePathsToDB();
    }

    @Override
    protected void onCancel() {
        // Reloading the stored list drops any unsaved edits.
        loadPathsFromDB();
    }

    private boolean storePathsToDB() {
        final Project project = m_parent.getCurrentProject();
        final List<String> pathsFromDB = Xhub.getStoreRepoPaths(STORE, null);
        // Comparison uses List.equals, which is order-sensitive, so the same paths in a new order
        // count as a change. Returns true without writing when nothing changed or the editor is
        // not built.
        if ((m_repoPathEditor != null) && !m_repoPathEditor.getFiles().equals(pathsFromDB)) {
            if (HSystem.isLongTaskRunning()) {
                return false;
            }
            Xhub.setStoreRepoPaths(this, project, STORE, m_repoPathEditor.getFiles());
        }
        return true;
    }

    public void loadPathsFromDB() {
        final List<String> pathsFromDB = Xhub.getStoreRepoPaths(STORE, null);
        // Replaces the editor contents only when they differ from the stored list; does nothing
        // while the editor is null.
        if ((m_repoPathEditor != null) && !m_repoPathEditor.getFiles().equals(pathsFromDB)) {
            m_repoPathEditor.setFiles(pathsFromDB);
        }
    }

    private void updateDialogButtons() {
        // Runs only from the editor's timer, so m_repoPathEditor is already set.
        final List<String> pathsFromDB = Xhub.getStoreRepoPaths(STORE, null);
        if (!m_repoPathEditor.getFiles().equals(pathsFromDB)) {
            enableApplyButton();
        } else {
            disableApplyButton();
        }
    }

    /** Inner class for the repo path editor. */
    private class RepoPathEditor extends MultiFileChooser {
        /**
         * Non-repeating 300 ms timer; restart on each list event pushes the check back, so edits
         * 100 ms apart yield one check 300 ms after the last.
         */
        private Timer m_coalesceEvents = new Timer(300, new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                updateDialogButtons();
            }
        }) {
            {
                setRepeats(false);
            }
        };

        public RepoPathEditor() {
            super(SettingsCEDRepoPage.this /*parent*/, null, PAResourceQtoS.SettingsCEDRepoPage_REPO_PATH_EDITOR,
                    null, true);
            getListModel().addListDataListener(new ListDataListener() {
                public void intervalAdded(final ListDataEvent e) {
                    m_coalesceEvents.restart();
                }

                public void intervalRemoved(final ListDataEvent e) {
                    m_coalesceEvents.restart();
                }

                public void contentsChanged(final ListDataEvent e) {
                    m_coalesceEvents.restart();
                }
            });

            // Make it even bigger!
            Dimension size = getScrollPane().getPreferredSize();
            // Doubles the list's preferred height, keeping its width.
            getScrollPane().setPreferredSize(new Dimension(size.width, size.height * 2));
        }

        @Override
        protected DefaultListCellRenderer createListCellRenderer() {
            // Create a version that handles missing paths.
            return new DefaultListCellRenderer() {
                private HFileView m_fileView = new HFileView();

                public Component getListCellRendererComponent(
                        final JList list,
                        final Object value,
                        final int index,
                        final boolean isSelected,
                        final boolean cellHasFocus) {
                    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    // Values are path strings; a path that does not exist keeps its icon but is
                    // drawn in the error color, while an existing one keeps the superclass
                    // foreground for its selection state.
                    File f = new File((String) value);
                    setForeground(f.exists() ? getForeground() : HColorUtils.getTableErrorTextColor());
                    Icon i = m_fileView.getIcon(f);
                    setIcon(i);
                    return this;
                }
            };
        }
    }
}
