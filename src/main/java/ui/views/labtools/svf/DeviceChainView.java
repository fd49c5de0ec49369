package ui.views.labtools.svf;

import java.awt.BorderLayout;

import ui.utils.swing.panel.HPanel;
import ui.views.ProgramDebugTab;

/**
 * The chain of devices of an SVF target, as its target view shows it.
 */
public class DeviceChainView extends HPanel
{
    private final ProgramDebugTab m_debugTab;

    public DeviceChainView(ProgramDebugTab debugTab)
    {
        super(new BorderLayout());
        m_debugTab = debugTab;
    }

    public ProgramDebugTab getDebugTab()
    {
        return m_debugTab;
    }
}
