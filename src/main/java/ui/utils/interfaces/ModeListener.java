/*
 * Callback that is handed a ToolMode through two separate methods, modeUpdated and dndModeUpdated.
 */
package ui.utils.interfaces;

public interface ModeListener {
    public void modeUpdated(ToolMode mode);
    public void dndModeUpdated(ToolMode mode);
}
