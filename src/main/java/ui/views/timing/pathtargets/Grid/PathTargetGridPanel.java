package ui.views.timing.pathtargets.Grid;

import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.DocumentListener;

import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.timing.GetObjectsPanel;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.utils.swing.combobox.HComboBox;
import ui.views.timing.PathTargets.Specifier.TargetSpecifier;
import ui.views.timing.pathtargets.Specifier.TargetSpecifierPanel;

/**
 * The rows of targets of one position of a path (start, through or end points), one
 * TargetSpecifierPanel a row, laid out as label, chooser, transition and add/remove buttons.
 * A row's add button inserts a row after it, its remove button removes it.
 */
public abstract class PathTargetGridPanel extends GridPanel implements HEventListener
{
    private static final int ADD_LINE = 120;
    private static final int REMOVE_LINE = 122;

    private final List<TargetSpecifierPanel> m_rows = new ArrayList<TargetSpecifierPanel>();
    private final boolean m_supportTransition;
    private DocumentListener m_docListener;
    private ItemListener m_itemListener;

    public PathTargetGridPanel(boolean supportTransition, DocumentListener docListener, ItemListener itemListener)
    {
        m_supportTransition = supportTransition;
        m_docListener = docListener;
        m_itemListener = itemListener;
    }

    /**
     * @param index the row number, or -1 for a row without add/remove buttons
     * @return a new row, its listeners given
     */
    protected abstract TargetSpecifierPanel createSpecifierPanel(int index, DocumentListener docListener, ItemListener itemListener);

    /** @return true when rows can be added and removed */
    protected abstract boolean isMultiRow();

    /** Builds the first row. */
    public void initialize()
    {
        if (m_rows.isEmpty())
            addRow(0);
        for (TargetSpecifierPanel row : m_rows)
            row.initialize();
    }

    private TargetSpecifierPanel addRow(int position)
    {
        TargetSpecifierPanel row = createSpecifierPanel(isMultiRow() ? position : -1, m_docListener, m_itemListener);
        row.addEventListener(this);
        m_rows.add(position, row);
        layoutRows();
        return row;
    }

    private void removeRow(TargetSpecifierPanel row)
    {
        row.removeEventListener(this);
        row.cleanup();
        m_rows.remove(row);
        if (m_rows.isEmpty())
            addRow(0);
        layoutRows();
    }

    private void layoutRows()
    {
        removeAll();
        for (int i = 0; i < m_rows.size(); i++)
        {
            TargetSpecifierPanel row = m_rows.get(i);
            row.setIndex(isMultiRow() ? i : -1);
            addComponent(0, i, row.getPositionLabel(), false);
            addComponent(1, i, row.getChooserPanel(), !m_supportTransition && row.getAddRemoveButtonPanel() == null);
            if (m_supportTransition)
            {
                addComponent(2, i, row.getTransitionLabel(), false);
                addComponent(3, i, row.getTransitionCombo(), row.getAddRemoveButtonPanel() == null);
            }
            if (row.getAddRemoveButtonPanel() != null)
            {
                row.getRemoveButton().setEnabled(m_rows.size() > 1);
                addComponent(4, i, row.getAddRemoveButtonPanel(), true);
            }
        }
        revalidate();
        repaint();
    }

    @Override
    public void handleEvent(HEvent event)
    {
        int index = m_rows.indexOf(event.getSource());
        if (index < 0)
            return;
        if (event.getType() == ADD_LINE)
            addRow(index + 1).initialize();
        else if (event.getType() == REMOVE_LINE)
            removeRow(m_rows.get(index));
    }

    public int getRowCount()
    {
        return m_rows.size();
    }

    public TargetSpecifierPanel getSpecifierPanel(int rowIndex)
    {
        return m_rows.get(rowIndex);
    }

    public GetObjectsPanel getObjectChooserPanel(int rowIndex)
    {
        return m_rows.get(rowIndex).getChooserPanel();
    }

    public HComboBox getTransitionComboBox(int rowIndex)
    {
        return m_rows.get(rowIndex).getTransitionCombo();
    }

    /** @return the target of each row, "" where a row names none */
    public String[] getTargets()
    {
        String[] targets = new String[m_rows.size()];
        for (int i = 0; i < targets.length; i++)
            targets[i] = m_rows.get(i).getTarget();
        return targets;
    }

    /** @return the transition of each row, as shown */
    public String[] getTransitionStrings()
    {
        String[] transitions = new String[m_rows.size()];
        for (int i = 0; i < transitions.length; i++)
            transitions[i] = String.valueOf(m_rows.get(i).getTransition());
        return transitions;
    }

    public boolean hasSpecifiedTargets()
    {
        for (TargetSpecifierPanel row : m_rows)
            if (row.isTargetSpecified())
                return true;
        return false;
    }

    public TargetSpecifier[] getTargetSpecifiers()
    {
        TargetSpecifier[] specifiers = new TargetSpecifier[m_rows.size()];
        for (int i = 0; i < specifiers.length; i++)
            specifiers[i] = m_rows.get(i).getTargetSpecifier();
        return specifiers;
    }

    /** Shows the specifiers, one row each (one empty row for none). */
    public void setTargetSpecifiers(TargetSpecifier[] specifiers)
    {
        int count = specifiers == null || specifiers.length == 0 ? 1 : isMultiRow() ? specifiers.length : 1;
        resizeRows(count);
        for (int i = 0; i < count; i++)
            m_rows.get(i).setTargetSpecifier(specifiers == null || specifiers.length == 0 ? null : specifiers[i]);
    }

    /** Shows the targets, one row each (one empty row for none). */
    public void setTargets(String[] targets)
    {
        int count = targets == null || targets.length == 0 ? 1 : isMultiRow() ? targets.length : 1;
        resizeRows(count);
        for (int i = 0; i < count; i++)
            m_rows.get(i).getChooserPanel().setText(targets == null || targets.length == 0 ? null : targets[i]);
    }

    private void resizeRows(int count)
    {
        while (m_rows.size() > count)
            removeRow(m_rows.get(m_rows.size() - 1));
        while (m_rows.size() < count)
            addRow(m_rows.size()).initialize();
    }

    /** Back to one empty row. */
    public void resetTargets()
    {
        setTargets(null);
        m_rows.get(0).initialize();
    }

    public DocumentListener getDocumentListener()
    {
        return m_docListener;
    }

    /** Listens to the target text of every row from now on. */
    public void setDocumentListener(DocumentListener listener)
    {
        for (TargetSpecifierPanel row : m_rows)
        {
            if (m_docListener != null)
                row.getChooserPanel().getTextField().getDocument().removeDocumentListener(m_docListener);
            if (listener != null)
                row.getChooserPanel().getTextField().getDocument().addDocumentListener(listener);
        }
        m_docListener = listener;
    }

    public ItemListener getItemListener()
    {
        return m_itemListener;
    }

    /** Listens to the transition of every row from now on. */
    public void setItemListener(ItemListener listener)
    {
        for (TargetSpecifierPanel row : m_rows)
        {
            if (m_itemListener != null)
                row.getTransitionCombo().removeItemListener(m_itemListener);
            if (listener != null)
                row.getTransitionCombo().addItemListener(listener);
        }
        m_itemListener = listener;
    }

    /** Clears the choosers of the rows. */
    public void reset()
    {
        for (TargetSpecifierPanel row : m_rows)
            row.reset();
    }

    public void cleanup()
    {
        for (TargetSpecifierPanel row : m_rows)
        {
            row.removeEventListener(this);
            row.cleanup();
        }
        m_rows.clear();
        removeAll();
    }
}
