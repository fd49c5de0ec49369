package ui.utils.swing.panel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.utils.jide.table.HTable;
import ui.utils.swing.button.HJideButton;
import ui.utils.swing.scroll.HScrollPane;

/**
 * A table with a title and a bar of add / remove / move up / move down buttons above it. Subclasses make
 * the table (createTable) and do the edits (onAddButton, removeElements, upElements, downElements); they
 * call init() once their own fields are set. The remove and move buttons follow the table's selection.
 */
public abstract class HTablePanel extends HPanel {
    private final HResource m_resource;
    private final boolean m_showTitle;
    private String m_title;
    private HTable m_table;
    private JLabel m_titleLabel;
    private AbstractButton m_addButton;
    private AbstractButton m_removeButton;
    private AbstractButton m_upButton;
    private AbstractButton m_downButton;

    public HTablePanel(String title, HResource resource) {
        this(title, resource, true);
    }

    /**
     * @param showTitle show the title at the left of the button bar
     */
    public HTablePanel(String title, HResource resource, boolean showTitle) {
        super(new BorderLayout());
        m_title = title;
        m_resource = resource;
        m_showTitle = showTitle;
    }

    /** Makes the table; called once by init(). */
    protected abstract HTable createTable();

    protected abstract void onAddButton();

    /** Removes the selected rows. */
    protected abstract void removeElements();

    /** Moves the selected rows up by one. */
    protected abstract void upElements();

    /** Moves the selected rows down by one. */
    protected abstract void downElements();

    /** Called after the table is made, before it is laid out. */
    protected void setupTable() {
    }

    /** True when the add button opens a menu of things to add (the button then shows an arrow). */
    protected boolean isAddMenu() {
        return false;
    }

    protected boolean showAddButton() {
        return true;
    }

    protected boolean showRemoveButton() {
        return true;
    }

    protected boolean showMoveButtons() {
        return true;
    }

    /** Builds the table and the button bar. */
    protected void init() {
        m_table = createTable();
        setupTable();

        JToolBar bar = new JToolBar();
        bar.setFloatable(false);
        bar.setOpaque(false);
        bar.setBorderPainted(false);
        m_titleLabel = new JLabel(m_title);
        m_titleLabel.setVisible(m_showTitle);
        bar.add(m_titleLabel);
        bar.add(Box.createHorizontalGlue());

        m_addButton = createButton(HIcon.ADD, isAddMenu() ? "Add \u25BE" : "Add", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onAddButton();
                updateButtons();
            }
        });
        m_removeButton = createButton(HIcon.DELETE, "Remove", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                removeElements();
                updateButtons();
            }
        });
        m_upButton = createButton(HIcon.MOVEUP, "Move Up", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                upElements();
                updateButtons();
            }
        });
        m_downButton = createButton(HIcon.MOVEDOWN, "Move Down", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                downElements();
                updateButtons();
            }
        });
        m_addButton.setVisible(showAddButton());
        m_removeButton.setVisible(showRemoveButton());
        m_upButton.setVisible(showMoveButtons());
        m_downButton.setVisible(showMoveButtons());
        bar.add(m_addButton);
        bar.add(m_removeButton);
        bar.add(m_upButton);
        bar.add(m_downButton);

        add(bar, BorderLayout.NORTH);
        if (m_table != null) {
            add(new HScrollPane(m_table), BorderLayout.CENTER);
            m_table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    if (!e.getValueIsAdjusting()) {
                        updateButtons();
                    }
                }
            });
        }
        updateButtons();
    }

    private AbstractButton createButton(HIcon icon, String tip, ActionListener l) {
        HJideButton button = new HJideButton(icon.getIcon(), tip, m_resource);
        button.setToolTipText(tip);
        button.addActionListener(l);
        return button;
    }

    /** Enables the buttons for the table's current selection. */
    public void updateButtons() {
        if (m_table == null || m_addButton == null) {
            return;
        }
        int[] rows = m_table.getSelectedRows();
        boolean selected = rows.length > 0;
        m_addButton.setEnabled(isEnabled());
        m_removeButton.setEnabled(isEnabled() && selected);
        m_upButton.setEnabled(isEnabled() && selected && rows[0] > 0);
        m_downButton.setEnabled(isEnabled() && selected && rows[rows.length - 1] < m_table.getRowCount() - 1);
    }

    public HTable getTable() {
        return m_table;
    }

    public HResource getResource() {
        return m_resource;
    }

    public String getTitle() {
        return m_title;
    }

    public void setTitle(String title) {
        m_title = title;
        if (m_titleLabel != null) {
            m_titleLabel.setText(title);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (m_table != null) {
            m_table.setEnabled(enabled);
        }
        updateButtons();
    }
}
