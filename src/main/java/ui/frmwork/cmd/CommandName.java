package ui.frmwork.cmd;

import ui.utils.swing.HToolTipUtils;

import javax.swing.Icon;

import ui.frmwork.resource.HResource;
import ui.icon.HIcon;

/**
 * A named command of the menus and toolbars: its caption, the key that shortcuts and Tcl use,
 * the menu it belongs to, its description resource and its icons.
 */
public interface CommandName {

    /** @return "Parent | Caption", the name the menu manager registers the command under */
    String getFullName();

    default String getCaption() {
        return getCaption(false);
    }

    /** @param replaceEllipses true to drop a trailing "..." */
    String getCaption(boolean replaceEllipses);

    /** @return the short key, e.g. "run_synthesis" */
    String getKey();

    HResource getResource();

    /** @return the description of the command's resource, or "" when it has none */
    default String getDescription() {
        return getResource() == null ? "" : getResource().getDescription();
    }

    default String getDetailedToolTip() {
        return HToolTipUtils.generateDetailedToolTipText(getCaption(true), getKey(), getDescription());
    }

    CommandParent getParent();

    HIcon getHIcon();

    /** @return the small icon of getHIcon(), or null for a command without one (likewise the other icons) */
    default Icon getSmallIcon() {
        return getHIcon() == null ? null : getHIcon().getIcon();
    }

    default Icon getLargeIcon() {
        return getHIcon() == null ? null : getHIcon().get32Icon();
    }

    default Icon getSelectedToolbarIcon() {
        return getHIcon() == null ? null : getHIcon().getSelectedLargeIcon();
    }
}
