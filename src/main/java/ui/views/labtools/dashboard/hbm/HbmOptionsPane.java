/*
 * Shows a "Plot Settings" options view whose four radio buttons choose how many samples (50, 100,
 * 500 or 1000) the HBM activity monitor plot displays. Each button is paired with a command found
 * on the project tab, and one shared listener runs the matching command after passing the hardware
 * and sample manager through static fields of SetHbmMaxDisplaySampleCount. The button selection is
 * reset from the manager's current count whenever a click is rejected or the manager reports a new
 * maximum. Listeners are removed around that reset so it cannot reach the listener.
 */
package ui.views.labtools.dashboard.hbm;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import org.jdesktop.swingx.VerticalLayout;

import ui.data.labtools.hbm.HardwareHbm;
import ui.data.labtools.hbm.HbmAMonManager;
import ui.data.labtools.hbm.HbmMaxSampleCountListener;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceEtoH;
import ui.utils.HSystem;
import ui.utils.swing.HDashTitle;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.layers.OptionsView;
import ui.utils.swing.layers.OptionsViewSplitPane;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.panel.titled.TitledHPanel;
import ui.utils.swing.radiobutton.HRadioButton;
import ui.utils.swing.scroll.HScrollPane;
import ui.views.ProjectTab;
import ui.views.cmdhandler.labtools.hbm.SetHbmMaxDisplaySampleCount;

public class HbmOptionsPane extends OptionsView implements HbmMaxSampleCountListener
	{
	private static final String TITLE = "Plot Settings";

	private HardwareHbm m_hbm;
	private HbmAMonManager m_aMonMgr;
	
	private CommandHandler m_50pointsCmd;
	private CommandHandler m_100pointsCmd;
	private CommandHandler m_500pointsCmd;
	private CommandHandler m_1000pointsCmd;
	
	private HRadioButton m_50pointsRB;
	private HRadioButton m_100pointsRB;
	private HRadioButton m_500pointsRB;
	private HRadioButton m_1000pointsRB;

	private RadioButtonListener m_pcListener;
	
	/**
	 * Puts the four buttons in one group, so selecting one deselects the others.
	 */
	private ButtonGroup m_grpPointsCount;

	public HbmOptionsPane(OptionsViewSplitPane parent, ProjectTab tab, HardwareHbm hbm, HbmAMonManager aMonMgr)
		{
		super(parent, tab, TITLE);
		m_hbm = hbm;
		m_aMonMgr = aMonMgr;
		initPointsOption();
		
		setPreferredSize(SwingUtils.scaleSize(200, 150));
		}

	/**
	 * Creates GUI layout and buttons.
	 */
	private void initPointsOption()
		{
		createPointsCountButtons();

		HScrollPane scrollPane = new HScrollPane(createOptionsGridPanel());
		scrollPane.setBorder(SwingUtils.createEmptyBorder(0, 0, 0, 0));
		setContent(scrollPane);

		JPanel rightPanel = createOptionsButtonPanel(false);
		HDashTitle titlePanel = new HDashTitle(TITLE);

		titlePanel.addRightComponent(rightPanel);
		add(titlePanel, BorderLayout.NORTH);
		
		// Selection is applied before the listeners are installed, so building the view runs no
		// command.
		setDefaultRBselection();
		m_pcListener = new RadioButtonListener();
		installButtonListeners();
		}
	
	private void setDefaultRBselection()
		{
		// A count outside the four cases leaves the selection as it is, which at construction is
		// the 1000 button that createPointsCountButtons marks selected.
		switch (m_aMonMgr.getHbmMaxDisplaySampleCount())
			{
			case 50:
				m_50pointsRB.setSelected(true);
				break;
			case 100:
				m_100pointsRB.setSelected(true);
				break;
			case 500:
				m_500pointsRB.setSelected(true);
				break;
			case 1000:
				m_1000pointsRB.setSelected(true);
				break;
			default:
				break;
			}
		}

	/**
	 * Installs the listeners for the four radio buttons.
	 */
	private void installButtonListeners()
		{
		m_50pointsRB.addActionListener(m_pcListener);
		m_100pointsRB.addActionListener(m_pcListener);
		m_500pointsRB.addActionListener(m_pcListener);
		m_1000pointsRB.addActionListener(m_pcListener);
		}
	
	/**
	 * Removes the listeners for the four radio buttons.
	 */
	private void removeButtonListener()
		{
		m_50pointsRB.removeActionListener(m_pcListener);
		m_100pointsRB.removeActionListener(m_pcListener);
		m_500pointsRB.removeActionListener(m_pcListener);
		m_1000pointsRB.removeActionListener(m_pcListener);
		}
	

	private void createPointsCountButtons()
		{
		m_50pointsCmd = m_tab.findCommand(PACommandNames.SET_HBM_MAX_COUNT_50);
		m_100pointsCmd = m_tab.findCommand(PACommandNames.SET_HBM_MAX_COUNT_100);
		m_500pointsCmd = m_tab.findCommand(PACommandNames.SET_HBM_MAX_COUNT_500);
		m_1000pointsCmd = m_tab.findCommand(PACommandNames.SET_HBM_MAX_COUNT_1000);
		m_grpPointsCount = new ButtonGroup();
		
		m_50pointsRB = createButton("50", m_grpPointsCount, false, PAResourceEtoH.HbmOptionsPane_50_SAMPLES_MAXIMUM, m_50pointsCmd);
		m_100pointsRB = createButton("100", m_grpPointsCount, false, PAResourceEtoH.HbmOptionsPane_100_SAMPLES_MAXIMUM, m_100pointsCmd);
		m_500pointsRB = createButton("500", m_grpPointsCount, false, PAResourceEtoH.HbmOptionsPane_500_SAMPLES_MAXIMUM, m_500pointsCmd);
		// Only this button starts selected; setDefaultRBselection then moves the selection to
		// match the manager's count.
		m_1000pointsRB = createButton("1000", m_grpPointsCount, true, PAResourceEtoH.HbmOptionsPane_1000_SAMPLES_MAXIMUM, m_1000pointsCmd);
		}
	
	/**
	 * Method to create a button
	 * 
	 * @param name The name of the button
	 * @param grpBtn The button group to add to
	 * @param isSelected The flag to determine if this button is selected
	 * @param resource The resource for this button
	 * @param cmd The command for this button
	 * 
	 * @return the created, enabled radio button
	 */
	private HRadioButton createButton(String name, ButtonGroup grpBtn, boolean isSelected, HResource resource, CommandHandler cmd)
		{
		HRadioButton button = new HRadioButton(name, grpBtn, isSelected, resource);
		button.setEnabled(true);
		return button;
		}
	
	private GridPanel createOptionsGridPanel()
		{
		GridPanel gp = new GridPanel();

		int gridy = 0;
		
		JPanel panel = new HPanel(new VerticalLayout());
		
		panel = new HPanel(new VerticalLayout());
		
		panel.add(m_50pointsRB);
		panel.add(m_100pointsRB);
		panel.add(m_500pointsRB);
		panel.add(m_1000pointsRB);
		panel.setPreferredSize(SwingUtils.scaleSize(125, 120));
		gp.addComponent(0, gridy++, new TitledHPanel("Samples to Display", panel), true);

		return gp;
		}

	@Override
	public void cleanup()
		{
		// After cleanup, cancelButtonSetting's null checks make it return false without showing a
		// dialog.
		m_hbm = null;
		m_aMonMgr = null;
		}
	
	/**
	 * Method to determine if we should cancel setting button when clicked
	 * 
	 * @param maxSampleCount The sample count being selected
	 * 
	 * @return true if we cancel setting button; false otherwise
	 */
	private boolean cancelButtonSetting(int maxSampleCount)
		{
		// The dialog appears only while the monitor is on and the current sample index has reached
		// the old or the new limit. Example: index 600, current max 1000, choosing 500 gives 600
		// >= 1000 false but 600 >= 500 true, so the dialog shows. With index 300 and max 500,
		// choosing 1000 gives false twice, so the command runs without asking.
		if (m_hbm != null && m_aMonMgr != null && m_hbm.isAMonOn() 
				&& (m_aMonMgr.getCurrentSampleIdx() >= m_aMonMgr.getHbmMaxDisplaySampleCount() 
						|| m_aMonMgr.getCurrentSampleIdx() >= maxSampleCount))
			{
			Object options[] = {"Stop Monitor", "Cancel"};
			String msg = "Activity Monitor is running. It must be stopped before changing settings.";
			
			//Display dialog asking user if they want to stop the monitor to change settings
			int retVal = HOptionPane.showOptionDialog(this, msg, "Activity Monitor Running", HOptionPane.OK_CANCEL_OPTION,
					HOptionPane.WARNING_MESSAGE, null, options, options[0]);
			
			//"Stop Monitor" keeps the button setting
			if (retVal == 0)
				{
				// Choosing "Stop Monitor" (option 0) lets the caller run the command; this method
				// does not stop the monitor itself. Any other return value rejects the click.
				return false;
				}
			
			return true;
			}
		
		return false;
		}
	
	@Override
	public void updateMaxDisplaySampleCount(int maxCount)
		{
		// Re-syncs the buttons with the new count and detaches the listener during the reset so no
		// command runs.
		removeButtonListener();
		setDefaultRBselection();
		installButtonListeners();
		
		// Clears the static handoff set in actionPerformed once the new count has been reported.
		SetHbmMaxDisplaySampleCount.m_hbm = null;
		SetHbmMaxDisplaySampleCount.m_aMonMgr = null;
		}
	
	/**
	 * The actionlistener for the radio buttons.
	 */
	private class RadioButtonListener implements ActionListener
		{
		private void rejectButtonSelection()
			{
			// Restores the selection that matches the manager's count, undoing the user's click.
			removeButtonListener();//Remove listener so resetting button group doesnt do anything else
			setDefaultRBselection();
			installButtonListeners();

			// Clears the handoff so no stale hardware or manager stays in the static fields after
			// a rejected click.
			SetHbmMaxDisplaySampleCount.m_hbm = null;
			SetHbmMaxDisplaySampleCount.m_aMonMgr = null;
			}
		
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// While a long task is running, any click is undone and no command runs.
			if (HSystem.isLongTaskRunning())
				{
				rejectButtonSelection();
				return;
				}
			
			// These static fields must be set before runCommand, since they are how the command
			// receives the hardware and manager. Each path below either runs a command or clears
			// them.
			SetHbmMaxDisplaySampleCount.m_hbm = m_hbm;
			SetHbmMaxDisplaySampleCount.m_aMonMgr = m_aMonMgr;
			
			Object obj = e.getSource();

			// Each branch passes its own count to cancelButtonSetting, so the check compares
			// against the limit being chosen.
			if (obj.equals(m_50pointsRB))
				{
				if (cancelButtonSetting(50))
					rejectButtonSelection();
				else
					m_50pointsCmd.runCommand();
				} 
			else if (obj.equals(m_100pointsRB))
				{
				if (cancelButtonSetting(100))
					rejectButtonSelection();
				else
					m_100pointsCmd.runCommand();
				} 
			else if (obj.equals(m_500pointsRB))
				{
				if (cancelButtonSetting(500))
					rejectButtonSelection();
				else
					m_500pointsCmd.runCommand();
				} 
			else if (obj.equals(m_1000pointsRB))
				{
				if (cancelButtonSetting(1000))
					rejectButtonSelection();
				else
					m_1000pointsCmd.runCommand();
				} 
			else
				{
				// An event from an unknown source runs nothing, so the handoff is cleared at once.
				SetHbmMaxDisplaySampleCount.m_hbm = null;
				SetHbmMaxDisplaySampleCount.m_aMonMgr = null;
				}
			}
		}
	}
