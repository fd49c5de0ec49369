/*
 * Reports a press of a view button to the engine as a button-selected operation, carrying the
 * name, parent id and button id fixed when the handler was made.
 */
package ui.pdm.cmd.handler;

import ui.pdm.cmd.handler.base.PdmBaseCommandHandler;
import ui.pdm.protobuf.PDM;
import ui.views.BaseTab;

/**
 * Tells the engine that a button of a view (e.g. a dashboard's Add Chart) was pressed.
 */
public class PdmGenericButtonSelectedHandler extends PdmBaseCommandHandler {
    private final String m_name;
    private final long m_parentId;
    private final String m_buttonId;

    public PdmGenericButtonSelectedHandler(BaseTab tab, String name, long parentId, String buttonId) {
        super(tab);
        m_name = name;
        m_parentId = parentId;
        m_buttonId = buttonId;
    }

    /**
     * The name given at construction is both the handler's name and the operation's name, and
     * runOperation also uses it as the progress task's title.
     */
    @Override
    public String getHandlerName() {
        return m_name;
    }

    @Override
    protected void run() {
        runOperation(PDM.PdmOperationData.newBuilder()
                .setOperationType(PDM.PdmOperationData.OperationType.BUTTON_SELECTED_OPERATION)
                .setName(m_name).setParentId(m_parentId).setButtonId(m_buttonId).build());
    }
}
