/*
 * Shows the histogram chart colors as a tree below the theme panel rather than as a table. The top
 * level holds leaves for background, grid, axis and tick, plus two folders: annotation colors with
 * Fail and Pass leaves, and bar colors with Fail, Pass and Selection leaves. buildSettingsPanel
 * first creates and fills the ColorTreePanel, bound to the theme preferences, and then lays it
 * out; that order matters, because createSettingsPanel reads the tree through getColorTree.
 * refreshSettingsPanel rebuilds the outer layout around the existing tree, so the tree's rows are
 * not rebuilt.
 */
package ui.dlg.settings.page.color;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import ui.dlg.option.ColorTreePanel;
import ui.dlg.option.ColorTreeRow;
import ui.dlg.settings.SettingsDialog;
import ui.frmwork.UserPreferences.Type;
import ui.resource.PAResourceQtoS;

/**
 * The Class SettingsColorsHistogramChartPage.
 */
public class SettingsColorsHistogramChartPage extends SettingsColorsPage {
	
	/** The page name. */
	private static final String TITLE = "Histogram Chart";

	/** The color tree. */
	private ColorTreePanel m_colorTree;

	/**
	 * Instantiates a new settings colors histogram chart page.
	 * 
	 * @param parent
	 *            the parent
	 */
	public SettingsColorsHistogramChartPage(SettingsDialog parent) {
		super(parent, TITLE);
	}

	/* (non-Javadoc)
	 * @see SettingsColorsPage#buildSettingsPanel()
	 */
	@Override
	protected void buildSettingsPanel() {
		// The tree must exist before the layout is built, or getColorTree would return null to
		// createSettingsPanel.
		createColorTreePanel();
		createSettingsPanel();
	}

	/* (non-Javadoc)
	 * @see SettingsColorsPage#getPageInfoText()
	 */
	@Override
	protected String getPageInfoText() {
		return "Specify colors for histogram chart.";
	}

	/**
	 * Creates the settings panel.
	 */
	private void createSettingsPanel() {
		JPanel panel = createCSPanel();
		panel.add(createThemePanel(), BorderLayout.NORTH);
		panel.add(getColorTree(), BorderLayout.CENTER);
		m_settingsPanel = panel;
	}

	/* (non-Javadoc)
	 * @see SettingsColorsPage#refreshSettingsPanel()
	 */
	@Override
	public void refreshSettingsPanel() {
		// Only the outer panel is recreated; the tree and its rows from buildSettingsPanel are
		// reused as they are.
		createSettingsPanel();
		refreshGui();
	}

	/* (non-Javadoc)
	 * @see SettingsColorsPage#fireDataChanged()
	 */
	@Override
	public void fireDataChanged() {
		// The null check covers calls made before buildSettingsPanel. Repainting the tree is
		// enough to show changed colors, since it has no table model to notify.
		if (m_colorTree != null) {
			m_colorTree.repaint();
		}
	}

	/**
	 * m_colorTree is assigned before initColorTree, because every insert call there goes through
	 * this field.
	 */
	protected void createColorTreePanel() {
		m_colorTree = new ColorTreePanel(this, getThemePreferences());
		initColorTree();
	}

	protected ColorTreePanel getColorTree() {
		return m_colorTree;
	}

	private void initColorTree() {
		initHistogramViewColorTree();
	}

	/**
	 * Initialize the tree.
	 */
	private void initHistogramViewColorTree() {

		// Background
		String tip = "Background";
		// Leaves are added in display order; the Type argument ties each leaf to the preference
		// entry it edits.
		m_colorTree.insertLeaf(tip, Type.HISTOGRAM_BACKGROUND, PAResourceQtoS.SettingsColorsHistogramChartPage_BACKGROUND);
		
		// Grid
		tip = "Grid color";
		m_colorTree.insertLeaf("Grid", Type.HISTOGRAM_GRID, PAResourceQtoS.SettingsColorsHistogramChartPage_GRID_COLOR);

		// Axis
		tip = "Axis color";
		m_colorTree.insertLeaf("Axis", Type.HISTOGRAM_AXIS, PAResourceQtoS.SettingsColorsHistogramChartPage_AXIS_COLOR);

		// Axis tick
		tip = "Axis tick color";
		m_colorTree.insertLeaf("Tick", Type.HISTOGRAM_TICK, PAResourceQtoS.SettingsColorsHistogramChartPage_AXIS_TICK_COLOR);

		// Annotation Colors
		tip = "Annotation Colors";
		// insertFolder returns the folder row, and the insertLeaf overload that takes it as its
		// first argument nests the leaf inside that folder.
		ColorTreeRow subFolder = m_colorTree.insertFolder(tip, PAResourceQtoS.SettingsColorsHistogramChartPage_ANNOTATION_COLORS);

		// Annotation Colors for bars with negative slacks
		tip = "Annotation color for bars with negative slacks";
		m_colorTree.insertLeaf(subFolder, "Fail",Type.HISTOGRAM_ANNOTATION_FAIL, PAResourceQtoS.SettingsColorsHistogramChartPage_ANNOTATION_COLOR_FOR_BARS_WITH_NEGATIVE);

		// Annotation Colors for bars with non-negative slacks
		tip = "Annotation color for bars with non-negative slacks";
		m_colorTree.insertLeaf(subFolder, "Pass",Type.HISTOGRAM_ANNOTATION_PASS, PAResourceQtoS.SettingsColorsHistogramChartPage_ANNOTATION_COLOR_FOR_BARS_WITH_NON_NEGATIVE);

		// Bar Colors
		tip = "Bar Colors";
		// subFolder is reassigned here, so every leaf that follows lands under Bar Colors instead
		// of Annotation Colors.
		subFolder = m_colorTree.insertFolder(tip, PAResourceQtoS.SettingsColorsHistogramChartPage_BAR_COLORS);

		// Colors for bars with negative slacks
		tip = "Color for bars with negative slacks";
		m_colorTree.insertLeaf(subFolder, "Fail",Type.HISTOGRAM_FAIL, PAResourceQtoS.SettingsColorsHistogramChartPage_COLOR_FOR_BARS_WITH_NEGATIVE_SLACKS);

		// Colors for bars with non-negative slacks
		tip = "Color for bars with non-negative slacks";
		m_colorTree.insertLeaf(subFolder, "Pass",Type.HISTOGRAM_PASS, PAResourceQtoS.SettingsColorsHistogramChartPage_COLOR_FOR_BARS_WITH_NON_NEGATIVE_SLACKS);

		// Selection
		tip = "Selection overlay color on bars";
		// Selection sits under Bar Colors because subFolder still points to that folder.
		m_colorTree.insertLeaf(subFolder, "Selection",Type.HISTOGRAM_SELECTION, PAResourceQtoS.SettingsColorsHistogramChartPage_SELECTION_OVERLAY_COLOR_ON_BARS);

		// Called once, after every leaf and folder has been inserted, so the model is built from
		// the complete set of rows.
		m_colorTree.createModel();
	}

	/* (non-Javadoc)
	 * @see SettingsColorsPage#onApply()
	 */
	@Override
	protected boolean onApply() {
		// Apply only repaints the page and always returns true.
		this.repaint();
		return true;
	}

	/* (non-Javadoc)
	 * @see SettingsColorsPage#onCancel()
	 */
	@Override
	protected void onCancel() {
	}
}
