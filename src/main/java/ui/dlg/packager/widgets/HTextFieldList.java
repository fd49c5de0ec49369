/*
 * Pairs an editable text field with a list, built on the JIDE TextFieldList, and exposes the
 * right-hand list as plain string values. It also records what the user does as STR robot
 * commands. Overridden creation hooks keep references to the text field, list and buttons, which
 * setResource uses to name the components. initSTRComponentListener adds key, focus and mouse
 * listeners that each store the triggering event in m_lastStrKeyEvent or m_lastStrMouseEvent, call
 * the STR runnable, then clear the stored event. getRobotCommand reads that stored event to choose
 * which command to build.
 */
package ui.dlg.packager.widgets;

import com.jidesoft.list.ListModelWrapperUtils;
import com.jidesoft.list.TextFieldList;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataListener;
import javax.swing.text.JTextComponent;

import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.frmwork.str.HSTRUtils;
import ui.frmwork.str.iSTRComponent;
import ui.frmwork.str.robot.HRobotUtils;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;

public class HTextFieldList extends TextFieldList implements iResourceComponent, iSTRComponent {
	
	/**
	 * Every listener passed to addListDataListener, each stored once, so that setListValues can
	 * reattach them to the model it installs in place of the old one.
	 */
	private ArrayList<ListDataListener> m_dataListeners;
			
	/**
	 * Filled by createTextField and setupList; both stay null until those hooks run, which is why
	 * setResource and initSTRComponentListener check them.
	 */
	private JTextComponent m_textComponent;
	private JList m_list;
	
	/**
	 * Set by createButton according to the button's name; a field stays null if no button with its
	 * name is created.
	 */
	private AbstractButton m_moveRightBtn;
	private AbstractButton m_moveLeftBtn;
	private AbstractButton m_moveUpBtn;
	private AbstractButton m_moveDownBtn;
	private AbstractButton m_moveToTopBtn;
	private AbstractButton m_moveToBottomBtn;
	
	/*--------------------------------------------------------------
	 * Resource
	 *--------------------------------------------------------------*/
	private HResource m_resource;

	/*------------------------------------------------------
	 * STR
	 *-----------------------------------------------------*/
	// text was changed but not yet applied
	public boolean m_isStrModified;
	// cached keyevent
	protected KeyEvent m_lastStrKeyEvent;
	// cached mouseevent
	private MouseEvent m_lastStrMouseEvent;
	// provided by caller to generate the STR command for each event
	public Runnable m_strRunnable;

	/**
	 * The base-class options and component names are set before the component is registered with
	 * HSTRUtils.
	 */
	public HTextFieldList(HResource resource) {		
		init();
		setResource(resource);
		HSTRUtils.registerComponent(this);
	}

	private void init() {
        setAllowDuplicates(false);
        setFieldTransferredMode(2);
        setVisibleRowCount(5);
        setDefaultButtonVisibility();
        m_dataListeners = new ArrayList<ListDataListener>();
	}
	
	private void setDefaultButtonVisibility() {
	    // Only the move-to-top and move-to-bottom buttons are hidden; the visibility of every
	    // other button is left to the base class.
	    setButtonVisible( "move_bottom", false );
	    setButtonVisible( "move_top", false );
	}
	
	/**
	 * Reads the selected-list model in display order and converts each element with toString; an
	 * empty list gives an empty ArrayList.
	 */
	public ArrayList<String> getListValues() {
		ArrayList<String> retVal = new ArrayList<String>(getListSize());
		for (int index = 0; index < getListSize(); index++) {
			Object elementAt = getSelectedList().getModel().getElementAt(index);
			retVal.add(elementAt.toString());
		}
		return retVal;
	}
	
	int getListSize() {
		return getSelectedList().getModel().getSize();
	}

	public boolean isEmpty() {
		return getListSize() == 0;
	}
	
	/**
	 * Replaces the whole list content with a new DefaultListModel wrapped by
	 * createWrapperListModel. _selectedListModel is updated along with the list because moveLeft
	 * maps view indices to actual ones through it. Elements are added before the listeners are
	 * attached, so listeners get no events for these initial values.
	 */
	public void setListValues(ArrayList<String> values) {
		DefaultListModel<String> newModel = new DefaultListModel<>();
		for (String value : values) {
			newModel.addElement(value);
		}
		_selectedListModel = createWrapperListModel(newModel);
		getSelectedList().setModel(_selectedListModel);
		// Each listener is already stored, so addListDataListener only attaches it to the new
		// model and does not grow m_dataListeners during this loop.
		for (ListDataListener listener : Collections.unmodifiableCollection(m_dataListeners)) {
			addListDataListener(listener);
		}
	}
	
	public void addListDataListener(ListDataListener listener) {
		if (!m_dataListeners.contains(listener)) {
			m_dataListeners.add(listener);
		}
		// Attached to whatever model the list holds now; a later setListValues reattaches it to
		// the new model.
		getSelectedList().getModel().addListDataListener(listener);
	}
	
	/**
	 * Moves the selected items from the right list to the left lists.
	 */
	public void moveLeft() {
		// The list reports view indices of the wrapper model, so each one is mapped to its index
		// in the underlying DefaultListModel before removal.
		int[] indices = getSelectedList().getSelectedIndices();
		DefaultListModel actualModel = (DefaultListModel) ListModelWrapperUtils.getActualListModel(_selectedListModel, DefaultListModel.class);
		
		for (int i = 0; i < indices.length; i++) {
			indices[i] = ListModelWrapperUtils.getActualIndexAt(_selectedListModel, indices[i]);
		}
		// Removal runs from the highest index down so earlier removals do not shift indices still
		// to be removed; e.g. actual indices {1, 3} remove 3 and then 1.
		Arrays.sort(indices);
		for (int i = indices.length - 1; i >= 0; i--) {
			// Indices that cannot be mapped are negative, so they sort to the front and the
			// downward loop meets them last.
			if( indices[i] < 0 ) {
			    // stop at indices that could not be mapped to the actual model
			    break;
			}
		    Object removedObject = actualModel.remove(indices[i]); // remove at original index
			// Each removed item overwrites the field text, so after removing several items the
			// field shows the one with the lowest index.
			getOriginalField().setText(removedObject.toString());
		}
		 // select other element if last previously selected element was at end of list selectedIndicies
		if (indices.length > 0) {
			// Reselects at the highest removed index, clamped to the new last row. E.g. with 4
			// items and index 3 removed, the size becomes 3 and row 2 is selected. If the list is
			// now empty the index is -1 and nothing is selected.
			int index = indices[indices.length - 1];
			// last element was last index/end of list
			if( index >= getSelectedList().getModel().getSize() ) {
			    index = getSelectedList().getModel().getSize() - 1;
			}
			if( index >= 0 ) {
				getSelectedList().setSelectedIndex(index);
			}
		}
	}

    /**
     * Overridden to keep a reference to the text field.
     * <p>
     * {@inheritDoc}
     */
    @Override
    protected JTextComponent createTextField() {
        m_textComponent = super.createTextField();
        return m_textComponent;
    }

    /**
     * Overridden to keep a reference to the list.
     * <p>
     * {@inheritDoc}
     */
    @Override
    protected void setupList(JList list) {
        super.setupList(list);
        m_list = list;
    }

    /**
     * Overridden to keep references to the buttons and also register listeners.
     * <p>
     * {@inheritDoc}
     */
	@Override
	protected AbstractButton createButton(Action action ) {
	    AbstractButton btn =  super.createButton(action);

	    // Names not listed here leave every button field unchanged; the mouse listener below is
	    // added to every button either way.
	    switch(btn.getName()) {
	    case "move_left":
	        m_moveLeftBtn = btn;
	        break;
	    case "move_right":
	        m_moveRightBtn = btn;
	        break;
	    case "move_up":
	        m_moveUpBtn = btn;
	        break;
	    case "move_down":
	        m_moveDownBtn = btn;
	        break;
	    case "move_top":
	        m_moveToTopBtn = btn;
	        break;
	    case "move_bottom":
	        m_moveToBottomBtn = btn;
	        break;
	    }

	    btn.addMouseListener(new MouseAdapter() {
	        @Override
	        public void mousePressed(MouseEvent e) {
	            // Stale events are cleared so that the pending-text flush below is not built from
	            // an earlier event.
	            m_lastStrMouseEvent = null; // reset
	            m_lastStrKeyEvent = null;
	            if (m_isStrModified) {
	                // A pending text edit is turned into its own command first, so it is logged
	                // before the command for the button press.
	                _processSTRModified(); // create command before the current mouse event
	            }

	            // While the runnable runs, getRobotCommand sees a button as the event source and
	            // returns a select-button command.
	            m_lastStrMouseEvent = e;
	            HSTRUtils.processSTREvent(m_strRunnable, false);
	            m_lastStrMouseEvent = null;
	        }
	    });

	    return btn;
	}

    /**
     * The text field is named only if it has no valid name yet, while the list is always renamed;
     * nothing is named if the resource or the component is null.
     */
    public void setResource(HResource resource) {
        m_resource = resource;
        
        // Name the components after the resource enum name
        if (m_resource != null && m_textComponent != null && !Strings.isValid(m_textComponent.getName())) {
            m_textComponent.setName(m_resource.getEnumName());
        }
        if (m_resource != null && m_list != null) {
            m_list.setName(m_resource.getEnumName());
        }
    }

	@Override
	public HResource getResource() {
		return m_resource;
	}
	
    @Override
    public void initSTRComponentListener(final Runnable r) {
        // The runnable is stored even if no listeners can be added; every call with both
        // components present adds another full set of listeners.
        m_strRunnable = r;

        if (m_textComponent != null && m_list != null) {
            // Listeners for text field component
            m_textComponent.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    // With Enter and pending edits, the key event is stored so that
                    // getRobotCommand returns a set-text command with Enter applied. Enter without
                    // edits logs an apply-enter command directly.
                    m_lastStrMouseEvent = null; // reset

                    // enter key ends modification and starts command
                    if (SwingUtils.isEnterKeyEvent(e)) {
                        if (m_isStrModified) {
                            m_lastStrKeyEvent = e;
                            m_lastStrMouseEvent = null;
                            _processSTRModified();
                        } else {
                            // still generate log for cases where no modifications were made before
                            // hitting enter
                            String cmd = HRobotUtils.generateApplyEnterCommand(m_textComponent, true);
                            if (Strings.isValid(cmd)) {
                                HSTRUtils.log(HRobotUtils.construct(cmd, null));
                            }
                        }
                    } else if (!SwingUtils.isTabKeyEvent(e)) { // ignore
                        // Any key other than Enter or Tab, including navigation keys, marks the
                        // text as modified.
                        m_isStrModified = true;
                    }

                    m_lastStrKeyEvent = null;
                }
            });

            m_textComponent.addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent e) {
                    m_lastStrKeyEvent = null;
                    m_lastStrMouseEvent = null;

                    // No event is stored here, so getRobotCommand falls through to its last branch
                    // and builds a set-text command without Enter.
                    _processSTRModified();
                }
            });


            // Listeners for list
            m_list.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    m_lastStrMouseEvent = null; // reset
                    m_lastStrKeyEvent = null;

                    // prevent space to left of data causing an event to happen
                    if (m_list.locationToIndex(e.getPoint()) == -1) {
                        return;
                    }

                    m_lastStrMouseEvent = e;
                    HSTRUtils.processSTREvent(r, false);
                    m_lastStrMouseEvent = null;
                }
            });

            m_list.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    // Only Enter, Escape and Up/Down keys produce commands; every other key
                    // pressed in the list is ignored here.
                    if (SwingUtils.isEnterKeyEvent(e) || SwingUtils.isEscapeKeyEvent(e) || SwingUtils.isUpOrDownKeyEvent(e)) {
                        m_lastStrMouseEvent = null; // reset
                        m_lastStrKeyEvent = null;

                        HSTRUtils.processFocusOwner();

                        String cmd = null;
                        if (SwingUtils.isEnterKeyEvent(e)) {
                            cmd = HRobotUtils.generateApplyEnterCommand(m_list, true);
                        } else if (SwingUtils.isEscapeKeyEvent(e)) {
                            cmd = HRobotUtils.generateApplyEscapeCommand(m_list, true);
                        } else {
                            // the selection occurs after this event has fired
                            SwingUtilities.invokeLater(() -> {
                                m_lastStrMouseEvent = null; // reset
                                m_lastStrKeyEvent = e;
                                HSTRUtils.processSTREvent(r, false);
                                m_lastStrKeyEvent = null;
                            });
                        }

                        if (Strings.isValid(cmd)) {
                            HSTRUtils.log(HRobotUtils.construct(cmd, null));
                        }
                    }
                }
            });
        }
    }
    
	/**
	 * Invokes the STR runnable, if set and the text was modified.<br>
	 * <br>
	 * @see #initSTRComponentListener
	 */
	private void _processSTRModified() {
		// Without a runnable the method returns early and the stored events are left as they are.
		if (m_strRunnable == null) {
			return;
		}

		if (m_isStrModified) {
			// The flag is cleared before the runnable runs, so a second call made while it runs
			// does not produce the command again.
			m_isStrModified = false;

			m_strRunnable.run();
		}

		m_lastStrKeyEvent = null;
		m_lastStrMouseEvent = null;
	}
	
	/**
	 * Checks in a fixed order: an event from the list first, then a mouse press on a button, then
	 * Enter in the text field unless HRobotUtils says to ignore it. Otherwise it returns a plain
	 * set-text command, which is the case when both stored events are null, as after focus loss.
	 */
	@Override
    public String getRobotCommand() {
        if ((m_lastStrMouseEvent != null && m_lastStrMouseEvent.getSource() instanceof JList)
                        || (m_lastStrKeyEvent != null && m_lastStrKeyEvent.getSource() instanceof JList)) {
 
            return HRobotUtils.generateSelectListCommand(m_list, m_lastStrMouseEvent, m_lastStrKeyEvent);
        } else if (m_lastStrMouseEvent != null && m_lastStrMouseEvent.getSource() instanceof AbstractButton) {
            return HRobotUtils.generateSelectButtonCommand((AbstractButton)m_lastStrMouseEvent.getSource());
        } else if (m_lastStrKeyEvent != null && SwingUtils.isEnterKeyEvent(m_lastStrKeyEvent) && !HRobotUtils.isIgnoreEnterKeyEvent(this)) {
            return HRobotUtils.generateSetTextCommand(m_textComponent, true);
        }

        return HRobotUtils.generateSetTextCommand(m_textComponent, false);
    }

}
