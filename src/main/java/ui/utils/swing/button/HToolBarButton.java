package ui.utils.swing.button;

import javax.swing.Action;
import javax.swing.Icon;

import ui.frmwork.cmd.CommandName;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;

/**
 * A flat tool bar button. It knows the tool bar command it runs (its name in the tool bar, or
 * the menu command behind it) and whether that command needs the Tcl engine.
 */
public class HToolBarButton extends HJideButton {

    private String m_hToolBarCommandName;
    private boolean m_requiresTcl = true;

    public HToolBarButton(Icon icon, String tipCaption, HResource resource) {
        super(icon, tipCaption, resource);
        setFocusable(false);
        installListeners();
    }

    public HToolBarButton(HIcon icon, String tipCaption, HResource resource) {
        this(icon == null ? null : icon.getIcon(), tipCaption, resource);
    }

    /** A button showing the text. */
    public HToolBarButton(String text, HResource resource) {
        super(text, resource);
        setFocusable(false);
        installListeners();
    }

    public HToolBarButton(Action action, HResource resource) {
        super(action, resource);
        setFocusable(false);
        installListeners();
    }

    /** Called once by each constructor; subclasses add their listeners here. */
    protected void installListeners() {
    }

    /** The button for a menu command: its icon, caption as tooltip, and resource. */
    public HToolBarButton(CommandName cmd) {
        this(cmd.getSmallIcon(), cmd.getCaption(), cmd.getResource());
        setCommandName(cmd);
        setActionCommand(cmd.getKey());
    }

    /** The name the tool bar created this button under (its action command). */
    public String getHToolBarCommandName() {
        return m_hToolBarCommandName;
    }

    public void setHToolBarCommandName(String name) {
        m_hToolBarCommandName = name;
    }

    /** Whether the button is disabled while the Tcl engine is busy. */
    public void setRequiresTcl(boolean requiresTcl) {
        m_requiresTcl = requiresTcl;
    }

    public boolean isRequiresTcl() {
        return m_requiresTcl;
    }
}
