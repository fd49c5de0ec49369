package ui.utils.jide;

import com.jidesoft.chart.Chart;
import com.jidesoft.chart.Legend;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * A chart legend laid out in a given number of columns (each entry a swatch and its name).
 */
public class HLegend extends Legend {
    private int m_columns;

    public HLegend(Chart chart, int columns) {
        super(chart);
        m_columns = Math.max(1, columns);
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        // the legend gives a swatch and a label per entry: pair them up, one cell per entry
        Component[] parts = getComponents();
        removeAll();
        setLayout(new GridLayout(0, Math.max(1, m_columns)));
        for (int i = 0; i + 1 < parts.length; i += 2) {
            JPanel entry = new JPanel(new FlowLayout(FlowLayout.LEADING, 4, 1));
            entry.setOpaque(false);
            entry.add(parts[i]);
            entry.add(parts[i + 1]);
            add(entry);
        }
        revalidate();
    }
}
