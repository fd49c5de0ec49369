/*
 * Builds the Clock Interaction Chart color page around a ColorTreePanel instead of a table.
 * buildSettingsPanel first creates and fills the tree, then createSettingsPanel lays the theme
 * selector above it and stores the result in m_settingsPanel. The tree holds three top-level
 * leaves for grid, axis and tick colors, plus one folder of eight clock-pair colors. Each leaf is
 * tied to a UserPreferences.Type. fireDataChanged only repaints the tree, with no model event.
 */
package ui.dlg.settings.page.color;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import ui.dlg.option.ColorTreePanel;
import ui.dlg.option.ColorTreeRow;
import ui.dlg.settings.SettingsDialog;
import ui.frmwork.UserPreferences;
import ui.resource.PAResourceQtoS;

public class SettingsColorsClockInteractionChartPage extends SettingsColorsPage {

	private static final String TITLE = "Clock Interaction Chart";		

    /**
     * Null until createColorTreePanel runs; buildSettingsPanel calls that before
     * createSettingsPanel reads the tree through getColorTree.
     */
    private ColorTreePanel m_colorTree;
	
	public SettingsColorsClockInteractionChartPage(SettingsDialog parent) {

		super(parent, TITLE);
	}

	protected void buildSettingsPanel() {

        // Order matters: the tree must exist and be filled before createSettingsPanel places it in
        // the layout.
        createColorTreePanel();
		createSettingsPanel();
	}
	
	protected String getPageInfoText() {
		
		return "Specify colors for clock interaction chart.";
	}
	
	private void createSettingsPanel() {
		
		JPanel panel = createCSPanel();     
		panel.add(createThemePanel(), BorderLayout.NORTH);
		panel.add(getColorTree(), BorderLayout.CENTER);
		m_settingsPanel = panel;	
	}
    
	public void refreshSettingsPanel() {
		
        // Rebuilds only the outer panel around the same tree, so initColorTree is not run again
        // and no leaves are inserted a second time.
        createSettingsPanel();
        refreshGui();
	}

	public void fireDataChanged() {
		
		// The tree is null before buildSettingsPanel; after that, a repaint is all that happens
		// here.
		if (m_colorTree != null) {
			m_colorTree.repaint();
		}
	}
    
    protected void createColorTreePanel() {

        // The tree is given this page and the theme preferences chosen for it, then filled before
        // anything reads it.
        m_colorTree = new ColorTreePanel(this, getThemePreferences());
        initColorTree();
    }
    
    protected ColorTreePanel getColorTree() {

        return m_colorTree;
    }    
    
    private void initColorTree() {
        
        initClockInteractionColorTree();
    }   
    
    /**
     * Each insertLeaf call passes the type's own name, the UserPreferences.Type that selects the
     * stored color, and a resource key. Calls without a folder argument add top-level leaves,
     * while calls given subFolder nest under the Clock Pair Colors folder.
     */
    private void initClockInteractionColorTree() {
        
        String tip = "Grid color";
        m_colorTree.insertLeaf(UserPreferences.Type.CLOCK_INTERACTION_GRID.getName(), 
            UserPreferences.Type.CLOCK_INTERACTION_GRID,
            PAResourceQtoS.SettingsColorsClockInteractionChartPage_GRID_COLOR);

        tip = "Axis color";
        m_colorTree.insertLeaf(UserPreferences.Type.CLOCK_INTERACTION_AXIS.getName(), 
            UserPreferences.Type.CLOCK_INTERACTION_AXIS,
            PAResourceQtoS.SettingsColorsClockInteractionChartPage_AXIS_COLOR);

        tip = "Axis tick color";
        m_colorTree.insertLeaf(UserPreferences.Type.CLOCK_INTERACTION_TICK.getName(), 
            UserPreferences.Type.CLOCK_INTERACTION_TICK,
            PAResourceQtoS.SettingsColorsClockInteractionChartPage_AXIS_TICK_COLOR);

        tip = "Clock Pair Colors";
        // The folder row returned here is the parent of the eight leaves inserted after it, from
        // the no-path color through the selection overlay color.
        ColorTreeRow subFolder = m_colorTree.insertFolder(tip, 
            PAResourceQtoS.SettingsColorsClockInteractionChartPage_CLOCK_PAIR_COLORS);

        tip = "Color when there are no logical paths from source clock to destination clock";
        m_colorTree.insertLeaf(subFolder, UserPreferences.Type.CLOCK_INTERACTION_NO_PATH.getName(), 
            UserPreferences.Type.CLOCK_INTERACTION_NO_PATH,
            PAResourceQtoS.SettingsColorsClockInteractionChartPage_COLOR_WHEN_THERE_NO_LOGICAL_PATHS);

        tip = "Color when all paths from source clock to destination clock are ignored";
        m_colorTree.insertLeaf(subFolder, 
            UserPreferences.Type.CLOCK_INTERACTION_USER_IGNORED_PATHS.getName(), 
            UserPreferences.Type.CLOCK_INTERACTION_USER_IGNORED_PATHS,
            PAResourceQtoS.SettingsColorsClockInteractionChartPage_COLOR_WHEN_ALL_PATHS_FROM_SOURCE_CLOCK);

        tip = "Color when source/destination clocks have synchronous relationship " + 
            "and are safely timed together but some paths are ignored";
        m_colorTree.insertLeaf(subFolder, 
            UserPreferences.Type.CLOCK_INTERACTION_PARTIAL_FALSE_PATH.getName(), 
            UserPreferences.Type.CLOCK_INTERACTION_PARTIAL_FALSE_PATH,
            PAResourceQtoS.SettingsColorsClockInteractionChartPage_COLOR_WHEN_SOURCE_DESTINATION_CLOCKS);

        tip = "Color when source/destination clocks have asynchronous relationship and some paths are " +
            "ignored";
        m_colorTree.insertLeaf(subFolder, 
            UserPreferences.Type.CLOCK_INTERACTION_PARTIAL_FALSE_PATH_UNSAFE.getName(), 
            UserPreferences.Type.CLOCK_INTERACTION_PARTIAL_FALSE_PATH_UNSAFE,
            PAResourceQtoS.SettingsColorsClockInteractionChartPage_COLOR_WHEN_SOURCE_DESTINATION_CLOCKS_HAVE);

        tip = "Color when source/destination clocks have synchronous relationship " + 
            "and are safely timed together";
        m_colorTree.insertLeaf(subFolder, 
            UserPreferences.Type.CLOCK_INTERACTION_TIMED.getName(), 
            UserPreferences.Type.CLOCK_INTERACTION_TIMED,
            PAResourceQtoS.SettingsColorsClockInteractionChartPage_COLOR_WHEN_SOURCE_DESTINATION_CLOCKS_HAVE_SYNCHRONOUS);

        tip = "Color when source/destination clocks have asynchronous relationship";
        m_colorTree.insertLeaf(subFolder, 
            UserPreferences.Type.CLOCK_INTERACTION_TIMED_UNSAFE.getName(), 
            UserPreferences.Type.CLOCK_INTERACTION_TIMED_UNSAFE,
            PAResourceQtoS.SettingsColorsClockInteractionChartPage_COLOR_WHEN_SOURCE_DESTINATION_CLOCKS_HAVE_SYNCHRONOUS);

        tip = "Color when source/destination clocks are covered by Max Delay Datapath Only and " +
            "optionally False Path constraints";
        m_colorTree.insertLeaf(subFolder, 
            UserPreferences.Type.CLOCK_INTERACTION_PAIR_DATAPATH_ONLY.getName(), 
            UserPreferences.Type.CLOCK_INTERACTION_PAIR_DATAPATH_ONLY,
            PAResourceQtoS.SettingsColorsClockInteractionChartPage_COLOR_WHEN_SOURCE_DESTINATION_CLOCKS_ARE);

        tip = "Selection overlay color on interacting clock pairs";
        m_colorTree.insertLeaf(subFolder, 
            UserPreferences.Type.CLOCK_INTERACTION_SELECTION.getName(), 
            UserPreferences.Type.CLOCK_INTERACTION_SELECTION,
            PAResourceQtoS.SettingsColorsClockInteractionChartPage_SELECTION_OVERLAY_COLOR_ON_INTERACTING);

        // Runs after every insert, so the model is built from the full set: three top-level
        // leaves, one folder and its eight leaves.
        m_colorTree.createModel();        
    }
    
    /**
     * Always returns true after the repaint; nothing is written here.
     */
    protected boolean onApply() {		
        
        repaint(); // force redraw of this panel to see changed colors
        return true;
    }

    protected void onCancel() {      
        // nothing to do at present
    }

}
