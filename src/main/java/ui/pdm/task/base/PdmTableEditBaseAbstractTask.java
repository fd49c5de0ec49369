/*
 * Base for table-edit tasks. runTaskPrep captures the active tree-table panel and its selection.
 * runTask fetches engine handshake data for a table-edit operation unless an error message is set.
 * endTask then either shows that message or reloads the selected table from the executive and
 * refreshes the panel. The methods share state through the protected fields, so the selection
 * triplet must be set before endTask reads it.
 */
package ui.pdm.task.base;

import java.util.List;

import javax.swing.SwingUtilities;

import ui.frmwork.cmd.CommandFailedException;
import ui.generic.protobuf.table.HGenericTreeTable;
import ui.pdm.executive.PdmExecutive;
import ui.pdm.protobuf.PDM;
import ui.pdm.util.PdmUtils;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.HCollectionUtils;
import ui.utils.collection.couples.Triplet;
import ui.utils.swing.table.generic.HGenericTreeTablePanel;
import ui.views.BaseTab;

public abstract class PdmTableEditBaseAbstractTask extends PdmBaseAbstractTask{

    /**
     * Non-empty text marks a failure: runTask then skips the engine call, and endTask shows the
     * message instead of refreshing.
     */
    protected String m_returnMsg=null;
    protected HGenericTreeTable.GenericTreeTable m_treeTableData=null;
    protected HGenericTreeTablePanel m_activeTreeTablePanel;
    @SuppressWarnings ("CanBeFinal")
    protected Triplet <Integer, Integer, List<Integer>> m_selDetailsTriplet=null;//tblId, rowId, selColIdList

    //****************************** all args constructor  *************************************************//

    public PdmTableEditBaseAbstractTask (BaseTab parent){
        super(parent);
    }


    /**
     * Returns false when there is no active panel or no selection details. When
     * isValidateRowSelection is set, it also returns false if the selected column id list is not
     * valid.
     */
    protected boolean runTaskPrep (boolean isValidateRowSelection){
        m_returnMsg=null;
        m_treeTableData=null;
        m_activeTreeTablePanel=null;

        //get the active treetable
        m_activeTreeTablePanel= PdmUtils.getActiveTreeTablePanel();
        if (m_activeTreeTablePanel==null){
            return false;
        }

        //get triplet containing selected tblId, rowId, colIdList
        m_selDetailsTriplet=PdmUtils.getActiveTableMultiSelectionsDetails();
        if (m_selDetailsTriplet==null){
            return false;
        }

        if (isValidateRowSelection && !HCollectionUtils.isValid (m_selDetailsTriplet.getObj3()))
            return false;

        //all ok
        return true;
    }

    @Override
    public void runTask() throws CommandFailedException{
        if (Strings.isValid (m_returnMsg)){
            return;
        }

        m_handshakeDataFromEngine=PdmUtils.getHandshakeDataFromEngine(PDM.PdmOperationData.OperationType.TABLE_EDIT_OPERATION);
    }

    @Override
    public void endTask (int taskState){
        if (Strings.isValid(m_returnMsg)){
            HSystem.showErrorMessage(getTaskTitle(),m_returnMsg, false);
            return;
        }

        m_treeTableData=PdmExecutive.sharedInstance()
                .getGenericTreeTable(m_selDetailsTriplet.getObj1(), m_selDetailsTriplet.getObj2());

        if (m_treeTableData == null || m_activeTreeTablePanel == null)
            return;

        // Swing components must be updated on the event dispatch thread, so the model refresh is
        // queued there.
        SwingUtilities.invokeLater(()->m_activeTreeTablePanel.updateTableModel(m_treeTableData,true));

        // The base completion runs only when the engine handshake was obtained.
        if (m_handshakeDataFromEngine!=null)
            super.endTask(taskState);
    }

}
