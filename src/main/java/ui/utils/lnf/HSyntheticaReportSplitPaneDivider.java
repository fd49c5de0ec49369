package ui.utils.lnf;

import com.jidesoft.swing.JideSplitPane;
import com.jidesoft.swing.JideSplitPaneDivider;

/**
 * Divider of the report split panes; the split pane painter draws a band at getLineDecorY.
 */
public class HSyntheticaReportSplitPaneDivider extends JideSplitPaneDivider
{
    private int m_lineDecorY = 0;

    public HSyntheticaReportSplitPaneDivider( JideSplitPane splitPane )
    {
        super( splitPane );
    }

    public int getLineDecorY()
    {
        return m_lineDecorY;
    }

    public void setLineDecorY( int y )
    {
        m_lineDecorY = y;
        repaint();
    }
}
