package ui.utils.yfiles.view.input;

import com.yworks.yfiles.view.input.PopulateMenuEventArgs;

/**
 * Fills the context menu of a graph view before it shows.
 */
public interface HPopupMenuInputModeListener {

    void onPopulateMenu(PopulateMenuEventArgs args);
}
