package ui.dlg.common;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import ui.frmwork.resource.HResource;
import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.button.HMoreButton;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.text.HTextField;

/**
 * A panel that provides an HTextField and a button with an open icon to
 * select a data object represented by a name. The text field contains
 * the name of the selected object and the button opens the selection
 * of the object type.
 * 
 * <pre>
 *         +--------------------+---------+ 
 *         | HTextField         | Button  | 
 *         +--------------------+---------+
 * </pre>  
 * 
 */
@SuppressWarnings("serial")
public abstract class ChooserPanel extends HPanel implements ActionListener {

    /** Flag to indicate if the HTextField can be edited. */
    protected boolean m_editable;

    /** The parent HDialog if such exist. */
    protected Dialog m_parentDialog;

    /** The parent Frame if such exist. */
    protected Frame m_parentFrame;

    /** The text field holding the object name. */
    protected HTextField m_nameField;

    /** The button used to open the selection of the object. */
    protected HMoreButton m_openButton;
    
    /** The listner for item selected event. */
    protected SelectionListener m_listener;

    /**
     * Create the panel capable of selecting objects. The parent frame is used
     * as owner for the dialog to select objects.
     * 
     * @param parentFrame
     *            : The HFrame that is used to show the selection dialog.
     * @param resource
     *            : constitutes name of the generated field
     * @param editable
     *            : flag to set if textfield can be edited
     */
    public ChooserPanel(Frame parentFrame, HResource resource, boolean editable) {
        m_parentFrame = parentFrame;
        createPanel(resource, editable);
    }

    /**
     * Create the panel capable of selecting objects. The parent dialog is used
     * as owner for the dialog to select objects.
     * 
     * @param parentDialog
     *            : The HDialog that is used to show the selection dialog.
     * @param resource
     *            : constitutes name of the generated field
     * @param editable
     *            : flag to set if textfield can be edited
     */
    public ChooserPanel(Dialog parentDialog, HResource resource, boolean editable) {
        m_parentDialog = parentDialog;
        createPanel(resource, editable);
    }

    /**
     * The window of the given component is used as parent, either as
     * {@code Frame} or as {@code Dialog}.
     */
    protected ChooserPanel(Component container, HResource resource, boolean editable) {
        Window window = JideSwingUtilities.getWindowForComponent(container);

        if (window instanceof Frame)
            m_parentFrame = (Frame) window;
        else
            m_parentDialog = (Dialog) window;

        createPanel(resource, editable);
    }

    /**
     * Create or initialize the HTextField accordingly. 
     * 
     * @param resource HResource
     * @return HTextField m_nameField
     */
    protected HTextField createNameField(HResource resource) {
        return new HTextField(resource);        
    }
    
    /**
     * Create the panel content: HTextField and the interactive button with open
     * icon.
     * 
     * @param resource
     *            : constitutes name of the generated Text-Field.
     * @param editable
     *            : True to activate the HTextField for direct editing.
     */
    protected void createPanel(HResource resource, boolean editable) {
        // This runs from the constructors, before subclass field initializers, so overrides of
        // createNameField and getObjectName must not depend on subclass fields.
        if (HSystem.upgradeLookAndFeel())
            setLayout(new BorderLayout());
        else
            setLayout(new BorderLayout(6, 6));

        m_nameField = createNameField(resource);
        m_nameField.setText(getObjectName());
        m_nameField.setMaximumSize(new Dimension(SwingUtils.scaleSize(200.0F), m_nameField.getMaximumSize().height));
        m_nameField.setUpdateNonEditablLandF(false);
        add(m_nameField, BorderLayout.CENTER);

        m_openButton = new HMoreButton(resource);
        // The button is square, with its side equal to the text field's preferred height.
        int dimension = m_nameField.getPreferredSize().height;
        m_openButton.setPreferredSize(new Dimension(dimension, dimension));
        m_openButton.setActionCommand("open");
        m_openButton.addActionListener(this);
        // The panel is still enabled at this point, so the flag is applied to the field right
        // away.
        setEditable(editable);
        
        if(HSystem.upgradeLookAndFeel()) {
            m_nameField.setBorder(HBorderUtils.getChooserPanelTextfieldBorder(m_nameField));
            m_nameField.setChoosable(true);
            setBorder(BorderFactory.createLineBorder(HColorUtils.getTextfieldBorderColor(false), 1));
            m_openButton.setChooserField(m_nameField);
        }
        
        add(m_openButton, BorderLayout.EAST);
    }
    
    /**
     * In the upgraded look and feel, the border computed here replaces any border set through
     * setBorder, including the line border set in createPanel.
     */
    @Override
    public Border getBorder() {
        if(HSystem.upgradeLookAndFeel())
            return HBorderUtils.getChooserPanelBorder(m_nameField);
        else
            return super.getBorder();
    }
    
    /**
     * Retrieve the value of the HTextField.
     * 
     * @return The string value of the name HTextField.
     */
    public Object getValue() {
        // The value is trimmed, so leading and trailing spaces typed by the user are never
        // returned.
        return m_nameField.getText().trim();
    }

    /**
     * Set the value of the HTextField
     */
    public void setValue(Object val) {
        setText(val == null ? null : val.toString());
    }
    
    @Override
    public String getText() {
        return m_nameField.getText().trim();
    }
    
    @Override
    public void setText(String text) {
        m_nameField.setText(text);
    }
    
    /**
     * Get the HTextField of the ChooserPanel.
     * 
     * @return The HTextField component.
     */
    public HTextField getTextField() {
        return m_nameField;
    }

    /**
     * Get the button used to select Objects.
     * @return The Open button.
     */
    public AbstractButton getOpenButton() {
        return m_openButton;
    }

    public void setIcon(Icon icon) {
        if (getTextField() != null)
            getTextField().setIcon(icon);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // A field that is not editable keeps its current enabled state. Only the button always
        // follows the flag.
        if (m_nameField.isEditable())
            m_nameField.setEnabled(enabled);

        m_openButton.setEnabled(enabled);

        // When the panel is enabled again, the editable flag stored while it was disabled is
        // applied.
        if (enabled)
            setEditable(m_editable);
    }

    /**
     * Set enabled to either text field or the button / or to both.
     * 
     * @param enabled
     * @param openButtonOnly
     */
    public void setEnabled(boolean enabled, boolean openButtonOnly) {
        if (!openButtonOnly) {
            setEnabled(enabled);
            return;
        }

        // If this is called only the button part is taken into account.
        m_openButton.setEnabled(enabled);
    }

    /**
     * Set the text area editable if this is possible.
     * 
     * @param editable
     */
    public void setEditable(boolean editable) {
        // While the panel is disabled, only the flag is stored. setEnabled(true) applies it later.
        if (isEnabled())
            m_nameField.setEditable(editable);

        // Hold it in a flag until it can be set.
        m_editable = editable;
    }
    /**
     * Set the editable to either text field or the button / or to both.
     * @param editable
     * @param openButtonOnly
     */
    public void setEditable(boolean editable, boolean openButtonOnly) {
        // With openButtonOnly set, this only enables or disables the button and leaves the text
        // field unchanged.
        if (!openButtonOnly) {
            setEditable(editable);
            return;
        }

        // If this is called only the button part is taken into account.
        setEnabled(editable, openButtonOnly);
    }

    /**
     * Only one listener is held, and a new call replaces the previous one.
     */
    public void addSelectionListener(SelectionListener l) {
        m_listener = l;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == m_openButton) {
            final Cursor prevCursor = m_openButton.getCursor();
            m_openButton.setCursor(SwingUtils.WAIT_CURSOR);

            // Deferring the work lets the wait cursor take effect before selectObject() runs,
            // which may open a dialog. The cursor is restored only if the steps below complete
            // without throwing.
            SwingUtilities.invokeLater(() -> {
                if (m_listener != null)
                    m_listener.itemSelectionRequested(ChooserPanel.this);

                /*
                 * Call selectObject() which was implemented by the caller. If OK
                 * was pressed in this dialog 'true' will be returned.
                 */
                boolean selected = selectObject();

                if (selected) {
                    /*
                     * The new name for the object will be redistributed so it
                     * shows up in the TextField of this Panel.
                     */
                    loadObject();

                    // Notify the selection listener.
                    if (m_listener != null)
                        m_listener.itemSelected(ChooserPanel.this);
                }

                m_openButton.setCursor(prevCursor);
            });
        }
    }
    
    /**
     * Show the name of the selected object in the text field.
     */
    public void loadObject() {
        setText(getObjectName());
    }
    
    /**
     * Append the new object name to current value if the value is a list of objects.
     * Example: [list obj1 obj2 obj3]
     */
    public void appendObject() {
        // For example, with object name "c": an empty value becomes "c", and "a" becomes "[list a
        // c ]". "[list a b ]" becomes "[list a b c ]", since everything from the last "]" on is
        // replaced. A value starting with "[list" must contain a "]", or substring throws.
        if (getText().isEmpty()) {
            loadObject();
        } else if (getText().startsWith("[list")) {
            String text = getText();
            text = text.substring(0, text.lastIndexOf("]"));
            setText(text + getObjectName() + " ]");
        } else {
            setText("[list " + getText() + " " + getObjectName() + " ]");
        }
    }
    
    /*
     * Asks the caller to select a specific object; returns true if one was selected.
     */
    protected abstract boolean selectObject();
    
    protected abstract String getObjectName();
    
    /**
     * Reset the chooser panel for reuse.
     */
    public void reset() {
        // A null text clears the field.
        setText(null);
    }

    /**
     * Listener for changes in the chooser panel.
     */
    public static interface SelectionListener {

        /**
         * Item selection requested in an attached {@code ChooserPanel}.
         * This may be used to reset UI states during selection.
         * 
         * @param chooser The triggering {@code ChooserPanel}.
         */
        void itemSelectionRequested(ChooserPanel chooser);

        /**
         * Item selected in an attached {@code ChooserPanel}.
         * This may be used to load data / update editors / etc.
         * 
         * @param chooser The triggering {@code ChooserPanel}.
         */
        void itemSelected(ChooserPanel chooser);
    }

}
