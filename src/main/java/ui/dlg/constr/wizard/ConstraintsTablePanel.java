package ui.dlg.constr.wizard;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ui.data.SelectionMgr;
import ui.data.timing.constr.sdc.SdcConstrI;
import ui.utils.jide.table.HTable;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.FloorplanTab;

/**
 * The table of the constraints of a wizard page, with a tool bar that enables or disables them
 * all.
 */
public class ConstraintsTablePanel extends JPanel {
    protected final TimingConstraintsWizard m_wizard;
    protected final FloorplanTab m_floorplanTab;
    protected final AbstractConstraintsTableModel m_model;
    protected final HTable m_table;
    protected HToolBar m_toolBar = new HToolBar("Constraints");
    private final JButton m_enableAll = new JButton("Enable All");
    private final JButton m_disableAll = new JButton("Disable All");
    private SelectionMgr m_selection;
    private final List<TCWPathTablePanel> m_pathListeners = new ArrayList<>();

    public ConstraintsTablePanel(TimingConstraintsWizard wizard, FloorplanTab floorplanTab, AbstractConstraintsTableModel model) {
        super(new BorderLayout());
        m_wizard = wizard;
        m_floorplanTab = floorplanTab;
        m_model = model;
        m_table = new HTable(model, null);
        add(new JScrollPane(m_table), BorderLayout.CENTER);
        m_enableAll.addActionListener(e -> setAllEnabled(true));
        m_disableAll.addActionListener(e -> setAllEnabled(false));
        m_toolBar.add(m_enableAll);
        m_toolBar.add(m_disableAll);
        m_model.addTableModelListener(e -> updateToolBar());
        m_table.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting()) {
                for (TCWPathTablePanel l : m_pathListeners) l.updatePanel();
            }
        });
        updateToolBar();
    }

    private void setAllEnabled(boolean enabled) {
        for (int row = 0; row < m_model.getRowCount(); row++) {
            if (m_model.isCellEditable(row, 0)) m_model.setValueAt(enabled, row, 0);
        }
    }

    public HTable getTable() {
        return m_table;
    }

    public AbstractConstraintsTableModel getXdcModel() {
        return m_model;
    }

    /** The model as the wizard's table model, or null where it is another kind. */
    public AbstractConstraintsWizardTableModel _getModel() {
        return m_model instanceof AbstractConstraintsWizardTableModel ? (AbstractConstraintsWizardTableModel) m_model : null;
    }

    /** Enables the tool bar buttons that can change a row. */
    public void updateToolBar() {
        boolean anyOff = false, anyOn = false;
        for (int row = 0; row < m_model.getRowCount(); row++) {
            SdcConstrI c = m_model.getConstrAtRow(row);
            if (c.isExisting()) continue;
            anyOn |= c.isEnabled();
            anyOff |= !c.isEnabled();
        }
        m_enableAll.setEnabled(anyOff);
        m_disableAll.setEnabled(anyOn);
    }

    /** The selection the page shares among its tables. */
    public void setSelection(SelectionMgr selection) {
        m_selection = selection;
    }

    public SelectionMgr getSelection() {
        return m_selection;
    }

    /** The constraints of the selected rows. */
    public List<SdcConstrI> getSelectedConstrs() {
        List<SdcConstrI> out = new ArrayList<>();
        for (int viewRow : m_table.getSelectedRows()) {
            out.add(m_model.getConstrAtRow(m_table.convertRowIndexToModel(viewRow)));
        }
        return out;
    }

    /** The path table shows the paths of the rows selected in this table. */
    public void addPathCollectionListener(TCWPathTablePanel listener) {
        m_pathListeners.add(listener);
    }

    /**
     * Checks that every enabled constraint has a value for each of its options.
     * @param silent true to report nothing
     * @return true when all are complete
     */
    public boolean checkAll(boolean silent) {
        for (int row = 0; row < m_model.getRowCount(); row++) {
            SdcConstrI c = m_model.getConstrAtRow(row);
            if (!c.isEnabled() || c.isExisting()) continue;
            for (int col = 1; col < m_model.getColumnCount(); col++) {
                if (m_model.isCellEditable(row, col) && "".equals(m_model.getValueAt(row, col))) {
                    if (!silent) {
                        HOptionPane.showMessageDialog(this, "The constraint in row " + (row + 1) + " has no "
                                + m_model.getColumnName(col) + ".", "Timing Constraints", JOptionPane.ERROR_MESSAGE);
                    }
                    return false;
                }
            }
        }
        return true;
    }
}
