/*
 * Holds a mutable column and row count, both starting at zero and changed only through the
 * setters.
 */
package app.audiobook;

public class GridSize {
    private int columns;
    private int rows;

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }
}
