package ui.dlg.settings.page.remote;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

import ui.cmd.TclArgs;
import ui.data.experiment.ExpClusterConfig;
import ui.data.experiment.ExpUtils;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.dlg.option.ClusterConfigOptionPanel;
import ui.dlg.settings.FilterableSettingsPanel;
import ui.dlg.settings.SettingsDialog;
import ui.utils.swing.combobox.HComboBox;

/**
 * Settings page of the cluster configurations that runs are launched on: choose one and edit it.
 */
public class SettingsRemoteHostsClusterPage extends FilterableSettingsPanel {
    public static final String TITLE = "Clusters";

    private HComboBox m_clusterCombo;
    private ClusterConfigOptionPanel m_optionPanel;
    private ExpClusterConfig m_currentCluster;
    /** Set while the combo box is refilled, so its change isn't taken as the user's choice. */
    private boolean m_skipValueChanged;

    public SettingsRemoteHostsClusterPage(SettingsDialog parent, String parentPage) {
        super(parent, TITLE, parentPage);
    }

    @Override
    protected void buildSettingsPanel() {
        ScrollableGridPanel sgp = createScrollableGridPanel();
        GridPanel gp = sgp.getGridPanel();
        m_clusterCombo = gp.createComboBox(0, 0, "Cluster:", null, getClusterNames().iterator(), false, true);
        // a key typed in a field is an edit to apply
        m_optionPanel = new ClusterConfigOptionPanel(this, new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                enableApplyButton();
            }
        }, null);
        gp.addComponent(0, 1, m_optionPanel, true);
        m_clusterCombo.addActionListener(e -> {
            if (m_skipValueChanged) {
                m_skipValueChanged = false;
                return;
            }
            Object name = m_clusterCombo.getSelectedItem();
            setCurrentCluster(name == null ? null : ExpUtils.getClusterConfig(name.toString()));
        });
        Object first = m_clusterCombo.getSelectedItem();
        setCurrentCluster(first == null ? null : ExpUtils.getClusterConfig(first.toString()));
        m_settingsPanel = sgp;
    }

    private static List<String> getClusterNames() {
        return TclArgs.names("get_cluster_configurations");
    }

    /** On showing, the page lists the clusters made since it was built; the chosen one stays chosen. */
    @Override
    @SuppressWarnings("unchecked")
    public void refreshSettingsPanel() {
        List<String> names = getClusterNames();
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < m_clusterCombo.getItemCount(); i++) {
            shown.add(m_clusterCombo.getItemAt(i));
        }
        if (names.equals(shown)) {
            return;
        }
        String chosen = m_currentCluster != null && names.contains(m_currentCluster.getName()) ? m_currentCluster.getName()
            : names.isEmpty() ? null : names.get(0);
        m_clusterCombo.setModel(new DefaultComboBoxModel<>(names.toArray()));
        setCurrentCluster(chosen == null ? null : ExpUtils.getClusterConfig(chosen));
    }

    @Override
    protected String getPageInfoText() {
        return "Configure the clusters that runs are launched on.";
    }

    /** Shows the configuration in the page (null clears the fields). */
    public void setCurrentCluster(ExpClusterConfig cluster) {
        m_currentCluster = cluster;
        if (cluster == null) {
            m_optionPanel.clearAllText();
        } else {
            m_optionPanel.updateFields(cluster, false);
            if (!cluster.getName().equals(m_clusterCombo.getSelectedItem())) {
                m_skipValueChanged = true;
                m_clusterCombo.setSelectedItem(cluster.getName());
            }
        }
    }

    /** The next change of the chosen cluster comes from the page itself and is not handled. */
    public void setSkipValueChanged(boolean skip) {
        m_skipValueChanged = skip;
    }

    @Override
    protected boolean onApply() {
        if (m_currentCluster == null) {
            return true; // no cluster chosen: nothing to apply
        }
        // the cluster keeps its own name: only a changed name must be unique
        if (!m_optionPanel.validateEntried(m_optionPanel.isNameChanged(m_currentCluster), false)) {
            return false;
        }
        // the panel applies each changed field (it answers false either way)
        m_optionPanel.onApply(m_currentCluster, true);
        return true;
    }

    @Override
    protected void onCancel() {
        setCurrentCluster(m_currentCluster);
    }
}
