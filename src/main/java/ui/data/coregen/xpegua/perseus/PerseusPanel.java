package ui.data.coregen.xpegua.perseus;

/**
 * A customization panel the GUI tests can run on: a sub-core panel (PerseusSubcorePanel) or an
 * IP customization panel (PerseusXguiPanel).
 */
public interface PerseusPanel
{
}
