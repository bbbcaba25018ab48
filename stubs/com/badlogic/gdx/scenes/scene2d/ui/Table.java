// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.Table: a group laying its children out in rows and
// columns of cells by their preferred sizes, with padding, spacing, expand, fill, colspan and alignment.
// Minified: h1 add(), i1 add(actor), l1 align, m1 background, n1 bottom, o1 defaults, E1 pad, F1 pad(t,l,b,r),
// H1 padBottom, J1 padRight, K1 padTop, L1 row, M1 setBackground, N1 top.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class Table extends WidgetGroup {
    private final Array<Cell> cells = new Array<>();
    private final Cell cellDefaults = new Cell();
    private Cell rowDefaults;
    private boolean implicitEndRow;
    private float padTop, padLeft, padBottom, padRight;
    private int align = Align.center;
    private Drawable background;
    private int columns, rows;
    private float[] columnWidth, rowHeight;
    private float tablePrefWidth, tablePrefHeight;
    private boolean sizeInvalid = true;

    public Table() {
        this(null);
    }

    /**
     * The skin argument is ignored; libGDX stores it on the table.
     */
    public Table(Skin skin) {
        setTransform(false);
        setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.childrenOnly);
    }

    public <T extends Actor> Cell<T> add(T actor) {
        Cell<T> cell = new Cell<>();
        cell.setTable(this);
        // Once row() has run, a new cell copies only the row defaults, which took a copy of the
        // table defaults when row() was called, so changes made to defaults() after that do not
        // reach this row; libGDX starts from the current table defaults and merges the column
        // defaults and the row's own settings over them.
        cell.set(rowDefaults != null ? rowDefaults : cellDefaults);
        cell.actor = actor;
        if (implicitEndRow) {
            implicitEndRow = false;
            if (cells.size > 0) cells.peek().endRow = true;
        }
        cells.add(cell);
        if (actor != null) addActor(actor);
        invalidate();
        return cell;
    }

    /** add */
    public <T extends Actor> Cell<T> i1(T actor) {
        return add(actor);
    }

    public Cell add() {
        return add((Actor) null);
    }

    /** add */
    public Cell h1() {
        return add();
    }

    public Cell row() {
        if (cells.size > 0) {
            cells.peek().endRow = true;
            implicitEndRow = false;
        }
        if (rowDefaults == null) rowDefaults = new Cell();
        rowDefaults.set(cellDefaults);
        invalidate();
        return rowDefaults;
    }

    /** row */
    public Cell L1() {
        return row();
    }

    public Cell defaults() {
        return cellDefaults;
    }

    /** defaults */
    public Cell o1() {
        return defaults();
    }

    public <T extends Actor> Cell<T> getCell(T actor) {
        for (int i = 0; i < cells.size; i++) {
            Cell c = cells.get(i);
            if (c.actor == actor) return c;
        }
        return null;
    }

    @Override
    public boolean removeActor(Actor actor, boolean unfocus) {
        if (!super.removeActor(actor, unfocus)) return false;
        Cell cell = getCell(actor);
        if (cell != null) cell.actor = null;
        return true;
    }

    @Override
    public void clearChildren(boolean unfocus) {
        super.clearChildren(unfocus);
        cells.clear();
        rowDefaults = null;
        implicitEndRow = false;
        invalidate();
    }

    public void setBackground(Drawable background) {
        if (this.background == background) return;
        this.background = background;
        invalidateHierarchy();
    }

    /** setBackground */
    public void M1(Drawable background) {
        setBackground(background);
    }

    public Table background(Drawable background) {
        setBackground(background);
        return this;
    }

    /** background */
    public Table m1(Drawable background) {
        return background(background);
    }

    public Drawable getBackground() {
        return background;
    }

    public Table pad(float pad) {
        padTop = padLeft = padBottom = padRight = pad;
        invalidate();
        return this;
    }

    /** pad */
    public Table E1(float pad) {
        return pad(pad);
    }

    public Table pad(float top, float left, float bottom, float right) {
        padTop = top;
        padLeft = left;
        padBottom = bottom;
        padRight = right;
        invalidate();
        return this;
    }

    /** pad */
    public Table F1(float top, float left, float bottom, float right) {
        return pad(top, left, bottom, right);
    }

    public Table padTop(float padTop) {
        this.padTop = padTop;
        invalidate();
        return this;
    }

    /** padTop */
    public Table K1(float padTop) {
        return padTop(padTop);
    }

    public Table padLeft(float padLeft) {
        this.padLeft = padLeft;
        invalidate();
        return this;
    }

    public Table padBottom(float padBottom) {
        this.padBottom = padBottom;
        invalidate();
        return this;
    }

    /** padBottom */
    public Table H1(float padBottom) {
        return padBottom(padBottom);
    }

    public Table padRight(float padRight) {
        this.padRight = padRight;
        invalidate();
        return this;
    }

    /** padRight */
    public Table J1(float padRight) {
        return padRight(padRight);
    }

    public Table align(int align) {
        this.align = align;
        invalidate();
        return this;
    }

    /** align */
    public Table l1(int align) {
        return align(align);
    }

    public Table center() {
        align = Align.center;
        invalidate();
        return this;
    }

    public Table top() {
        align = (align | Align.top) & ~Align.bottom;
        invalidate();
        return this;
    }

    /** top */
    public Table N1() {
        return top();
    }

    public Table left() {
        align = (align | Align.left) & ~Align.right;
        invalidate();
        return this;
    }

    /** left */
    public Table C1() {
        return left();
    }

    public Table bottom() {
        align = (align | Align.bottom) & ~Align.top;
        invalidate();
        return this;
    }

    /** bottom */
    public Table n1() {
        return bottom();
    }

    public float getPadTop() {
        return padTop + (background != null ? background.getTopHeight() : 0);
    }

    public float getPadLeft() {
        return padLeft + (background != null ? background.getLeftWidth() : 0);
    }

    public float getPadBottom() {
        return padBottom + (background != null ? background.getBottomHeight() : 0);
    }

    public float getPadRight() {
        return padRight + (background != null ? background.getRightWidth() : 0);
    }

    public float getPadX() {
        return getPadLeft() + getPadRight();
    }

    public float getPadY() {
        return getPadTop() + getPadBottom();
    }

    @Override
    public void invalidate() {
        sizeInvalid = true;
        super.invalidate();
    }

    @Override
    public float getPrefWidth() {
        if (sizeInvalid) computeSize();
        float width = tablePrefWidth;
        if (background != null) return Math.max(width, background.getMinWidth());
        return width;
    }

    @Override
    public float getPrefHeight() {
        if (sizeInvalid) computeSize();
        float height = tablePrefHeight;
        if (background != null) return Math.max(height, background.getMinHeight());
        return height;
    }

    /** Assigns rows and columns and measures each column's width and each row's height. */
    private void computeSize() {
        sizeInvalid = false;
        int row = 0, column = 0, maxColumns = 0;
        for (int i = 0; i < cells.size; i++) {
            Cell c = cells.get(i);
            c.row = row;
            c.column = column;
            column += Math.max(1, c.colspan);
            maxColumns = Math.max(maxColumns, column);
            if (c.endRow) {
                row++;
                column = 0;
            }
        }
        columns = maxColumns;
        rows = cells.size == 0 ? 0 : (cells.peek().endRow ? row : row + 1);
        columnWidth = new float[columns];
        rowHeight = new float[rows];
        for (int i = 0; i < cells.size; i++) {
            Cell c = cells.get(i);
            // Only a cell's spaceTop and spaceLeft count here, and never in the first row or
            // column; libGDX also takes the neighbour's spaceBottom and spaceRight into account,
            // using the larger of the two facing values rather than one side.
            float h = c.actorPrefHeight() + c.padTop + c.padBottom + (c.row > 0 ? c.spaceTop : 0);
            rowHeight[c.row] = Math.max(rowHeight[c.row], h);
            if (c.colspan <= 1) {
                float w = c.actorPrefWidth() + c.padLeft + c.padRight + (c.column > 0 ? c.spaceLeft : 0);
                columnWidth[c.column] = Math.max(columnWidth[c.column], w);
            }
        }
        for (int i = 0; i < cells.size; i++) {
            Cell c = cells.get(i);
            if (c.colspan <= 1) continue;
            float w = c.actorPrefWidth() + c.padLeft + c.padRight;
            int end = Math.min(columns, c.column + c.colspan);
            float spanned = 0;
            for (int col = c.column; col < end; col++) spanned += columnWidth[col];
            if (w > spanned) {
                float extra = (w - spanned) / (end - c.column);
                for (int col = c.column; col < end; col++) columnWidth[col] += extra;
            }
        }
        float width = 0, height = 0;
        for (float w : columnWidth) width += w;
        for (float h : rowHeight) height += h;
        tablePrefWidth = width + getPadX();
        tablePrefHeight = height + getPadY();
    }

    @Override
    public void layout() {
        if (sizeInvalid) computeSize();
        float layoutWidth = getWidth() - getPadX(), layoutHeight = getHeight() - getPadY();
        float[] colW = columnWidth.clone(), rowH = rowHeight.clone();
        float totalW = 0, totalH = 0;
        for (float w : colW) totalW += w;
        for (float h : rowH) totalH += h;
        // Share the extra room among expanding columns and rows.
        boolean[] expandCol = new boolean[columns], expandRow = new boolean[rows];
        int expandCols = 0, expandRows = 0;
        for (int i = 0; i < cells.size; i++) {
            Cell c = cells.get(i);
            if (c.expandX > 0 && c.colspan <= 1 && !expandCol[c.column]) {
                expandCol[c.column] = true;
                expandCols++;
            }
            if (c.expandY > 0 && !expandRow[c.row]) {
                expandRow[c.row] = true;
                expandRows++;
            }
        }
        // Extra room is only ever added: when the table is narrower or shorter than preferred,
        // columns and rows keep their preferred sizes and overflow, while libGDX shrinks them
        // toward their minimum sizes. Expanding columns also share extra room equally here,
        // whereas libGDX weights the share by each column's expand value.
        if (expandCols > 0 && layoutWidth > totalW) {
            float extra = (layoutWidth - totalW) / expandCols;
            for (int col = 0; col < columns; col++) if (expandCol[col]) colW[col] += extra;
            totalW = layoutWidth;
        }
        if (expandRows > 0 && layoutHeight > totalH) {
            float extra = (layoutHeight - totalH) / expandRows;
            for (int r = 0; r < rows; r++) if (expandRow[r]) rowH[r] += extra;
            totalH = layoutHeight;
        }
        // Place the block of cells in the table by the table's alignment.
        float startX = getPadLeft();
        if ((align & Align.right) != 0) startX += layoutWidth - totalW;
        else if ((align & Align.left) == 0) startX += (layoutWidth - totalW) / 2;
        float top = getHeight() - getPadTop();
        if ((align & Align.bottom) != 0) top -= layoutHeight - totalH;
        else if ((align & Align.top) == 0) top -= (layoutHeight - totalH) / 2;
        float[] colX = new float[columns + 1];
        colX[0] = startX;
        for (int col = 0; col < columns; col++) colX[col + 1] = colX[col] + colW[col];
        float[] rowTop = new float[rows + 1];
        rowTop[0] = top;
        for (int r = 0; r < rows; r++) rowTop[r + 1] = rowTop[r] - rowH[r];
        for (int i = 0; i < cells.size; i++) {
            Cell c = cells.get(i);
            int end = Math.min(columns, c.column + Math.max(1, c.colspan));
            float spaceLeft = c.column > 0 ? c.spaceLeft : 0, spaceTop = c.row > 0 ? c.spaceTop : 0;
            float cellX = colX[c.column] + c.padLeft + spaceLeft;
            float cellWidth = colX[end] - colX[c.column] - c.padLeft - c.padRight - spaceLeft;
            float cellTop = rowTop[c.row] - c.padTop - spaceTop;
            float cellHeight = rowH[c.row] - c.padTop - c.padBottom - spaceTop;
            // Any fillX or fillY above zero fills the whole cell; in libGDX the fill value is a
            // fraction, so 0.5 gives half the cell's width or height.
            float actorWidth = c.fillX > 0 ? cellWidth : Math.min(c.actorPrefWidth(), cellWidth);
            float actorHeight = c.fillY > 0 ? cellHeight : Math.min(c.actorPrefHeight(), cellHeight);
            if (c.minWidth != null) actorWidth = Math.max(actorWidth, (Float) c.minWidth);
            if (c.minHeight != null) actorHeight = Math.max(actorHeight, (Float) c.minHeight);
            float x = cellX, y = cellTop - cellHeight;
            if ((c.align & Align.right) != 0) x += cellWidth - actorWidth;
            else if ((c.align & Align.left) == 0) x += (cellWidth - actorWidth) / 2;
            if ((c.align & Align.top) != 0) y += cellHeight - actorHeight;
            else if ((c.align & Align.bottom) == 0) y += (cellHeight - actorHeight) / 2;
            x = Math.round(x);
            y = Math.round(y);
            actorWidth = Math.round(actorWidth);
            actorHeight = Math.round(actorHeight);
            Actor actor = c.actor;
            if (actor != null) actor.setBounds(x, y, actorWidth, actorHeight);
        }
    }
}
