// Stand-in for JIDE's commercial chart module: a series kept as a list of points, with annotations.
package com.jidesoft.chart.model;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DefaultChartModel implements ChartModel {
    private String m_name;
    private final List<Chartable> m_points = new ArrayList<>();
    private final List<Object> m_annotations = new ArrayList<>();
    private final List<ChangeListener> m_listeners = new ArrayList<>();

    public DefaultChartModel() {
        this("");
    }

    public DefaultChartModel(String name) {
        m_name = name;
    }

    @Override
    public String getName() { return m_name; }
    public void setName(String name) { m_name = name; fireModelChanged(); }
    @Override
    public int getPointCount() { return m_points.size(); }
    @Override
    public Chartable getPoint(int index) { return m_points.get(index); }

    public DefaultChartModel addPoint(Chartable point) {
        m_points.add(point);
        fireModelChanged();
        return this;
    }

    public DefaultChartModel addPoint(double x, double y) {
        return addPoint(new ChartPoint(x, y));
    }

    public void removePoint(Chartable point) {
        m_points.remove(point);
        fireModelChanged();
    }

    public void removePoint(int index) {
        removePoint(index, true);
    }

    /** Removes the point; with fire false the listeners hear of it with the next change. */
    public void removePoint(int index, boolean fire) {
        m_points.remove(index);
        if (fire) fireModelChanged();
    }

    public void clearPoints() {
        m_points.clear();
        fireModelChanged();
    }

    public void addAnnotation(Object annotation) {
        m_annotations.add(annotation);
        fireModelChanged();
    }

    public List<Object> getAnnotations() { return m_annotations; }

    @Override
    public void addChartModelListener(ChangeListener l) { m_listeners.add(l); }
    @Override
    public void removeChartModelListener(ChangeListener l) { m_listeners.remove(l); }

    public void fireModelChanged() {
        ChangeEvent e = new ChangeEvent(this);
        for (ChangeListener l : new ArrayList<>(m_listeners)) {
            l.stateChanged(e);
        }
    }
}
