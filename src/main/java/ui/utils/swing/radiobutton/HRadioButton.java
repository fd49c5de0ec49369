/*
 * Builds a radio button tied to an HResource, which supplies its tooltip and a fallback component
 * name. The button registers itself with HSTRUtils at construction and can report its selection as
 * a robot command and as a generic GUI protobuf builder. setResource stores the resource and then
 * calls setToolTipText, which reads that stored resource. setToolTipText chooses between the
 * action's long description, the given text and the resource description, and clears the tooltip
 * entirely when showing is turned off. installListeners runs last in every constructor.
 */
package ui.utils.swing.radiobutton;

import com.jidesoft.grid.SortableTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.frmwork.str.HSTRUtils;
import ui.frmwork.str.iSTRComponent;
import ui.frmwork.str.robot.HRobotUtils;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.builder.HGenericCompBuilderUtils;
import ui.icon.HIcon;
import ui.utils.Strings;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.swing.HToolTipUtils;
import ui.utils.swing.SwingUtils;

public class HRadioButton extends JRadioButton implements iResourceComponent, iSTRComponent, 
    GenericGuiProtobufComponent<HGenericGui.GenericRadioButton.Builder> { 

    private HResource m_resource;
    /**
     * Defaults to true. While it is false, every setToolTipText call stores null, whatever text is
     * passed in.
     */
    private boolean m_isShowToolTip = true;
  
    public HRadioButton(HResource resource) {
        super();
        setResource(resource);
        installListeners();
    }
    
    public HRadioButton(String caption, boolean selected, HResource resource) {
        super(caption, selected);
        setResource(resource);
        installListeners();
    }
    
    public HRadioButton(String caption, ButtonGroup grp, boolean selected, HResource resource) {
        super(caption, selected);
        // A null group is allowed; the button is then simply ungrouped.
        if (grp != null) {
            grp.add(this);
        }
        setResource(resource);
        installListeners();
    }
    
    public HRadioButton(String caption, HResource resource) {
        super(caption);
        setResource(resource);
        installListeners();
    }
    
    public HRadioButton(boolean selected, HResource resource) {
        super("", selected);
        setResource(resource);
        installListeners();
    }

    public boolean isShowTooltip() {
        return m_isShowToolTip;    
    }
    
    public void setText(String text, HResource resource) {
        setText(text);
        // A null resource keeps the current resource and its tooltip, and changes only the
        // caption.
        if (resource != null) {
            setResource(resource);
        }
    }
    
    public void showLabelIcon(HIcon icon) {
        String text = getText();
        // Any existing HTML label wrapper is stripped back to its text first. If the helper yields
        // that text, repeated calls start from the plain caption instead of nesting wrappers. A
        // null icon therefore leaves the caption without an icon.
        String s = SwingUtils.getTextFromHtmlLabelString(text);
        if (s != null) {
            text = s;
        }
        if (icon != null) {
            text = SwingUtils.createHtmlLabelString(text, icon);
        }
        setText(text);
    }
    
    public void indent() { 
        // The 21-pixel left inset moves the button right, below a neighbouring control.
        setBorder(SwingUtils.createEmptyBorder(2, 21, 3, 0));
    }
    
    @Override
    public void setToolTipText(String tip) {
        if (m_isShowToolTip) {
            // The action's detailed tooltip takes precedence and discards the passed text.
            // Otherwise a null tip falls back to the resource description. The final text is
            // processed together with the caption and the resource.
            if ((getAction() != null) && (getAction().getValue(Action.LONG_DESCRIPTION) != null)) { 
                tip = HToolTipUtils.generateDetailedToolTipText(getAction());
            } else {
                if ((tip == null) && (m_resource != null)) {
                    tip = m_resource.getDescription();
                }
            }
            super.setToolTipText(HToolTipUtils.processToolTipText(tip, getText(), m_resource));  
        } else {
            super.setToolTipText(null);
        }
    }
    
    /**
     * @param resource the resource to set
     */
    public void setResource(HResource resource) {
        // The field must be assigned before setToolTipText, because that method falls back to
        // m_resource when the tip is null.
        m_resource = resource;
        if (resource != null) {
            setToolTipText(resource.getDescription());
            // The resource's enum name becomes the component name only when no valid name exists,
            // so an explicit name wins.
            if (!Strings.isValid(getName())) { 
                setName(resource.getEnumName());    
            }
        }
    }

    /**
     * @return the resource
     */
    @Override
    public HResource getResource() {
        return m_resource;
    }

    //-----------------------------------------------------------------------------------------
    // iSTRComponent
    @Override
    public void initSTRComponentListener(final Runnable r) {
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Hidden buttons that sit inside a container are ignored, while a button with no
                // parent still reports. Processing is then handed to HSTRUtils with false.
                if (!isShowing() && (getParent() != null)) {
                    return;
                }
                HSTRUtils.processSTREvent(r, false);
            }
        });
    }
    
    @Override
    public String getRobotCommand() {
        // A radio button inside a SortableTable (for example, as a cell component) produces no
        // robot command.
        if (getParent() instanceof SortableTable) {
            return null;
        }
        return HRobotUtils.generateSelectRadioButtonCommand(this);  
    }
    
    protected void installListeners() {
        // Protected, so subclasses can extend registration. Every constructor calls it after the
        // resource is set.
        HSTRUtils.registerComponent(this);
    }
    
    public void setShowToolTip(boolean b) {
        m_isShowToolTip = b;
        // Turning the tooltip off clears it at once. Turning it back on restores nothing until
        // setToolTipText is called again.
        if (!m_isShowToolTip) {
            setToolTipText(null);    
        }
    }

    //---------------------------------------------------------------------------------------------
    // GenericGuiProtobufComponent
    //---------------------------------------------------------------------------------------------
    
    @Override
    public void fromGenericGuiProtobufMessage(HGenericGui.GenericRadioButton.Builder message) {
    }

    @Override
    public HGenericGui.GenericRadioButton.Builder toGenericGuiProtobufMessage(String ownerUid, int ownerHashCode) {
        // The builder is produced entirely by the shared helper, from this button and its owner
        // identifiers.
        return HGenericCompBuilderUtils.createRadioButton(ownerUid, ownerHashCode, this);
    }
    
}
