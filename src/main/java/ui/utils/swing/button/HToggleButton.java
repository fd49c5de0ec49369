package ui.utils.swing.button;

import com.jidesoft.swing.JideToggleButton;

import javax.swing.Icon;

import ui.frmwork.cmd.CommandName;
import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.utils.swing.HToolTipUtils;
import ui.utils.swing.label.HLabel;

/**
 * A toggle button that carries a resource (its name and tooltip) and, in a tool bar, the name
 * or menu command it was created for.
 */
public class HToggleButton extends JideToggleButton implements iResourceComponent {

    private HResource m_resource;
    private String m_tipCaption;
    private CommandName m_commandName;
    private String m_hToolBarCommandName;
    private HLabel m_sharedComponent;

    public HToggleButton(HResource resource) {
        this(null, null, false, resource);
    }

    public HToggleButton(String text, HResource resource) {
        super(text);
        initResource(null, resource);
    }

    public HToggleButton(Icon icon, String tipCaption, HResource resource) {
        this(icon, tipCaption, false, resource);
    }

    public HToggleButton(Icon icon, String tipCaption, boolean selected, HResource resource) {
        super(icon, selected);
        initResource(tipCaption, resource);
    }

    private void initResource(String tipCaption, HResource resource) {
        m_tipCaption = tipCaption;
        m_resource = resource;
        if (resource != null)
            setName(resource.getEnumName());
        setToolTipText(HToolTipUtils.processToolTipText(tipCaption, getText(),
                                                        resource));
    }

    /** Changes the resource: the button's name and tool tip follow it. */
    public void setResource(HResource resource) {
        initResource(m_tipCaption, resource);
    }

    @Override
    public HResource getResource() {
        return m_resource;
    }

    public String getTipCaption() {
        return m_tipCaption;
    }

    public CommandName getCommandName() {
        return m_commandName;
    }

    public void setCommandName(CommandName cmd) {
        m_commandName = cmd;
    }

    public String getHToolBarCommandName() {
        return m_hToolBarCommandName;
    }

    public void setHToolBarCommandName(String name) {
        m_hToolBarCommandName = name;
    }

    /** The label that names this button; it is enabled with the button. */
    public void setSharedComponent(HLabel label) {
        m_sharedComponent = label;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (m_sharedComponent != null)
            m_sharedComponent.setEnabled(enabled);
    }

}
