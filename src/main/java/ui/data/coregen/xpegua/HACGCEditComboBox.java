/*
 * An editable choice box that is filled once, in the constructor. Unlike HACGCComboBox it does not
 * listen to the model, so it does not refresh itself when the parameter changes later. An action
 * event, fired when a choice is picked or typed text is committed, writes the value to the model
 * only when it differs from the current one.
 */
package ui.data.coregen.xpegua;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCParameter;
import ui.customizerjni.HACGCVectorPairStrStr;
import ui.customizerjni.HACGCVectorPairStrStrItr;
import ui.frmwork.resource.HResource;

/**
 * An editable choice box of a customizer parameter (in table cells): offers the allowed values
 * and also takes a typed value.
 */
public class HACGCEditComboBox extends JComboBox<Object> implements ActionListener
{
    private final HACGCJModel m_model;
    private final HACGCGuiParam m_param;

    public HACGCEditComboBox(HACGCJModel model, HACGCGuiParam param, HResource resource)
    {
        m_model = model;
        m_param = param;
        setEditable(true);
        // The component is named from the resource when one is given, and from the parameter's
        // name otherwise.
        setName(resource == null ? param.getName() : resource.toString());
        HACGCParameter p = param.getXMLParam();
        if (p != null)
        {
            HACGCVectorPairStrStr choices = new HACGCVectorPairStrStr();
            p.getChoicesList(choices);
            for (HACGCVectorPairStrStrItr it = choices.createIter(); it.hasNext();) addItem(new HACGCPairStrStrWrapper(it.next()));
            choices.delete();
            // The current value is selected as a plain string rather than a wrapper, which is why
            // getValue handles both kinds.
            setSelectedItem(p.getCurrentValue());
        }
        // The listener is added only after the items are filled and the value is selected, so
        // those initial steps are not written back to the model.
        addActionListener(this);
    }

    public HACGCGuiParam getGuiComponent() { return m_param; }
    public HACGCJModel getJModel() { return m_model; }

    /** The value picked or typed. */
    public String getValue()
    {
        Object o = getSelectedItem();
        // A wrapper gives its value, not its display text; null gives ""; anything else, such as
        // typed text, gives its string form.
        return o instanceof HACGCPairStrStrWrapper ? ((HACGCPairStrStrWrapper) o).getPair().getFirst() : o == null ? "" : o.toString();
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        HACGCParameter p = m_param.getXMLParam();
        // Nothing is written while the customizer is redrawing, or when the value equals the
        // parameter's current value, so repeated action events for the same value cause no extra
        // setParamValue.
        if (p != null && !m_model.getCustomizer().isguiUpdateinProgress() && !getValue().equals(p.getCurrentValue()))
            m_model.setParamValue(p.getName(), getValue());
    }
}
