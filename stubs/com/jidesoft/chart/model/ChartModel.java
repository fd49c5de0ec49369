// Stand-in for JIDE's commercial chart module: the points of one series.
package com.jidesoft.chart.model;

import java.util.Iterator;

import javax.swing.event.ChangeListener;

public interface ChartModel extends Iterable<Chartable> {
    String getName();

    int getPointCount();

    Chartable getPoint(int index);

    void addChartModelListener(ChangeListener l);

    void removeChartModelListener(ChangeListener l);

    @Override
    default Iterator<Chartable> iterator() {
        return new Iterator<Chartable>() {
            private int m_next = 0;

            @Override
            public boolean hasNext() {
                return m_next < getPointCount();
            }

            @Override
            public Chartable next() {
                return getPoint(m_next++);
            }
        };
    }
}
