/*
 * Dashboard holder that can switch itself into one fixed column showing a single panel, and that
 * wraps content in bordered titled panels. Padding and border style depend on whether the upgraded
 * look and feel is active.
 */
package ui.views.labtools.dashboard;

import com.jidesoft.dashboard.SingleDashboardHolder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.border.Border;

import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.panel.titled.HTitledPanel;

public class LabtoolsSingleDashboardHolder extends SingleDashboardHolder {

	private boolean m_isAdjustingColumns = false;

	private boolean m_isColumnFixed;

	public LabtoolsSingleDashboardHolder(String dashboardKey) {
		super(dashboardKey);
	}

	/**
	 * Locks the dashboard to one fixed column with no resizing, dragging or rearranging. It then
	 * replaces the gadget layout with a BorderLayout whose center holds whatever createPanels
	 * returns.
	 */
	protected void noCollapsiblePanels() {
		setColumnCount(1);
		m_isColumnFixed = true;
		setColumnResizable(false);
		getGadgetManager().setAllowDragBetweenDashboard(false);
		getGadgetManager().setRearrangable(false);
		setLayout(new BorderLayout());
		setBorder(SwingUtils.createEmptyBorder());
		this.add(createPanels(), BorderLayout.CENTER);
	}

	/**
	 * Returns an empty panel here; subclasses supply the content that noCollapsiblePanels shows.
	 */
	protected Component createPanels() {
		return new HPanel();
	}

	/**
	 * Wraps comp in an HTitledPanel inside an outer panel that carries the border: thin under the
	 * upgraded look and feel, scroll-pane style otherwise.
	 */
	protected Component getTitledPanel(String title, JComponent comp) {
		HTitledPanel m_titledPanel = new HTitledPanel(title, comp, false, false);
		Border border = (HSystem.upgradeLookAndFeel()) ?
				HBorderUtils.createThinBorder() :
					HBorderUtils.createScrollPaneBorder();
				HPanel panel = new HPanel(new BorderLayout());
				panel.add(m_titledPanel, BorderLayout.CENTER);
				panel.setBorder(border);
				return panel;
	}

	public void setIsAdjustingColumns(boolean isAdjusting) {
		m_isAdjustingColumns = isAdjusting;
	}

	@Override
	protected void initDashboard() {
		super.initDashboard();
		setBackground(HColorUtils.getSyntheticaDashboardBackground());
	}
	/**
	 * Reports false once noCollapsiblePanels has run, whatever the superclass setting is.
	 */
	@Override
	public boolean isColumnResizable() {
		return !m_isColumnFixed;
	}
	/**
	 * Returns a new Insets on each call: 13 on every side under the upgraded look and feel,
	 * otherwise 9 with no bottom padding.
	 */
	@Override
	public Insets getInsets() {
		return (HSystem.upgradeLookAndFeel()) ? new Insets(13, 13, 13, 13) :
			new Insets(9, 9, 0, 9);
	}
}
