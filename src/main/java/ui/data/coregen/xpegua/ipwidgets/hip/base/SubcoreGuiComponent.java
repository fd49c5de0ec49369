package ui.data.coregen.xpegua.ipwidgets.hip.base;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Collection;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;

import ui.data.coregen.xpegua.HACGCPairStrStrWrapper;
import ui.data.coregen.xpegua.ipwidgets.hip.base.components.SubcoreRadioGroup;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.SubcoreGuiJsonUtils;
import ui.frmwork.resource.HResource;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.checkbox.HCheckBoxWithBorder;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.text.HTextField;

/**
 * Parent class for a GUI component in the subcore wizard. Child classes will represent its
 * appropriate type, off of a single parameter in the IP.
 */
public class SubcoreGuiComponent implements ActionListener, ItemListener, FocusListener, KeyListener
{
    /**
     * Holds the parameter model this widget shows and writes back to through setValue.
     */
    protected SubcoreGuiParameter m_guiParam; // model for the parameter, its GUI components, etc.

    protected JComponent m_actualComponent;   // the actual GUI component itself.

    /**
     * Does not build the widget. initComponent must be called afterwards, as SubcoreXguiComponent
     * does once its DRC model is assigned.
     */
    public SubcoreGuiComponent(SubcoreGuiParameter guiParam)
    {
        m_guiParam = guiParam;
    }

    /**
     * Creates the base GUI component.
     */
    protected void initComponent(HResource resource)
    {
        // The value must be non-null for every type but RADIO_GROUP. A CHECKBOX value is the
        // Boolean produced by SubcoreGuiParameter.getValue, and a COMBOBOX needs a non-null range.
        Object value = getValue();
        List<HACGCPairStrStrWrapper> range = m_guiParam.getRange();

        if (m_guiParam.getParamType() == SubcoreGuiParameter.ParamType.CHECKBOX)
        {
            HCheckBoxWithBorder checkBox = new HCheckBoxWithBorder("", (Boolean) value, resource);
            checkBox.addActionListener(this);
            m_actualComponent = checkBox;
        }
        else if (m_guiParam.getParamType() == SubcoreGuiParameter.ParamType.COMBOBOX)
        {
            HComboBox comboBox = new HComboBox(m_guiParam.getDisplayName(), range.iterator(), resource);
            // Matching is case-insensitive on the pair's first string. If several entries match,
            // the last one stays selected, and only matched entries get their invalid flag set.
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
        else if (m_guiParam.getParamType() == SubcoreGuiParameter.ParamType.TEXTFIELD)
        {
            HTextField textField = new HTextField(value.toString(), resource);
            textField.addFocusListener(this);
            textField.addKeyListener(this);
            m_actualComponent = textField;
        }
        else if (m_guiParam.getParamType() == SubcoreGuiParameter.ParamType.LABEL)
        {
            HLabel label = new HLabel(value.toString());
            m_actualComponent = label;
        }
        else if(m_guiParam.getParamType() == SubcoreGuiParameter.ParamType.RADIO_GROUP)
        {
            SubcoreRadioGroup radioGroup = new SubcoreRadioGroup(m_guiParam, this);
            m_actualComponent = radioGroup;
        }

        // Runs after m_actualComponent is assigned, because both updates dereference it.
        updateEnablement(); // cascade enablement/disablement if the parameter has it.
        updateValidity();

        // Stores this wrapper on the Swing component under the key "SubcoreGuiComponent", so code
        // holding only the JComponent can look it up.
        if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDriven() && m_actualComponent != null)
        {
            m_actualComponent.putClientProperty("SubcoreGuiComponent", this);
        }
    }

    /**
     * Refreshes the component. A refresh as it's called rather than an overwrite of the entire component. This ensures
     * the following: the enablement/disablement and validity status for the GUI value are properly updated.
     */
    public void refreshComponent()
    {
        // updateValue rebuilds combo items, so updateEnablement must run afterwards to reach the
        // new entries.
        updateValue();
        updateEnablement();
        updateValidity();
    }

    /**
     * Updates the component's displayed value from the parameter.
     */
    protected void updateValue()
    {
        Object value = getValue();
        // For combo boxes the item listener is detached while items are cleared and re-added.
        // Otherwise the programmatic selection would fire itemStateChanged and write the value
        // back through setValue.
        if (m_actualComponent instanceof HCheckBox)
        {
            ((HCheckBox) m_actualComponent).setSelected((Boolean) value);
        }
        else if (m_actualComponent instanceof HComboBox)
        {
            ((HComboBox) m_actualComponent).removeItemListener(this);

            ((HComboBox) m_actualComponent).clear();
            for (HACGCPairStrStrWrapper strPair : m_guiParam.getRange())
            {
                ((HComboBox) m_actualComponent).addItem(strPair);
                if (strPair.getPair().getFirst().equalsIgnoreCase(value.toString()))
                {
                    ((HComboBox) m_actualComponent).setSelectedItem(strPair);
                    strPair.setInvalid(m_guiParam.hasError());
                }
            }

            ((HComboBox) m_actualComponent).addItemListener(this);
        }
        else if (m_actualComponent instanceof HTextField)
        {
            ((HTextField) m_actualComponent).setText(value.toString());
        }
        else if (m_actualComponent instanceof HLabel)
        {
            ((HLabel) m_actualComponent).setText(value.toString());
        }
        else if (m_actualComponent instanceof SubcoreRadioGroup)
        {
            ((SubcoreRadioGroup) m_actualComponent).updateValue();
        }
    }

    /**
     * Updates the enabled/disabled state of the component.
     */
    protected void updateEnablement()
    {
        // Items implementing HComboBox.CanEnable follow the box's enabled state, so single entries
        // are greyed out along with it.
        m_actualComponent.setEnabled(m_guiParam.isEnabled());
        if (m_actualComponent instanceof HComboBox)
        {
            Collection<Object> comboItems = ((HComboBox) m_actualComponent).getAllItems();
            for (Object comboItem : comboItems)
            {
                if (comboItem instanceof HComboBox.CanEnable)
                {
                    ((HComboBox.CanEnable) comboItem).setEnabled(m_guiParam.isEnabled());
                }
            }
        }
    }

    /**
     * Updates the invalid state of the component.
     */
    public void updateValidity()
    {
        // An error replaces the tooltip with the error message. Clearing the error restores the
        // normal colour and either the tooltip or no tooltip at all.
        if (m_guiParam.hasError())
        {
            m_actualComponent.setForeground(HColorUtils.getTableErrorTextColor());
            m_actualComponent.setToolTipText(m_guiParam.getErrorMsg());
        }
        else
        {
            m_actualComponent.setForeground(HColorUtils.getLabelForegroundColor(Color.BLACK));
            if (!Strings.isValid(m_guiParam.getTooltip()))
            {
                // With no usable tooltip the component is dropped from the shared ToolTipManager,
                // so nothing appears on hover.
                ToolTipManager.sharedInstance().unregisterComponent(m_actualComponent);
            }
            else
            {
                m_actualComponent.setToolTipText(m_guiParam.getTooltip());
            }
        }
    }

    /**
     * Implemented by children to have a specific parameter value set, as required.
     *
     * @param e - the event during which this value is set (or could be represent the trigger for setting the value)
     */
    protected void setValue(AWTEvent e)
    {
        //No implementation.
    }

    /**
     * Gets the current value of the model for this GUI component.
     *
     * @return - the current value of the model for this GUI component
     */
    protected Object getValue()
    {
        return m_guiParam.getValue();
    }

    /**
     * Gets the actual GUI component for this subcore GUI component.
     *
     * @return - the actual GUI component for this subcore GUI component
     */
    public JComponent getActualComponent()
    {
        return m_actualComponent;
    }

    /**
     * Gets the parameter associated with this GUI component.
     *
     * @return - the parameter associated with this GUI component
     */
    public SubcoreGuiParameter getParameter()
    {
        return m_guiParam;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        setValue(e);
    }

    @Override
    public void itemStateChanged(ItemEvent e)
    {
        // A selection change fires DESELECTED for the old item and SELECTED for the new one.
        // Reacting only to SELECTED commits the value once.
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
            setValue(e);
        }
    }

    @Override
    public void focusGained(FocusEvent e)
    {
        // NOTE: there are possible use cases where you might want to have a functionality trigger during the focusGained
        // event - such use case is not available right now.
    }

    @Override
    public void focusLost(FocusEvent e)
    {
        // Text fields commit their value on focus loss or on Enter in keyPressed, not on each
        // keystroke.
        setValue(e);
    }

    @Override
    public void keyTyped(KeyEvent e)
    {
        // NOTE: there are possible use cases where you might want to have a functionality trigger during the keyTyped
        // event - such use case is not available right now.
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
        if (SwingUtils.isEnterKeyEvent(e))
        {
            setValue(e);
        }
    }

    @Override
    public void keyReleased(KeyEvent e)
    {
        // NOTE: there are possible use cases where you might want to have a functionality trigger during the keyReleased
        // event - such use case is not available right now.
    }
}
