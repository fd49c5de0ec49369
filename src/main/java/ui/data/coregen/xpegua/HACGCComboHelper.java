package ui.data.coregen.xpegua;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCParameter;
import ui.customizerjni.HACGCVectorPairStrStr;
import ui.customizerjni.HACGCVectorPairStrStrItr;

/**
 * Keeps the choices of a customizer parameter in a combo box model (for table cells): fills it
 * from the parameter's allowed values, follows value changes, and sets the value picked.
 */
public class HACGCComboHelper implements HACGCJModel.HACGCJCustomizerListener
{
    private final HACGCJModel m_model;
    private final HACGCGuiParam m_param;
    private final DefaultComboBoxModel<Object> m_comboModel;
    private final List<HACGCPairStrStrWrapper> m_values = new ArrayList<HACGCPairStrStrWrapper>();
    private boolean m_updating;

    @SuppressWarnings("unchecked")
    public HACGCComboHelper(HACGCJModel model, HACGCGuiParam param, DefaultComboBoxModel comboModel, HACGCComboBoxRenderer owner)
    {
        m_model = model;
        m_param = param;
        // the renderer (owner) reads the combo model each time it paints a cell
        m_comboModel = comboModel;
        m_model.addListener(this);
        update(model);
    }

    public HACGCJModel getModel() { return m_model; }
    public HACGCGuiParam getGuiComponent() { return m_param; }

    /** The allowed values, as shown. */
    public List<HACGCPairStrStrWrapper> getValues() { return m_values; }

    /** The choice of the current value (the value itself where it is none of the choices). */
    public Object getCurrentValue()
    {
        HACGCParameter p = m_param.getXMLParam();
        String v = p == null ? "" : p.getCurrentValue();
        for (HACGCPairStrStrWrapper w : m_values) if (w.getPair().getFirst().equals(v)) return w;
        return v;
    }

    /** Whether the model is being refilled (or the IP is redrawing), when a selection is not the user's. */
    public boolean checkIfUpdateIsInProgress()
    {
        return m_updating || m_model.getCustomizer().isguiUpdateinProgress();
    }

    /** Sets the parameter to the value picked (a choice or typed text). */
    public void changeValue(Object value)
    {
        String v = value instanceof HACGCPairStrStrWrapper ? ((HACGCPairStrStrWrapper) value).getPair().getFirst() : String.valueOf(value);
        HACGCParameter p = m_param.getXMLParam();
        if (p != null && !v.equals(p.getCurrentValue())) m_model.setParamValue(p.getName(), v);
    }

    @Override
    public void update(HACGCJModel model)
    {
        HACGCParameter p = m_param.getXMLParam();
        if (p == null) return;
        m_updating = true;
        try
        {
            m_values.clear();
            HACGCVectorPairStrStr choices = new HACGCVectorPairStrStr();
            p.getChoicesList(choices);
            for (HACGCVectorPairStrStrItr it = choices.createIter(); it.hasNext();) m_values.add(new HACGCPairStrStrWrapper(it.next()));
            choices.delete();
            m_comboModel.removeAllElements();
            for (HACGCPairStrStrWrapper w : m_values)
            {
                w.setInvalid(!p.isValidState());
                m_comboModel.addElement(w);
            }
            m_comboModel.setSelectedItem(getCurrentValue());
        }
        finally
        {
            m_updating = false;
        }
    }

    @Override
    public void updateToolTip(HACGCJModel model)
    {
        HACGCParameter p = m_param.getXMLParam();
        String err = p == null ? "" : p.getComponent().getStringErrorMessage(p);
        if (!err.isEmpty()) m_param.setTooltip(err);
    }
}
