package ui.data.coregen.xpegua.ipwidgets.processing_system8;

import javax.swing.JOptionPane;

import ui.customizerjni.HACGCJModel;
import ui.utils.swing.checkbox.HCheckBox;

/**
 * The check box of a true/false parameter of the processing-system IP. With a confirmation
 * message set, checking it asks first; a "no" leaves it unchecked.
 */
@SuppressWarnings("serial")
public class PSSEditorCheckBox extends HCheckBox
{
    private String m_confirmOnMsg = "";
    private String m_confirmOffMsg = "";

    public PSSEditorCheckBox(HACGCJModel model, String param, String caption)
    {
        super(caption, "true".equalsIgnoreCase(model.getParamValue(param)) || "1".equals(model.getParamValue(param)), null);
        addActionListener(e -> {
            String msg = isSelected() ? m_confirmOnMsg : m_confirmOffMsg;
            if (!msg.isEmpty() && JOptionPane.showConfirmDialog(this, msg, caption, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
            {
                setSelected(!isSelected());
                return;
            }
            model.setParamValue(param, isSelected() ? "1" : "0");
        });
    }

    /** The questions asked before checking and before unchecking ("" asks none). */
    public void setConfirmMsg(String onMsg, String offMsg)
    {
        m_confirmOnMsg = onMsg == null ? "" : onMsg;
        m_confirmOffMsg = offMsg == null ? "" : offMsg;
    }
}
