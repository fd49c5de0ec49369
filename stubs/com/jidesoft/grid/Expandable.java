// Stand-in for JIDE's commercial grid module: a node with children that can be expanded.
package com.jidesoft.grid;

import java.util.List;

public interface Expandable {
    List<?> getChildren();

    int getChildrenCount();

    Object getChildAt(int index);

    int getChildIndex(Object child);

    boolean hasChildren();

    boolean isExpandable();

    boolean isExpanded();

    void setExpanded(boolean expanded);

    Expandable getParent();

    void setParent(Expandable parent);

    int getLevel();
}
