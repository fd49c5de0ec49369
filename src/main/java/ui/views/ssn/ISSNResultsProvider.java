package ui.views.ssn;

import ui.data.Selectable;
import ui.data.ssn.ISSNResults;

/**
 * A view that shows SSN results: the commands of the results view act on it.
 */
public interface ISSNResultsProvider
{
    ISSNResults getResults();

    void expandAll();

    void collapseAll();

    void scrollTo(Selectable s);

    void select(Selectable s);
}
