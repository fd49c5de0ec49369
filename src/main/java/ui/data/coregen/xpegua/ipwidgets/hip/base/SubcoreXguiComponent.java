/*
 * Builds the Swing widget for one subcore parameter and writes user edits back into that
 * parameter. The constructor takes the PS entry of the IP model map as the DRC model, then builds
 * the widget; initComponent builds COMBOBOX and IO_CONFIG parameters itself and leaves every other
 * type to the base class. The inherited listener callbacks (checkbox action, combo selection, text
 * focus loss, Enter key) all lead to setValue. setValue turns the widget state into a string and
 * passes it to the parameter only when it differs from the current value.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base;

import java.awt.AWTEvent;
import java.awt.Component;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JList;

import ui.data.coregen.xpegua.HACGCPairStrStrWrapper;
import ui.data.coregen.xpegua.ipwidgets.IOConfigComboBox;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.SubcoreGuiJsonUtils;
import ui.frmwork.resource.HResource;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.text.HTextField;

/**
 * Extension of the SubcoreGuiComponent, use when integrating with the XGUI pages in customizer.
 */
public class SubcoreXguiComponent extends SubcoreGuiComponent
{
    /**
     * Stays null when the map is null or has no PS key, and is then handed to IOConfigComboBox as
     * null.
     */
    private PsPmcDrcModel m_drcModel;

    /**
     * Constructor.
     *
     * @param name - the name of the parameter
     * @param guiParam - the associated GUI parameter to this component.
     */
    public SubcoreXguiComponent(String name, SubcoreGuiParameter guiParam, HResource resource,
            HashMap<SubcoreGuiParameter.SubcoreIPType, Object> ipModels)
    {
        super(guiParam);
        if(ipModels != null && ipModels.containsKey(SubcoreGuiParameter.SubcoreIPType.PS))
        {
        	m_drcModel = (PsPmcDrcModel) ipModels.get(SubcoreGuiParameter.SubcoreIPType.PS);
        }
        // Must run after m_drcModel is assigned, because the IO_CONFIG branch passes that field to
        // its combo box.
        initComponent(resource);

    }

    /**
     * Create the base GUI component.
     */
    @Override
    protected void initComponent(HResource resource)
    {
    	Object value = getValue();
        List<HACGCPairStrStrWrapper> range = m_guiParam.getRange();
        if (m_guiParam.getParamType() == SubcoreGuiParameter.ParamType.COMBOBOX)
        {
            HComboBox comboBox = new _XComboBox(m_guiParam.getDisplayName(), range.iterator(), resource);
            // Matching compares each pair's first string with the value, ignoring case; if several
            // match, the last one stays selected, and each matched pair's invalid flag copies
            // hasError().
            for (HACGCPairStrStrWrapper pair : range)
            {
                if (pair.getPair().getFirst().equalsIgnoreCase(value.toString()))
                {
                    comboBox.setSelectedItem(pair);
                    pair.setInvalid(m_guiParam.hasError());
                }
            }
            // Registered after the preselection, so the setSelectedItem calls above never reach
            // setValue.
            comboBox.addItemListener(this);
            m_actualComponent = comboBox;
        }
        else if (m_guiParam.getParamType() == SubcoreGuiParameter.ParamType.IO_CONFIG)
        {
            // Same preselection as the plain combo box, but this box also receives the parameter
            // and the DRC model.
            HComboBox comboBox = new IOConfigComboBox(m_guiParam.getDisplayName(), range.iterator(), resource, m_guiParam, m_drcModel);
            for (HACGCPairStrStrWrapper pair : range)
            {
                if (pair.getPair().getFirst().equalsIgnoreCase(value.toString()))
                {
                    comboBox.setSelectedItem(pair);
                    pair.setInvalid(m_guiParam.hasError());
                }
            }
            comboBox.addItemListener(this);
            m_actualComponent = comboBox;
        }
        else
        {
            //for other GUI types, go with the defaults.
            super.initComponent(resource);
        }

        // For the two combo branches this is the only enablement and validity pass; for the
        // default branch it repeats what super.initComponent already did.
        updateEnablement(); // cascading enablement/disablement if the parameter has it.
        updateValidity();

        if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDriven() && m_actualComponent != null)
        {
            m_actualComponent.putClientProperty("SubcoreGuiComponent", this);
        }
    }

    @Override
    protected void setValue(AWTEvent e)
    {
        // For CHECKBOX parameters this is a Boolean, otherwise the stored string, so it is the
        // same kind as the widget value compared below.
        Object currentValue = getValue();
        Object modifiedValue = null;

        Object source = e.getSource();
        if (source instanceof HCheckBox)
        {
            modifiedValue = ((HCheckBox) source).isSelected();
        }
        else if (source instanceof HComboBox)
        {
            // A pair wrapper stores its first string as the parameter value; any other selected
            // item falls back to getSelectedValue().
            Object value = ((HComboBox) source).getSelectedItem(); //set the value of the parameter
            if (value instanceof HACGCPairStrStrWrapper)
            {
                modifiedValue = ((HACGCPairStrStrWrapper) value).getPair().getFirst();
            }
            else
            {
                modifiedValue = ((HComboBox) source).getSelectedValue();
            }
        }
        else if (source instanceof HTextField)
        {
            modifiedValue = ((HTextField) source).getText();
        }

        // A source of any other type leaves modifiedValue null, so nothing is written. Example:
        // the parameter holds "0", so getValue() gives false; ticking the box gives true, the
        // values differ, and "1" is written.
        if (modifiedValue != null && !currentValue.equals(modifiedValue))
        {
            String newValue = modifiedValue.toString();
            if(modifiedValue instanceof Boolean)
            {
                newValue = ((Boolean) modifiedValue) ? "1" : "0";
            }

            // The base parameter class does nothing here, so the subclass decides how the value is
            // stored and whether listeners are notified.
            m_guiParam.setParamValue(newValue);
        }
    }

    /**
     * Extending the combo box in order to be able to configure how it renders the display names vs what tied values it
     * has.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private class _XComboBox extends HComboBox
    {
        public _XComboBox(String name, Iterator it, HResource resource)
        {
            super(name, it, resource);
            setRenderer(new ComboRenderer());
        }

        /**
         * An extension of the HComboRenderer, in order to change the color properties in error cases.
         *
         */
        @SuppressWarnings({ "rawtypes" })
        private class ComboRenderer extends HComboRenderer
        {
            private ComboRenderer()
            {
                super();
            }

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                    boolean isCellHasFocus)
            {
                // Only the entry equal to the box's selected value is recoloured, and only while
                // the parameter has an error; the colour is set on the renderer itself after the
                // base renderer has styled the cell.
                Component component = super.getListCellRendererComponent(list, value, index, isSelected, isCellHasFocus);

                // render the text itself differently.
                if (value != null && value.equals(_XComboBox.this.getSelectedValue()) && m_guiParam.hasError())
                {
                    setForeground(HColorUtils.getTableErrorTextColor());
                }
                return component;
            }
        }
    }

}
