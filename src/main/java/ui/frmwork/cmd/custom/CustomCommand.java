package ui.frmwork.cmd.custom;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import ui.frmwork.cmd.CommandName;
import ui.frmwork.cmd.CommandParent;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.utils.swing.HToolTipUtils;

/**
 * A command the user defined: a name shown in the Tools menu and on the toolbar, the Tcl it
 * runs, and optionally a tooltip, an icon file, a mnemonic and a shortcut. Its enable/disable
 * text, when set, says why it can't run now.
 */
public class CustomCommand implements CommandName
{
    private final String m_name;
    private final String m_displayName;
    private final String m_tclCommand;
    private final String m_tooltip;
    private final String m_iconFile;
    private final char m_mnemonic;
    private final String m_shortcut;
    private final String m_enableDisable;

    /**
     * @param name the command's name (unique, used by Tcl)
     * @param displayName the caption in menus
     * @param tclCommand the Tcl the command runs
     * @param tooltip its description, or null
     * @param iconFile the path of its icon image, or null
     * @param mnemonic its menu mnemonic, or 0
     * @param shortcut its keyboard shortcut as KeyStroke text (e.g. "ctrl shift T"), or null
     * @param enableDisable why it can't run now, or null/empty when it can
     */
    public CustomCommand(String name, String displayName, String tclCommand, String tooltip, String iconFile,
                         char mnemonic, String shortcut, String enableDisable)
    {
        m_name = name;
        m_displayName = displayName;
        m_tclCommand = tclCommand;
        m_tooltip = tooltip;
        m_iconFile = iconFile;
        m_mnemonic = mnemonic;
        m_shortcut = shortcut;
        m_enableDisable = enableDisable;
    }

    public String getDisplayName()
    {
        return m_displayName;
    }

    public String getTclCommand()
    {
        return m_tclCommand;
    }

    public String getTooltip()
    {
        return m_tooltip;
    }

    public char getMnemonic()
    {
        return m_mnemonic;
    }

    /** @return the shortcut as KeyStroke text, or null */
    public String getShortcut()
    {
        return m_shortcut;
    }

    /** @return why the command can't run now; null or empty when it can */
    public String getEnableDisable()
    {
        return m_enableDisable;
    }

    @Override
    public String getFullName()
    {
        return CommandParent.TOOLS.getParent() + " | " + m_displayName;
    }

    @Override
    public String getCaption()
    {
        return m_displayName;
    }

    @Override
    public String getCaption(boolean replaceEllipses)
    {
        return replaceEllipses && m_displayName.endsWith("...")
                ? m_displayName.substring(0, m_displayName.length() - 3) : m_displayName;
    }

    @Override
    public String getKey()
    {
        return m_name;
    }

    @Override
    public HResource getResource()
    {
        return null;
    }

    @Override
    public String getDescription()
    {
        return m_tooltip == null ? "" : m_tooltip;
    }

    @Override
    public String getDetailedToolTip()
    {
        return HToolTipUtils.generateDetailedToolTipText(getCaption(true), getKey(), getDescription());
    }

    @Override
    public CommandParent getParent()
    {
        return CommandParent.TOOLS;
    }

    @Override
    public HIcon getHIcon()
    {
        return null;
    }

    @Override
    public Icon getSmallIcon()
    {
        return (m_iconFile == null || !new File(m_iconFile).isFile()) ? null : new ImageIcon(m_iconFile);
    }

    @Override
    public Icon getLargeIcon()
    {
        return getSmallIcon();
    }

    @Override
    public Icon getSelectedToolbarIcon()
    {
        return getSmallIcon();
    }

    @Override
    public String toString()
    {
        return m_displayName;
    }
}
