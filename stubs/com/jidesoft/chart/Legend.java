// Stand-in for JIDE's commercial chart module: a row of colour swatches with the names of a chart's series.
package com.jidesoft.chart;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.jidesoft.chart.model.ChartModel;
import com.jidesoft.chart.style.ChartStyle;

public class Legend extends JPanel {
    private final Chart m_chart;

    /** A legend of no chart, empty until filled by a subclass. */
    public Legend() {
        this(null);
    }

    public Legend(Chart chart) {
        super(new FlowLayout(FlowLayout.LEADING));
        m_chart = chart;
        setOpaque(false);
        refresh();
    }

    public Chart getChart() {
        return m_chart;
    }

    /** Rebuilds the entries from the chart's series. */
    public void refresh() {
        removeAll();
        if (m_chart == null) {
            return;
        }
        for (ChartModel model : m_chart.getModels()) {
            ChartStyle style = m_chart.getStyle(model);
            Color color = style.isBarsVisible() ? style.getBarColor() : style.getLineColor();
            add(new Swatch(color));
            add(new JLabel(model.getName()));
        }
        revalidate();
    }

    @Override
    public void addNotify() {
        super.addNotify();
        refresh();
    }

    private static class Swatch extends JComponent {
        private final Color m_color;

        Swatch(Color color) {
            m_color = color;
            setPreferredSize(new java.awt.Dimension(12, 12));
        }

        @Override
        protected void paintComponent(Graphics g) {
            g.setColor(m_color);
            g.fillRect(0, 0, getWidth(), getHeight());
        }
    }
}
