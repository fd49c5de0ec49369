package ui.views.workspace;

import com.jidesoft.document.TdiGroup;
import com.jidesoft.editor.CodeEditorDocumentPane;
import com.jidesoft.swing.JideSplitPaneDivider;

/**
 * Base class for workspace document pane objects
 */

class BaseWorkspaceDocumentPane extends CodeEditorDocumentPane
{
    final BaseWorkspace workspace;

    /**
     * workspace is assigned only after super() returns, so a divider created during super() would
     * see it as null.
     */
    BaseWorkspaceDocumentPane(final BaseWorkspace workspace)
    {
        super();
        this.workspace = workspace;
    }

    /**
     * Creates the workspace TDI group with its own no-focus buttons.
     */
    protected TdiGroup createTdiGroup()
    {
        return( new BaseWorkspaceTdiGroup( this));
    }

    /**
     * Lets the workspace customize each created split pane divider.
     */
    @Override
    protected JideSplitPaneDivider createSplitPaneDivider()
    {
        // The workspace adjusts each divider before the pane receives it.
        JideSplitPaneDivider divider = super.createSplitPaneDivider();
        workspace.customizeSplitPaneDivider( divider);
        return( divider);
    }
}
