/*
 * Builds a Swing label from a GenericLabel protobuf message: the constructor records the uid, then
 * setAttributes copies onto the label only the fields present in the message. Fields the message
 * omits keep whatever the label already had.
 */
package ui.generic.label;

import java.awt.Color;

import ui.generic.GenericGuiComponent;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.HGenericGuiUtils;
import ui.icon.HIcon;
import ui.utils.swing.label.HLabel;

/**
 * This class represents a simplified generic label
 *
 * @see HLabel
 *
 */

public class HGenericLabel extends HLabel
                           implements GenericGuiComponent
{

    /**
     * Stays null when the message has no uid or the no-argument constructor is used.
     */
    private String m_uid;
    private String m_value;

    public HGenericLabel()
    {
    }

    public HGenericLabel(HGenericGui.GenericLabel labelData)
    {
        if(labelData.hasUid())
        {
            m_uid = labelData.getUid();
        }
        setAttributes(labelData);
    }

    @Override
    public void setAttributes(Object data)
    {
        HGenericGui.GenericLabel labelData = (HGenericGui.GenericLabel) data;

        if(labelData.hasCaption())
        {
            setText(labelData.getCaption());
        }

        // Each flag must be both present and true; a present false flag leaves the font as it was.
        if(labelData.hasIsBold() && labelData.getIsBold() && labelData.hasIsItalic() && labelData.getIsItalic())
        {
            setFontBoldAndItalic();
        }
        else if(labelData.hasIsBold() && labelData.getIsBold())
        {
            setFontBold();
        }
        else if(labelData.hasIsItalic() && labelData.getIsItalic())
        {
            setFontItalic();
        }

        if (labelData.hasTooltip())
        {
            setShowToolTip(true);
            setToolTipText(labelData.getTooltip());
        }

        if(labelData.hasCategoryType())
        {
            HIcon icon = HGenericGuiUtils.getIconFromCategoryType(labelData.getCategoryType());
            if(icon != null)
            {
                setIcon(icon.getIcon());
            }
        }

        // This only ever disables the label; a later message with isDisabled false does not enable
        // it again.
        if(labelData.hasIsDisabled() && labelData.getIsDisabled())
        {
            setEnabled(false);
        }

        if(labelData.hasFg())
        {
            // Color(int) reads the value as packed 0xRRGGBB and ignores the top byte, so for
            // example 0xFF0000 gives red.
            setForeground(new Color(labelData.getFg()));
        }

    }

    @Override
    public void updateValue()
    {

    }

    @Override
    public String getUid()
    {
        return(m_uid);
    }
}
