package ui.dlg.common;

import com.jidesoft.grid.QuickFilterField;

import java.beans.PropertyChangeEvent;

/**
 * A component whose rows can be filtered by the quick filter field of a searchable panel.
 */
public interface Filterable {

    /** @return the quick filter field that drives the filtering, or null when there is none */
    QuickFilterField getFilterField();

    /** Switches the filtering on or off; a hidden search panel filters nothing. */
    void setFiltersApplied(boolean applied);

    /** @return how many rows match the current filter text */
    int getMatchCount();

    /** Called when the text or an option of the filter field changed. */
    void searchTextChanged(PropertyChangeEvent evt);
}
