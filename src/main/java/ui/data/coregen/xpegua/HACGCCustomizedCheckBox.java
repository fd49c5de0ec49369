/*
 * Panel that hosts one bordered check box built from a resource, placed left or centred in a flow
 * layout with 3-pixel gaps.
 */
package ui.data.coregen.xpegua;

import java.awt.FlowLayout;

import ui.frmwork.resource.HResource;
import ui.utils.HSystem;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.checkbox.HCheckBoxWithBorder;
import ui.utils.swing.panel.HPanel;

public class HACGCCustomizedCheckBox extends HPanel
{
	private HCheckBox m_checkBox;

	private HResource m_resource;

	public HACGCCustomizedCheckBox(HResource resource)
	{
		// Delegate to the superclass
		super(new FlowLayout());

		m_resource = resource;

		if (HSystem.upgradeLookAndFeel())
			setOpaque(false);
	}

	/**
	 * m_checkBox exists only after this call, so getCheckBox and setToolTipText need it first;
	 * left alignment is used when a label is shown, centre otherwise.
	 */
	public void createCustomizedCheckBox(boolean isLabelDisplayed)
	{
		m_checkBox = new HCheckBoxWithBorder(m_resource);

		if (isLabelDisplayed)
		{
			setLayout(new FlowLayout(FlowLayout.LEFT, 3, 3));
			add(m_checkBox);
		}
		else
		{
			setLayout(new FlowLayout(FlowLayout.CENTER, 3, 3));
			add(m_checkBox);
		}

		setVisible(true);
	}

	public HCheckBox getCheckBox()
	{
		return m_checkBox;
	}

	@Override
	public void setToolTipText(String tip)
	{
		super.setToolTipText(tip);
		m_checkBox.setToolTipText(tip);
	}
}
