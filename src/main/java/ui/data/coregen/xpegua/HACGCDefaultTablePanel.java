/*
 * Shows a read-only two-column table of parameter name and value pairs, with the Component_Name
 * entry moved out of the table into a text field above it. The constructor finds that entry's
 * value, removes such entries from the list, then builds the table model over the list and lays
 * out the field and table. The model reads the list it was given directly rather than a copy.
 */
package ui.data.coregen.xpegua;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.AbstractTableModel;

import ui.resource.PAResourceEtoH;
import ui.utils.HSystem;
import ui.utils.collection.couples.Pair;
import ui.utils.grid.ColumnInfo;
import ui.utils.grid.ColumnInfoMgr;
import ui.utils.jide.table.HTable;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.text.HOverlayableTextField;

public class HACGCDefaultTablePanel extends JPanel
{
	private HTable m_table;

	private ArrayList<Pair<String, String>> m_params;

	private ColumnInfoMgr m_columnInfoMgr;

	public HACGCDefaultTablePanel(ArrayList<Pair<String, String>> params)
	{
		m_table = new HTable(PAResourceEtoH.HACGCDefaultTablePanel_TABLE);
		m_params = params;
		Iterator<Pair<String, String>> iter = m_params.iterator();
		String ipName = new String();
		// Case-insensitive search; the first match's value is kept, and with no match the text
		// field stays empty.
		while (iter.hasNext())
		{
			Pair<String, String> item = iter.next();
			if (item.getFirst().equalsIgnoreCase("Component_Name"))
			{
				ipName = item.getSecond();
				break;
			}
		}
		// Removes every Component_Name entry from the list passed in, not a copy, so the caller's
		// list changes too.
		m_params.removeIf((s) -> s.getFirst().equalsIgnoreCase(
				"Component_Name")); // Avoid duplicate entry
		init();
		setLayout(new BorderLayout());
		HLabel compNameLabel = new HLabel();
		compNameLabel.setText("Component_Name");
		HOverlayableTextField compName = new HOverlayableTextField(PAResourceEtoH.HACGCDefaultTablePanel_COMPONENT_NAME);
		compName.setText(ipName);
		HPanel p = new HPanel();
		GridBagConstraints c = new GridBagConstraints();
		p.setLayout(new GridBagLayout());
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 0;
		// The label's weight of 0.5 against the field's 100 gives nearly all spare width to the
		// text field; the weightx of 0.0 set below is overwritten before use.
		c.weightx = 0.5;
		p.add(compNameLabel, c);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 1;
		c.gridy = 0;
		c.weightx = 0.0;
		c.gridwidth = 2;
		c.weightx = 100;
		p.add(compName, c);
		add(p, BorderLayout.NORTH);

		m_table.sizeAllColumns();
		JScrollPane scrollPane = new JScrollPane(m_table);

		add(scrollPane, BorderLayout.CENTER);

		if (HSystem.upgradeLookAndFeel())
		{
			setOpaque(false);
			p.setOpaque(false);
			scrollPane.setOpaque(false);
		}
	}

	private void init()
	{
		ParamConfigTableModel model = new ParamConfigTableModel();
		m_table.setModel(model);
	}

	private class ParamConfigTableModel extends AbstractTableModel
	{

		/**
		 * Column layout: id 0 is Parameters and id 1 is Values, both of type String.
		 */
		private ColumnInfoMgr m_colnInfoMgr;

		public ParamConfigTableModel()
		{
			// Initialization of table structure
			initColumnInfos();
		}

		public void initTable()
		{
			// Initialization of table structure
			initColumnInfos();

			// regenerate table structure
			fireTableStructureChanged();

			// regenerate table data
			fireTableDataChanged();

		}

		private void initColumnInfos()
		{
			m_colnInfoMgr = new ColumnInfoMgr();
			// Always increment column to support insertion or deletion of
			// column in a table.
			int index = 0;

			m_colnInfoMgr.addColumnInfo(new ColumnInfo(index++, String.class,
					"Parameters"));

			m_colnInfoMgr.addColumnInfo(new ColumnInfo(index++, String.class,
					"Values"));
		}

		@Override
		public int getRowCount()
		{
			// One row per remaining pair, read from m_params on each call.
			return m_params.size();
		}

		@Override
		public int getColumnCount()
		{
			return m_colnInfoMgr.getColumnCount();
		}

		@Override
		public String getColumnName(int col)
		{
			return m_colnInfoMgr.getColumnName(col);
		}

		@Override
		public Class getColumnClass(int col)
		{
			return m_colnInfoMgr.getColumnClass(col);
		}

		public int getColumnId(int col)
		{
			return m_colnInfoMgr.getColumnId(col);
		}

		/**
		 * Returns column number based on column id
		 */
		public int getColumnNumber(int columnId)
		{
			return m_colnInfoMgr.getColumn(columnId);
		}

		@Override
		public Object getValueAt(int row, int col)
		{
			// Column 0 is the parameter name, column 1 its value, and any other index gives null.
			switch (col)
			{
			case 0:
				return m_params.get(row).getFirst();
			case 1:
				return m_params.get(row).getSecond();
			default:
				return null;
			}

		}

		@Override
		public boolean isCellEditable(int row, int column)
		{

			// No cell is editable; the table is for display only.
			return false;

		}
	}
}
