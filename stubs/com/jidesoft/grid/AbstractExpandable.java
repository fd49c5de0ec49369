// Stand-in for JIDE's commercial grid module: keeps the children, the parent and the expanded flag of a node.
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandable implements Expandable {
    protected List m_children = new ArrayList();
    private Expandable m_parent;
    private boolean m_expanded = false;
    private boolean m_expandable = true;

    @Override
    public List<?> getChildren() {
        return m_children;
    }

    @SuppressWarnings("unchecked")
    public void setChildren(List<?> children) {
        m_children = new ArrayList();
        if (children != null) {
            for (Object child : children) {
                addChild(child);
            }
        }
    }

    @Override
    public int getChildrenCount() {
        return m_children.size();
    }

    @Override
    public Object getChildAt(int index) {
        return index >= 0 && index < m_children.size() ? m_children.get(index) : null;
    }

    @Override
    public int getChildIndex(Object child) {
        return m_children.indexOf(child);
    }

    @Override
    public boolean hasChildren() {
        return !m_children.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public Object addChild(Object child) {
        m_children.add(child);
        if (child instanceof Expandable) {
            ((Expandable) child).setParent(this);
        }
        return child;
    }

    @SuppressWarnings("unchecked")
    public Object addChild(int index, Object child) {
        m_children.add(Math.max(0, Math.min(index, m_children.size())), child);
        if (child instanceof Expandable) {
            ((Expandable) child).setParent(this);
        }
        return child;
    }

    public boolean removeChild(Object child) {
        boolean removed = m_children.remove(child);
        if (removed && child instanceof Expandable && ((Expandable) child).getParent() == this) {
            ((Expandable) child).setParent(null);
        }
        return removed;
    }

    public void removeAllChildren() {
        for (Object child : new ArrayList<Object>(m_children)) {
            removeChild(child);
        }
    }

    @Override
    public boolean isExpandable() {
        return m_expandable;
    }

    public void setExpandable(boolean expandable) {
        m_expandable = expandable;
    }

    @Override
    public boolean isExpanded() {
        return m_expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        m_expanded = expanded;
    }

    @Override
    public Expandable getParent() {
        return m_parent;
    }

    @Override
    public void setParent(Expandable parent) {
        m_parent = parent;
    }

    @Override
    public int getLevel() {
        int level = 0;
        for (Expandable p = m_parent; p != null && !(p instanceof RootExpandableRow); p = p.getParent()) {
            level++;
        }
        return level;
    }
}
