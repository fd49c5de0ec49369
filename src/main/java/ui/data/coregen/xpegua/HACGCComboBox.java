/*
 * Offers a parameter's allowed values, which are read once in the constructor and wrapped as
 * items. A pick the user makes goes to the model through itemStateChanged. Model changes come back
 * through update, which selects the item whose value equals the current value. While update runs,
 * m_updating is set so that its own selection is not written back to the model as a new value.
 */
package ui.data.coregen.xpegua;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCParameter;
import ui.customizerjni.HACGCVectorPairStrStr;
import ui.customizerjni.HACGCVectorPairStrStrItr;

/**
 * The choice box of a customizer parameter: offers its allowed values by their display texts and
 * sets the value picked.
 */
public class HACGCComboBox extends JComboBox<HACGCPairStrStrWrapper> implements HACGCControl, ItemListener
{
    private final HACGCJModel m_model;
    private final HACGCGuiParam m_param;
    /**
     * This flag is true only inside update's selection loop.
     */
    private boolean m_updating;

    public HACGCComboBox(HACGCJModel model, HACGCGuiParam param)
    {
        m_model = model;
        m_param = param;
        HACGCVectorPairStrStr choices = new HACGCVectorPairStrStr();
        param.getXMLParam().getChoicesList(choices);
        for (HACGCVectorPairStrStrItr it = choices.createIter(); it.hasNext();) addItem(new HACGCPairStrStrWrapper(it.next()));
        // The vector is released once its pairs are wrapped into items.
        choices.delete();
        addItemListener(this);
        m_model.addListener(this);
        update(model);
        updateToolTip(model);
    }

    public HACGCGuiParam getGuiComponent() { return m_param; }
    public HACGCJModel getJModel() { return m_model; }

    /** The value (not the display text) picked. */
    public String getValue()
    {
        // An empty string is returned when nothing is selected, for example when the choice list
        // is empty.
        HACGCPairStrStrWrapper w = (HACGCPairStrStrWrapper) getSelectedItem();
        return w == null ? "" : w.getPair().getFirst();
    }

    @Override
    public void itemStateChanged(ItemEvent e)
    {
        // Both the events fired by update's own setSelectedIndex and the DESELECTED event for the
        // old item are ignored, so one pick sets the value once.
        if (m_updating || e.getStateChange() != ItemEvent.SELECTED) return;
        m_model.setParamValue(m_param.getXMLParam().getName(), getValue());
    }

    @Override
    public void update(HACGCJModel model)
    {
        HACGCParameter p = m_param.getXMLParam();
        if (p == null) return;
        m_updating = true;
        try
        {
            for (int i = 0; i < getItemCount(); i++)
            {
                HACGCPairStrStrWrapper w = getItemAt(i);
                // All items share one flag, taken from the validity of the parameter as a whole.
                w.setInvalid(!p.isValidState());
                // If no item matches the current value, the previous selection stays.
                if (w.getPair().getFirst().equals(p.getCurrentValue())) setSelectedIndex(i);
            }
        }
        finally
        {
            // The flag is cleared even if a call throws; otherwise later picks by the user would
            // be ignored.
            m_updating = false;
        }
        setEnabled(m_param.getEnabled() && !m_param.getLocked());
        setVisible(m_param.getVisible());
    }

    @Override
    public void updateToolTip(HACGCJModel model)
    {
        setToolTipText("<html>" + m_param.getTooltip() + "</html>");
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
