package ui.dlg.labtools;

import java.awt.Component;

import ui.data.labtools.HardwareManager;
import ui.data.labtools.HardwareTarget;
import ui.dlg.common.BaseMsgDialog;

/**
 * A message dialog of the hardware manager that acts on the devices of one hardware target. The
 * constructors take the target or its name (null when the dialog needs no open target).
 */
@SuppressWarnings("serial")
public abstract class LabtoolsMsgDialog extends BaseMsgDialog
{
    private HardwareTarget m_target;

    public LabtoolsMsgDialog(Component parentWindow, Object target, String dialogTitle)
    {
        super(parentWindow, dialogTitle);
        m_target = toTarget(target);
    }

    public LabtoolsMsgDialog(Component parentWindow, Object target, String dialogTitle, OptionType optionType)
    {
        super(parentWindow, dialogTitle, optionType);
        m_target = toTarget(target);
    }

    private static HardwareTarget toTarget(Object target)
    {
        if (target instanceof String)
        {
            for (HardwareTarget t : HardwareManager.getTargets()) if (t.getName().equals(target)) return t;
            return null;
        }
        return (HardwareTarget) target;
    }

    public HardwareTarget getTarget()
    {
        return m_target;
    }

    public void setTarget(HardwareTarget target)
    {
        m_target = target;
    }
}
