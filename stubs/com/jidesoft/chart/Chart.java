// Stand-in for JIDE's commercial chart module: a panel that draws its series (lines, points or bars) between an x and a y axis.
package com.jidesoft.chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

import com.jidesoft.chart.annotation.ChartLabel;
import com.jidesoft.chart.axis.Axis;
import com.jidesoft.chart.axis.Tick;
import com.jidesoft.chart.model.ChartModel;
import com.jidesoft.chart.model.Chartable;
import com.jidesoft.chart.model.DefaultChartModel;
import com.jidesoft.chart.style.ChartStyle;
import com.jidesoft.chart.style.LabelStyle;
import com.jidesoft.range.Positionable;
import com.jidesoft.range.Range;

/**
 * Draws every added series on a panel with plain Java2D. The series are kept in insertion order in
 * a linked map together with their styles, and each model change repaints. Axis values map
 * linearly onto the plot rectangle, where a missing range counts as 0 to 1 and an empty one is
 * widened by one. paintComponent draws the background, then the grid, ticks and labels, then the
 * series clipped to the plot, then ChartLabel annotations and overlays, and finally the title.
 * Mouse moves feed getCurrentChartPoint's search for the nearest point within 8 pixels.
 */
public class Chart extends JPanel {
    private final Map<ChartModel, ChartStyle> m_models = new LinkedHashMap<>();
    private final ChangeListener m_modelListener = e -> repaint();
    private Axis m_xAxis = new Axis();
    private Axis m_yAxis = new Axis();
    private String m_title;
    private Color m_chartBackground;
    private Color m_gridColor = new Color(225, 225, 225);
    private boolean m_verticalGridLinesVisible = true;
    private boolean m_horizontalGridLinesVisible = true;
    private boolean m_shadowVisible = false;
    private boolean m_rolloverEnabled = false;
    private boolean m_animateOnShow = false;
    private int m_barGap = 4;
    private boolean m_barsGrouped = true;
    private boolean m_allowTickLabelOverlap = true;

    private final Map<com.jidesoft.chart.model.Highlight, ChartStyle> m_highlightStyles = new java.util.HashMap<>();
    private final List<Overlay> m_overlays = new ArrayList<>();
    private final List<Axis> m_extraYAxes = new ArrayList<>();
    private Point m_mouse;

    /** Something drawn over the series, such as a cross hair. */
    public interface Overlay {
        void paintOverlay(Chart chart, Graphics2D g);
    }

    public Chart() {
        setOpaque(true);
        MouseAdapter tracker = new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                m_mouse = e.getPoint();
            }

            @Override
            public void mouseExited(MouseEvent e) {
                m_mouse = null;
            }
        };
        addMouseListener(tracker);
        addMouseMotionListener(tracker);
    }

    public void addOverlay(Overlay overlay) {
        m_overlays.add(overlay);
        repaint();
    }

    /** Makes the model the only series of the chart. */
    public void setModel(ChartModel model) {
        removeModels();
        addModel(model);
    }

    /** @return the first series, or null */
    public ChartModel getModel() {
        return m_models.isEmpty() ? null : m_models.keySet().iterator().next();
    }

    /** Adds a further y axis, drawn on the trailing side. */
    public void addYAxis(Axis axis) {
        m_extraYAxes.add(axis);
        repaint();
    }

    public List<Axis> getYAxes() {
        List<Axis> axes = new ArrayList<>();
        if (m_extraYAxes == null) return axes; // asked by updateUI while the panel is being made
        axes.add(m_yAxis);
        axes.addAll(m_extraYAxes);
        return axes;
    }

    /** @return the point nearest to the mouse within 8 pixels, or null */
    public Chartable getCurrentChartPoint() {
        return m_mouse != null ? nearestPoint(m_mouse, 8) : null;
    }

    /** @return the point nearest to a pixel within the distance, or null */
    public Chartable nearestPoint(Point p, int maxDistance) {
        Chartable best = null;
        double bestDistance = maxDistance;
        for (ChartModel model : m_models.keySet()) {
            for (int i = 0; i < model.getPointCount(); i++) {
                Chartable c = model.getPoint(i);
                if (c.getX() == null || c.getY() == null) {
                    continue;
                }
                double d = p.distance(calculatePixelPositionX(c.getX().position()), calculatePixelPositionY(c.getY().position()));
                if (m_models.get(model).isBarsVisible()) {
                    d = Math.abs(p.x - calculatePixelPositionX(c.getX().position()));
                }
                if (d <= bestDistance) {
                    bestDistance = d;
                    best = c;
                }
            }
        }
        return best;
    }

    public void addModel(ChartModel model) {
        addModel(model, new ChartStyle());
    }

    public void addModel(ChartModel model, ChartStyle style) {
        m_models.put(model, style != null ? style : new ChartStyle());
        model.addChartModelListener(m_modelListener);
        repaint();
    }

    public void removeModel(ChartModel model) {
        if (m_models.remove(model) != null) {
            model.removeChartModelListener(m_modelListener);
        }
        repaint();
    }

    public void removeModels() {
        for (ChartModel model : new ArrayList<>(m_models.keySet())) {
            removeModel(model);
        }
    }

    public List<ChartModel> getModels() {
        return new ArrayList<>(m_models.keySet());
    }

    public int getModelCount() {
        return m_models.size();
    }

    public ChartStyle getStyle(ChartModel model) {
        return m_models.get(model);
    }

    /** The style of the points that carry the highlight (their bar colour). */
    public void setHighlightStyle(com.jidesoft.chart.model.Highlight highlight, ChartStyle style) {
        m_highlightStyles.put(highlight, style);
        repaint();
    }

    public void setStyle(ChartModel model, ChartStyle style) {
        if (m_models.containsKey(model)) {
            m_models.put(model, style);
            repaint();
        }
    }

    public Axis getXAxis() { return m_xAxis; }
    public void setXAxis(Axis axis) { m_xAxis = axis; repaint(); }
    public Axis getYAxis() { return m_yAxis; }
    public void setYAxis(Axis axis) { m_yAxis = axis; repaint(); }
    public String getTitle() { return m_title; }
    public void setTitle(String title) { m_title = title; repaint(); }
    public Color getChartBackground() { return m_chartBackground; }
    public void setChartBackground(Color c) { m_chartBackground = c; repaint(); }
    public Color getGridColor() { return m_gridColor; }
    public void setGridColor(Color c) { m_gridColor = c; repaint(); }
    public boolean isVerticalGridLinesVisible() { return m_verticalGridLinesVisible; }
    public void setVerticalGridLinesVisible(boolean b) { m_verticalGridLinesVisible = b; repaint(); }
    public boolean isHorizontalGridLinesVisible() { return m_horizontalGridLinesVisible; }
    public void setHorizontalGridLinesVisible(boolean b) { m_horizontalGridLinesVisible = b; repaint(); }
    public boolean isShadowVisible() { return m_shadowVisible; }
    public void setShadowVisible(boolean b) { m_shadowVisible = b; }
    public boolean isRolloverEnabled() { return m_rolloverEnabled; }
    public void setRolloverEnabled(boolean b) { m_rolloverEnabled = b; }
    public boolean isAnimateOnShow() { return m_animateOnShow; }
    public void setAnimateOnShow(boolean b) { m_animateOnShow = b; }
    /** Whether the bars of several series stand side by side (else they overlap). */
    public boolean isBarsGrouped() { return m_barsGrouped; }
    public void setBarsGrouped(boolean grouped) { m_barsGrouped = grouped; repaint(); }
    /** Whether tick labels are drawn even where they overlap the one before. */
    public boolean isAllowTickLabelOverlap() { return m_allowTickLabelOverlap; }
    public void setAllowTickLabelOverlap(boolean allow) { m_allowTickLabelOverlap = allow; repaint(); }
    public int getBarGap() { return m_barGap; }
    public void setBarGap(int gap) { m_barGap = gap; repaint(); }

    /** @return the area the series are drawn in */
    public Rectangle getPlotArea() {
        Insets in = getInsets();
        FontMetrics fm = getFontMetrics(getFont());
        int top = in.top + fm.getHeight() / 2 + (m_title != null ? fm.getHeight() + 4 : 0);
        int left = in.left + fm.stringWidth("00000") + 8 + (m_yAxis.getLabel() != null ? fm.getHeight() : 0);
        int bottom = in.bottom + fm.getHeight() + 6 + (m_xAxis.getLabel() != null ? fm.getHeight() : 0);
        int right = in.right + fm.stringWidth("000");
        return new Rectangle(left, top, Math.max(1, getWidth() - left - right), Math.max(1, getHeight() - top - bottom));
    }

    /** @return the width of the plot area */
    public int getChartWidth() {
        return getPlotArea().width;
    }

    private static double[] bounds(Axis axis) {
        Range<?> r = axis.getRange();
        double min = r != null ? r.minimum() : 0;
        double max = r != null ? r.maximum() : 1;
        if (!(max > min)) {
            max = min + 1;
        }
        return new double[] {min, max};
    }

    /** @return the pixel x of a value on the x axis */
    public int calculatePixelPositionX(double x) {
        Rectangle plot = getPlotArea();
        double[] b = bounds(m_xAxis);
        return plot.x + (int) Math.round((x - b[0]) / (b[1] - b[0]) * plot.width);
    }

    /** @return the pixel y of a value on the y axis */
    public int calculatePixelPositionY(double y) {
        Rectangle plot = getPlotArea();
        double[] b = bounds(m_yAxis);
        return plot.y + plot.height - (int) Math.round((y - b[0]) / (b[1] - b[0]) * plot.height);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Rectangle plot = getPlotArea();
        FontMetrics fm = g2.getFontMetrics();
        if (m_chartBackground != null) {
            g2.setColor(m_chartBackground);
            g2.fill(plot);
        }
        paintAxes(g2, plot, fm);
        Graphics2D gp = (Graphics2D) g2.create();
        gp.clip(new Rectangle(plot.x, plot.y - 1, plot.width + 1, plot.height + 2));
        int barModels = 0;
        for (ChartStyle style : m_models.values()) {
            if (style.isBarsVisible()) {
                barModels++;
            }
        }
        int barIndex = 0;
        for (Map.Entry<ChartModel, ChartStyle> e : m_models.entrySet()) {
            paintModel(gp, e.getKey(), e.getValue(), plot, barModels, e.getValue().isBarsVisible() ? barIndex++ : 0);
            if (e.getKey() instanceof DefaultChartModel) {
                for (Object a : ((DefaultChartModel) e.getKey()).getAnnotations()) {
                    if (a instanceof ChartLabel) {
                        paintLabel(gp, (ChartLabel) a, fm);
                    }
                }
            }
        }
        for (Overlay overlay : m_overlays) {
            overlay.paintOverlay(this, gp);
        }
        gp.dispose();
        if (m_title != null) {
            g2.setColor(getForeground());
            g2.drawString(m_title, (getWidth() - fm.stringWidth(m_title)) / 2, getInsets().top + fm.getAscent());
        }
        g2.dispose();
    }

    private void paintAxes(Graphics2D g, Rectangle plot, FontMetrics fm) {
        int lastLabelEnd = Integer.MIN_VALUE;
        for (Tick tick : m_xAxis.getTicks()) {
            int x = calculatePixelPositionX(tick.getPosition());
            if (x < plot.x || x > plot.x + plot.width) {
                continue;
            }
            if (m_verticalGridLinesVisible) {
                g.setColor(m_gridColor);
                g.drawLine(x, plot.y, x, plot.y + plot.height);
            }
            if (m_xAxis.isTicksVisible()) {
                g.setColor(m_xAxis.getTickColor());
                g.drawLine(x, plot.y + plot.height, x, plot.y + plot.height + 3);
                int labelX = tick.getLabel() != null ? x - fm.stringWidth(tick.getLabel()) / 2 : 0;
                if (tick.getLabel() != null && (m_allowTickLabelOverlap || labelX > lastLabelEnd)) {
                    g.setColor(m_xAxis.getTickLabelColor());
                    g.drawString(tick.getLabel(), labelX, plot.y + plot.height + 4 + fm.getAscent());
                    lastLabelEnd = labelX + fm.stringWidth(tick.getLabel()) + 2;
                }
            }
        }
        int lastLabelTop = Integer.MAX_VALUE;
        for (Tick tick : m_yAxis.getTicks()) {
            int y = calculatePixelPositionY(tick.getPosition());
            if (y < plot.y || y > plot.y + plot.height) {
                continue;
            }
            if (m_horizontalGridLinesVisible) {
                g.setColor(m_gridColor);
                g.drawLine(plot.x, y, plot.x + plot.width, y);
            }
            if (m_yAxis.isTicksVisible()) {
                g.setColor(m_yAxis.getTickColor());
                g.drawLine(plot.x - 3, y, plot.x, y);
                int labelBottom = y + fm.getAscent() / 2;
                if (tick.getLabel() != null && (m_allowTickLabelOverlap || labelBottom < lastLabelTop)) {
                    g.setColor(m_yAxis.getTickLabelColor());
                    g.drawString(tick.getLabel(), plot.x - 5 - fm.stringWidth(tick.getLabel()), labelBottom);
                    lastLabelTop = labelBottom - fm.getAscent() - 1;
                }
            }
        }
        g.setColor(m_xAxis.getAxisColor());
        g.drawLine(plot.x, plot.y + plot.height, plot.x + plot.width, plot.y + plot.height);
        g.setColor(m_yAxis.getAxisColor());
        g.drawLine(plot.x, plot.y, plot.x, plot.y + plot.height);
        g.setColor(getForeground());
        if (m_xAxis.getLabel() != null && m_xAxis.getLabel().getLabel() != null) {
            String s = m_xAxis.getLabel().getLabel();
            g.drawString(s, plot.x + (plot.width - fm.stringWidth(s)) / 2, plot.y + plot.height + 4 + fm.getHeight() + fm.getAscent());
        }
        if (m_yAxis.getLabel() != null && m_yAxis.getLabel().getLabel() != null) {
            String s = m_yAxis.getLabel().getLabel();
            Graphics2D gr = (Graphics2D) g.create();
            gr.rotate(-Math.PI / 2);
            gr.drawString(s, -(plot.y + (plot.height + fm.stringWidth(s)) / 2), getInsets().left + fm.getAscent());
            gr.dispose();
        }
    }

    private void paintModel(Graphics2D g, ChartModel model, ChartStyle style, Rectangle plot, int barModels, int barIndex) {
        int previousX = 0;
        int previousY = 0;
        boolean first = true;
        int zeroY = calculatePixelPositionY(Math.max(bounds(m_yAxis)[0], 0));
        int zeroX = calculatePixelPositionX(Math.max(bounds(m_xAxis)[0], 0));
        for (int i = 0; i < model.getPointCount(); i++) {
            Chartable p = model.getPoint(i);
            Positionable px = p.getX();
            Positionable py = p.getY();
            if (px == null || py == null) {
                continue;
            }
            int x = calculatePixelPositionX(px.position());
            int y = calculatePixelPositionY(py.position());
            if (style.isBarsVisible()) {
                int w = Math.max(2, style.getBarWidth());
                int offset = m_barsGrouped ? (barIndex - (barModels - 1) / 2) * (w + m_barGap) : 0;
                ChartStyle hs = p instanceof com.jidesoft.chart.model.ChartPoint ? m_highlightStyles.get(((com.jidesoft.chart.model.ChartPoint) p).getHighlight()) : null;
                g.setPaint(hs != null ? hs.getBarPaint() : style.getBarPaint());
                if (style.getBarOrientation() == Orientation.horizontal) {
                    int yy = calculatePixelPositionY(py.position()) - w / 2 + offset;
                    int xv = calculatePixelPositionX(px.position());
                    g.fillRect(Math.min(zeroX, xv), yy, Math.abs(xv - zeroX), w);
                } else {
                    g.fillRect(x - w / 2 + offset, Math.min(y, zeroY), w, Math.abs(zeroY - y));
                }
            }
            if (style.isLinesVisible() && !first) {
                g.setColor(style.getLineColor());
                g.setStroke(new BasicStroke(style.getLineWidth()));
                g.drawLine(previousX, previousY, x, y);
            }
            if (style.isPointsVisible()) {
                int s = style.getPointSize();
                g.setColor(style.getPointColor());
                g.fillOval(x - s / 2, y - s / 2, s, s);
            }
            previousX = x;
            previousY = y;
            first = false;
        }
    }

    private void paintLabel(Graphics2D g, ChartLabel label, FontMetrics fm) {
        if (label.getLabel() == null || label.getLabel().getLabel() == null) {
            return;
        }
        LabelStyle style = label.getLabelStyle();
        g.setColor(style != null && style.getColor() != null ? style.getColor() : getForeground());
        if (style != null && style.getFont() != null) {
            g.setFont(style.getFont());
        }
        String s = label.getLabel().getLabel();
        int x = calculatePixelPositionX(label.getX().position()) + label.getPixelOffset().x;
        int y = calculatePixelPositionY(label.getY().position()) + label.getPixelOffset().y;
        g.drawString(s, x - g.getFontMetrics().stringWidth(s) / 2, y - 2);
    }
}
