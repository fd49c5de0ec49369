/*
 * Base for a titled panel that edits timing-path targets, handing most queries and updates to a
 * PathTargetGridPanel. The constructor fixes the order: a subclass builds the grid, then lays out
 * the panel around it, then the grid is initialized. Targets, transitions, specifiers, listeners
 * and per-row widgets all come from the grid. Only setTargets and resetTargets add behaviour of
 * their own, adjusting the title border decoration of a ThruTargetsPanel under the upgraded look
 * and feel.
 */
package ui.views.timing.pathtargets.Group;

import java.awt.Component;
import java.awt.event.ItemListener;

import javax.swing.event.DocumentListener;

import ui.dlg.timing.GetObjectsPanel;
import ui.utils.HSystem;
import ui.utils.swing.border.TitledBorder;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.panel.HPanel;
import ui.views.ProjectTab;
import ui.views.timing.PathTargets.Specifier.TargetSpecifier;
import ui.views.timing.pathtargets.Grid.PathTargetGridPanel;

public abstract class PathTargetPanel extends HPanel {
	// Position types
	public static final int START = 0;
	public static final int THRU = 1;
	public static final int END = 2;

	/**
	 * Set once in the constructor and cleared by cleanup; every delegating method below reads it.
	 */
	protected PathTargetGridPanel m_gridPanel;
	protected TitledBorder m_titleBorder;

	/**
	 * Both abstract hooks run from this constructor, before any subclass field initializers, so
	 * overrides may rely only on their arguments and this class's fields; m_gridPanel is already
	 * set when setupUI runs.
	 */
	public PathTargetPanel(String title, ProjectTab projTab,
	        boolean sdcMatchStyleOnly, boolean supportTransition,
	        Component parent, DocumentListener docListener,
	        ItemListener itemListener) {

		m_gridPanel = createTargetGridPanel(projTab, sdcMatchStyleOnly, supportTransition, 
		        parent, docListener, itemListener);
		setupUI(title, projTab, parent, docListener, itemListener);
		initialize();
	}
	
	public abstract int getPositionType();
	
	protected abstract PathTargetGridPanel createTargetGridPanel(
	        ProjectTab projTab, boolean sdcMatchStyleOnly, boolean supportTransition,
	        Component parent, DocumentListener docListener,
	        ItemListener itemListener);
	
	protected abstract void setupUI(String title, ProjectTab projTab, 
	        Component parent, DocumentListener docListener, ItemListener itemListener);
	
	public void initialize() {
		m_gridPanel.initialize();
	}
	
	protected String getTargetTooltip() {
		return null;
	}
	
	public String[] getTargets() {
		return m_gridPanel.getTargets();
	}
	
	public String[] getTransitionStrings() {
		return m_gridPanel.getTransitionStrings();
	}

	public DocumentListener getDocumentListener() {
		return m_gridPanel.getDocumentListener();
	}

	public void setDocumentListener(DocumentListener listener) {
		m_gridPanel.setDocumentListener(listener);
	}

	public ItemListener getItemListener() {
		return m_gridPanel.getItemListener();
	}

	public void setItemListener(ItemListener l) {
		m_gridPanel.setItemListener(l);
	}

	public int getRowCount() {
		return m_gridPanel.getRowCount();
	}

	public boolean hasSpecifiedTargets() {
		return m_gridPanel.hasSpecifiedTargets();
	}

	public TargetSpecifier[] getTargetSpecifiers() {
		return m_gridPanel.getTargetSpecifiers();
	}

	public void setTargetSpecifiers(TargetSpecifier[] specifiers) {
		m_gridPanel.setTargetSpecifiers(specifiers);
	}

	public void setTargets(String[] targets) {
		m_gridPanel.setTargets(targets);

		// With no targets, null or a zero-length array such as new String[0], a through-target
		// panel hides its border decoration; this branch dereferences m_titleBorder, so it must be
		// non-null by then.
		if (HSystem.upgradeLookAndFeel() && (targets == null || targets.length <= 0)) {
			//when it's a thru targets panel and no targets have been selected, 
			//set the border decoration invisible
			if(this instanceof ThruTargetsPanel) {
				m_titleBorder.getDecoration().setVisible(false);
			}
		}
	}
	
	public void resetTargets() {
		m_gridPanel.resetTargets();
		// Puts row 0's add button back as the border decoration, since TargetSpecifierPanel leaves
		// that button out of its own row panel under this look and feel; the grid must therefore
		// hold a row 0 after resetting.
		if (HSystem.upgradeLookAndFeel()) {
			if(this instanceof ThruTargetsPanel) {
				m_titleBorder.setDecoration(m_gridPanel.getSpecifierPanel(0).getAddButton(), this);
			}
		}
	}

	public GetObjectsPanel getObjectChooserPanel(int rowIndex) {
		return m_gridPanel.getObjectChooserPanel(rowIndex);
	}
	
	public HComboBox getTransComboBox(int rowIndex)  {
		return m_gridPanel.getTransitionComboBox(rowIndex);
	}
	
	public void reset() {
		m_gridPanel.reset();
	}

	@Override
	public void cleanup() {
		// The null check makes repeated cleanup do nothing; once the grid is cleared, the
		// delegating methods must not be called again.
		if (m_gridPanel != null) {
			m_gridPanel.cleanup();
			m_gridPanel = null;
		}

		super.cleanup();
	}
}
