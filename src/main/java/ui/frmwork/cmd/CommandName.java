package ui.frmwork.cmd;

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

    String getCaption();

    /** @param replaceEllipses true to drop a trailing "..." */
    String getCaption(boolean replaceEllipses);

    /** @return the short key, e.g. "run_synthesis" */
    String getKey();

    HResource getResource();

    String getDescription();

    String getDetailedToolTip();

    CommandParent getParent();

    HIcon getHIcon();

    Icon getSmallIcon();

    Icon getLargeIcon();

    Icon getSelectedToolbarIcon();
}
