/*
 * A Selectable for an AXI NoC connection that keeps source and target path strings and reports the
 * AXI_NOC_CONNECTION type, a fixed display name and no info text.
 */
package ui.views.noc.constraints.yFiles.edge;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;

public class AxiNocConnection implements Selectable {
    private final String m_sourcePath;
    private final String m_targetPath;

    public AxiNocConnection(String sourcePath, String targetPath) {
        m_sourcePath = sourcePath;
        m_targetPath = targetPath;
    }

    public String getSourcePath() {
        return m_sourcePath;
    }

    public String getTargetPath() {
        return m_targetPath;
    }

    /**
     * The context object is ignored; the result is the same fixed text as getName.
     */
    public String getSelectableName(Object contextObj) {
        return getName();
    }

    @Override
    public SelectableType getObjectType() {
        return RDISelectableType.AXI_NOC_CONNECTION;
    }

    @Override
    public String getTypeName() {
        return getObjectType().getName();
    }

    @Override
    public String getInfo(boolean html) {
        // Returns null whatever the html flag is.
        return null;
    }

    @Override
    public String getName() {
        return "AXI Noc Connection";
    }
}
