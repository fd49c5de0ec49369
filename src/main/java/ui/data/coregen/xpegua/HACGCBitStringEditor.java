/*
 * Shows a bit-string parameter as an HACGCTextField with a label to its right that reports how
 * many bits the value has. The constructor registers the panel with the model and then calls
 * update once, so the label, the field's editability and the panel's visibility match the model
 * before any change arrives. After that, the model calls update on each change. addControl places
 * the whole panel in the layout as one field-column component.
 */
package ui.data.coregen.xpegua;

import java.awt.BorderLayout;

import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCParameter;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.text.HTextField;

/**
 * The editor of a bit-string customizer parameter: its bits as text, followed by how many bits
 * the value has.
 */
public class HACGCBitStringEditor extends HPanel implements HACGCControl
{
    private final HACGCJModel m_model;
    private final HACGCGuiParam m_param;
    private final HACGCTextField m_field;
    private final HLabel m_suffixLabel = new HLabel("");

    public HACGCBitStringEditor(HACGCJModel model, HACGCGuiParam param)
    {
        super(new BorderLayout(5, 0));
        m_model = model;
        m_param = param;
        m_field = new HACGCTextField(model, param);
        add(m_field, BorderLayout.CENTER);
        add(m_suffixLabel, BorderLayout.EAST);
        m_model.addListener(this);
        update(model);
    }

    public HACGCJModel getModel() { return m_model; }
    public HTextField getTextField() { return m_field; }
    public HLabel getSuffixLabel() { return m_suffixLabel; }
    public HACGCGuiParam getXPGGuiComponent() { return m_param; }

    @Override
    public void update(HACGCJModel model)
    {
        HACGCParameter p = m_param.getXMLParam();
        // A leading "0b" or "0B" prefix is dropped so that only the characters after it are
        // counted; for example, "0b1011" becomes "1011" and the label reads "(4 bits)". Without an
        // XML parameter the text is empty and the label shows "(0 bits)".
        String v = p == null ? "" : p.getCurrentValue().replaceFirst("^0[bB]", "");
        m_suffixLabel.setText("(" + v.length() + " bits)");
        // The field accepts typing only while the parameter is enabled and not locked.
        m_field.setEditable(m_param.getEnabled() && !m_param.getLocked());
        setVisible(m_param.getVisible());
    }

    @Override
    public void updateToolTip(HACGCJModel model)
    {
    }

    @Override
    public void addControl(HACGCGuiParamComponents vInnerComps, boolean vertical, boolean row, boolean indent, String constraints,
            String szVerticalConstraints, String szIndentConstraints)
    {
        // The panel takes its own row when either row or vertical is set, does not grow, and sits
        // at indent level 1 when indented.
        vInnerComps.add(new HACGCGuiComponent(this, row || vertical, false, indent ? 1 : 0, 1));
    }

    @Override
    public String getUUID()
    {
        return m_param.getName();
    }
}
