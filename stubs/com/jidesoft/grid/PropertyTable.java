// Stand-in for JIDE's commercial grid module: a two-column table of named properties.
package com.jidesoft.grid;

public class PropertyTable extends TreeTable {
    public PropertyTable() {
        super();
    }
}
