/*
 * Holds the widgets for one row of a path-target grid without being a component itself: a target
 * label and object chooser, a transition label and rise/fall combo, and, for a row index of zero
 * or more, add and remove buttons. Callers fetch the widgets through getters to lay them out and
 * read or write the row as a TargetSpecifier. Registered HEventListeners receive this panel as the
 * source of add or remove events. Typing in the chooser turns the transition controls on only
 * while its text is valid, and cleanup releases the chooser, after which the row must not be read.
 */
package ui.views.timing.pathtargets.Specifier;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentListener;

import ui.data.timing.constr.sdc.RiseFall;
import ui.dlg.timing.GetObjectsPanel;
import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.frmwork.event.HEventMgr;
import ui.icon.HIcon;
import ui.resource.PAResourceTtoZ;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HHyperLinkButton;
import ui.utils.swing.button.HJideButton;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.text.HTextField;
import ui.views.ProjectTab;
import ui.views.timing.PathTargets.Specifier.TargetSpecifier;

public abstract class TargetSpecifierPanel {
	/**
	 * Row number reported by getRow; -1 means the row was built without add and remove buttons.
	 */
	private int m_index;
	
    /**
     * These three stay null unless the constructor received an index above -1.
     */
    JPanel m_buttonPanel;
    AbstractButton m_removeButton;
    AbstractButton m_addButton;
    
	protected HLabel m_posLabel;
	protected GetObjectsPanel m_chooserPanel;
	protected HLabel m_transTypeLabel;
	protected HComboBox m_transTypeCombo;
	
    /**
     * Per-row listener list that fireAddLine and fireRemoveLine notify.
     */
    private HEventMgr m_eventMgr;
    
    public TargetSpecifierPanel(ProjectTab projTab, 
    		      	        boolean sdcMatchStyleOnly,
    		      	        Component parent,
    		      	        DocumentListener docListener, 
    		      	        ItemListener itemListener) {
    	
    	this(projTab, sdcMatchStyleOnly, parent, docListener, itemListener, -1);
    }
	
	/**
	 * createGetObjectsPanel and getTargetTooltip are called from here, before subclass fields are
	 * initialized, so overrides must not depend on them.
	 */
	public TargetSpecifierPanel(ProjectTab projTab, 
				      	        boolean sdcMatchStyleOnly,
				      	        Component parent,
				      	        DocumentListener docListener, 
				      	        ItemListener itemListener,
				      	        int index) {
		m_index = index;
		
		m_eventMgr = new HEventMgr();
		
		// Setup add/remove button
		if (index > -1) {
			createActionButtonPanel();
		}
		
		// Transition selection
		m_transTypeLabel = new HLabel("Transition", 10);
		m_transTypeLabel.setEnabled(false);

		// Both transition controls start disabled; the caret listener below turns them on once the
		// chooser holds valid text.
		m_transTypeCombo = RiseFall.createComboBox(false, PAResourceTtoZ.TargetSpecifierPanel_TRANSITION);
		m_transTypeCombo.setEnabled(false);

		// Target selection panel
		m_posLabel = new HLabel("Target: ", 10);
		m_chooserPanel = createGetObjectsPanel(projTab, sdcMatchStyleOnly, parent);
		m_posLabel.setLabelFor(m_chooserPanel);
		m_chooserPanel.getTextField().setToolTipText(getTargetTooltip());

		// Match the combo height to the chooser panel
		int prefHeight = m_chooserPanel.getPreferredSize().height;
		// Keeps the combo level with the chooser's preferred row height.
		SwingUtils.setPreferredHeight(m_transTypeCombo, prefHeight);

		// Setup listeners
		final HTextField chooserTextField = m_chooserPanel.getTextField();
		chooserTextField.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				// Tests the raw text, unlike getTarget, which trims it.
				boolean enable = Strings.isValid(chooserTextField.getText());
				m_transTypeLabel.setEnabled(enable);
				m_transTypeCombo.setEnabled(enable);
			}
		});

		// Each listener is attached only when non-null; it then hears every chooser text edit or
		// every combo item change.
		if (docListener != null) {
			chooserTextField.getDocument().addDocumentListener(docListener);
		}
		if (itemListener != null) {
			m_transTypeCombo.addItemListener(itemListener);
		}
	}
	
	protected abstract GetObjectsPanel createGetObjectsPanel(
	        ProjectTab projTab, boolean sdcMatchStyleOnly, Component parent);

	public void initialize() {
		m_chooserPanel.getTextField().setText((String) null);
    	m_transTypeCombo.setSelectedItem(RiseFall.BOTH);
	}

    protected void createActionButtonPanel() {
		m_addButton = createAddButton();
		
		m_removeButton = createRemoveButton();
		
		// Both buttons get the same 3-pixel margin on every side, and the FlowLayout below centres
		// them with no gaps.
		Insets insets = new Insets(3, 3, 3, 3);
		m_addButton.setMargin(insets);
		m_removeButton.setMargin(insets);
		
		m_buttonPanel = new JPanel();
		m_buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		// Under the upgraded look and feel only the remove button goes here;
		// PathTargetPanel.resetTargets shows row 0's add button as its title-border decoration
		// instead.
		if (!HSystem.upgradeLookAndFeel()) {
			m_buttonPanel.add(m_addButton);
		}
		m_buttonPanel.add(m_removeButton);
		
		m_addButton.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				fireAddLine();
			}
		});
		m_removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				fireRemoveLine();
			}
		});
    }

	/**
	 * The upgraded look and feel gets a text hyperlink labelled Add; otherwise an icon button
	 * carries the tooltip.
	 */
	protected AbstractButton createAddButton() {

		String tip = "Add a new list of through points";
		if (HSystem.upgradeLookAndFeel()) {
			HHyperLinkButton hyperLinkButton = new HHyperLinkButton("Add",PAResourceTtoZ.TargetSpecifierPanel_ADD_NEW_LIST_OF_THROUGH_POINTS);
			hyperLinkButton.setRequiresTcl(false);
			return hyperLinkButton;
		}

		return new HJideButton(HIcon.ADD.getIcon(), tip, PAResourceTtoZ.TargetSpecifierPanel_ADD_NEW_LIST_OF_THROUGH_POINTS);
	   	
	}

	/**
	 * Mirrors createAddButton: a Delete hyperlink under the upgraded look and feel, or else a
	 * remove-row icon button with a tooltip.
	 */
	protected AbstractButton createRemoveButton() {
		String tip = "Remove this list of through points";
		if (HSystem.upgradeLookAndFeel()) {
			HHyperLinkButton hyperLinkButton = new HHyperLinkButton("Delete", PAResourceTtoZ.TargetSpecifierPanel_REMOVE_THIS_LIST_OF_THROUGH_POINTS);
			hyperLinkButton.setRequiresTcl(false);
			return hyperLinkButton;
		}

		return new HJideButton(HIcon.REMOVE_ROW.getIcon(), tip, PAResourceTtoZ.TargetSpecifierPanel_REMOVE_THIS_LIST_OF_THROUGH_POINTS);
	}


    public void addEventListener(HEventListener listener) {
        m_eventMgr.addListener(listener);
    }
    public void removeEventListener(HEventListener listenerToRemove) {
        m_eventMgr.removeListener(listenerToRemove);
    }
    
    /**
     * Listeners get code 120 for add and 122 for remove, with this row as the source so they can
     * tell which row was clicked.
     */
    protected void fireAddLine() {
        m_eventMgr.fireEvent(new HEvent(120, this));
    }
    protected void fireRemoveLine() {
        m_eventMgr.fireEvent(new HEvent(122, this));
    }
    
	/**
	 * Changes only the number getRow reports; buttons are chosen at construction, so moving from
	 * -1 to a real index adds none.
	 */
	public void setIndex(int i) {
		m_index = i;
	}
	
	public String getTargetTooltip() {
		return null;
	}

	/**
	 * Trimmed chooser text, so "  clk " gives "clk"; isTargetSpecified and getTargetSpecifier both
	 * read through here.
	 */
	public String getTarget() {
		return m_chooserPanel.getTextField().getText().trim();
	}

	public RiseFall getTransition() {
		// Casts the combo's selection to RiseFall and returns null when nothing is selected.
		return (RiseFall)m_transTypeCombo.getSelectedItem();
	}

	public TargetSpecifier getTargetSpecifier() {
		return new TargetSpecifier(getTarget(), getTransition());
	}

	public void setTargetSpecifier(final TargetSpecifier specifier) {
		// A null specifier clears the row to no target and BOTH, and an UNSPECIFIED transition is
		// shown as BOTH, so ("clk", UNSPECIFIED) reads back as ("clk", BOTH).
		String target = null;
		RiseFall transition = RiseFall.BOTH;

		if (specifier != null) {
			target = specifier.getTarget();
			transition = specifier.getTransition();
			if (transition == RiseFall.UNSPECIFIED) {
				transition = RiseFall.BOTH;
			}
		}
		
		m_chooserPanel.setText(target);
		m_transTypeCombo.setSelectedItem(transition);
	}

	public boolean isTargetSpecified() {
		return Strings.isValid(getTarget());
	}

	public JLabel getPositionLabel() {
		return m_posLabel;
	}

	public GetObjectsPanel getChooserPanel() {
		return m_chooserPanel;
	}

	public JLabel getTransitionLabel() {
		return m_transTypeLabel;
	}

	public HComboBox getTransitionCombo() {
		return m_transTypeCombo;
	}

	public JPanel getAddRemoveButtonPanel() {
		return m_buttonPanel;
	}

	public AbstractButton getAddButton() {
		return m_addButton;
	}

	public AbstractButton getRemoveButton() {
		return m_removeButton;
	}

	public int getRow() {
		return m_index;
	}

	public void reset() {
		// The null check makes reset after cleanup do nothing.
		if (m_chooserPanel != null) {
			m_chooserPanel.reset();
		}
	}

	public void cleanup() {
		// Once the chooser is null, getTarget, initialize and setTargetSpecifier must not be
		// called; a second cleanup does nothing.
		if (m_chooserPanel != null) {
			m_chooserPanel.cleanup();
			m_chooserPanel = null;
		}
	}
}
