package ui.data.coregen.xpegua.perseus;

/**
 * An IP customization panel that the GUI tests search for the components of a parameter.
 */
public interface PerseusXguiPanel extends PerseusPanel
{
    PerseusComponentCollection getActualComponentsForParam(String paramName);
}
