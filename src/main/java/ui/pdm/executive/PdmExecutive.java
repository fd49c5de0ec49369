package ui.pdm.executive;

import java.util.List;

import ui.data.common.Wrapper;
import ui.data.common.collection.IntVector;
import ui.data.common.collection.StringVector;
import ui.data.pdm.pdmi;
import ui.generic.protobuf.table.HGenericTreeTable;
import ui.pdm.util.PdmUtils;
import ui.utils.HSystem;
import ui.utils.collection.HCollectionUtils;

/**
 * The Command Executive object to handles execution of the various commands in the
 * application
 *
 */
public final class PdmExecutive extends Wrapper
{
	/**
	 * Created on the first call to sharedInstance() and then reused, so every caller shares the
	 * one native engine interface made in the constructor.
	 */
	private static PdmExecutive m_sharedInstance = null;

	/**
	 * Default constructor 
	 */
	private PdmExecutive()
	{
		// The native object from new_PDMEGuiInterface becomes m_cPtr, which every method below
		// passes back to the engine; deleteCObject releases it.
		super(pdmi.new_PDMEGuiInterface());
	}

	/**
	 * Retrieves the shared instance
	 * @return Returns the shared instance to this class
	 */
	public static PdmExecutive sharedInstance()
	{
		if (m_sharedInstance == null)
			m_sharedInstance = new PdmExecutive();

		return m_sharedInstance;
	}

	@Override
	public final void deleteCObject()
	{
		// Releases the native object made in the constructor; m_cPtr must not be passed to the
		// engine after this.
		pdmi.delete_PDMEGuiInterface(m_cPtr);
	}

	/** Gets the handshake data as byte array.
  	 * @param inBytes Destination array where data is sent back
  	 * @param sizeOfBytes size of the array passed in from Java
  	 */
	public void getHandshakeDataByteArray(byte inBytes[], int sizeOfBytes) 
	{
		// The engine writes at most sizeOfBytes bytes into inBytes, so size the array with
		// getHandshakeDataSize first.
		pdmi.PDMEGuiInterface_getPdmHandshakeDataByteArray(m_cPtr, inBytes, sizeOfBytes);
	}

	/** Gets the size of the handshake data.
	 * @param inBytes Buffer array where data is returned
  	 * @param sizeOfBytes size of the inbound array 
  	 * @return expected size of the array required to get data into the byte array
  	 */
	public int getHandshakeDataSize(byte inBytes[], int sizeOfBytes)
	{
		// Debug, JSON dump and internal-cell flags are read from PdmUtils on each call, and the
		// last flag is always false here. The native result is narrowed to int.
		return (int)pdmi.PDMEGuiInterface_getPdmHandshakeDataSize(m_cPtr,inBytes, sizeOfBytes, PdmUtils.isInternalDebug(), PdmUtils.isDumpProtoJson(), PdmUtils.isShowInternalCells(), false);
	}

	/**
	 * Gets the currently selected device name
	 * @return Device name
	 */
	public String getSelectedDeviceName()
	{
		return pdmi.PDMEGuiInterface_getSelectedDeviceName(m_cPtr);
	}

	/**
	 * Gets a tool tip to be used for the currently selected device
	 * @return The tool tip for the currently selected device
	 */
	public String getSelectedDeviceToolTip()
	{
		return pdmi.PDMEGuiInterface_getSelectedDeviceToolTip(m_cPtr);
	}

	/**
	 * Resets the array of device selection drop downs as well as original (and previous) values (if any)
	 */
	public void resetDeviceSelectionDropDowns()
	{
		pdmi.PDMEGuiInterface_resetDeviceSelectionDropDowns(m_cPtr);
	}

	/**
	 * Gets the labels for the device selection drop downs as an array of strings
	 * @return The labels for the device selection drop downs as an array of strings
	 */
	public StringVector getDeviceSelectionDropDownsList()
	{
		// The engine fills the vector through its native pointer; the returned StringVector is a
		// new object on each call.
		StringVector sv = new StringVector();
		pdmi.PDMEGuiInterface_getDeviceSelectionDropDownsList(m_cPtr, sv.getCPtr());
		return sv;
	}

	/**
	 * Gets the possible values for the device selection drop down encoded by its index in the list of drop downs
	 * @param index: Index in the list of device selection drop downs
	 * @param vals: the possible values for the drop down selection box
	 * @return The number of possible values for that selection
	 */
	public int getDeviceSelectionDropDownValues(int index, StringVector vals)
	{
		// vals is filled in place, so the caller must pass an existing vector; the return value is
		// the count the engine reports.
		return pdmi.PDMEGuiInterface_getDeviceSelectionDropDownValues(m_cPtr, index, vals.getCPtr());
	}

	/**
	 * Sets the current value for the device selection drop down encoded by its index in the list of drop downs
	 * @param index Index in the list of device selection drop downs
	 * @param val: Value to set
	 */
	public void setDeviceSelectionDropDownCurrentValue(int index, String val)
	{
		pdmi.PDMEGuiInterface_setDeviceSelectionDropDownCurrentValue(m_cPtr, index, val);
	}

	/**
	 * Gets the labels for the Architecture drop downs as an array of strings
	 * @return The labels for the Architecture drop downs as an array of strings
	 */
	public StringVector getArchitectureDropDownsList()
	{
		StringVector sv = new StringVector();
		pdmi.PDMEGuiInterface_getArchitectureDropDownsList(m_cPtr, sv.getCPtr());
		return sv;
	}

	/**
	 * Gets the possible values for the Architecture drop down encoded by its index in the list of drop downs
	 * @param index: Index in the list of Architecture drop downs
	 * @param vals: the possible values for the drop down selection box
	 * @return The number of possible values for that selection
	 */
	public int getArchitectureDropDownValues(int index, StringVector vals)
	{
		// Same contract as getDeviceSelectionDropDownValues: vals is filled in place and the count
		// is returned.
		return pdmi.PDMEGuiInterface_getArchitectureDropDownValues(m_cPtr, index, vals.getCPtr());
	}

	/**
	 * Sets the current value for the Architecture drop down encoded by its index in the list of drop downs
	 * @param index Index in the list of Architecture drop downs
	 * @param val: Value to set
	 */
	public void setArchitectureDropDownCurrentValue(int index, String val)
	{
		pdmi.PDMEGuiInterface_setArchitectureDropDownCurrentValue(m_cPtr, index, val);
	}

	/**
	 * Indicates whether or not the engine has a part for the currently selected Architecture
	 * @return True if it does, False otherwise
	 */
	public boolean hasPartForSelectedArchitecture()
	{
		return pdmi.PDMEGuiInterface_hasPartForSelectedArchitecture(m_cPtr);
	}

	/**
	 * Gets the current project path from the engine interface
	 * @return Returns the currently open project from the engine interface
	 */
	public String getEngineProjectPath()
	{
		return pdmi.PDMEGuiInterface_getProjectPath(m_cPtr);
	}

	/**
	 * Gets the current project file name 
	 * @return Returns the current string without path and extension
	 */
	public String getEngineProjectFileName()
	{
		return pdmi.PDMEGuiInterface_getProjectFileName(m_cPtr);
	}

	/**
	 * Gets the current project name from the engine interface
	 * @return Returns the currently open project name from the engine interface
	 */
	public String getEngineProjectName()
	{
		return pdmi.PDMEGuiInterface_getProjectName(m_cPtr);
	}

	/**
	 * Retrieves the name of the currently loaded design with the Architecture applied
	 *
	 * @return the name of the currently loaded design with the Architecture applied, 
	 * in the form to be used to populate
	 * a UI control such as the title bar of a view.
	 */
	public String getCurrentDesignName()
	{
	    return pdmi.PDMEGuiInterface_getCurrentDesignName(m_cPtr);
	}

	/**
	 * Indicates whether or not the table refers to a table that can be edited (if it's not read only 
	 * and the project is open)
	 * @param sectionUid Unique ID of the section where the table is
	 * @param tableIndex Index of the table within a section
	 * @return True if table is editable, False otherwise
	 */
	public boolean hasTableEditingFeatures(int sectionUid, int tableIndex)
	{
		// A negative section id or table index returns false without calling the engine, so a
		// value such as -1 for "nothing selected" never reaches native code.
		if (sectionUid < 0 || tableIndex < 0)
			return false;

		return pdmi.PDMEGuiInterface_hasTableEditingFeatures(m_cPtr, sectionUid, tableIndex);
	}

	/**
	 * Indicates whether or not rows can be removed from the table matching the section 
	 * and the table index
	 * @param sectionUid  Unique ID of the section where the table is
	 * @param tableIndex  Index of the table within a section
	 * @param rowIndicesList  List of indices of the rows selected/affected
	 * @return  True if at least one row can be removed, False otherwise
	 */
	public boolean canDeleteTableRows(int sectionUid, int tableIndex, List<Integer> rowIndicesList)
	{
	    // A list that HCollectionUtils.isValid rejects never reaches the engine. The can* checks
	    // then report false and the matching actions return an empty string, and every row-list
	    // method below follows this rule.
	    if (!HCollectionUtils.isValid(rowIndicesList))
	        return false;
	    // The Java list is copied into a new native IntVector so the engine can read the row
	    // indices.
	    return pdmi.PDMEGuiInterface_canDeleteTableRows(m_cPtr, sectionUid, tableIndex, 
	            new IntVector(rowIndicesList).getCPtr());
	}

	/**
	 * Delete one or more rows from the a table
	 * @param sectionUid Unique ID of the section to retrieve
	 * @param tableIndex Index of the table to return as a generic wrapper object
	 * @param rowIndicesList  List of indices of the rows selected/affected
	 * @return String describing the result
	 */
	public String deleteTableRows(int sectionUid, int tableIndex,
	        List<Integer> rowIndicesList)
	{
	    // An empty string here means nothing was sent to the engine, not an engine result.
	    if (!HCollectionUtils.isValid(rowIndicesList))
	        return "";
	    return pdmi.PDMEGuiInterface_deleteTableRows(
	            m_cPtr, sectionUid, tableIndex, 
	            new IntVector(rowIndicesList).getCPtr());
	}

	/**
     * Indicates whether or not rows can be cleared from the table matching the section 
     * and the table index
     * @param sectionUid  Unique ID of the section where the table is
     * @param tableIndex  Index of the table within a section
     * @param rowIndicesList  List of indices of the rows selected/affected
     * @return  True if at least one row can be cleared, False otherwise
     */
	public boolean canClearTableRows(int sectionUid, int tableIndex, List<Integer> rowIndicesList) 
	{
	    if (!HCollectionUtils.isValid(rowIndicesList))
	        return false;
	    return pdmi.PDMEGuiInterface_canClearTableRows(m_cPtr, sectionUid, tableIndex, 
	            new IntVector(rowIndicesList).getCPtr());
	}

	/**
     * Clear one or more rows from the a table
     * @param sectionUid Unique ID of the section to retrieve
     * @param tableIndex Index of the table to return as a generic wrapper object
     * @param rowIndicesList List or array of row indices
     * @return String describing the result
     */
	public String clearTableRows(int sectionUid, int tableIndex, List<Integer> rowIndicesList) 
	{
        if (!HCollectionUtils.isValid(rowIndicesList))
            return "";
	    return pdmi.PDMEGuiInterface_clearTableRows(m_cPtr, sectionUid, tableIndex, 
	            new IntVector(rowIndicesList).getCPtr());
	}

	/**
     * Indicates whether or not rows can be filled down from the table matching the section 
     * and the table index
     * @param sectionUid  Unique ID of the section where the table is
     * @param tableIndex  Index of the table within a section
     * @param rowIndicesList  List or array of row indices
     * @return  True if at least one row can be filled down, False otherwise
     */
	public boolean canFillDownTableRows(int sectionUid, int tableIndex, List<Integer> rowIndicesList) 
	{
        if (!HCollectionUtils.isValid(rowIndicesList))
            return false;
	    return pdmi.PDMEGuiInterface_canFillDownTableRows(m_cPtr, sectionUid, tableIndex, 
	            new IntVector(rowIndicesList).getCPtr());
	}

	/**
     * Fill down one or more rows from the a table
     * @param sectionUid Unique ID of the section to retrieve
     * @param tableIndex Index of the table to return as a generic wrapper object
     * @param rowIndicesList List or array of row indices
     * @return String describing the result
     */
	public String fillDownTableRows(int sectionUid, int tableIndex, List<Integer> rowIndicesList) 
	{
        if (!HCollectionUtils.isValid(rowIndicesList))
            return "";
	    return pdmi.PDMEGuiInterface_fillDownTableRows(m_cPtr, sectionUid, tableIndex,
	            new IntVector(rowIndicesList).getCPtr());
	}

	/**
     * Indicates whether or not rows can be duplicated from the table matching the section 
     * and the table index
     * @param sectionUid  Unique ID of the section where the table is
     * @param tableIndex  Index of the table within a section
     * @param rowIndicesList  List or array of row indices
     * @return  True if at least one row can be duplicated, False otherwise
     */
	public boolean canDuplicateTableRows(int sectionUid, int tableIndex, List<Integer> rowIndicesList) 
	{
        if (!HCollectionUtils.isValid(rowIndicesList))
            return false;
	    return pdmi.PDMEGuiInterface_canDuplicateTableRows(m_cPtr, sectionUid, tableIndex, 
	            new IntVector(rowIndicesList).getCPtr());
	}

	/**
     * Duplicate one or more rows from the a table
     * @param sectionUid Unique ID of the section to retrieve
     * @param tableIndex Index of the table to return as a generic wrapper object
     * @param rowIndicesList List or array of row indices
     * @return String describing the result
     */
	public String duplicateTableRows(int sectionUid, int tableIndex, List<Integer> rowIndicesList) 
	{
        if (!HCollectionUtils.isValid(rowIndicesList))
            return "";
	    return pdmi.PDMEGuiInterface_duplicateTableRows(m_cPtr, sectionUid, tableIndex, 
	            new IntVector(rowIndicesList).getCPtr());
	}

	/**
     * Indicates whether or not a row can be inserted from the table matching the section 
     * and the table index
     * @param sectionUid  Unique ID of the section where the table is
     * @param tableIndex  Index of the table within a section
     * @param rowIndex    Index of the row affected or selected
     * @return  True if at least one row can be inserted, False otherwise
     */
	public boolean canInsertTableRow(int sectionUid, int tableIndex, int rowIndex) 
	{
	    // Unlike the row-list checks, this one and insertTableRow pass their indices to the engine
	    // unchecked, so negative values reach native code.
	    return pdmi.PDMEGuiInterface_canInsertTableRow(m_cPtr, sectionUid, tableIndex, rowIndex);
	}

	/**
	 * Insert an empty row in the table matching the section and index
	 * @param sectionUid  Unique ID of the section where the table is
	 * @param tableIndex  Index of the table within a section
	 * @param rowIndex   Index of the row to be inserted
	 * @return String describing the result
	 */
	public String insertTableRow(int sectionUid, int tableIndex, int rowIndex) 
	{
	    return pdmi.PDMEGuiInterface_insertTableRow(m_cPtr, sectionUid, tableIndex, rowIndex);
	}

	/**
    * Indicates whether or not rows can be pasted onto the table matching the section 
    * and the table index
    * @param sectionUid  Unique ID of the section where the table is
    * @param tableIndex  Index of the table within a section
    * @param copiedRowIndicesList Indices of the row to be pasted (see if it also can be inserted)
    * @param firstIndexToPaste First index to be inserted and pasted to
    * @return  True if at least rows can be pasted, False otherwise
    */
	public boolean canPaste(int sectionUid, int tableIndex,
	        List<Integer> copiedRowIndicesList, int firstIndexToPaste) 
	{
	    if (!HCollectionUtils.isValid(copiedRowIndicesList))
	        return false;
	    // The copied row indices go in one vector, and firstIndexToPaste is passed separately as
	    // the paste target.
	    IntVector iv = new IntVector(copiedRowIndicesList);
	    return pdmi.PDMEGuiInterface_canPasteTableRows(m_cPtr, sectionUid, tableIndex, 
	            iv.getCPtr(), firstIndexToPaste);
	}

	/**
	 * Paste one or more rows onto the a table (rows will be inserted if they do not already exist!)
	 * @param sectionUid Unique ID of the section to retrieve
	 * @param tableIndex Index of the table to return as a generic wrapper object
	 * @param copiedRowIndicesList The indices of the rows that were copied and must be pasted
	 * @param firstIndexToPaste The first index of the row to be pasted OVER or BEFORE the one in the data
	 * @return String describing the result
	 */
    public String paste(int sectionUid, int tableIndex,
            List<Integer> copiedRowIndicesList, int firstIndexToPaste) 
    {
        if (!HCollectionUtils.isValid(copiedRowIndicesList))
            return "";
        // Must get the same arguments as canPaste, so the check and the paste see the same rows
        // and target index.
        IntVector iv = new IntVector(copiedRowIndicesList);
        return pdmi.PDMEGuiInterface_pasteTableRows(
                m_cPtr, sectionUid, tableIndex, 
                iv.getCPtr(), firstIndexToPaste);
    }

    /**
     * Indicates whether or not the last operation done can be undone
     * @return True if it can be undone, false otherwise
     */
	public boolean canUndoLastEditOperation()
	{
	    // Undo and redo state is kept by the engine for the whole project, not per table.
	    return pdmi.PDMEGuiInterface_canUndoLastEditOperation(m_cPtr);
	}

	/**
	 * Undoes the last edit operation performed on the project
	 * @return String describing what operation was undone
	 */
	public String undoLastEditOperation()
	{
        return pdmi.PDMEGuiInterface_undoLastEditOperation(m_cPtr);
	}

	/**
     * Indicates whether or not the last operation done can be redone
     * @return True if it can be redone, false otherwise
     */
    public boolean canRedoLastUndo()
    {
        return pdmi.PDMEGuiInterface_canRedoLastUndo(m_cPtr);
    }

    /**
     * Redoes the last undone edit operation on the project
     * @return String describing what operation was redone
     */
    public String redoLastUndo()
    {
        return pdmi.PDMEGuiInterface_redoLastUndo(m_cPtr);
    }

	/**
	 * Gets a generic table, meaning its contents will be addressable in a text way
	 * @param sectionUid Unique ID of the section to retrieve
	 * @param tableIndex Index of the table to return as a generic wrapper object
	 * @return The generic wrapper object describing generically the table
	 */
    public HGenericTreeTable.GenericTreeTable getGenericTreeTable(int sectionUid, int tableIndex) 
    {
        // The size query must come before the data fetch because it sets the buffer length. Zero
        // or a negative size means there is no table, and the method returns null.
        int size = (int)pdmi.PDMEGuiInterface_getGenericTreeTableDataSize(m_cPtr, sectionUid, tableIndex);
        if (size <= 0) { return null; }
        // The buffer is one byte longer than size, but only the first size bytes are parsed. For
        // example, size 120 gives a 121-byte array and bytes 0 to 119 are merged.
        byte[] retBuf = new byte[size+1];
        pdmi.PDMEGuiInterface_getGenericTreeTableData(m_cPtr, sectionUid, tableIndex, retBuf, size);

        try {
            HGenericTreeTable.GenericTreeTable.Builder builderRet = HGenericTreeTable.GenericTreeTable.newBuilder();
            // The length passed to mergeFrom must stay size, not retBuf.length, or the extra
            // trailing byte would be parsed as protobuf data.
            return builderRet.mergeFrom(retBuf, 0, size).build();
        } catch (Exception e1) {
            HSystem.debug(e1);
            return null;
        }
    }
}
