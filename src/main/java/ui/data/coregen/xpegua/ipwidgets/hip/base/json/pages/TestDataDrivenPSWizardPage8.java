/*
 * Builds a wizard page whose content is a tabbed pane with four tabs, MYTAB-1 to MYTAB-4.
 * buildContent asks one helper per tab for its panel and adds the panels one after another. Each
 * helper returns a panel that holds a single text label in a vertical box, and the four differ
 * only in that text.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBasePage;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;

public class TestDataDrivenPSWizardPage8 extends PsPmcBasePage
{
	public static String PAGE_NAME = "Test Page 8";

	//==========================================================================
	public TestDataDrivenPSWizardPage8(PsPmcDataModel dataModel)
	{
		super(PAGE_NAME, dataModel);
	}
	
	//==========================================================================
	@Override
	protected JComponent buildContent()
	{
		// The pane comes from the base page's createTabbedPane and is returned as the page content
		// after the four tabs are added.
		HTabbedPane tabbedPane = createTabbedPane();
		tabbedPane.setHideOneTab(true);

		JComponent panel1 = createTab1();
		tabbedPane.addTab("MYTAB-1", panel1);
		
		JComponent panel2 = createTab2();
		tabbedPane.addTab("MYTAB-2", panel2);
		
		JComponent panel3 = createTab3();
		tabbedPane.addTab("MYTAB-3", panel3);

		JComponent panel4 = createTab4();
		tabbedPane.addTab("MYTAB-4", panel4);

		return tabbedPane;
	}
	
	//==========================================================================
	private JComponent createTab1()
	{
		HPanel panel = new HPanel();
		// BoxLayout must be given the same panel it is installed on, or it fails when laying out;
		// Y_AXIS stacks children top to bottom.
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		JLabel label = new JLabel("Content for Tab 1");
		panel.add(label);
        return panel;
	}
	
	//==========================================================================
	private JComponent createTab2()
	{
		HPanel panel = new HPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		JLabel label = new JLabel("Content for Tab 2");
		panel.add(label);
        return panel;
	}
	
	//==========================================================================
	private JComponent createTab3()
	{
		HPanel panel = new HPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		JLabel label = new JLabel("Content for Tab 3");
		panel.add(label);
        return panel;
	}
	
	//==========================================================================
	private JComponent createTab4()
	{
		HPanel panel = new HPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		JLabel label = new JLabel("Content for Tab 4");
		panel.add(label);
        return panel;
	}

}
