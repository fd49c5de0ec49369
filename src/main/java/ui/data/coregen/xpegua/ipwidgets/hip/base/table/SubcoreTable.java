/*
 * A table whose cells can hold SubcoreGuiParameter objects; it picks each cell's renderer, editor
 * and tooltip from that parameter. On construction it registers itself with the owning page as
 * both a PerseusParamContainer and a SubcoreParamContainer, so the page can look up, refresh and
 * error-check parameters through it. Per-cell lookups turn a view column into a model column of
 * getModel(), then, through TableModelWrapperUtils, into a column of m_tableModel, whose
 * getCellInfo yields the parameter. Whole-table scans read m_tableModel directly by its own
 * indexes.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.table;

import com.jidesoft.grid.TableModelWrapperUtils;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.JComponent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreParamContainer;
import ui.data.coregen.xpegua.perseus.PerseusComponentCollection;
import ui.data.coregen.xpegua.perseus.PerseusParamContainer;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.utils.Strings;
import ui.utils.jide.table.HTable;

public class SubcoreTable extends HTable implements PerseusParamContainer, SubcoreParamContainer
{
	/**
	 * The model given to the constructor; column indexes of getModel() are translated to this
	 * model's indexes with TableModelWrapperUtils.getActualColumnAt before getCellInfo is called.
	 */
	private SubcoreTableModel m_tableModel;
	
	//==========================================================================
	public SubcoreTable(SubcoreTableModel tableModel, HResource resource, SubcoreBasePage page)
	{
		super(tableModel, resource);
		m_tableModel = tableModel;
		
		// Done in the constructor, so page must not be null and the page knows the table from
		// construction on.
		page.registerPerseusParamContainer(this);
		page.registerSubcoreParamContainer(this);
	}

	//==========================================================================
	@Override
	public TableCellRenderer getCellRenderer(int row, int column)
	{
		// View column to model column of getModel(), then to the matching column of m_tableModel;
		// the row index is passed on unchanged.
		int actualColumn = TableModelWrapperUtils.getActualColumnAt(getModel(), convertColumnIndexToModel(column), m_tableModel);

		Object cell = m_tableModel.getCellInfo(row, actualColumn);
		
		// A new SubcoreTableCellRenderer is built on every call and asked for a renderer for the
		// mapped column; cells without a parameter fall back to the default renderer.
		if(cell instanceof SubcoreGuiParameter){
			SubcoreTableCellRenderer cellRenderer = new SubcoreTableCellRenderer((SubcoreGuiParameter)cell);
			return cellRenderer.getCellRenderer(actualColumn);
		}
		
		return super.getCellRenderer(row, column);
	}
	
	//==========================================================================
	@Override
	public TableCellEditor getCellEditor(int row, int column)
    {
		int actualColumn = TableModelWrapperUtils.getActualColumnAt(getModel(), convertColumnIndexToModel(column), m_tableModel);

		Object cell = m_tableModel.getCellInfo(row, actualColumn);
		
		if(cell instanceof SubcoreGuiParameter){
			// Whatever the editor factory returns is passed back as it is, including null, without
			// falling back to the default editor.
			SubcoreTableCellEditor cellEditor = new SubcoreTableCellEditor((SubcoreGuiParameter)cell);
			return cellEditor.getCellEditor();
		}
		
		return super.getCellEditor(row, column);
    }
	
	//==========================================================================
	@Override
	public String getToolTipText(MouseEvent e)
	{
        int column = columnAtPoint(e.getPoint());
        int row = rowAtPoint(e.getPoint());
        // rowAtPoint and columnAtPoint return -1 when the mouse is outside any cell, and then the
        // default tooltip is used.
        if (row == -1 || column == -1) {
            return super.getToolTipText(e);
        }

		int actualColumn = TableModelWrapperUtils.getActualColumnAt(getModel(), convertColumnIndexToModel(column), m_tableModel);

		Object cell = m_tableModel.getCellInfo(row, actualColumn);
		if (cell instanceof SubcoreGuiParameter)
		{
			SubcoreGuiParameter guiParam = (SubcoreGuiParameter)cell;
			// Order of choice: error message first, then the tooltip if Strings.isValid accepts
			// it, then the parameter name.
			if(guiParam.hasError()){
				return guiParam.getErrorMsg();
			}else if(Strings.isValid(guiParam.getTooltip())){
				return guiParam.getTooltip();
			}else{
				return guiParam.getName();
			}
		}

		return super.getToolTipText(e);
	}
	
	//==========================================================================
	@Override
	/*
	 * Implement SubcoreParamContainer
	 */
	public SubcoreGuiParameter getSubcoreGuiParam(String paramName)
	{
		// Scans m_tableModel in row-then-column order and returns the first parameter whose name
		// equals paramName, or null when none matches.
		for (int row = 0; row < m_tableModel.getRowCount(); row++)
		{
			for (int col = 0; col < m_tableModel.getColumnCount(); col++)
			{
				Object cell = m_tableModel.getCellInfo(row, col);
				if(cell instanceof SubcoreGuiParameter){
					SubcoreGuiParameter parameter = (SubcoreGuiParameter)cell;
					if(parameter.getName().equals(paramName)){
						return parameter;
					}
				}
			}
		}

		return null;
	}
	
	//==========================================================================
	@Override
	/*
	 * Implement PerseusParamContainer
	 */
	public PerseusComponentCollection getActualComponentsForParam(String paramName)
	{
		PerseusComponentCollection components = new PerseusComponentCollection();

		for (int row = 0; row < m_tableModel.getRowCount(); row++)
		{
			// This walks view columns and maps each one into m_tableModel, so model columns not in
			// the view are skipped, and col stays a view index as getCellRenderer and
			// getCellEditor expect.
			for (int col = 0; col < getColumnCount(); col++)
			{
				Object cell = m_tableModel.getCellInfo(row, TableModelWrapperUtils.getActualColumnAt(getModel(), convertColumnIndexToModel(col), m_tableModel));

				if(cell instanceof SubcoreGuiParameter){
					SubcoreGuiParameter parameter = (SubcoreGuiParameter)cell;

					if(parameter != null && parameter.getName().equals(paramName)){
						
						// Renderer and editor components are built for the parameter's current
						// value with selection and focus off, then collected with their kind; a
						// parameter found in several cells adds components for each cell.
						TableCellRenderer cellRenderer = getCellRenderer(row, col);
						if(cellRenderer != null){
							Component tableCellRendererComponent = cellRenderer.getTableCellRendererComponent(this, parameter.getValue(), false, false, row, col);
							if(tableCellRendererComponent != null && tableCellRendererComponent instanceof JComponent){
								components.add((JComponent)tableCellRendererComponent, ComponentType.CELLRENDERER);
							}
						}
						
						TableCellEditor cellEditor = getCellEditor(row, col);
						if(cellEditor != null){
							Component tableCellEditorComponent = cellEditor.getTableCellEditorComponent(this, parameter.getValue(), false, row, col);
							if(tableCellEditorComponent != null && tableCellEditorComponent instanceof JComponent){
								components.add((JComponent)tableCellEditorComponent, ComponentType.CELLEDITOR);
							}
						}
					}
				}
			}
		}
		
		return components;
	}

	//==========================================================================
	public static void fitColumnWidth(TableColumn tableColumn)
	{
		// Widens the column by one large icon size on each call, so a second call widens it again;
		// e.g. a preferred width of 100 becomes 100 plus HIcon.getLargeSize().
		int width = tableColumn.getPreferredWidth();
		tableColumn.setPreferredWidth(width + HIcon.getLargeSize());
	}

	//==========================================================================
	@Override
	public HashSet<SubcoreGuiParameter> getAllParams()
	{
		// A set, so a parameter object found in more than one cell is returned once, going by its
		// equals and hashCode.
		HashSet<SubcoreGuiParameter> params = new HashSet<SubcoreGuiParameter>();
		
		for(int row=0; row<m_tableModel.getRowCount(); row++)
		{
			for(int col=0; col<m_tableModel.getColumnCount(); col++)
			{
				Object cell = m_tableModel.getCellInfo(row, col);
				if(cell instanceof SubcoreGuiParameter){
					params.add((SubcoreGuiParameter)cell);
				}
			}
		}
		
		return params;
	}

	//==========================================================================
	public SubcoreTableModel getSubcoreTableModel()
	{
		return m_tableModel;
	}

	//==========================================================================
	@Override
	public void refreshParams()
	{
		for(SubcoreGuiParameter param : getAllParams()){
			param.refreshParam();
		}
		// Fired after every parameter is refreshed so the table redraws all cells once; it is
		// fired even when the table holds no parameters.
		m_tableModel.fireTableDataChanged();
	}

	//==========================================================================
	@Override
	public void refreshParams(ArrayList<String> params)
	{
		for(SubcoreGuiParameter param : getAllParams()){
			// Matches by exact name; names not in the table are ignored, and the table is still
			// told its data changed.
			if(params.contains(param.getName())){
				param.refreshParam();
			}
		}
		m_tableModel.fireTableDataChanged();
	}
	
	//==========================================================================
	@Override
	public boolean hasErrors()
	{
		// Returns at the first parameter with an error; false for a table with no parameters.
		for(SubcoreGuiParameter param : getAllParams()){
			if(param.hasError()){
				return true;
			}
		}
		
		return false;
	}
	
	//==========================================================================
	@Override
	public HashSet<String> getErrorMessages()
	{
		// Identical messages from different parameters collapse into one entry; the set is empty
		// when no parameter has an error.
		HashSet<String> errorMessages = new HashSet<String>();

		for(SubcoreGuiParameter param : getAllParams()){
			if(param.hasError()){
				errorMessages.add(param.getErrorMsg());
			}
		}
		
		return errorMessages;
	}
}
