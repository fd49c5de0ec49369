package ui.dlg.common;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JPanel;

import ui.cmd.CommandsProcessor;
import ui.frmwork.resource.HResource;
import ui.resource.RDIResource;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HJideTitledBorder;
import ui.utils.swing.button.HHyperLinkButton;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.text.HTextField;

/**
 * @class CommandLinePanel CommandLinePanel.java
 */

public class CommandLinePanel extends JPanel
{
	/**
	 * cmd text field
	 */
	private HTextField m_textField;
	
	/**
	 * reference command
	 */
	private String m_referenceCommand;
	
	/**
	 * constructor
	 */
	public CommandLinePanel()
	{
		// The label is bold by default only when the upgraded look and feel is off.
		this(!HSystem.upgradeLookAndFeel(), false);
	}	
	
	/**
	 * constructor
	 * @param showReference - show the reference button
	 */
	public CommandLinePanel(boolean showReference)
	{
		this(!HSystem.upgradeLookAndFeel(), showReference);
	}	
	
	/**
	 * constructor
	 * @param bBold - label bold font
	 * @param showReference - show the reference button
	 */
	public CommandLinePanel(boolean bBold, boolean showReference)
	{
		setBorder(SwingUtils.createEmptyBorder(3, 0, 3, 0));
		setLayout(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();
		int gridy = 0;
		
		// 'command line' label
		SwingUtils.resetGridBagConstraints(c);
		c.gridx = 0;
		c.gridy = gridy;
		c.anchor = GridBagConstraints.LINE_START;
		
		// Only the older look and feel puts a colon after the label text.
		String text = HSystem.upgradeLookAndFeel() ? "Command" : "Command:";
		HLabel label = new HLabel(text);		
		if(bBold)
		{
			label.setFont(label.getFont().deriveFont(Font.BOLD));
		}
		add(label, c);

		// command text field
		SwingUtils.resetGridBagConstraints(c);
		c.gridx = 1;
		c.gridy = gridy;
		// With no reference button the field spans the rest of the row; otherwise it stops at
		// column 1 so the button can sit in column 2.
		c.gridwidth = showReference ? 1 : GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;
		// Gap between label and field: 10 pixels with the upgraded look and feel, 4 without.
		int left = HSystem.upgradeLookAndFeel() ? 10 : 4;
		c.insets.set(0, left, 0, 0);
		c.anchor = GridBagConstraints.LINE_START;
		c.weightx = 1.0;
		
		m_textField = new HTextField(RDIResource.CommandLinePanel_COMMAND);
		m_textField.setUpdateNonEditablLandF(false);
		// The caret is shown only while the field has focus and is hidden again when focus leaves.
		m_textField.addFocusListener(new FocusListener()
		{
			public void focusGained(FocusEvent e)
			{
				m_textField.getCaret().setVisible(true);
			}
			public void focusLost(FocusEvent e)
			{
				m_textField.getCaret().setVisible(false);
			}
		});			
		add(m_textField, c);
		label.setLabelFor(m_textField);
		// Alt+C moves focus to the text field through setLabelFor.
		label.setDisplayedMnemonic('C');
		
		if(showReference)
		{
			SwingUtils.resetGridBagConstraints(c);
			c.gridx = 2;
			c.gridy = gridy;
			c.anchor = GridBagConstraints.WEST;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets.set(0, 15, 0, 0);			
			HHyperLinkButton referenceButton = new HHyperLinkButton("Reference", new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						// reference
						if(Strings.isValid(m_referenceCommand))
						{
							CommandsProcessor.sharedInstance().showHelpDialog(m_referenceCommand, SwingUtils.getDialogAncestor(CommandLinePanel.this));
						}
					}
				},
				(HResource)null);
			add(referenceButton, c);
		}
	}	
	
	/**
	 * set this panel as a read only
	 * @param readonly - true as read only
	 */	
	public void setReadOnly(boolean readonly)
	{
		m_textField.setEditable(!readonly);
	}		
	
	/**
	 * get cmd text field
	 * @return cmd line editor
	 */	
	public HTextField getTextField()
	{
		return m_textField;
	}	
	
	/**
	 * set title
	 * @param title - border name
	 */	
	public void setTitle(String title, HResource resource)
	{
		// border
		HJideTitledBorder border = getBorder() instanceof HJideTitledBorder ? (HJideTitledBorder)getBorder() : new HJideTitledBorder(title);
		border.setTitle(title, resource);
		setBorder(border);		
	}	
	
	/**
	 * get cmd text field
	 * @return cmd line editor
	 */
	public HTextField getCmdTextField()
	{
		return m_textField;
	}	
	
	/**
	 * get cmd text
	 * @return cmd
	 */
	public String getCommand()
	{
		String cmdLine = m_textField.getText();
		// Never returns null; text that Strings.isValid rejects comes back as "".
		return Strings.isValid(cmdLine) ? cmdLine : "";
	}	
	
	/**
	 * set cmd text
	 * @param command - command line
	 */
	public void setCommand(String command)
	{
		m_textField.setText(command);
	}	
	
	/**
	 * check whether or not there is command in the text filed
	 * @return true if there is valid command
	 */	
	public boolean hasCommand()
	{
		return Strings.isValid(m_textField.getText());
	}
	
	/**
	 * set reference cmd for help
	 * @param command - help cmd
	 */
	public void setReferenceCmd(String command)
	{
		m_referenceCommand = command;
	}	
	
	/**
	 * get reference cmd
	 * @return reference cmd
	 */
	public String getReferenceCmd()
	{
		return m_referenceCommand;
	}
}
