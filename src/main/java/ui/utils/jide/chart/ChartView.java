package ui.utils.jide.chart;

import com.jidesoft.chart.Chart;
import com.jidesoft.chart.axis.Axis;
import com.jidesoft.chart.model.ChartModel;
import com.jidesoft.range.Range;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ui.MainWindow;
import ui.frmwork.graphicalview.GraphicalView;
import ui.frmwork.resource.HResource;
import ui.frmwork.undo.UndoInfo;
import ui.frmwork.undo.UndoSupport;
import ui.frmwork.undo.Undoable;
import ui.utils.swing.color.HColorUtils;
import ui.views.HInternalFrame;

/**
 * A chart of a view: its mouse modes (tips, zoom by dragging a rectangle, back to the full ranges by a
 * double click, the popup menu) come from its ChartMultiModeSupport; each zoom can be undone. Subclasses
 * tell the full ranges of the data and how to make ranges of their axes.
 */
public abstract class ChartView extends Chart implements GraphicalView.PanListener, Undoable {

    /** The axes' ranges at one time, for undo. */
    private static final class ZoomState implements UndoInfo {
        final Range<?> m_xRange;
        final Range<?> m_yRange;

        ZoomState(Range<?> xRange, Range<?> yRange) {
            m_xRange = xRange;
            m_yRange = yRange;
        }

        public int getSize() {
            return 1;
        }
    }

    protected MainWindow m_mainWindow;
    protected HResource m_resource;
    private final ChartMultiModeSupport m_multiModeSupport;
    private final UndoSupport m_undoSupport;
    private boolean m_isHighQuality;

    public ChartView(MainWindow mainWindow, String title, HResource resource) {
        m_mainWindow = mainWindow;
        m_resource = resource;
        setName(title);
        m_undoSupport = new UndoSupport(this, 50);
        m_multiModeSupport = createMultiModeSupport();
        _init();
    }

    /** Sets up the chart's parts; called once at the end of the constructor. */
    protected void _init() {
    }

    /** Makes the support of the chart's mouse modes. */
    protected ChartMultiModeSupport createMultiModeSupport() {
        return new ChartMultiModeSupport(this);
    }

    public ChartMultiModeSupport getMultiModeSupport() {
        return m_multiModeSupport;
    }

    // ---- what the subclass knows -----------------------------------------------------------

    public abstract Range<?> createXAxisRange(double min, double max);

    public abstract Range<?> createYAxisRange(double min, double max);

    /** The x range selected in the view, or null. */
    public abstract Range<?> getXAxisSelectionRange();

    /** The y range selected in the view, or null. */
    public abstract Range<?> getYAxisSelectionRange();

    public abstract BigDecimal getFullXAxisMin();

    public abstract BigDecimal getFullXAxisMax();

    public abstract BigDecimal getFullYAxisMin();

    public abstract BigDecimal getFullYAxisMax();

    /** Whether the point index of model lies in the rectangle (data coordinates). */
    public abstract boolean containsChartable(Point2D topLeft, Point2D bottomRight, ChartModel model, int index);

    /** Shows what is under the mouse in the view's status. */
    public abstract void updateStatusInfo(MouseEvent e);

    public abstract void showPopupMenu(MouseEvent e);

    /** The view that holds the chart, or null. */
    public abstract HInternalFrame getView();

    // ---- zoom ------------------------------------------------------------------------------

    /** Shows xRange on the x axis and yRange on the y axis. */
    protected void zoomRange(Range<?> xRange, Range<?> yRange) {
        if (xRange != null && getXAxis() != null)
            getXAxis().setRange(xRange);
        if (yRange != null && getYAxis() != null)
            getYAxis().setRange(yRange);
        repaint();
    }

    /** Shows the full ranges of the data. */
    public void zoomToFit() {
        zoomRange(createXAxisRange(getFullXAxisMin().doubleValue(), getFullXAxisMax().doubleValue()),
                createYAxisRange(getFullYAxisMin().doubleValue(), getFullYAxisMax().doubleValue()));
    }

    /** Records the current ranges, so that an undo comes back to them. */
    public void saveUndoInfo() {
        m_undoSupport.saveUndoInfo();
    }

    @Override
    public UndoInfo createUndoInfoForCurrentState() {
        return new ZoomState(getXAxis() != null ? getXAxis().getRange() : null,
                getYAxis() != null ? getYAxis().getRange() : null);
    }

    @Override
    public void applyUndoInfo(UndoInfo info) {
        if (info instanceof ZoomState)
            zoomRange(((ZoomState) info).m_xRange, ((ZoomState) info).m_yRange);
    }

    /** The start of the y range shown, in data units. */
    public int getYStart() {
        Range<?> r = getYAxis() != null ? getYAxis().getRange() : null;
        return r != null ? (int) Math.round(r.minimum()) : 0;
    }

    /** The end of the y range shown, in data units. */
    public int getYEnd() {
        Range<?> r = getYAxis() != null ? getYAxis().getRange() : null;
        return r != null ? (int) Math.round(r.maximum()) : 0;
    }

    // ---- axes ------------------------------------------------------------------------------

    /** The y axes: the main one first, then those added. */
    private List<Axis> getAllYAxes() {
        List<Axis> axes = new ArrayList<Axis>();
        if (getYAxis() != null)
            axes.add(getYAxis());
        for (Axis a : getYAxes()) {
            if (!axes.contains(a))
                axes.add(a);
        }
        return axes;
    }

    public int getYAxisCount() {
        return getAllYAxes().size();
    }

    public Axis getYAxis(int index) {
        return getAllYAxes().get(index);
    }

    /** Gives the axis's label the look's label colour. */
    protected void updateAxisLabelColor(Axis axis) {
        if (axis != null && axis.getLabel() != null)
            axis.getLabel().setColor(HColorUtils.getLabelForeground());
    }

    // ---- painting --------------------------------------------------------------------------

    /** Paints with anti-aliasing. */
    public void setHighQuality(boolean highQuality) {
        m_isHighQuality = highQuality;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (m_isHighQuality && g instanceof Graphics2D) {
            ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        }
        super.paintComponent(g);
    }

    public void cleanup() {
        m_multiModeSupport.cleanup();
        m_undoSupport.clear();
        removeModels();
        m_mainWindow = null;
    }
}
