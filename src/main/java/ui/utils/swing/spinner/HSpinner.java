/*
 * Builds a JSpinner tied to an HResource that, like the other components, supplies a tooltip and a
 * fallback name. The spinner commits the model on every text edit and selects all text after value
 * changes while the field has focus. It also records STR actions. Typing sets m_isStrModified.
 * Enter or focus loss then runs m_strRunnable once through processSTRModified. A spinner button
 * press hands the runnable to HSTRUtils instead. Listeners for the editor's text field are
 * attached in _init and again by setEditor, and DocumentHandler notifies TextValueChangeListeners
 * after each edit.
 */
package ui.utils.swing.spinner;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.DefaultFormatter;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.frmwork.str.HSTRUtils;
import ui.frmwork.str.iSTRComponent;
import ui.frmwork.str.robot.HRobotUtils;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.builder.HGenericCompBuilderUtils;
import ui.utils.HMathUtils;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.swing.ComponentFinder;
import ui.utils.swing.HToolTipUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.label.HLabelUtils;
import ui.utils.swing.text.HTextField;

/**
 * JSpinner
 * 
 * Listens to keyboard enter and action events on the editor's text field
 * and on the spinner buttons.
 * 
 */
public class HSpinner extends JSpinner implements iResourceComponent, iSTRComponent,
        GenericGuiProtobufComponent<HGenericGui.GenericSpinner.Builder> {

    /**
     * Measured once per class from a sample HTextField, so every spinner gets the same height as a
     * text field. getPreferredSize forces this height.
     */
    private static int ms_prefHeight = new HTextField("Ay", (HResource) null).getPreferredSize().height;

    public HResource m_resource;
    
    /**
     * component that uses me as a labelFor component
     */
    public Component m_sharedComp;
    
    /**
     * Raised only while DocumentHandler commits typed text, so that the change listener does not
     * select all the text under the user's cursor.
     */
    private boolean m_blockSelection;
    
    /**
     * Str
     * 
     * flag set when a text change is made
     * reset when the change is processed
     */
    public boolean m_isStrModified;
    
    /**
     * Enter key event being processed, used when generating the robot command
     */
    private KeyEvent m_lastStrKeyEvent;
    
    public Runnable m_strRunnable;
    
    /**
     * Collected once in _init from the spinner's JButton descendants. It stays null when the
     * finder returns null.
     */
    private ArrayList<JButton> m_buttons; 
    
    private ArrayList<TextValueChangeListener> m_valueChangeListeners;
    
    public HSpinner(HResource resource) {
        super();
        _init(resource);
    }
    
    public HSpinner(SpinnerModel model, HResource resource) {
        super(model);
        _init(resource);
    }
    
    public HSpinner(SpinnerModel model, JComponent editor, HResource resource) {
        super(model);
        // have to call super version
        if (editor != null) {
            // The superclass version is used on purpose: this class's override would attach text
            // field listeners, and _init attaches them again afterwards.
            super.setEditor(editor);
        }
        _init(resource);
    }

    private void _init(HResource resource) {
        SwingUtils.installTextAutoSelectListener(this); // do this first
        
        addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                if (!m_blockSelection) {
                    if (!HSystem.isRobotRunningMode()) {
                        // Selection is deferred so that it runs after the editor has shown the new
                        // value. It is skipped in robot running mode and whenever the field lacks
                        // focus.
                        SwingUtilities.invokeLater( () -> {
                            JTextField tf = getTextField();
                            if (tf.hasFocus()) {
                                tf.selectAll();
                            }
                        });
                    }
                }
            }
        });
        
        setResource(resource);
        
        // The list is created before _createTextFieldListeners, because the DocumentHandler
        // attached there iterates it on every edit.
        m_valueChangeListeners = new ArrayList<>();
        
        // save the buttons
        ArrayList<Component> comps = ComponentFinder.getAllDescendantsOfType(this, JButton.class);
        if (comps != null) {
            m_buttons = new ArrayList<>(comps.size());
            for (Component comp : comps) {
                m_buttons.add((JButton) comp);
            }
        }
        
        HSTRUtils.registerComponent(this);
        _createTextFieldListeners();
    }

    @Override
    public void setToolTipText(String tip) {
        super.setToolTipText(HToolTipUtils.processToolTipText(tip));
    }
    
    @Override
    public void addNotify() {
        super.addNotify();
        
        // The lookup runs only when neither a resource nor a valid name is present. An HResource
        // result is just stored: no tooltip or name is set. Any other result is passed on as label
        // text, and it may be null.
        if (m_resource == null) {
            if (!Strings.isValid(getName())) {
                Object identifier = ComponentFinder.findSharedLabelInfo(this);
                if (identifier != null && identifier instanceof HResource) {
                    m_resource = (HResource) identifier;
                } else {
                    HLabelUtils.processSetLabelFor(this, (String) identifier);
                }
            }
        }
    }

    /**
     * @param resource the resource to set
     */
    public void setResource(HResource resource) {
        m_resource = resource;
        // As in the other components, the resource is stored first, then the tooltip is set, then
        // the enum name is used only if no name exists yet.
        if (resource != null) {
            setToolTipText(resource.getDescription());
            if (!Strings.isValid(getName())) { // last step to get a name 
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

    /**
     * @param labelForComp 
     */
    public void setSharedComponent(Component labelForComp) {
        
        m_sharedComp = labelForComp;

        // Only a JLabel's text is processed. Other components are merely remembered for
        // getLabelForComponent.
        if (labelForComp != null) {
            if (labelForComp instanceof JLabel) {
                HLabelUtils.processSetLabelFor(this, ((JLabel) m_sharedComp).getText());
            }
        }
        
    }
    
    // callback for subclass
    public void processActionEvent() {
    }
    
    // callback for subclass
    public void processFocusLostEvent() {
    }
    
    public Component getLabelForComponent() {
        return m_sharedComp;
    }
    
    public int getIntValue() {
        // Requires the model value to be an Integer; getDoubleValue likewise requires a Double.
        return (Integer) getValue();
    }
    
    public double getDoubleValue() {
        return (Double) getValue();
    }
    
    public int getRangeMin() {
        // Requires a SpinnerNumberModel whose bound is a non-null Integer, since the cast result
        // is unboxed.
        return (Integer) ((SpinnerNumberModel)getModel()).getMinimum();
    }
    
    public int getRangeMax() {
        return (Integer) ((SpinnerNumberModel)getModel()).getMaximum();
    }
    
    public boolean hasName() {
        return Strings.isValid(getName());
    }
    
    /**
     * @param isAllowInvalid 
     */
    public void setAllowsInvalid(boolean isAllowInvalid) {
        ((DefaultFormatter)((JSpinner.DefaultEditor) getEditor()).getTextField().getFormatter()).setAllowsInvalid(isAllowInvalid);
    }
    
    /**
     * @param editor 
     */
    @Override
    public void setEditor(JComponent editor) {
        super.setEditor(editor);
        // The new editor's field needs its own key, focus, document and action listeners.
        _createTextFieldListeners();
    }
    
    public void setStepSize(Number stepSize) {
        ((SpinnerNumberModel)getModel()).setStepSize(stepSize);
    }
    
    /**
     * 
     * @param value
     * @param isInvokeAndWait
     * @return whether set sucessful
     */
    public boolean setValue(final String value,boolean isInvokeAndWait) {
        // Marshals onto the event thread only when asked and when called from another thread.
        // Otherwise it runs on the calling thread, where a NumberFormatException propagates. On
        // the invokeAndWait path, any failure, including a parse error, returns false; every other
        // path returns true.
        if (isInvokeAndWait && !SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait( () -> _setValue(value));
            } catch (Exception e) {
                return false;
            }
        }
        else {
            _setValue(value);
        }
        
        return true;  // assume successful
    }
    
    private void _setValue(String value) {
        // Null or invalid text sets 0. Text containing a dot becomes a Double (for example, "2.5"
        // gives 2.5); any other text becomes an Integer (for example, "7" gives 7).
        if (!Strings.isValid(value)) {
            setValue(0);
        } else {
            if (value.contains(".")) {
                setValue(Double.valueOf(value));
            } else {
                setValue(Integer.valueOf(value));
            }
        }
    }
    
    public JFormattedTextField getTextField() {
        // Assumes that the editor's first child is its formatted text field, as in
        // JSpinner.DefaultEditor.
        return (JFormattedTextField)getEditor().getComponent(0);
    }
    
    public String getText() {
        return getTextField().getText();
    }
    
    public boolean isValidValue() {
        // Checks the raw text as an integer whatever the model type, so "2.5" is reported as
        // invalid.
        return HMathUtils.isValidInteger(getTextField().getText());
    }
    
    public void setColumns(int cols) {
        getTextField().setColumns(cols);
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension dim = super.getPreferredSize();
        // Only the width comes from the layout; the height is always the shared text field height.
        dim.height = ms_prefHeight;
        return dim;
    }
    
    public void blockSelection(boolean b) {
        m_blockSelection = b;
    }
    
    public boolean isBlockSelection() {
        return m_blockSelection;
    }
    
    private class DocumentHandler implements DocumentListener {

        private WeakReference<HSpinner> m_spinner;

        DocumentHandler(HSpinner spinner) {
            m_spinner = new WeakReference<>(spinner);
        }

        @Override
        public void insertUpdate(DocumentEvent e) {
            fireChange(e);
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            fireChange(e);
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
            fireChange(e);
        }

        private void fireChange(DocumentEvent e) {
            final HSpinner spinner = m_spinner.get();
            if (spinner != null) {
                try {
                    // Every insert, remove or attribute change commits the text. A partial entry
                    // that fails to parse is silently ignored. The finally block always lowers the
                    // selection block again.
                    spinner.blockSelection(true);
                    spinner.commitEdit();
                } catch (Exception pe) {
                } finally {
                    spinner.blockSelection(false);
                }
            }
            
            // Listeners are notified after each edit, even when the commit failed.
            for (TextValueChangeListener listener : m_valueChangeListeners) {
                listener.textValueChanged();
            }
        }
    }
    
    public interface TextValueChangeListener {
        void textValueChanged();
    }
    
    public void addTextValueChangeListener(TextValueChangeListener listener) {
        // Null is ignored. The same listener added twice is notified twice.
        if (listener != null) {
            m_valueChangeListeners.add(listener);
        }
    }
    
    // callback for subclass
    protected void valueUpdated() {
    }
    
    
    @Override
    public void fromGenericGuiProtobufMessage(HGenericGui.GenericSpinner.Builder message) {
    }

    @Override
    public HGenericGui.GenericSpinner.Builder toGenericGuiProtobufMessage(String ownerUid, int ownerHashCode) {
        return HGenericCompBuilderUtils.createSpinner(ownerUid, ownerHashCode, this);
    }

    //---------------------------------------------------------------------------------------------
    // iSTRComponent
    
    @Override
    public void initSTRComponentListener(Runnable r) {
        // The runnable is stored even when there are no buttons, because Enter and focus loss
        // still run it through processSTRModified.
        m_strRunnable = r;
        
        if (m_buttons == null || m_buttons.isEmpty()) {
            return;
        }
        
        for (JButton btn : m_buttons) {
            btn.addActionListener(new ActionListener() {
                  @Override
                  public void actionPerformed(ActionEvent e) {
                      // Clearing the flag means a later focus loss does not report the same change
                      // again. A null key event makes getRobotCommand produce the variant without
                      // Enter.
                      m_isStrModified = false;
                      m_lastStrKeyEvent = null; // button action is not a keyboard enter event
                      HSTRUtils.processSTREvent(m_strRunnable, true);
                      processActionEvent();
                  }
            });
        }
    }
    
    @Override
    public String getRobotCommand() {
        // m_lastStrKeyEvent is non-null only while the Enter handler is running the runnable. So
        // only a command generated inside that call can get the Enter variant, and only when
        // HRobotUtils does not ignore Enter for this spinner.
        if ((m_lastStrKeyEvent != null) && SwingUtils.isEnterKeyEvent(m_lastStrKeyEvent) && !HRobotUtils.isIgnoreEnterKeyEvent(this)) {
            return HRobotUtils.generateSetSpinnerCommand(this, true);
        }
        return HRobotUtils.generateSetSpinnerCommand(this, false); 
    }
    
    /**
     * Triggered by keyboard enter or when the text field loses focus
     */
    public void processSTRModified() {
        // Runs the runnable at most once for each stretch of typing. initSTRComponentListener must
        // have set m_strRunnable before a modified Enter or a focus loss occurs.
        if (m_isStrModified) {
            m_isStrModified = false;
            m_strRunnable.run();
        }
    }

    private void _createTextFieldListeners() {
        JFormattedTextField tf = getTextField();
        // Returns early when there is no text field to attach to.
        if (tf == null) {
            return;
        }

        // keyboard enter events on text field are listened to
        tf.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter does nothing unless a key was typed since the last report. Any non-Enter
                // key, including navigation keys, marks the field as modified.
                if (SwingUtils.isEnterKeyEvent(e)) {
                    if (m_isStrModified) {
                        m_lastStrKeyEvent = e;
                        processSTRModified();
                        processActionEvent();
                    }
                } else {
                    m_isStrModified = true;
                }
                // Cleared after every key, so the Enter event is visible only during the
                // synchronous processing above.
                m_lastStrKeyEvent = null;
            }
        });
        
        tf.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                // Focus loss is never an Enter event, so it is reported without the Enter variant.
                m_lastStrKeyEvent = null;
                processSTRModified();
                processFocusLostEvent();
            }
        });
        
        // The handler commits and notifies on every document change, not only on Enter.
        tf.getDocument().addDocumentListener(new DocumentHandler(this));

        tf.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Enter in the field fires a "commit-edit" property change on the spinner, which
                // property listeners can watch.
                firePropertyChange("commit-edit", false, true);
            }
        });

    }

}
