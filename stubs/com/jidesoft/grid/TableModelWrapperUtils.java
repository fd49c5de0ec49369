// Stand-in for JIDE's commercial grid module: walks a chain of wrapping table models to the models and indexes under it.
package com.jidesoft.grid;

import javax.swing.table.TableModel;

public class TableModelWrapperUtils {
    private TableModelWrapperUtils() {
    }

    /** @return the innermost model under the wrappers */
    public static TableModel getActualTableModel(TableModel model) {
        while (model instanceof TableModelWrapper) {
            model = ((TableModelWrapper) model).getActualModel();
        }
        return model;
    }

    /** @return the first model of the chain that is of the given class, or null */
    public static TableModel getActualTableModel(TableModel model, Class<?> modelClass) {
        while (model != null) {
            if (modelClass.isInstance(model)) {
                return model;
            }
            model = model instanceof TableModelWrapper ? ((TableModelWrapper) model).getActualModel() : null;
        }
        return null;
    }

    /** @return the row of the innermost model for a row of the outer model */
    public static int getActualRowAt(TableModel model, int row) {
        return getActualRowAt(model, row, null);
    }

    /** @return the row of the model inner for a row of the outer model (innermost when inner is null) */
    public static int getActualRowAt(TableModel model, int row, TableModel inner) {
        while (model != inner && model instanceof TableModelWrapper && row >= 0) {
            if (model instanceof RowTableModelWrapper) {
                row = ((RowTableModelWrapper) model).getActualRowAt(row);
            }
            model = ((TableModelWrapper) model).getActualModel();
        }
        return row;
    }

    /** @return the row of the outer model that shows a row of the innermost model, or -1 */
    public static int getRowAt(TableModel model, int actualRow) {
        return getRowAt(model, actualRow, null);
    }

    public static int getRowAt(TableModel model, int actualRow, TableModel inner) {
        if (model == inner || !(model instanceof TableModelWrapper)) {
            return actualRow;
        }
        int row = getRowAt(((TableModelWrapper) model).getActualModel(), actualRow, inner);
        if (row >= 0 && model instanceof RowTableModelWrapper) {
            row = ((RowTableModelWrapper) model).getVisualRowAt(row);
        }
        return row;
    }

    /** @return the column of the outer model that shows a column of the model inner (innermost when inner is null), or -1 */
    public static int getColumnAt(TableModel model, int actualColumn, TableModel inner) {
        if (model == inner || !(model instanceof TableModelWrapper)) {
            return actualColumn;
        }
        int column = getColumnAt(((TableModelWrapper) model).getActualModel(), actualColumn, inner);
        if (column >= 0 && model instanceof ColumnTableModelWrapper) {
            column = ((ColumnTableModelWrapper) model).getVisualColumnAt(column);
        }
        return column;
    }

    public static int getActualColumnAt(TableModel model, int column) {
        return getActualColumnAt(model, column, null);
    }

    public static int getActualColumnAt(TableModel model, int column, TableModel inner) {
        while (model != inner && model instanceof TableModelWrapper && column >= 0) {
            if (model instanceof ColumnTableModelWrapper) {
                column = ((ColumnTableModelWrapper) model).getActualColumnAt(column);
            }
            model = ((TableModelWrapper) model).getActualModel();
        }
        return column;
    }
}
