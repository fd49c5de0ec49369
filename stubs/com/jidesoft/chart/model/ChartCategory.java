// Stand-in for JIDE's commercial chart module: a category of a category axis.
package com.jidesoft.chart.model;

import com.jidesoft.range.Category;
import com.jidesoft.range.CategoryRange;

public class ChartCategory<T> extends Category<T> {
    public ChartCategory(T value) {
        super(value);
    }

    public ChartCategory(T value, CategoryRange<T> range) {
        super(value, range);
    }

    public ChartCategory(String name, T value) {
        super(name, value);
    }
}
