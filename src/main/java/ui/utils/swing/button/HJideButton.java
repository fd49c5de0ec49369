package ui.utils.swing.button;

import com.jidesoft.swing.JideButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.SwingUtilities;

import ui.frmwork.cmd.CommandName;
import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.frmwork.str.HSTRUtils;
import ui.frmwork.str.iSTRComponent;
import ui.frmwork.str.robot.HRobotUtils;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.builder.HGenericCompBuilderUtils;
import ui.resource.utils.HResourceUtils;
import ui.utils.Strings;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.swing.HToolTipUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.time.HTimeUtils;

/**
 * Button tied to an HResource that gives it a name and tool tip, and that reports user clicks as
 * STR events recorded through getRobotCommand.
 */
public class HJideButton extends JideButton implements iResourceComponent, iSTRComponent, GenericGuiProtobufComponent<HGenericGui.GenericButton.Builder> {
    public HResource            m_resource;
    protected String            m_tipCaption;
    private long                m_lastSTREventTimestamp;
    public Runnable             m_strRunnable;
    private boolean             m_isRecordable = true;
    private ActionEvent         m_lastActionEvent;
    private boolean             m_isTableCellLinkButton;       // this button is a button added to table's cell.
    private HResource           m_tableCellLinkButtonResource; // the resource that identify the column which this button is
    // used.
    private CommandName m_cmd;

    /**
     * Creates a button with the given resource.
     * 
     * @param resource
     */
    public HJideButton(HResource resource) {
        // The Icon cast selects the (String, Icon, HResource) constructor; a bare null would also
        // match (Icon, String, HResource) and not compile.
        this(null, (Icon) null, resource);
    }

    /**
     * 
     * @param icon
     * @param tipCaption tip caption
     * @param resource resource
     */
    public HJideButton(Icon icon, String tipCaption, HResource resource) {
        this(null, icon, tipCaption, resource);
    }

    public HJideButton(String text, HResource resource) {
        this(text, (Icon) null, null, resource);
    }

    /**
     * Creates a buttons with an icon
     * 
     * @param text
     * @param icon
     * @param resource
     */
    public HJideButton(String text, Icon icon, HResource resource) {
        super(text, icon);
        setResource(resource);
        _installListeners();
    }

    public HJideButton(String text, Icon icon, String tipCaption, HResource resource) {
        super(text, icon);
        // The caption is stored before setResource, because setResource builds the tool tip from
        // it.
        m_tipCaption = tipCaption;
        setResource(resource);
        _installListeners();
    }

    public HJideButton(Action action, HResource resource) {
        super(action);
        setResource(resource);
        _installListeners();
    }

    public HJideButton(Action action, String tipCaption, HResource resource) {
        super(action);
        m_tipCaption = tipCaption;
        setResource(resource);
        _installListeners();
    }

    public HJideButton(Icon icon, HResource resource) {
        this(null, icon, resource);
    }

    /** Convenient method. set all properties at once. */
    public void set(String text, Icon icon, String tipCaption, HResource resource) {
        setText(text);
        setIcon(icon);
        m_tipCaption = tipCaption;
        // A null resource keeps the current one, and the tool tip is then not rebuilt from the new
        // text or caption.
        if (resource != null) {
            setResource(resource);
        }
    }

    /**
     * Used by Command processing method. 
     * @param cmd
     */
    public void setCommandName(CommandName cmd){
        m_cmd = cmd;
    }
    
    public CommandName getCommandName(){
        return m_cmd;
    }
    
    public void setTipCaption(String tipCaption) {
        // The new caption reaches the tool tip only at the next setResource call.
        m_tipCaption = tipCaption;
    }

    /**
     * This method is called as soon as MousePressed event occurs. The subclass may perform additional operations. 
     * @param e
     */
    public void processMousePressedEvent(MouseEvent e){
    }
    
    /**
     * This method is called as soon as MouseReleased event occurs. The subclass may perform additional operations.
     * @param e
     */
    public void processMouseReleasedEvent(MouseEvent e){
        
    }
    /**
     * Called by row table/treetable. This method should only be called by a table, which uses the button as link buttons in 
     * the table. This method marks the button as a link button. 
     * @param isTableCellLinkButton whether this button is a table cell link button
     */
    public void setTableCellLinkButton(boolean isTableCellLinkButton){
        m_isTableCellLinkButton = isTableCellLinkButton;
    }
    
    /**
     * Set the resource of table. If a button is a table link button, this resource is used to build its robot command. 
     * @param tableResource
     */
    public void setTableCellLinkButtonResource(HResource tableResource){
        m_tableCellLinkButtonResource = tableResource;
    }
    
    @Override
    public void setText(String text) {
        super.setText(text);
    }

    public void setText(String text, HResource resource) {
        super.setText(text);
        if (resource != null) {
            setResource(resource);
        }
    }

    /** Set tool tip text */
    @Override
    public void setToolTipText(String tip) {
        // An action long description overrides the given tip; otherwise a null tip falls back to
        // the resource description.
        if (getAction() != null && getAction().getValue("LongDescription") != null) { //$NON-NLS-1$
            tip = HToolTipUtils.generateDetailedToolTipText(getAction());
        } else if (tip == null && m_resource != null) {
            tip = m_resource.getDescription();
        }

        super.setToolTipText(HToolTipUtils.processToolTipText(tip, getText(), m_resource));
    }

    public void setResource(HResource resource) {
        m_resource = resource;

        // A name set beforehand is kept; the resource supplies a name only when there is none. A
        // null resource leaves the name alone.
        if ((resource != null) && (!Strings.isValid(getName()))) {
            setName(resource.getEnumName());
        }

        // Calls the superclass directly, so the action long description rule in setToolTipText
        // does not apply here.
        super.setToolTipText(_processToolTipText());
    }

    @Override
    public HResource getResource() {
        return m_resource;
    }

    @Override
    protected void fireActionPerformed(ActionEvent e) {
        // Stored before the listeners run, so they can read it through getLastActionEvent.
        m_lastActionEvent = e;
        super.fireActionPerformed(e);
    }
    
    /** Call this method once lastEvent is captured. */
    public void clearLastActionEvent(){
        m_lastActionEvent = null;
    }
    
    /** May be null if fireAction is not called or clearLastActionEvent is called. */
    public ActionEvent getLastActionEvent(){
        return m_lastActionEvent;
    }

    @Override
    public void doClick() {
        // update the timestamp so the programmatic click is not taken as an STR event
        m_lastSTREventTimestamp = HTimeUtils.now();
        super.doClick();        
    }
    
    public void doClick(boolean isRecordActionEvent){
        if (!isRecordActionEvent){
            // When recording is wanted, the timestamp is left unchanged so the click can count as
            // an STR event.
            m_lastSTREventTimestamp = HTimeUtils.now();
        }
        super.doClick();
    }

    @Override
    public void initSTRComponentListener(final Runnable runnable) {
        m_strRunnable = runnable;

        final ActionListener strActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // An action event within 1500 ms of the last press or key event counts as the same
                // gesture. A press at 1000 is recorded; its action at 1080 differs by 80 and is
                // skipped.
                _processSTRModified(e.getWhen(), 1500);
            }
        };

        addActionListener(strActionListener);

        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                HJideButton.this.processMousePressedEvent(e);
                // A press is recorded only if more than 100 ms have passed since the previous
                // event.
                _processSTRModified(e.getWhen(), 100);
            }
            
            @Override
            public void mouseReleased(MouseEvent e){
                HJideButton.this.processMouseReleasedEvent(e);
            }
        });

        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter, or Alt with the mnemonic, removes the action listener until this key
                // press has been handled, so only the key press reports the STR event.
                if (SwingUtils.isEnterKeyEvent(e) || (e.isAltDown() && (e.getKeyCode() == HJideButton.this.getMnemonic())))
                {
                    // This indicates that a click will be fired. So remove STRRunnable from actionListener.
                    removeActionListener(strActionListener);
                    SwingUtilities.invokeLater(() -> {
                        removeActionListener(strActionListener);
                        addActionListener(strActionListener);
                    });
                    _processSTRModified(e.getWhen(), 100);
                }
            }
        });
    }

    /** Helper method. Builds the tool tip text from the text, tip caption and resource. */
    private String _processToolTipText() {
        // Returns null when the tip would only repeat the visible text, which clears the tool tip.
        String text = getText();
        if (m_resource != null) {
            if (m_tipCaption != null) {
                return HToolTipUtils.generateDetailedToolTipText(m_tipCaption, m_resource);
            } else {
                // With no caption, text equal to the resource description (trimmed, ignoring case)
                // gives no tool tip.
                if (!Strings.isValid(text)
                                || (!Strings.trim(text, true).equalsIgnoreCase(Strings.trim(HResourceUtils.getDescription(m_resource), true)))) {
                    return HToolTipUtils.generateDetailedToolTipText(text, m_resource);
                }
            }
        } else {
            if (Strings.isValid(m_tipCaption)) {
                if (!Strings.isValid(text) || !Strings.trim(text, true).equalsIgnoreCase(m_tipCaption)) {
                    return m_tipCaption;
                }
            }
        }

        return null;
    }

    /** Indicate that this button's robot command will be commented out when not recordable. */
    public void setRecordable(boolean isRecordable) {
        m_isRecordable = isRecordable;
    }

    /** Returns STR string */
    @Override
    public String getRobotCommand() {
        String cmd;
        if (m_isTableCellLinkButton){
            cmd = HRobotUtils.generateSelectTableHyperlinkCommand(this, m_tableCellLinkButtonResource);
        } else{
            cmd = HRobotUtils.generateSelectButtonCommand(this);
        }
        // A command that is not recordable gets a " // " prefix, so it stays in the script as a
        // comment line.
        return m_isRecordable ? cmd :  " // " + cmd;
    }

    private void _installListeners() {
        HSTRUtils.registerComponent(this);
    }

    public void _processSTRModified(long currentTimestamp, long min) {
        // The test is strictly greater than min. The timestamp starts at 0, so the first real
        // event passes. It is updated even when an event is skipped, so in a burst where each
        // event is within min of the one before, only the first is recorded.
        if ((currentTimestamp - m_lastSTREventTimestamp) > min) {
            if (m_isTableCellLinkButton){
                HSTRUtils.processSTREvent(m_strRunnable, true);
            }
            else { 
                HSTRUtils.processSTREvent(m_strRunnable, false);
            }
        }

        m_lastSTREventTimestamp = currentTimestamp;
    }

    @Override
    public void fromGenericGuiProtobufMessage(HGenericGui.GenericButton.Builder message) {
    }

    @Override
    public HGenericGui.GenericButton.Builder toGenericGuiProtobufMessage(String ownerUid, int ownerHashCode) {
        return HGenericCompBuilderUtils.createButton(ownerUid, ownerHashCode, this);
    }
}
