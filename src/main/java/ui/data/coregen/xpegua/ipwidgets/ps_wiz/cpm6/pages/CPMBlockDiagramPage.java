/*
 * Shows the CPM block diagram as an SVG image under a toolbar. It reuses the PS/PMC block diagram
 * page and overrides only the SVG file name and how the panel is built.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages;

import java.awt.BorderLayout;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBlockDiagramPage;
import ui.frmwork.UserPreferences;
import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.toolbar.HToolBar;

/**
 * CPM block diagram page.
 */
public class CPMBlockDiagramPage extends PsPmcBlockDiagramPage {

	public CPMBlockDiagramPage(PsPmcDataModel dataModel) {
		super(dataModel);
	}

	@Override
	protected String getSvgFileName() {
		// Under the dark theme the name gets a _dark suffix, so a separate dark variant of the
		// same diagram is loaded.
		String darkModeSuffix = UserPreferences.isVivadoDarkTheme() ? "_dark" : "";
		return "L80_Block_Diagram_v1_new" + darkModeSuffix;
	}

	@Override
	protected JComponent buildContent() {

		// Both collections are replaced on every build, so a rebuild starts empty instead of
		// adding to earlier entries. Entry 0 of the list is later read as the image made by
		// createSVGImage.
		m_svgScrollPaneList = new ArrayList<>();
		m_enableParamMap = new HashMap<>();
		String svgFile = getSvgFileName();

		try {
			createSVGImage(svgFile, 0);
		} catch (FileNotFoundException e2) {
			HSystem.out(e2.getMessage());
		}

		this.setLayout(new BorderLayout());

		HPanel svgPanel = new HPanel(new BorderLayout());
		HPanel panel = new HPanel(new BorderLayout());

		svgPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		if (m_svgScrollPaneList.size() > 0) {
			svgPanel.add(m_svgScrollPaneList.get(0));
		}

		HToolBar toolBar = createToolbar(m_svgScrollPaneList.get(0).getCanvas());

		panel.setBorder(null);
		panel.add(toolBar, BorderLayout.NORTH);
		panel.add(SwingUtils.createPanelWithToolBar(toolBar, svgPanel), BorderLayout.CENTER);

		// Refreshes the page with an empty list of names before returning the panel.
		refreshPage(new ArrayList<String>());
		return panel;
	}

}
