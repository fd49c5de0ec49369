package ui.views.part;

import java.awt.BorderLayout;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;

import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;

import ui.frmwork.UserPreferences;
import ui.utils.jide.table.HTable;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.toolbar.HToolBar;

/**
 * A chooser of parts or boards: a table of the catalog under a tool bar with its search field.
 * The search text is kept in the user's preferences between sessions.
 */
public abstract class PartTableChooser extends HPanel implements PartUtils.Updatable
{
    private final HToolBar m_toolBar;
    private final String m_filterPreference;
    private HTable m_table;

    protected PartTableChooser(String name)
    {
        super(new BorderLayout());
        m_toolBar = new HToolBar(name);
        add(m_toolBar, BorderLayout.NORTH);
        m_filterPreference = "PART_CHOOSER_FILTER_" + name.toUpperCase().replace(' ', '_');
    }

    /** Puts the table in the chooser, with its search field on the tool bar. */
    protected void setTable(HTable table)
    {
        m_table = table;
        m_toolBar.createTitle("Search:");
        m_toolBar.add(table.getFilterField());
        table.getFilterField().setSearchingText(UserPreferences.sharedInstance().getPreference(m_filterPreference, ""));
        add(new HScrollPane(table), BorderLayout.CENTER);
    }

    public HTable table()
    {
        return m_table;
    }

    public HToolBar getToolBar()
    {
        return m_toolBar;
    }

    /** Shows the table alone, without the tool bar. */
    public void setOnlyTableVisible(boolean b)
    {
        m_toolBar.setVisible(!b);
    }

    /** Remembers the search text for the next session. */
    public void updateFilterHistory()
    {
        UserPreferences.sharedInstance().setPreference(m_filterPreference, m_table.getFilterField().getSearchingText());
    }

    public void addMouseListenerToTable(MouseListener l)
    {
        m_table.addMouseListener(l);
    }

    public void removeMouseListenerFromTable(MouseListener l)
    {
        m_table.removeMouseListener(l);
    }

    public void addKeyListenerToTable(KeyListener l)
    {
        m_table.addKeyListener(l);
    }

    public void removeKeyListenerFromTable(KeyListener l)
    {
        m_table.removeKeyListener(l);
    }

    /** Listens to the selection and the rows of the table. */
    public <L extends ListSelectionListener & TableModelListener> void addListeners(L l)
    {
        m_table.getSelectionModel().addListSelectionListener(l);
        m_table.getModel().addTableModelListener(l);
    }

    public <L extends ListSelectionListener & TableModelListener> void removeListeners(L l)
    {
        m_table.getSelectionModel().removeListSelectionListener(l);
        m_table.getModel().removeTableModelListener(l);
    }
}
