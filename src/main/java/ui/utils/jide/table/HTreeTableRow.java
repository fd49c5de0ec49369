package ui.utils.jide.table;

import com.jidesoft.grid.DefaultExpandableRow;
import com.jidesoft.grid.Expandable;

import ui.data.Selectable;

/**
 * A row of an {@link HTreeTableModel}: its name in the first column, its children below it, and
 * the object it stands for.
 */
public class HTreeTableRow extends DefaultExpandableRow {

    protected HTreeTableModel m_model;

    public HTreeTableRow() {
    }

    public HTreeTableRow(HTreeTableModel model) {
        m_model = model;
    }

    public HTreeTableModel getTreeTableModel() {
        return m_model;
    }

    /** The row's name, without the count of its children. */
    public String getName() {
        return getName(false);
    }

    /** The row's name; with showCount, followed by its number of children when it has any. */
    public String getName(boolean showCount) {
        return showCount && getChildrenCount() > 0 ? toString() + " (" + getChildrenCount() + ")" : toString();
    }

    /** The value of the column; the name in the first. */
    public Object getRowValueAt(int col) {
        return col == 0 ? getName(true) : null;
    }

    @Override
    public Object getValueAt(int col) {
        return getRowValueAt(col);
    }

    /** The names of the row and its parents, from the top, joined with "/". */
    public String getHierName() {
        Expandable parent = getParent();
        String name = getName(false);
        if (parent instanceof HTreeTableRow)
            return ((HTreeTableRow) parent).getHierName() + "/" + name;
        return name;
    }

    /** A row that only heads its children; its name spans all columns. */
    public boolean isHeaderOnly() {
        return false;
    }

    /** The object that the row stands for, or null. */
    public Selectable getSelectable() {
        return null;
    }

    public void clearChildren() {
        removeAllChildren();
    }

    /** Lets go of what the row holds when it is deleted from its model. */
    public void cleanup() {
    }

    @Override
    public String toString() {
        Selectable s = getSelectable();
        return s != null ? s.toString() : super.toString();
    }
}
