/*
 * Represents one row of a linter results tree table, which is either a folder grouping row or a
 * single lint violation read from a native lint report. Rows are made through the nested Builder:
 * folder() marks a grouping row, while row() copies a violation's rule id, RTL names, message,
 * file, line, help text and waiver options from a report handle at a given index and keeps that
 * index. getRowValueAt turns these fields into five table columns. isWaived later reuses the
 * stored index to ask the native report manager for the current waiver state. The row also acts as
 * its own Selectable, typed as a lint rule.
 */
package ui.views.linter;

import java.nio.file.Path;
import java.nio.file.Paths;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.HFolder;
import ui.data.linter.linteri;
import ui.utils.jide.table.HTreeTableRow;

public class LinterTreeTableRow extends  HTreeTableRow implements Selectable
{
    /**
     * Optional suffix for column 0, set after build; while it is null the rule id is shown bare.
     */
    private Integer                 m_seqNo;
    private String                  m_ruleId;
    private String                  m_rtlName;
    private String                  m_rtlHierarchy;
    private String                  m_messageBody;
    private String                  m_fileName;
    private Integer                 m_lineNumber;
    private String                  m_longDescription;
    /**
     * Waiver targets fetched separately from the report, so they can differ from the row's own RTL
     * name and hierarchy.
     */
    private LintWaiverOption        m_lintWaiverOption;
    private Boolean                 m_waived         = false;
    private HFolder                 m_folder;
    /**
     * Report index of the violation, or -1 when the row was not filled from a report (folder rows,
     * or a null handle or negative index); -1 makes isWaived return false.
     */
    private int                     m_index = -1;

    /**
     * Only build() calls this, passing its own builder, so every field starts from the builder;
     * setSeqNo, setFileName and setLineNumber can change some of them afterwards.
     */
    private LinterTreeTableRow(Builder builder) {
        if (builder != null) {
            m_ruleId            = builder.m_ruleId;
            m_rtlName           = builder.m_rtlName;
            m_rtlHierarchy      = builder.m_rtlHierarchy;
            m_messageBody       = builder.m_messageBody;
            m_fileName          = builder.m_fileName;
            m_lineNumber        = builder.m_lineNumber;
            m_longDescription   = builder.m_longDescription;
            m_lintWaiverOption  = builder.m_lintWaiverOption;
            m_waived            = builder.m_waived;
            m_folder            = builder.m_folder;
            m_index             = builder.m_index;
        }
    }

    /**
     * showCount is ignored, and folder rows also return the rule id here rather than the folder
     * name.
     */
    @Override
    public String getName(boolean showCount) {
        return m_ruleId;
    }

    @Override
    public Object getRowValueAt(int col) {
        // Column 0 shows a folder's name with its child count, so a folder named Errors with 3
        // children gives "Errors (3)". A violation shows its rule id, and rule R1 with sequence
        // number 2 becomes "R1# 2". Any column past 4 yields null.
        switch (col) {
            case 0: // rule id
                if (isFolder()) {
                    int count = getChildrenCount();
                    String name = m_folder.getName();
                    if (count >= 0)
                        name += " (" + count + ")";

                    return name;
                }
                return m_ruleId + (m_seqNo != null ? "# " + m_seqNo : "");

            case 1: // RTL name
                return m_rtlName;

            case 2: // RTL hierarchy
                return m_rtlHierarchy;

            case 3: // message body
                return m_messageBody;

            case 4: // file name and line
                return m_fileName != null ? getFileNameFromPath() + " : " + m_lineNumber : "";
        }
        return null;
    }

    /**
     * Needs a non-null file name; within this class it is only called from column 4 after that
     * check.
     */
    public String  getFileNameFromPath() {
        Path path = Paths.get(m_fileName);
        return path.getFileName().toString();
    }

    public void setSeqNo(Integer seqNo) {
        m_seqNo = seqNo;
    }

    public void setFileName(String fileName) {
        m_fileName = fileName;
    }

    public void setLineNumber(Integer lineNumber) {
        m_lineNumber = lineNumber;
    }

    public String getRuleId() {
        return m_ruleId;
    }

    public String getRtlName() {
        return m_rtlName;
    }

    public String getMessageBody() {
        return m_messageBody;
    }

    public String getFileName() {
        return m_fileName;
    }

    public Integer getLineNumber() {
        return m_lineNumber;
    }

    public String getLongDescription() {
        return m_longDescription;
    }

    public LintWaiverOption getLintWaiverOption() {
        return m_lintWaiverOption;
    }

    /**
     * Queries the native report manager singleton on every call instead of reading m_waived, so
     * the result follows waiver changes made after the row was built. Returns false when there is
     * no manager instance (handle 0) or the row has no report index.
     */
    public boolean isWaived() {
        long ptr = linteri.HARTLintRptMgr_getInstance();
        if (ptr != 0 && getIndex() > -1) {
            return linteri.HARTLintRptMgr_isWaived(ptr, getIndex());
        }

        return false;
    }

    public boolean isFolder() {
        return m_folder != null;
    }

    public HFolder getFolder() {
        return m_folder;
    }

    public int getIndex() {
        return m_index;
    }

    @Override
    public void cleanup()
    {
        super.cleanup();
    }

    @Override
    public Selectable getSelectable() {
        return this;
    }

    /**
     * contextObj is ignored; the result is the same type name that getTypeName returns.
     */
    public String getSelectableName(Object contextObj)
    {
        return getObjectType().getName();
    }

    @Override
    public SelectableType getObjectType()
    {
        return RDISelectableType.LINT_RULE;
    }

    @Override
    public String getTypeName()
    {
        return getObjectType().getName();
    }

    /**
     * The html flag is ignored, and the plain message body is returned either way.
     */
    @Override
    public String getInfo(boolean html) {
        return getMessageBody();
    }

    @Override
    public String getName() {
        return m_ruleId;
    }

    public static class LintWaiverOption {
        private String  m_ruleId;
        private String  m_rtlHierarchy;
        private String  m_rtlFile;
        private String  m_rtlName;

        public LintWaiverOption(String ruleId, String rtlHierarchy, String rtlFile, String rtlName) {
            m_ruleId        = ruleId;
            m_rtlHierarchy  = rtlHierarchy;
            m_rtlFile       = rtlFile;
            m_rtlName       = rtlName;
        }

        public String getRuleId() {
            return m_ruleId;
        }

        public String getRtlHierarchy() {
            return m_rtlHierarchy;
        }

        public String getRtlFile() {
            return m_rtlFile;
        }

        public String getRtlName() {
            return m_rtlName;
        }
    }

    public static class Builder {
        private String                  m_ruleId;
        private String                  m_rtlName;
        private String                  m_rtlHierarchy;
        private String                  m_messageBody;
        private String                  m_fileName;
        private Integer                 m_lineNumber;
        private String                  m_longDescription;
        private LintWaiverOption        m_lintWaiverOption;
        private Boolean                 m_waived         = false;
        private HFolder                 m_folder;
        private int                     m_index = -1;


        /**
         * Fills every violation field from the native report at idx, using one native call per
         * field, and the waiver option reuses the rule id just fetched. With a null handle or a
         * negative idx the builder is returned unchanged. idx is unboxed for the comparison, so it
         * must not be null.
         */
        public Builder row(Long lintReport, Integer idx) {
            if (lintReport != null && idx >= 0) {
                m_ruleId = linteri.HARTLintRptMgr_ruleID(lintReport, idx);
                m_rtlName = linteri.HARTLintRptMgr_rtlName(lintReport, idx);
                m_rtlHierarchy = linteri.HARTLintRptMgr_rtlHier(lintReport, idx);
                m_messageBody = linteri.HARTLintRptMgr_msgBody(lintReport, idx);
                m_fileName = linteri.HARTLintRptMgr_fileName(lintReport, idx);
                m_lineNumber = linteri.HARTLintRptMgr_lineNum(lintReport, idx);
                m_longDescription = linteri.HARTLintRptMgr_longHelp2(lintReport, idx);

                String waiverOptionRTLName = linteri.HARTLintRptMgr_waiver_option_rtl_name(lintReport, idx);
                String waiverOptionRTLHier = linteri.HARTLintRptMgr_waiver_option_rtl_hierarchy(lintReport, idx);
                String waiverOptionRTLFile = linteri.HARTLintRptMgr_waiver_option_rtl_file(lintReport, idx);

                m_lintWaiverOption =
                        new LintWaiverOption(
                                m_ruleId,
                                waiverOptionRTLHier,
                                waiverOptionRTLFile,
                                waiverOptionRTLName
                        );

                // set default in row
                m_waived = linteri.HARTLintRptMgr_isWaived(lintReport, idx);
                // Keeping idx lets the built row query its waiver state later through isWaived.
                m_index = idx;
            }
            return this;
        }

        public Builder ruleId(String ruleId) {
            m_ruleId = ruleId;
            return this;
        }

        /**
         * A non-null folder makes the built row a grouping row, both for isFolder and for the
         * column 0 text.
         */
        public Builder folder(HFolder folder) {
            m_folder = folder;
            return this;
        }

        public LinterTreeTableRow build() {
            return new LinterTreeTableRow(this);
        }
    }
}
