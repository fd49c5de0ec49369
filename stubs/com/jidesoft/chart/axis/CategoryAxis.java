// Stand-in for JIDE's commercial chart module: an axis whose ticks are the categories of a range.
package com.jidesoft.chart.axis;

import com.jidesoft.range.Category;
import com.jidesoft.range.CategoryRange;
import com.jidesoft.range.Range;

public class CategoryAxis<T> extends Axis {
    public CategoryAxis(CategoryRange<T> range) {
        super(range);
    }

    public CategoryAxis(CategoryRange<T> range, String label) {
        super(range);
        setLabel(label);
    }

    @Override
    public Tick[] getTicks() {
        if (getTickCalculator() != null) {
            return super.getTicks();
        }
        Range<?> range = getRange();
        if (!(range instanceof CategoryRange)) {
            return super.getTicks();
        }
        java.util.List<Category<T>> categories = ((CategoryRange<T>) range).getCategoryValues();
        Tick[] ticks = new Tick[categories.size()];
        for (int i = 0; i < ticks.length; i++) {
            Category<T> c = categories.get(i);
            ticks[i] = new Tick(c.position(), c.getName() != null ? c.getName() : String.valueOf(c.getValue()));
        }
        return ticks;
    }
}
