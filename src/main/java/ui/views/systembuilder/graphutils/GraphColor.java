/*
 * Keeps the colors used to draw the system-builder graphs as mutable static fields. The field
 * initializers set the classic palette, and the static block then calls refreshColors at once,
 * which overwrites every field. The new values depend on HSystem.upgradeLookAndFeel() and on the
 * dark-theme preference. Code that copies a field, such as TriangleNodeStyle with its default
 * colors, keeps the value it read. A later call to refreshColors changes only what is read from
 * these fields afterwards.
 */
package ui.views.systembuilder.graphutils;

import java.awt.Color;

import ui.frmwork.UserPreferences;
import ui.utils.HSystem;
import ui.utils.swing.color.HColorUtils;

public class GraphColor {

	/**
	 * These initial values match the else branch of refreshColors. Each one is replaced by the
	 * time the class has finished initializing.
	 */
	public static Color CELL_BORDER_COLOR = new Color(65,97,159);
	public static Color CELL_FILL_COLOR = new Color(237,246,254);
	public static Color HIERARCHY_EXPANDED_FILL_COLOR = new Color(250,253,254);

	public static Color HIERARCHY_COLLAPSED_FILL_COLOR = new Color(170,196,247);

	public static Color VALID_ADDR_ASSIGNMENT_COLOR = new Color(0, 128, 0);
	public static Color SLAVE_SEGMENT_ADDR_ASSIGN_COLOR = new Color(253, 134, 43);

	public static Color ADDR_SPACE_UNASSIGNED_COLOR = new Color(221, 212, 208);

	public static Color EXCLUDED_ADDR_SPACE_COLOR = new Color(128, 128, 128);

	public static Color BRIDGE_COLOR = new Color(0, 0, 0);
	public static Color ERROR_COLOR = new Color(255, 0 , 0);

	public static Color DFX_FILL_COLOR = new Color(146,185,241);

	public static Color BDC_FILL_COLOR = new Color(202,220,245);

	public static Color INTERFACE_CONNECTION_COLOR = new Color(65,97,159);

	public static Color NODE_HIGHLIGHT_COLOR = new Color( 200, 153, 0);
	public static Color EDGE_HIGHLIGHT_COLOR = new Color( 200, 153, 0);
	public static Color EDGE_SELECTION_COLOR = new Color(65,97,159);

	public static Color ADDR_SPACE_BACKGROUND = new Color(231, 231, 231);

	//NOC
	public static Color NOC_MASTER_COLOR = new Color(74,177,245);
	public static Color NOC_SLAVE_COLOR = new Color(37, 213, 12);

	/**
	 * Derived from NOC_MASTER_COLOR using a lightening factor of 0.5. Static fields initialize top
	 * to bottom, so NOC_MASTER_COLOR must stay declared above this line.
	 */
	public static Color VIRTUAL_NOC_MASTER_COLOR = HColorUtils.getLighterColor(NOC_MASTER_COLOR,0.5);
	public static Color VIRTUAL_NOC_SLAVE_COLOR = HColorUtils.getLighterColor(NOC_SLAVE_COLOR,0.5);

	public static Color NOC_CONNECTION_COLOR = new Color(102,102,102);
	public static Color NOC_FILL_COLOR = new Color(255, 255, 255);


	static {
		// Runs after every field initializer above, because static initializers run in textual
		// order. refreshColors can therefore rely on NOC_MASTER_COLOR and NOC_SLAVE_COLOR being
		// set.
		refreshColors();
	}

	/**
	 * Reassigns every color field on each call. Objects that already hold a Color taken from these
	 * fields are not updated. Callers must read the fields again after calling this.
	 */
	public static void refreshColors() {
		if (HSystem.upgradeLookAndFeel()) {

			// The theme is read on each call, so calling this after the preference changes
			// switches between the dark and light palettes.
			boolean darkTheme = UserPreferences.isVivadoDarkTheme();

			CELL_BORDER_COLOR = darkTheme ? new Color(121, 127, 142) : new Color(148, 151, 154);
			CELL_FILL_COLOR = darkTheme ? new Color(80, 48, 108) : new Color(229, 199, 255);

			HIERARCHY_EXPANDED_FILL_COLOR = darkTheme ? new Color(33, 34, 43) : new Color(250, 253, 254);

			HIERARCHY_COLLAPSED_FILL_COLOR = darkTheme ? new Color(46, 68, 109) : new Color(205,229,255);

			// Both arms give the same color here and at the excluded-space line. The field is
			// still reassigned so that every field is set on each path.
			VALID_ADDR_ASSIGNMENT_COLOR = darkTheme ? new Color(0, 128, 0) : new Color(0, 128, 0);
			SLAVE_SEGMENT_ADDR_ASSIGN_COLOR = darkTheme ? new Color(88, 162, 255) : new Color(0, 106, 239);

			ADDR_SPACE_UNASSIGNED_COLOR = darkTheme ? new Color(34, 43, 47) : new Color(221, 212, 208);

			EXCLUDED_ADDR_SPACE_COLOR = darkTheme ? new Color(128, 128, 128) : new Color(128, 128, 128);

			BRIDGE_COLOR = darkTheme ? new Color(255, 255, 255) : new Color(0, 0, 0);
			ERROR_COLOR = darkTheme ? new Color(255, 74 , 74) : new Color(255, 0 , 0);

			DFX_FILL_COLOR = darkTheme ? new Color(46, 68, 109) : new Color(146,185,241);

			BDC_FILL_COLOR = darkTheme ? new Color(42, 53, 73) : new Color(202,220,245);

			INTERFACE_CONNECTION_COLOR = darkTheme ? new Color(98, 141, 148) : new Color(65,97,159);

			NODE_HIGHLIGHT_COLOR = darkTheme ? new Color(55, 102, 255) : new Color( 200, 153, 0);
			EDGE_HIGHLIGHT_COLOR = darkTheme ? new Color(214, 170, 64) : new Color( 200, 153, 0);
			EDGE_SELECTION_COLOR = darkTheme ? new Color(98, 141, 148) : new Color(65,97,159);

			ADDR_SPACE_BACKGROUND = darkTheme ? new Color(36, 43, 62) : new Color(231, 231, 231);

			NOC_MASTER_COLOR = darkTheme ? new Color(50, 137, 195) : new Color(74,177,245);
			NOC_SLAVE_COLOR = darkTheme ? new Color(32, 158, 16) : new Color(37, 213, 12);

			// Recomputed after the two NOC base colors above, so the virtual variants follow the
			// chosen theme. Moving these lines above those assignments would lighten the previous
			// colors instead.
			VIRTUAL_NOC_MASTER_COLOR = HColorUtils.getLighterColor(NOC_MASTER_COLOR,0.5);
			VIRTUAL_NOC_SLAVE_COLOR = HColorUtils.getLighterColor(NOC_SLAVE_COLOR,0.5);

			NOC_CONNECTION_COLOR = darkTheme ? new Color(148, 151, 154) : new Color(102,102,102);
			NOC_FILL_COLOR = darkTheme ? new Color(0, 0, 0) : new Color(255, 255, 255);

		} else {
			// Restores exactly the values of the field initializers. Turning the upgraded look off
			// therefore brings back the default palette.
			CELL_BORDER_COLOR = new Color(65,97,159);
			CELL_FILL_COLOR = new Color(237,246,254);
			HIERARCHY_EXPANDED_FILL_COLOR = new Color(250,253,254);

			HIERARCHY_COLLAPSED_FILL_COLOR = new Color(170,196,247);

			VALID_ADDR_ASSIGNMENT_COLOR = new Color(0, 128, 0);
			SLAVE_SEGMENT_ADDR_ASSIGN_COLOR = new Color(253, 134, 43);

			ADDR_SPACE_UNASSIGNED_COLOR = new Color(221, 212, 208);

			EXCLUDED_ADDR_SPACE_COLOR = new Color(128, 128, 128);

			BRIDGE_COLOR = new Color(0, 0, 0);
			ERROR_COLOR = new Color(255, 0 , 0);

			DFX_FILL_COLOR = new Color(146,185,241);

			BDC_FILL_COLOR = new Color(202,220,245);

			INTERFACE_CONNECTION_COLOR = new Color(65,97,159);

			NODE_HIGHLIGHT_COLOR = new Color( 200, 153, 0);
			EDGE_HIGHLIGHT_COLOR = new Color( 200, 153, 0);
			EDGE_SELECTION_COLOR = new Color(65,97,159);

			ADDR_SPACE_BACKGROUND = new Color(231, 231, 231);

			NOC_MASTER_COLOR = new Color(74,177,245);
			NOC_SLAVE_COLOR = new Color(37, 213, 12);

			VIRTUAL_NOC_MASTER_COLOR = HColorUtils.getLighterColor(NOC_MASTER_COLOR,0.5);
			VIRTUAL_NOC_SLAVE_COLOR = HColorUtils.getLighterColor(NOC_SLAVE_COLOR,0.5);

			NOC_CONNECTION_COLOR = new Color(102,102,102);
			NOC_FILL_COLOR = new Color(255, 255, 255);

		}
	}

}
