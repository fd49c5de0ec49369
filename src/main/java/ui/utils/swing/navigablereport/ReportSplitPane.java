package ui.utils.swing.navigablereport;

import com.jidesoft.swing.JideSplitPane;
import com.jidesoft.swing.JideSplitPaneDivider;

import ui.utils.lnf.HSyntheticaReportSplitPaneDivider;

/**
 * The split pane of a navigable report tab: navigator beside the sections, or sections above each other.
 */
public class ReportSplitPane extends JideSplitPane {

    public ReportSplitPane() {
        this(HORIZONTAL_SPLIT);
    }

    public ReportSplitPane(int orientation) {
        super(orientation);
        setContinuousLayout(true);
        // the report tab sizes its panes by proportions
        setProportionalLayout(true);
        setShowGripper(false);
        setDividerSize(5);
    }

    /** The report divider, on which the look's split pane painter draws its band. */
    @Override
    protected JideSplitPaneDivider createSplitPaneDivider() {
        return new HSyntheticaReportSplitPaneDivider(this);
    }
}
