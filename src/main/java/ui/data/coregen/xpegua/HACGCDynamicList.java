/*
 * Modal dialog for building an ordered selection from a fixed set of available strings. The left
 * list shows the available set, while the right list edits the Vector passed in as paramvalue
 * directly, so changes reach the caller's vector as they happen. Items move by the add, remove and
 * clear buttons or by double-clicking either list, and each insert lands after the right-list
 * selection. OK sets the modified flag and Cancel clears it, both hiding the dialog, so once
 * showDialog returns getModified tells which was pressed.
 */
package ui.data.coregen.xpegua;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.miginfocom.swing.MigLayout;

import ui.dlg.common.BaseMsgDialog;
import ui.icon.HIcon;
import ui.resource.PAResourceEtoH;
import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.button.HButton;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.list.HList;

public class HACGCDynamicList extends BaseMsgDialog implements ActionListener, MouseListener, ListSelectionListener {
	protected JList listbox;

	protected JList listData_Primary_Set;

	protected JList listData_Super_Set;

	private JButton removeFromListButton;

    private JButton addToListButton;

    private JButton clear;
    /**
     * Insertion position into listData; the double-click path reuses it when nothing on the right
     * is selected, while the add button resets it to 0 first.
     */
    protected int selection_index ;

   
	protected boolean _modified = false;
	/**
	 * Available strings for the left list; replaced by the constructor's paramrange.
	 */
	protected Vector<String> Supersetdata=new Vector<String>();
     /**
      * Selected strings for the right list; the constructor stores the caller's vector here.
      */
     public   Vector listData=new Vector();
	Container _parent = null;

	public HACGCDynamicList(Container parent, Vector<String> paramrange, Vector paramvalue) 
	{
		this(parent, paramrange, paramvalue, "Instruction Selector");

	}
	public HACGCDynamicList(Container parent, Vector<String> paramrange, Vector paramvalue, String title)
	{
		// The parent must be a Dialog, or this cast fails.
		super((Dialog) parent, title);
		_parent = parent;
		
		Supersetdata=paramrange;
		listData=paramvalue;
		
		
		setLayout(new MigLayout("fillx", "[grow,fill]", ""));

		createPanels();
		getCancelButton().addActionListener(new ActionListener()
		{
			public void actionPerformed(final ActionEvent e)
			{
				setModified(false);
				setVisible(false);
			}
		});

		getOkButton().addActionListener(new ActionListener()
		{
			public void actionPerformed(final ActionEvent e)
			{
				setModified(true);
				setVisible(false);
			}
		});
		setModal(true);
		setTitle(title);

	}
	

	 public void mousePressed(MouseEvent e) {}
	    
	    public void mouseReleased(MouseEvent e) {}
	    
	    public void mouseEntered(MouseEvent e) {}

	    public void mouseExited(MouseEvent e) {}
	  
	    public void mouseClicked(MouseEvent e) {
	    	
	    	
	      // Only double clicks act: on the left list they insert the clicked item, on the right
	      // list they remove it.
	      if(e.getClickCount() == 2) {
	        if(e.getSource() == listData_Super_Set) {
	          int index = listData_Super_Set.locationToIndex(e.getPoint());
	          // locationToIndex gives -1 for an empty list, so nothing is added.
	          if(index < 0) {
	        	  return;
	          }
	          ListModel dlm = listData_Super_Set.getModel();
	          Object item = dlm.getElementAt(index);
	          String stringValue=item.toString();
	          
	          if(listData.isEmpty()) {
	        	  selection_index=0;
	          }else{
	          
	        	  // Inserts just after the selected right-list row; for example, row 2 selected
	        	  // inserts at 3. With no selection, the selection_index left from the last add is
	        	  // reused, capped at the list size.
	        	  if(listbox.getSelectedIndex()!=-1){
	        		  
	        		  selection_index = listbox.getSelectedIndex() + 1;
	        	  }
	        	  if(selection_index > listData.size()) {
	        		  selection_index = listData.size();
	        	  }
	          }
	          if(stringValue!=null) {
	          listData.add(selection_index, stringValue);
	          listbox.setListData(listData);
	          
	          	
	          }
	         
			// Keeps the new item selected, so the next insert without a new selection goes right
			// after it.
			listbox.setSelectedIndex(selection_index);
			
			setModified(true);
	          
	        } else if(e.getSource() == listbox){
	          int selection = listbox.locationToIndex(e.getPoint());
	          
	          if(selection>=0){
	        	   listData.removeElementAt(selection);
	 	    	  listbox.setListData(listData);
	 	    	 
	 	    	  // After removal the selection stays on the same index or moves to the new last
	 	    	  // row; e.g. removing row 2 of 3 selects row 1, and emptying the list gives -1,
	 	    	  // which clears the selection.
	 	    	  if(selection >= listData.size()) {
	 	              selection = listData.size()-1;
	 	           }
	 	    	  listbox.setSelectedIndex(selection);	
	 	    	  
	          }
	          
	          setModified(true);
	        }
	      }
	    }
	    
	    public void valueChanged(ListSelectionEvent event){
	    	
		}
		
	/**
	 * Sizes the dialog to a third of the given width and a quarter of its height, e.g. 1200x800
	 * gives 400x200, then shows it; being modal, this returns once the dialog is hidden.
	 */
	public void showDialog(Dimension d)
	{
		int i = (int) (d.getWidth() / 3);
		int j = (int) (d.getHeight() / 4);
		setSize(i, j);
		setVisible(true);
	}

	/**
	 * Null when nothing on the left is selected; the add button then inserts nothing.
	 */
	protected String getLeftListSelectionValue()
	{
		Object selectedValue = listData_Super_Set.getSelectedValue();
		return (selectedValue == null ? null : selectedValue.toString());
	}



	public void actionPerformed(ActionEvent event)
	{
		if (event.getSource() == addToListButton)
		{

			String stringValue = getLeftListSelectionValue();
			// Starts from 0 each time, so with no right-list selection the item goes to the top;
			// with row 2 selected it goes to 3.
			selection_index = 0;

			if (listData.isEmpty())
			{
				selection_index = 0;

			}
			else
			{

				if (listbox.getSelectedIndex() != -1)
				{

					selection_index = listbox.getSelectedIndex() + 1;
				}
			}
			if (stringValue != null)
			{
				listData.add(selection_index, stringValue);
				listbox.setListData(listData);

			}

			// The computed index is selected even when nothing was inserted.
			listbox.setSelectedIndex(selection_index);
			setModified(true);
			

		}
		else if (event.getSource() == removeFromListButton)
		{
			int selection = listbox.getSelectedIndex();

			if (selection >= 0)
			{
				listData.removeElementAt(selection);
				listbox.setListData(listData);

				// Same clamp as in the double-click removal.
				if (selection >= listData.size())
				{
					selection = listData.size() - 1;
				}
				listbox.setSelectedIndex(selection);

			}
			setModified(true);
		}
		else if (event.getSource() == clear)
			{
				// Empties the caller's vector itself, then refreshes the view.
				listData.clear();
				listbox.setListData(listData);
				setModified(true);
			}
	
	}

	private void setModified(boolean val)
	{
		_modified = val;
	}

	public boolean getModified()
	{
		return _modified;
	}	

	protected String getInfoText()
	{

		return "Select instructions from the list on left.";
	}

	/**
	 * The two list titles head the left and right columns built in createActionContent.
	 */
	protected String getLeftListTitle()
	{

		return "Available Instructions :";
	}

	protected String getRightListTitle()
	{
		return "Selected Instructions :";
	}

	protected Component createNavigationContent()
	{

		return null;
	}

	/**
	 * Needs listbox to exist already, since it registers listeners on both lists.
	 */
	protected void buildLeftList()
	{
		listData_Super_Set = new HList(Supersetdata,PAResourceEtoH.HACGCDynamicList_XPG_DYNAMIC_SUPER_SET_LIST);

		listbox.addListSelectionListener(this);
		listData_Super_Set.addListSelectionListener(this);
		
		listData_Super_Set.addMouseListener(this);
		
		listbox.addMouseListener(this) ;
		// Preselects the first available item so the add button has a value at once.
		if (Supersetdata.isEmpty() == false)
		{
			listData_Super_Set.setSelectedIndex(0);
		}

	}

	protected void layoutLeftView(JPanel leftHolder)
	{
		JScrollPane leftViewPane = new JScrollPane();
		leftViewPane.getViewport().add(listData_Super_Set);
		leftViewPane.setPreferredSize(SwingUtils.scaleSize(1400, 1000));
		leftViewPane.setMaximumSize(SwingUtils.scaleSize(800, 900));
		leftHolder.add(leftViewPane);
		if (HSystem.upgradeLookAndFeel())
		{
			leftViewPane.setBorder(HBorderUtils.createScrollPaneBorder());
		}
		
	}

	protected Component createActionContent()
	{

		JPanel uppanel = new JPanel();
		this.setBackground(null);
		uppanel.setLayout(new MigLayout("fillx", "[grow,fill][pref!][grow,fill]", ""));


		JScrollPane rightViewPane = new JScrollPane();
		// Created before buildLeftList, which attaches listeners to it.
		listbox = new HList(listData,PAResourceEtoH.HACGCDynamicList_XPG_DYNAMIC_LIST);
		rightViewPane.getViewport().add(listbox);
		if (HSystem.upgradeLookAndFeel())
		{
			rightViewPane.setBorder(HBorderUtils.createScrollPaneBorder());
		}

		buildLeftList();

		rightViewPane.setPreferredSize(SwingUtils.scaleSize(1400, 1000));
		rightViewPane.setMaximumSize(SwingUtils.scaleSize(800, 900));
		JPanel dataPanel = new JPanel();
		// Three rows of preferred height with 5-pixel gaps; each button's wrap puts it on its own
		// row.
		dataPanel.setLayout(new MigLayout("filly", "", "[pref!]5[pref!]5[pref!]"));

		addToListButton = new HButton("", PAResourceEtoH.HACGCDynamicList_ADDS_TO_SELECTED_LIST);
		addToListButton.setIcon(HIcon.CLEAN_UP_THIS_CODE.getIcon());
		addToListButton.addActionListener(this);


		removeFromListButton = new HButton("", PAResourceEtoH.HACGCDynamicList_REMOVES_FROM_SELECTED_LIST);
		removeFromListButton.setIcon(HIcon.CLEAN_UP_THIS_CODE.getIcon());
		removeFromListButton.addActionListener(this);

		clear = new HButton("", PAResourceEtoH.HACGCDynamicList_CLEARS_SELECTED_LIST);
		clear.setIcon(HIcon.CLEAN_UP_THIS_CODE.getIcon());
		clear.addActionListener(this);

		
		
		dataPanel.add(addToListButton, "wrap");
		dataPanel.add(removeFromListButton, "wrap");
		dataPanel.add(clear, "wrap");

		JPanel leftHolder = new JPanel(new MigLayout("fillx", "[grow,fill][pref!][grow,fill][pref!][grow,fill]", ""));
		leftHolder.add(new HLabel(getLeftListTitle()), "wrap");
		layoutLeftView(leftHolder);

		JPanel rightHolder = new JPanel(new MigLayout("fillx", "[grow,fill][pref!][grow,fill]", ""));
		rightHolder.add(new HLabel(getRightListTitle()), "wrap");
		rightHolder.add(rightViewPane);

		// Left list, button column and right list sit side by side in the three columns of
		// uppanel.
		uppanel.add(leftHolder);
		uppanel.add(dataPanel);
		uppanel.add(rightHolder);
		
		return uppanel;
	}
}
