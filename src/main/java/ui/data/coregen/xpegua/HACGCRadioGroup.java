/*
 * Shows a parameter's choices as a row of radio buttons and keeps them in step with the model both
 * ways. The constructor makes one button per choice pair, with the pair's first string as its
 * action command, registers with the model and runs update once. Clicking a button sets that
 * string as the parameter's value. Each model update selects the button whose command equals the
 * current value and sets enabled state and visibility. m_updating is true during update, so button
 * actions fired then are not written back to the model.
 */
package ui.data.coregen.xpegua;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCParameter;
import ui.customizerjni.HACGCVectorPairStrStr;
import ui.customizerjni.HACGCVectorPairStrStrItr;
import ui.utils.swing.panel.HPanel;

/**
 * The radio buttons of a customizer parameter with a few choices: one button a choice, the one of
 * the current value selected.
 */
public class HACGCRadioGroup extends HPanel implements HACGCControl
{
    private final HACGCJModel m_model;
    private final HACGCGuiParam m_param;
    private final ButtonGroup m_group = new ButtonGroup();
    private final List<JRadioButton> m_buttons = new ArrayList<JRadioButton>();
    private boolean m_updating;

    public HACGCRadioGroup(HACGCJModel model, HACGCGuiParam param)
    {
        super(new FlowLayout(FlowLayout.LEFT, 5, 0));
        m_model = model;
        m_param = param;
        HACGCVectorPairStrStr choices = new HACGCVectorPairStrStr();
        // Without an XML parameter the list stays empty and the group gets no buttons.
        if (param.getXMLParam() != null) param.getXMLParam().getChoicesList(choices);
        for (HACGCVectorPairStrStrItr it = choices.createIter(); it.hasNext();)
        {
            final HACGCPairStrStrWrapper w = new HACGCPairStrStrWrapper(it.next());
            JRadioButton b = new JRadioButton(w.toString());
            b.setActionCommand(w.getPair().getFirst());
            b.addActionListener(e -> {
                if (!m_updating) m_model.setParamValue(m_param.getXMLParam().getName(), w.getPair().getFirst());
            });
            // The ButtonGroup lets at most one button be selected at a time.
            m_group.add(b);
            m_buttons.add(b);
            add(b);
        }
        choices.delete();
        m_model.addListener(this);
        update(model);
    }

    public HACGCGuiParam getGuiComponent() { return m_param; }
    public HACGCJModel getModel() { return m_model; }

    /** The value of the selected button ("" where none is). */
    public String getValue()
    {
        for (JRadioButton b : m_buttons) if (b.isSelected()) return b.getActionCommand();
        return "";
    }

    @Override
    public void update(HACGCJModel model)
    {
        HACGCParameter p = m_param.getXMLParam();
        // Without an XML parameter, update returns before touching selection, enabled state or
        // visibility.
        if (p == null) return;
        m_updating = true;
        try
        {
            for (JRadioButton b : m_buttons)
            {
                b.setSelected(b.getActionCommand().equals(p.getCurrentValue()));
                // A button is enabled only while the parameter is enabled and not locked.
                b.setEnabled(m_param.getEnabled() && !m_param.getLocked());
            }
        }
        finally
        {
            // Cleared in finally so that an exception in the loop cannot leave later clicks
            // ignored.
            m_updating = false;
        }
        setVisible(m_param.getVisible());
    }

    @Override
    public void updateToolTip(HACGCJModel model)
    {
        setToolTipText(m_param.getTooltip());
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
