package ui.data.coregen.xpegua;

import ui.xpeguajni.XPG_JModel;

/**
 * A widget of the XGUI (XPG) customizer: redraws from the model and adds itself to a page's layout.
 */
public interface XPG_Control extends XPG_JModel.XPG_JTopListener
{
    void addControl(XPG_GuiParamComponents vInnerComps, boolean vertical, boolean row, boolean indent, String constraints,
            String szVerticalConstraints, String szIndentConstraints);

    /** The name of the GUI element the widget shows. */
    String getUUID();
}
