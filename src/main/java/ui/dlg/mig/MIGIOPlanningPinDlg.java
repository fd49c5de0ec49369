package ui.dlg.mig;

import java.awt.BorderLayout;
import java.awt.Component;

import ui.data.Floorplan;
import ui.dlg.common.BaseDialog;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.resource.PAResourceItoN;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.toolbar.HToolBar;

/**
 * This class is responsible for showing the list of memory signal groups, their types and the member ports
 *
 */
public class MIGIOPlanningPinDlg extends BaseMsgDialog  {

	/** Design Data instance */
	private Floorplan m_floorPlan;

	/**
	 * Title passed to the base dialog.
	 */
	private static String TITLE = "Signal Groups";

	/**
	 * Constructor.
	 *
	 * @param parent Parent window.
	 * @param fp Floorplan.
	 */
	public MIGIOPlanningPinDlg(Component parent , Floorplan fp)  {
		// m_floorPlan is read by createActionContent, so it is assigned before init().
		super(parent, TITLE, BaseDialog.OptionType.OK_OPTION);
        m_floorPlan = fp;
		init();
	}

	@Override
	protected String getInfoText() {
		return "Shows the list of memory signal groups, their types and the member ports";
	}

	@Override
	protected Component createNavigationContent()  {
		// This dialog has no navigation area.
		return null;
	}

	@Override
	protected Component createActionContent()  {

		// Bank Panel
		GridPanel bankWindow = new GridPanel(false);
		MIGIOPlanningPortTreePanel treePanel = new MIGIOPlanningPortTreePanel( PAResourceItoN.MIGIOPlanningPinDlg_TREE_PANEL,m_floorPlan);
		HToolBar toolBar = treePanel.getToolBar();
		// The tree panel's toolbar sits on the west edge, next to the tree.
		bankWindow.add(toolBar, BorderLayout.WEST);
		bankWindow.setPreferredSize(SwingUtils.scaleSize(300, 350));
		bankWindow.addToCenter(treePanel);
		return bankWindow;
	}
}
