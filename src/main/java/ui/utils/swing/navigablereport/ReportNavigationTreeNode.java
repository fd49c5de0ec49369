package ui.utils.swing.navigablereport;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a report's navigation tree; its user object is the ReportSectionInfo of its section.
 */
public class ReportNavigationTreeNode extends DefaultMutableTreeNode {

    public ReportNavigationTreeNode(ReportSectionInfo info, boolean allowsChildren) {
        super(info, allowsChildren);
    }

    public ReportSectionInfo getSectionInfo() {
        return (ReportSectionInfo) getUserObject();
    }

    /** The name of the node's section, or null when it has none. */
    public String getSectionName() {
        ReportSectionInfo info = getSectionInfo();
        return info != null ? info.getSectionName() : null;
    }
}
