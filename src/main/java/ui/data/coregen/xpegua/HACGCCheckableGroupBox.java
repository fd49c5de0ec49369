/*
 * Shows a group's parameters inside a titled border, with a check box bound to checkParam at the
 * top. The border title and the visibility are taken from the group only once, at construction.
 * The class registers no model listener of its own. The group's UUID is the check parameter's
 * name, not the group's.
 */
package ui.data.coregen.xpegua;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;

import ui.customizerjni.HACGCGuiCommon;
import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCJModel;
import ui.frmwork.resource.HResource;

/**
 * A group of customizer parameters headed by the check box of a true/false parameter that turns
 * the group's function on or off.
 */
public class HACGCCheckableGroupBox extends HACGCBasePanel implements HACGCControl
{
    private final HACGCCheckBox m_checkBox;
    private final HACGCGuiParam m_checkParam;

    public HACGCCheckableGroupBox(HACGCJModel model, HACGCGuiCommon group, HACGCGuiParam checkParam)
    {
        super(model, group);
        m_checkParam = checkParam;
        // The null resource is cast to HResource to pick that constructor overload.
        m_checkBox = new HACGCCheckBox(model, checkParam, (HResource) null);
        add(m_checkBox, BorderLayout.NORTH);
        setBorder(BorderFactory.createTitledBorder(group.getDisplayName()));
        setVisible(group.getVisible());
    }

    public HACGCCheckBox getCheckBox()
    {
        return m_checkBox;
    }

    @Override
    public void addControl(HACGCGuiParamComponents vInnerComps, boolean vertical, boolean row, boolean indent, String constraints,
            String szVerticalConstraints, String szIndentConstraints)
    {
        // Unlike single-field widgets, which use column 1, the box always takes its own row,
        // grows, and sits at column 0.
        vInnerComps.add(new HACGCGuiComponent(this, true, true, indent ? 1 : 0, 0));
    }

    @Override
    public String getUUID()
    {
        return m_checkParam.getName();
    }
}
