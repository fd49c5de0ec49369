package ui.data.coregen.xpegua.ipwidgets.hip.base;

/**
 * Listener for whenever a GUI parameter's value has changed.
 */
public interface SubcoreGuiParamValueChangeListener
{
    /**
     * Fired only while hard refresh is enabled and the new value differs from the stored one.
     */
    void onSubcoreGuiParamValueChanged();
}
