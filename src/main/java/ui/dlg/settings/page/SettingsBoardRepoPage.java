/*
 * Settings page for editing the list of board repository paths stored under a fixed store key. The
 * path editor is loaded from the store when the page is built or refreshed and on Cancel. Apply
 * writes the list back only when it differs from the stored one, and refuses while a long task
 * runs. Each edit to the list restarts a 300 ms one-shot timer, so a burst of edits leads to a
 * single comparison that enables or disables Apply. Paths that do not exist on disk are drawn in
 * the table error color.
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

public class SettingsBoardRepoPage extends SettingsXhubPage {
    private static final String TITLE = "Board Repository";
    /**
     * Store key used for every read and write of the path list on this page.
     */
    private static final String STORE = "xilinx_board_store";

    private RepoPathEditor m_repoPathEditor;
    private HIconMultilinePanel m_notePanel;

    public SettingsBoardRepoPage(final SettingsDialog parent) {
        super(parent, TITLE);
    }

    @Override
    protected void buildSettingsPanel() {
        // Define and initialize the scrollable panel for this page.
        ScrollableGridPanel panel = createScrollableGridPanel();
        GridPanel grid = panel.getGridPanel();

        // Must exist before loadPathsFromDB at the end of this method, which skips loading when
        // the editor is null.
        m_repoPathEditor = new RepoPathEditor();
        grid.addComponent(0, 0, m_repoPathEditor, true);
        String boardDownloadDir = Xhub.getBoardDownloadDir();
        m_notePanel = HJideUtils.createInfoLabel("Note: Download location for boards from "
                + HSystem.getAppName() + " Store  is \"" + boardDownloadDir + "\".");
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
        // The action content is created only on the first refresh; m_isCreatePanel guards against
        // building it twice.
        if (!m_isCreatePanel) {
            m_isCreatePanel = true;
            createActionContent();
        }
        loadPathsFromDB();
        // The note is rebuilt on every refresh, so it shows the current download directory; the
        // null check covers a refresh before buildSettingsPanel has run.
        String boardDownloadDir = Xhub.getBoardDownloadDir();
        if (m_notePanel != null) {
            m_notePanel.setText("Note: Download location for boards from "
                    + HSystem.getAppName() + " Store is \"" + boardDownloadDir + "\".");
        }
    }

    @Override
    protected String getPageInfoText() {
        return "Specify a list of board repository paths.";
    }

    @Override
    protected boolean onApply() {
        // The store result is returned as the apply result: false when the write was refused.
        return storePathsToDB();
    }

    @Override
    protected void onCancel() {
        // Discards unsaved edits by reloading the stored list.
        loadPathsFromDB();
    }

    private boolean storePathsToDB() {
        final Project project = m_parent.getCurrentProject();
        final List<String> pathsFromDB = Xhub.getStoreRepoPaths(STORE, null);
        // List equality is order-sensitive, so reordering the same paths counts as a change.
        // Returns true without writing when the lists match or the editor is not built yet.
        if ((m_repoPathEditor != null) && !m_repoPathEditor.getFiles().equals(pathsFromDB)) {
            // While a long task runs nothing is written and false is returned.
            if (HSystem.isLongTaskRunning()) {
                return false;
            }
            Xhub.setStoreRepoPaths(this, project, STORE, m_repoPathEditor.getFiles());
        }
        return true;
    }

    private void loadPathsFromDB() {
        final List<String> pathsFromDB = Xhub.getStoreRepoPaths(STORE, null);
        // The editor contents are replaced only when they differ from the stored list.
        if ((m_repoPathEditor != null) && !m_repoPathEditor.getFiles().equals(pathsFromDB)) {
            m_repoPathEditor.setFiles(pathsFromDB);
        }
    }

    private void updateDialogButtons() {
        // No null check is needed here: this runs only from the editor's own timer, so the editor
        // exists.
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
         * One-shot 300 ms timer; each list event calls restart, which resets the delay. For
         * example, three edits 100 ms apart lead to one check 300 ms after the last edit.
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
            super(SettingsBoardRepoPage.this /*parent*/, null, PAResourceQtoS.SettingsBoardRepoPage_REPO_PATH_EDITOR,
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
            // Doubles the list's preferred height while keeping its width.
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
                    // List values are path strings. A missing path is drawn in the error color;
                    // otherwise the foreground set by the superclass for the selection state is
                    // kept.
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
