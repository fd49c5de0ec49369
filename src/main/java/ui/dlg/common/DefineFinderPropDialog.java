/*
 * Asks the user for a new finder property's name and value type and returns it as a FinderUserAttr
 * when OK succeeds. The constructor uppercases any suggested name and copies the existing
 * attribute and user attribute names, which onOK later checks against. onOK first trims and
 * validates the typed name, storing it uppercased in m_propName, then rejects duplicates; only
 * then does it build m_userAttr, release the name lists and close. A cancel leaves
 * getAddedUserAttr returning null.
 */
package ui.dlg.common;

import java.awt.Component;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import ui.data.common.Attr;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.tclfind.finder.FinderUserAttr;
import ui.frmwork.resource.HResource;
import ui.resource.RDIResource;
import ui.utils.Strings;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.text.HTextField;

/**
 * @class DefineFinderPropDialog
 */

public class DefineFinderPropDialog extends BaseMsgDialog 
{
	protected enum PropType
	{
		/**
		 * Each constant pairs the caption shown in the type combo box with the Attr type code that
		 * getSelectedType returns.
		 */
		STRING_TYPE("String", Attr.STRING), BOOL_TYPE("Boolean", Attr.BOOLEAN), INT_TYPE("Integer", Attr.INTEGER), DBL_TYPE("Double", Attr.DOUBLE);
		
		private String m_caption;
		private int m_type;
		
		PropType(String s, int type)
		{
			m_caption = s;
			m_type = type;
		}
		
		public String toString()
		{
			return m_caption;
		}
		
		public int getType()
		{
			return m_type;
		}
	}
	
	private ArrayList<String> m_attrNames = new ArrayList<String>();
	private ArrayList<FinderUserAttr> m_userAttrs = new ArrayList<FinderUserAttr>();
	private String m_propName;
	private HTextField m_nameTF;
	private HComboBox m_typeCB;
	private FinderUserAttr m_userAttr; 
	
	/**
	 * constructor
	 * @param parent
	 * @param title
	 */
	public DefineFinderPropDialog(Component parent, String title, String propName, ArrayList<String> names, 
		ArrayList<FinderUserAttr> userAttrs)
	{		
		super(parent, title);
		
		if(Strings.isValid(propName))
		{
			// A suggested name such as "size" appears as "SIZE"; a null or invalid name leaves the
			// field empty.
			m_propName = propName.toUpperCase();
		}
		else
		{
			m_propName = "";
		}
		// The names are copied into this dialog's own lists, so the caller's lists can change
		// without affecting the duplicate check.
		m_attrNames.addAll(names);
		m_userAttrs.addAll(userAttrs);
		
		init();
	}
	
	/**
	 * get info text
	 * @return info text
	 */
	protected String getInfoText()
	{
		return "Specify property name and type";
	}	
	
	/**
	 * create navigation conent - donot need for this dialog
	 * @return panel
	 */
	protected Component createNavigationContent()
	{
		return null;
	}		
	
	/**
	 * create action conent
	 * @return panel
	 */
	protected Component createActionContent()
	{
		final GridPanel gp = new GridPanel(false, new Insets(3, 3, 3, 3));
		
		int gridy = 0;
		
		// property name
		m_nameTF = gp.createTextField(0, gridy++, "Property name:", m_propName, RDIResource.DefineFinderPropDialog_PROPERTY_NAME, true, true);
		
		// type
		gp.createLabel(0, gridy, "Type:");
		m_typeCB = new TypeComboBox("Type", RDIResource.DefineFinderPropDialog_TYPE);
		gp.addComponent(1, gridy++, m_typeCB, true);
		
		return gp;
	}
	
	public String getPropName()
	{
		return m_propName;
	}

	public int getSelectedType()
	{
		// Falls back to Attr.STRING if the selection is not a PropType, for example when nothing
		// is selected.
		Object selectedItem = m_typeCB.getSelectedItem();
		if(selectedItem instanceof PropType)
		{
			return ((PropType)selectedItem).getType();
		}
		else
		{
			return Attr.STRING;
		}
	}
	
	public FinderUserAttr getAddedUserAttr()
	{
		return m_userAttr;
	}	
	
	public void cleanup()
	{
		// Nulls the name lists, so isDupeName cannot run afterwards; onOK and onCancel call this
		// only as the dialog closes.
		m_attrNames = null;
		m_userAttrs = null;
		super.cleanup();
	}		
	
	/**
	 * clean up the dialog
	 */
	public void onCancel()
	{
		// Cleared so that after a cancel getAddedUserAttr returns null rather than an attribute
		// from an earlier OK.
		m_userAttr = null;
		cleanup();
		super.onCancel();
	}	
	
	/**
	 * validation when ok clicked
	 */
	public void onOK()
	{
		// check the property name; close the dialog only once it passes
		if(hasValidPropName())
		{
			// This must follow hasValidPropName, which stores the trimmed, uppercased name that
			// isDupeName compares.
			if(isDupeName())
			{
				HOptionPane.showMessageDialog(this, "Property name is existed.", "Define Property", JOptionPane.ERROR_MESSAGE);
				// Returning without cleanup keeps the dialog open so the user can change the name.
				return;
			}
			
			m_userAttr = new FinderUserAttr(m_propName, getSelectedType());
			
			cleanup();
			super.onOK();
		}
		else
		{
			HOptionPane.showMessageDialog(this, "Property name is not valid." +
					" Property name should contain at least one alphabet and no white space.", "Define Property", JOptionPane.ERROR_MESSAGE);
			return;
		}
	}

	/**
	 * check whether the name contains at least one alphabetic character and no white space
	 */
	private boolean hasValidPropName()
	{
		// For example, "  my_prop " trims to "my_prop" and becomes "MY_PROP"; "my prop" fails the
		// whitespace test and "123" fails the letter test.
		String s = m_nameTF.getText().trim();
		
		if(Strings.isValid(s))
		{
			if(Strings.containsAlpha(s))
			{
				if(!Strings.containsWhitespace(s))
				{
					m_propName = s.toUpperCase();
					return true;
				}
			}
		}
		return false;
	}	
	
	/**
	 * duplicated name test against existing attribute and user attribute names
	 * @return true if the property name already exists
	 */
	private boolean isDupeName()
	{
		for(String name : m_attrNames)
		{
			// The comparison is exact and case-sensitive against the uppercased name, so an
			// existing "Size" does not match "SIZE".
			if(name.compareTo(m_propName) == 0)
			{
				return true;
			}
		}
		for(FinderUserAttr userAttr : m_userAttrs)
		{
			if(userAttr.getName().compareTo(m_propName) == 0)
			{
				return true;
			}
		}		
		return false;
	}	
	
	/**
	 * @class TypeComboBox
	 */
	private class TypeComboBox extends HComboBox
	{
		public TypeComboBox(String name, HResource resource)
		{
			super(name, resource);
			// Not editable, so only the four PropType items can be selected.
			setEditable(false);
			
			initItems();
		}

		private void initItems()
		{
			addItem(PropType.STRING_TYPE);
			addItem(PropType.BOOL_TYPE);
			addItem(PropType.INT_TYPE);
			addItem(PropType.DBL_TYPE);
		}
		
		/**
		 * Shows a PropType by its caption, such as "Integer", and leaves other values to the base
		 * class.
		 */
		public String getSelectedCaption(Object value)
		{
			if(value instanceof PropType)
			{
				return ((PropType)value).toString();
			}
			else
			{
				return super.getSelectedCaption(value);
			}
		}		
	}
}
