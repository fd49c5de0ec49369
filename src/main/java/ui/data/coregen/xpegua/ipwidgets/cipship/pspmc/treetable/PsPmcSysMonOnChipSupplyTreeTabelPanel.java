/*
 * Builds a three-level tree table of on-chip supply measurements: group folders, type folders
 * under them, and one data row per measurement. createRows creates the supply model. addAllRows
 * then rebuilds m_groupList from the model's nested group-to-type map through
 * createClassTypeValueParameters, walks that list, and turns each measurement into a
 * column-indexed cell map via populateCellOfRow. The supply-number column is filled only when the
 * cips.enableSupplyConfig parameter is true and the measurement has a valid supply number; when
 * the parameter is false the column is hidden.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.treetable;

import com.jidesoft.grid.TableColumnChooser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import ui.data.common.ParamMgr;
import ui.data.coregen.IPFolder;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcOnChipMeasurement;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcOnChipSupplyModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcSysMonMeasGroup;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcSysMonMeasType;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTablePanel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTableRow;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTableRowData;
import ui.frmwork.resource.HResource;
import ui.utils.Strings;
import ui.utils.jide.table.HTreeTableRow;

public class PsPmcSysMonOnChipSupplyTreeTabelPanel extends SubcoreTreeTablePanel {
	
	private PsPmcOnChipSupplyModel m_sysmonModel;
	private Vector<PsPmcSysMonMeasGroup> m_groupList;

	public PsPmcSysMonOnChipSupplyTreeTabelPanel(
			PsPmcDataModel dataModel, String fileName, String slrNum,
			HResource resource, SubcoreBasePage page) {
		super(dataModel, fileName, "", slrNum, resource, page);
	}

	@Override
	protected void createRows() {
		// Index 7 is the slot populateCellOfRow gives the supply number: name 0, enable 1, average
		// 2, alarm 3, ADC mode 4, low 5, high 6, supply 7.
		int supply_column = 7;
		// The list and the model must exist before addAllRows runs, since
		// createClassTypeValueParameters clears this list and reads the model.
		m_groupList = new Vector<PsPmcSysMonMeasGroup>();
		m_sysmonModel = new PsPmcOnChipSupplyModel(getDrcModel(), m_slrNum);
		addAllRows();
		if (!ParamMgr.sharedInstance().getValueAsBool("cips.enableSupplyConfig"))
		{
			TableColumnChooser.hideColumn(m_treeTable, supply_column);
		}
	}
		
	protected void addAllRows() {
		createClassTypeValueParameters();
		HTreeTableRow currentRow = null;
		
		Vector<PsPmcSysMonMeasGroup> groupVector = m_groupList;
        for(Iterator iter =  groupVector.iterator();iter.hasNext();)  
        {   
        	HTreeTableRow parentRow = null;
        	PsPmcSysMonMeasGroup grp = (PsPmcSysMonMeasGroup) iter.next();
        	Vector<PsPmcSysMonMeasType> typeList = grp.getTypeMap();
        	// A group with no types gets no folder, so empty groups never appear in the tree.
        	if(typeList.size() > 0)
        	{
        		IPFolder f = new IPFolder(grp.getGroupName());
				// parentRow is null here, which places the group folder at the top level.
				currentRow = addFolder(f, parentRow);
				
				// Kept so every type folder hangs under its group folder, because currentRow is
				// reassigned to each new type folder inside the loop.
				HTreeTableRow saveRowForNext = currentRow;				
				Iterator iter1 = typeList.iterator();
				while(iter1.hasNext())
				{
					PsPmcSysMonMeasType type = (PsPmcSysMonMeasType) iter1.next();
					parentRow = saveRowForNext;					
					IPFolder f1 = new IPFolder(type.getTypeName());
					currentRow = addFolder(f1, parentRow);
					
					// Likewise keeps the type folder as the parent of each measurement row,
					// whatever currentRow holds later.
					HTreeTableRow saveRow = currentRow;
					Vector<PsPmcOnChipMeasurement> measurements = type.getMeasurements();
					Iterator paramIter = measurements.iterator();						
					
					while(paramIter.hasNext()) {
						parentRow = saveRow;
	                    PsPmcOnChipMeasurement measParams = (PsPmcOnChipMeasurement) paramIter.next();
	
	                    String name = measParams.getName();
	                    // These GTYP supplies are not shown on Hamilton devices
	                    if (getDrcModel().isHamilton()) {
	                    	// Matching is by substring, so any measurement whose name contains one
	                    	// of these three strings is skipped.
	                    	if (!getDrcModel().isHamilton() ||
	                    	(name.contains("GTYP_AVCCAUX_102") || 
	                    	name.contains("GTYP_AVCC_102") || 
	                    	name.contains("GTYP_AVTT_102")))
	                    		continue;
	                    }
	                    
						// The row is keyed by the measurement name and takes its cells from the
						// column-indexed map.
						HashMap c_cellData=populateCellOfRow(measParams);   
						
						SubcoreTreeTableRowData rowData= new SubcoreTreeTableRowData(measParams.getName(),c_cellData);
						SubcoreTreeTableRow childRow= new SubcoreTreeTableRow(rowData,m_treeTableModel);	
						addRow(parentRow,childRow);
					}
				}
        	}
        }
	}
	
	 protected HashMap populateCellOfRow(PsPmcOnChipMeasurement measurement) {
		 HashMap<Integer, Object> cell_data=new HashMap <Integer, Object>();
	   
		 // The post-increment keeps column indices consecutive from 0, so reordering these lines
		 // puts values under the wrong headers.
		 int i=0;		
		 cell_data.put(i++, measurement.getName()); 
		 cell_data.put(i++, getParam(measurement.getEnable()));
		 cell_data.put(i++, getParam(measurement.getAvgEnable()));
		 cell_data.put(i++, getParam(measurement.getAlarmEnable()));
		 cell_data.put(i++, getParam(measurement.getADCMode()));
		 cell_data.put(i++, getParam(measurement.getThLow()));
		 cell_data.put(i++, getParam(measurement.getThHigh()));		
		// With the parameter off or no valid supply number, the map holds only indices 0 to 6 and
		// column 7 stays empty.
		if ( Strings.isValid(measurement.getSupplyNum()) &&
		   ParamMgr.sharedInstance().getValueAsBool("cips.enableSupplyConfig") )
		{
			cell_data.put(i++, getParam(measurement.getSupplyNum()));
		}
		 return cell_data;
	    }
	 
		protected void createClassTypeValueParameters() {
			// Cleared so that repeated calls rebuild the groups instead of appending duplicates.
			m_groupList.clear();
			
			HashMap<String, HashMap<String, Vector<String>>> createguiList = m_sysmonModel.getListForGuiCreation();
			
			Iterator iter = createguiList.entrySet().iterator();   
			    while (iter.hasNext()) {   
			        Map.Entry mapElement = (Map.Entry) iter.next();
			        String Group =  (String)mapElement.getKey(); 
			        HashMap<String, Vector<String>> TypeMap = (HashMap<String, Vector<String>>)mapElement.getValue();
			        // Each outer map key becomes a group name, and its inner map of type names to
			        // string vectors is handed to the group together with the model.
			        PsPmcSysMonMeasGroup group = new PsPmcSysMonMeasGroup(Group, TypeMap, m_sysmonModel, getDrcModel());
			        m_groupList.add(group);
			    }  
		}
	

}
