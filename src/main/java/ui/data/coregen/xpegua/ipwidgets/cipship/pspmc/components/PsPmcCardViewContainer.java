package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.components;

import ui.data.coregen.xpegua.ipwidgets.hip.base.json.SubcoreGuiJsonUtils;
import ui.utils.HSystem;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;

/**
 * Class PsPmcCardViewContainer is used to display a Card View of the Ip
 */
public class PsPmcCardViewContainer extends HScrollPane
{
	/**
	 * Constructor.
	 *
	 * @param cardPanel component to be scrolled.
	 */
	public PsPmcCardViewContainer(HPanel cardPanel)
	{
		super(cardPanel);
		// Each wheel notch or arrow click scrolls the card view by 10 pixels.
		getVerticalScrollBar().setUnitIncrement(10);
		if (HSystem.upgradeLookAndFeel())
		{
			setEmptyBorder();
		}
		if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDriven())
		{
			// The componentType property is set only when JSON-driven wizard mode is on; otherwise
			// the pane carries no such tag.
			putClientProperty("componentType", "CARDVIEW");
		}
	}
}
