package ui.views.labtools.svf;

import java.awt.BorderLayout;

import ui.data.labtools.HardwareTarget;
import ui.views.HInternalFrame;
import ui.views.ProgramDebugTab;
import ui.views.View;

/**
 * View of an SVF target of the hardware manager: the chain of devices that the SVF file is
 * written for.
 */
public class SvfTargetView extends HInternalFrame
{
    private final HardwareTarget m_target;
    private final DeviceChainView m_deviceChainView;

    public SvfTargetView(View view, ProgramDebugTab tab, HardwareTarget target)
    {
        super(view, tab);
        m_target = target;
        m_deviceChainView = new DeviceChainView(tab, target);
        add(m_deviceChainView, BorderLayout.CENTER);
    }

    public HardwareTarget getTarget()
    {
        return m_target;
    }

    public DeviceChainView getDeviceChainView()
    {
        return m_deviceChainView;
    }
}
