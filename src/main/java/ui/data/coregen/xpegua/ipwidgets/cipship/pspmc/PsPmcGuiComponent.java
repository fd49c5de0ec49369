package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

import java.awt.AWTEvent;
import java.util.HashMap;

import javax.swing.JOptionPane;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiComponent;
import ui.data.coregen.xpegua.ipwidgets.hip.base.components.SubcoreRadioGroup;
import ui.frmwork.resource.HResource;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.checkbox.HCheckBox;

/**
 * The widget of a parameter on the processing-system pages. Like the sub-core widgets, it may ask
 * the user to confirm a change of a check box before it is applied; a radio group's button sets
 * the value it stands for.
 */
public class PsPmcGuiComponent extends SubcoreXguiComponent
{
    private boolean m_needsConfirmation;
    private String m_checkMsg = "";
    private String m_uncheckMsg = "";
    private PsPmcDialog m_parentDialog;

    public PsPmcGuiComponent(String name, SubcoreGuiParameter guiParam, HResource resource)
    {
        super(name, guiParam, resource, drcModels(guiParam));
    }

    /** The design-rule model of a processing-system parameter, as the PS entry of the models map. */
    private static HashMap<SubcoreGuiParameter.SubcoreIPType, Object> drcModels(SubcoreGuiParameter guiParam)
    {
        HashMap<SubcoreGuiParameter.SubcoreIPType, Object> models = new HashMap<SubcoreGuiParameter.SubcoreIPType, Object>();
        if (guiParam instanceof PsPmcGuiParameter && ((PsPmcGuiParameter) guiParam).getDrcModel() != null)
        {
            models.put(SubcoreGuiParameter.SubcoreIPType.PS, ((PsPmcGuiParameter) guiParam).getDrcModel());
        }
        return models;
    }

    /** A sub-preset offers its choices in a combo box, as a choice parameter does. */
    @Override
    protected void initComponent(HResource resource)
    {
        if (m_guiParam.getParamType() != SubcoreGuiParameter.ParamType.SUBPRESET)
        {
            super.initComponent(resource);
            return;
        }
        m_guiParam.setParamType(SubcoreGuiParameter.ParamType.COMBOBOX);
        super.initComponent(resource);
        m_guiParam.setParamType(SubcoreGuiParameter.ParamType.SUBPRESET);
    }

    public void setNeedsConfirmation(boolean needsConfirmation)
    {
        m_needsConfirmation = needsConfirmation;
    }

    /** The questions asked before checking and before unchecking; an empty one asks nothing. */
    public void setConfirmMsg(String checkMsg, String uncheckMsg)
    {
        m_checkMsg = checkMsg == null ? "" : checkMsg;
        m_uncheckMsg = uncheckMsg == null ? "" : uncheckMsg;
    }

    public void setParentDialog(PsPmcDialog dialog)
    {
        m_parentDialog = dialog;
    }

    @Override
    protected void setValue(AWTEvent e)
    {
        if (m_needsConfirmation && e.getSource() instanceof HCheckBox)
        {
            HCheckBox box = (HCheckBox) e.getSource();
            String msg = box.isSelected() ? m_checkMsg : m_uncheckMsg;
            if (!msg.isEmpty() && HOptionPane.showConfirmDialog(m_parentDialog, msg, "Confirm", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
            {
                // Declined: the box goes back and the parameter keeps its value.
                box.setSelected(!box.isSelected());
                return;
            }
        }
        // a radio button of a group sets its value
        if (e.getSource() instanceof SubcoreRadioGroup.SubcoreRadioButton
                && !((SubcoreRadioGroup.SubcoreRadioButton) e.getSource()).getValue().equals(getValue()))
        {
            m_guiParam.setParamValue(((SubcoreRadioGroup.SubcoreRadioButton) e.getSource()).getValue());
            return;
        }
        super.setValue(e);
    }
}
