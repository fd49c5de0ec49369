/*
 * Builds the shared panel for choosing a reference checkpoint for a design run and reports edits
 * as property-change events. The constructor calls decorate, which lays out widgets through
 * addWidgets; subclasses override addWidgets to swap the file chooser for the text field and more
 * button from createCustomChooser. Edits reach fireValueChanged by two routes: a chooser selection
 * through itemSelected, reported as non-commit, and Enter or focus leaving the panel through
 * EventHandler, reported as commit. m_currentDcpFile holds the last reported value that subclasses
 * compare against. The static helpers turn a run or a run collection into a set and check a
 * checkpoint's directory and device against those runs.
 */
package ui.dlg.experiment;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import ui.data.common.ParamMgr;
import ui.data.common.TaskStatus;
import ui.data.device.model.DeviceInfo;
import ui.data.experiment.run.ExpRun;
import ui.dlg.common.ChooserPanel;
import ui.dlg.common.HFileChooserPanel;
import ui.frmwork.LongTask;
import ui.project.Design;
import ui.project.Project;
import ui.resource.PAResourceItoN;
import ui.utils.HSystem;
import ui.utils.PAUtils;
import ui.utils.Strings;
import ui.utils.debug.HDebugUtils;
import ui.utils.file.HFileUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.button.HMoreButton;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.titled.HTitledPanel;
import ui.utils.swing.text.HTextField;
import ui.views.propeditor.CellHelpers;

/**
 * UI meant to be the abstract superclass of anything that uses an IncrementalDCP property.
 */
public abstract class IncrementalRunPanel extends JPanel
                                          implements ChooserPanel.SelectionListener {

    public static String DOES_NOT_EXIST_TITLE = "Could Not Find Checkpoint";
    public static String RESIDES_IN_RUN_TITLE = "Invalid File Location";
    public static String DEVICE_MISMATCH_TIP = "Design Run and checkpoint have mismatched devices.";
    public static String DEVICE_MISMATCH_MSG = "Design Run and checkpoint have mismatched devices.";
    public static String DEVICE_MISMATCH_TITLE = "Device Mismatch";

    /**
     * Placeholder texts shown in the custom text field instead of a path; the getIncrementalFile
     * overrides can return them as they are.
     */
    public static String AUTOMATICALLY_SELECTED_CHECKPOINT = "Automatically selected checkpoint";
    public static String NOT_SET = "Not set";

    /**
     * Built only by the base addWidgets, so the base get, set and focus methods need that path to
     * have run.
     */
    protected HFileChooserPanel m_dcpChooser;

    /**
     * Last value loaded or reported; the fireValueChanged overrides fire only when a new value
     * differs from it.
     */
    protected String m_currentDcpFile;

    /**
     * m_panel and m_textField exist only after createCustomChooser has run.
     */
    protected JPanel m_panel;
    protected HTextField m_textField;
	protected ExpRun m_run;
	/**
	 * Created in createCustomChooser together with the text field.
	 */
	HMoreButton moreButton;

    /**
     * Create a panel for managing an IncrementalDCP property.
     */
    public IncrementalRunPanel() {
        // Runs addWidgets, which subclasses override, before any subclass constructor body, so the
        // first layout sees m_run unset.
        decorate(true);
    }
    /**
     * Clears the panel and lays out the widgets again, so it can be called repeatedly. True wraps
     * the widgets in the subclass's titled pane; false places them directly on this panel.
     */
    public void decorate(boolean b) {
        removeAll();
        setLayout(new BorderLayout());

        if (b) {
            HTitledPanel titlePane = createTitledPane();
            JPanel p = new JPanel();

            addWidgets(p);
            titlePane.add(p);
            add(titlePane);
        } else {
            addWidgets(this);
        }
    }
    /**
     * Sets a 5/10 px empty border and a horizontal BoxLayout on the given container, then adds a
     * caption, a 10 px gap and a freshly created chooser.
     */
    protected void addWidgets(JComponent c) {
        c.setBorder(SwingUtils.createEmptyBorder(5, 10, 5, 10));
        c.setLayout(new BoxLayout(c, BoxLayout.X_AXIS));

        JLabel caption = new HLabel("Use checkpoint:");
        c.add(caption);
        c.add(Box.createHorizontalStrut(10));

        m_dcpChooser = createChooser();
        // Seeds the baseline from the new chooser, so the first change event compares against what
        // the chooser shows; it must follow createChooser because getIncrementalFile reads the
        // chooser.
        m_currentDcpFile = getIncrementalFile();
        // Selections reach itemSelected as non-commit changes; the handler below turns Enter and
        // focus loss in the text field into commits.
        m_dcpChooser.addSelectionListener(this);

        EventHandler handler = new EventHandler();
        m_dcpChooser.getTextField().addFocusListener(handler);
        m_dcpChooser.getTextField().addKeyListener(handler);

        c.add(m_dcpChooser);
    }

    protected void createCustomChooser(){
    	// The border is chosen anew on each getBorder call, so it follows whatever
    	// HSystem.upgradeLookAndFeel() returns at that moment.
    	m_panel = new JPanel(new BorderLayout(2, 0)) {
            
            public Border getBorder() {
            	if (HSystem.upgradeLookAndFeel()) {
            		return HBorderUtils.getChooserPanelBorder(m_textField);
                } else {
                	return super.getBorder();
                }
            }
        };
    	String tip = "Text Field";
        m_textField = new HTextField(PAResourceItoN.IncrementalRunPanel_TEXT_FIELD);
        // Disabled, so its text changes only through code such as the more button's task listener,
        // setRun and the setIncrementalFile overrides.
        m_textField.setEnabled(false);
        m_textField.setDisabledTextColor(HColorUtils.getLabelForegroundColor(Color.black));
        
        m_panel.add(m_textField, BorderLayout.CENTER);
        tip = "Turn Incremental Implementation ON or OFF, with manual or automated reference DCP selection";
        moreButton = new HMoreButton(PAResourceItoN.IncrementalRunPanel_TURN_INCREMENTAL_IMPLEMENTATION_ON);
        // force the button to act like part of the chooser
        int dim = m_textField.getPreferredSize().height;
        // Gives a square button whose side equals the text field's preferred height; for example,
        // a 24 px field gives a 24 x 24 button.
        moreButton.setPreferredSize(new Dimension(dim, dim));
        // With the upgraded look and feel, the field and button are joined into one chooser-style
        // control with a single 1 px line border around m_panel.
        if (HSystem.upgradeLookAndFeel()) {
        	m_textField.setBorder(HBorderUtils.getChooserPanelTextfieldBorder(m_textField));
        	m_textField.setChoosable(true);
        	m_panel.setBorder(BorderFactory.createLineBorder(HColorUtils.getTextfieldBorderColor(false), 1));
        	moreButton.setChooserField(m_textField);
        }
        m_panel.add(moreButton, BorderLayout.EAST);
        moreButton.setToolTipText(tip);
        moreButton.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent e) {
		    	Project project = PAUtils.getActiveProject();
		    	assert(project != null);	    		
		    	
		    	// Receives the file chosen in the dialog; the listener below reads it once the
		    	// task reports DONE.
		    	CellHelpers.FileWrapper incrementalFileWrapper = new CellHelpers.FileWrapper();
				// Acts only on DONE and updates only the displayed text: the auto placeholder, the
				// absolute path, or Not set. It neither changes m_currentDcpFile nor fires a
				// property change.
				LongTask.TaskListener taskListener = (status) -> {
					if (status == TaskStatus.DONE) {
						File file = incrementalFileWrapper.getFile();
						Object o = HFileUtils.getAbsolutePath(file);
						if (m_run.isAutoIncrementalCheckpoint()) {
		                    m_textField.setText(AUTOMATICALLY_SELECTED_CHECKPOINT);
		                    m_textField.setToolTipText(AUTOMATICALLY_SELECTED_CHECKPOINT);
		                } else if (Strings.isValid(o)) {
		                    m_textField.setText(o.toString());
		                    m_textField.setToolTipText(o.toString());
		                } else {
		                    m_textField.setText(NOT_SET);
		                    m_textField.setToolTipText(NOT_SET);
		                }
					}
				};

	    		// The dialog starts from the run's stored checkpoint and its auto-selection flag,
	    		// both read at click time so they reflect the current m_run.
	    		SetIncrementalCompileDialog dialog = 
	        				new SetIncrementalCompileDialog(IncrementalRunPanel.this, project, m_run, m_run.getIncrementalDcp(), taskListener, incrementalFileWrapper);
	        		boolean isAutoIncremental = m_run.isAutoIncrementalCheckpoint();
		    		dialog.selectAutoIncrementalOption(isAutoIncremental);
		    		dialog.showDialog();

	    	}	    	
    	});
        
	    
    }

    /**
     * Switches the panel to another run. The field display is refreshed when auto-incremental or
     * incremental-synthesis options are on and the field exists, and the baseline is reset to the
     * run's raw stored path even when a placeholder is shown.
     */
    public void setRun(ExpRun run) {
    	m_run = run;
    	String file = m_run.getIncrementalDcp();

        if (HSystem.showAutoIncrementalOptions() || ParamMgr.isEnableIncrSynth()) {
            if (m_textField != null) {
                if (m_run.isAutoIncrementalCheckpoint()) {
                    m_textField.setText(AUTOMATICALLY_SELECTED_CHECKPOINT);
                    m_textField.setToolTipText(AUTOMATICALLY_SELECTED_CHECKPOINT);
                } else if (Strings.isValid(file)) {
                    m_textField.setText(file);
                    m_textField.setToolTipText(file);
                } else {
                    m_textField.setText(NOT_SET);
                    m_textField.setToolTipText(NOT_SET);
                }
            }
        } 
        m_currentDcpFile = file;

        
        // The button is disabled only when every condition holds. For example, advanced
        // implementation on plus an implementation run whose part can use the Rubik flow gives
        // disabled; any synthesis run gives enabled.
        if (ParamMgr.isAdvancedImplementationEnabled() &&m_run != null && m_run.isImplementation() && m_run.getPart() != null && m_run.getPart().canUseRubikFlow()) {//disable for rubik devices
        	moreButton.setEnabled(false);   	
    	} else {
    	   moreButton.setEnabled(true);
    	}
    }

    /**
     * Subclass factories: decorate(true) uses the titled pane, and the base addWidgets uses the
     * chooser.
     */
    public abstract HTitledPanel createTitledPane();
    public abstract HFileChooserPanel createChooser();


    /**
     * The base versions read and write m_dcpChooser, so they fail if only the custom chooser was
     * built.
     */
    public void setIncrementalFile(String file) {
        m_dcpChooser.getTextField().setText(file);
    }

    public String getIncrementalFile() {
        return m_dcpChooser.getFileNameText();
    }

    public void requestFocusInTextField() {
        m_dcpChooser.getTextField().requestFocusInWindow();
    }

    @Override
    public void itemSelectionRequested(ChooserPanel panel) {
    }

    @Override
    public void itemSelected(ChooserPanel panel) {
        // Chooser selections are reported as non-commit changes under the plain property name.
        fireValueChanged(getIncrementalFile(), false /* isCommit */);
    }

    /**
     * Only the first run the converted set yields is checked; the result is true when that run's
     * directory equals the file's parent. For example, run directory runs/impl_1 with file
     * runs/impl_1/top.dcp gives true, but runs/impl_1/sub/top.dcp gives false. A null file, an
     * empty selection or an invalid run directory give false.
     */
    public static boolean fileLivesInRunDir(File file, Object o) {
        boolean ret = false;

        if (file != null) {
            Collection<ExpRun> runs = validateAndConvertRuns(o);
            Iterator<ExpRun> iter = runs.iterator();
            if (iter.hasNext()) {
                ExpRun run = iter.next();
                String runDirStr = run.getRunDir();
                File runDir = Strings.isValid(runDirStr) ? new File(runDirStr) : null;

                // File.equals compares path names, not resolved locations, so the same directory
                // written differently does not match.
                ret = runDir != null && runDir.equals(file.getParentFile());
            }
        }

        return ret;
    }

    /*
     * Reduces the panel to just the checkpoint chooser.
     */
    public void stripAllButChooser() {
        // decorate(false) rebuilds the chooser on this panel first. removeAll then drops the
        // caption and the gap, and setBorder(null) drops the empty border that addWidgets put on
        // this panel.
        decorate(false);
        removeAll();
        setBorder(null);
        setLayout(new BorderLayout());
        add(m_dcpChooser);
    }


    /**
     * Set the IncrementalDcpFile property in a simple dialog.
     *
     * @param o              ExpRun or Collection<ExpRun>
     * @param frame          parent of the dialog.
     */
    public abstract void setFileSimpleDialog(Object o, Component frame);


    /**
     * @param o ExpRun or Collection<ExpRun>
     *
     * @return true if the dcp is on a different device than the run.
     */
    public static boolean deviceMismatch(String dcpFile, Object o) {
        // The checkpoint's part is read once; when it is null, no mismatch is reported for any
        // run.
        DeviceInfo dcpPart = Design.getPartFromDcp(dcpFile);
        Collection<ExpRun> runs = validateAndConvertRuns(o);

        // Returns true at the first run whose part differs. For example, a checkpoint on part A
        // with runs on A and B gives true; runs only on A give false.
        for (ExpRun run : runs) {
            if (dcpPart != null && !dcpPart.equals(run.getPart())) {
                return true;
            }
        }

        return false;
    }

    /**
     *
     * @see IncrementalSynthesisPanel
     */
    public abstract void fireValueChanged(String filename, boolean isCommit);
    /**
     * Collects the argument into a HashSet, so duplicate runs collapse and order is lost.
     */
    protected static Collection<ExpRun> validateAndConvertRuns(Object o) {
        Collection<ExpRun> runs = new HashSet<ExpRun>();

        if (o instanceof ExpRun) {
            runs.add((ExpRun) o);
        } else if (o instanceof Collection) {
            for (Object obj : (Collection) o) {
                if (obj instanceof ExpRun) {
                    runs.add((ExpRun) obj);
                } else {
                    // One non-ExpRun element rejects the whole argument; if the helper returns
                    // instead of throwing, the method returns null.
                    HDebugUtils.throwIllegalArgumentException("collection arg contains non-ExpRun object",
                                                              true /* not production */);
                    return null;
                }
            }    
        } else {
            // Any argument that is neither a run nor a collection is rejected the same way, with
            // null returned if the helper does not throw.
            HDebugUtils.throwIllegalArgumentException("Object arg must be either ExpRun or collection of ExpRuns",
                                                      true /* not production */);
            return null;
        }

        return runs;
    }

    //----------------------------------- inner classes -------------------------------------------------------

    protected class EventHandler implements FocusListener, KeyListener {

        /**
         * {@inheritDoc}
         */
        public void focusGained(FocusEvent e) {
        }

        /**
         * {@inheritDoc}
         */
        public void focusLost(FocusEvent e) {
            // A commit fires only when focus moves to a component outside this panel; a null
            // opposite, as when focus leaves the window, fires nothing.
            Component opposite = e.getOppositeComponent();
            IncrementalRunPanel dcpPanel = IncrementalRunPanel.this;

            if ((opposite != null) && (opposite != dcpPanel) && !dcpPanel.isAncestorOf(opposite)) {
                // don't do anything if we are entering the file chooser dialog
                Container c = SwingUtilities.getAncestorOfClass(JFileChooser.class, opposite);

                // Only an enclosing file chooser suppresses the commit; any other outside
                // component triggers it.
                if (c == null) {
                    fireEvent();
                }
            }
        }

        /**
         * {@inheritDoc}
         */
        public void keyTyped(KeyEvent e) {
        }

        /**
         * {@inheritDoc}
         */
        public void keyPressed(KeyEvent e) {
            // Enter commits the current text at once, without waiting for focus to leave.
            if (SwingUtils.isEnterKeyEvent(e)) {
                fireEvent();
            }
        }

        /**
         * {@inheritDoc}
         */
        public void keyReleased(KeyEvent e) {
        }

        private void fireEvent() {
            // Reads the value through the possibly overridden getIncrementalFile, so a subclass in
            // auto mode commits the custom field's text.
            fireValueChanged(IncrementalRunPanel.this.getIncrementalFile(),
                             true /* isCommit */);
        }
    }

}
