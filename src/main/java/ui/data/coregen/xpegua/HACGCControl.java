package ui.data.coregen.xpegua;

import ui.customizerjni.HACGCJModel;

/**
 * A widget of the IP customizer: redraws from the model and adds itself to a page's layout.
 */
public interface HACGCControl extends HACGCJModel.HACGCJCustomizerListener
{
    void addControl(HACGCGuiParamComponents vInnerComps, boolean vertical, boolean row, boolean indent, String constraints,
            String szVerticalConstraints, String szIndentConstraints);

    /** The name of the GUI element the widget shows. */
    String getUUID();
}
