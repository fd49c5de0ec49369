package ui.data.coregen.xpegua;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;

import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCParameter;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.text.HTextField;

/**
 * The text field of a customizer parameter: shows its value, sets it on Enter or on leaving the
 * field, and marks it red while the value is invalid.
 */
public class HACGCTextField extends HTextField implements HACGCControl, ActionListener
{
    private final HACGCJModel m_model;
    private final HACGCGuiParam m_param;
    /** The parameter's value as the field last showed it: a text that differs is the user's edit. */
    private String m_shown;

    public HACGCTextField(HACGCJModel model, HACGCGuiParam param)
    {
        super(param.getXMLParam().getCurrentValue(), null);
        m_model = model;
        m_param = param;
        addActionListener(this);
        addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent e)
            {
                if (m_model.handleFocusOutEvents()) commit();
            }
        });
        m_model.addListener(this);
        update(model);
        updateToolTip(model);
    }

    public HACGCGuiParam getGuiComponent() { return m_param; }
    public HACGCJModel getModel() { return m_model; }
    public String getValue() { return getText(); }
    /** The text field itself (widgets that compose one answer theirs). */
    public HTextField getTextField() { return this; }
    /** The GUI element of the parameter shown. */
    public HACGCGuiParam getXPGGuiComponent() { return m_param; }

    /** Sets the text the user edited (only that) as the parameter's value. */
    private void commit()
    {
        HACGCParameter p = m_param.getXMLParam();
        if (p == null || getText().equals(m_shown) || getText().equals(p.getCurrentValue())) return;
        m_shown = getText();
        m_model.setParamValue(p.getName(), getText());
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        commit();
    }

    @Override
    public void update(HACGCJModel model)
    {
        HACGCParameter p = m_param.getXMLParam();
        if (p == null) return;
        // a text the user is editing stays; else the field shows the value
        if (!hasFocus() || getText().equals(m_shown))
        {
            if (!getText().equals(p.getCurrentValue())) setText(p.getCurrentValue());
            m_shown = p.getCurrentValue();
        }
        setEnabled(m_param.getEnabled() && !m_param.getLocked());
        setVisible(m_param.getVisible());
        setBorder(p.isValidState() ? BorderFactory.createEmptyBorder(1, 1, 1, 1) : BorderFactory.createLineBorder(HColorUtils.getTableErrorTextColor()));
    }

    @Override
    public void updateToolTip(HACGCJModel model)
    {
        HACGCParameter p = m_param.getXMLParam();
        String err = p == null ? "" : p.getComponent().getStringErrorMessage(p);
        setToolTipText("<html>" + m_param.getTooltip() + (err.isEmpty() ? "" : "<br>" + err) + "</html>");
    }

    @Override
    public void addControl(HACGCGuiParamComponents vInnerComps, boolean vertical, boolean row, boolean indent, String constraints,
            String szVerticalConstraints, String szIndentConstraints)
    {
        vInnerComps.add(new HACGCGuiComponent(this, row || vertical, false, indent ? 1 : 0, 1));
    }

    @Override
    public String getUUID()
    {
        return m_param.getName();
    }
}
