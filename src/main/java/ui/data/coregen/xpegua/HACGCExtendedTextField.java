/*
 * Shows a parameter's HACGCTextField with a label to its right that gives the range the parameter
 * takes. The constructor registers the panel as a model listener and calls update once, so the
 * label and visibility are right from the start. Each later update redraws the range label and
 * sets the visibility again. addControl places the panel as one field-column component, on its own
 * row when row or vertical is set.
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
 * The text field of a customizer parameter with a range, followed by the range it takes.
 */
public class HACGCExtendedTextField extends HPanel implements HACGCControl
{
    private final HACGCJModel m_model;
    private final HACGCGuiParam m_param;
    private final HACGCTextField m_field;
    private final HLabel m_rangeLabel = new HLabel("");

    public HACGCExtendedTextField(HACGCJModel model, HACGCGuiParam param)
    {
        super(new BorderLayout(5, 0));
        m_model = model;
        m_param = param;
        m_field = new HACGCTextField(model, param);
        add(m_field, BorderLayout.CENTER);
        add(m_rangeLabel, BorderLayout.EAST);
        m_model.addListener(this);
        update(model);
    }

    public HACGCJModel getModel() { return m_model; }
    public HTextField getTextField() { return m_field; }
    public HACGCGuiParam getXPGGuiComponent() { return m_param; }

    @Override
    public void update(HACGCJModel model)
    {
        HACGCParameter p = m_param.getXMLParam();
        String range = p == null ? "" : p.getStringRange();
        // Every comma becomes " - " and the result is bracketed; for example, "0,255" becomes "[0
        // - 255]". An empty range, including the case with no XML parameter, leaves the label
        // blank.
        m_rangeLabel.setText(range.isEmpty() ? "" : "[" + range.replace(",", " - ") + "]");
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
        vInnerComps.add(new HACGCGuiComponent(this, row || vertical, false, indent ? 1 : 0, 1));
    }

    @Override
    public String getUUID()
    {
        return m_param.getName();
    }
}
