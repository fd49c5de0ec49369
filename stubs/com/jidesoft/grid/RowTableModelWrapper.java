// Stand-in for JIDE's commercial grid module: a wrapper that reorders or hides rows.
package com.jidesoft.grid;

public interface RowTableModelWrapper extends TableModelWrapper {
    /** @return the row of the wrapped model shown at this row, or -1 */
    int getActualRowAt(int visualRow);

    /** @return the row of this model that shows this row of the wrapped model, or -1 */
    int getVisualRowAt(int actualRow);
}
