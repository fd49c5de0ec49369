// Stand-in for JIDE's commercial grid module: a row that holds child rows.
package com.jidesoft.grid;

public interface ExpandableRow extends Row, Expandable {
}
