// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.ui.Cell: one cell of a Table, holding its actor and the
// size, padding, spacing, alignment, fill, expand and colspan rules the table lays it out by.
// Minified: b align, c bottom, d center, f colspan, i expandX, j expandY, k fill, l fillX, m fillY, n height,
// p left, r pad, s pad(t,l,b,r), v padBottom, w padLeft, x padRight, y padTop, z right, A row, D size,
// F space, H top, I width.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public class Cell<T extends Actor> {
    /**
     * Plain Float values in this stub, where null means unset, while libGDX holds these as Value
     * objects worked out against the actor.
     */
    Float minWidth, minHeight, prefWidth, prefHeight, maxWidth, maxHeight;
    /**
     * Only three space sides exist here, while libGDX also keeps spaceRight, and its space(float)
     * sets all four sides.
     */
    float spaceTop, spaceLeft, spaceBottom;
    float padTop, padLeft, padBottom, padRight;
    float fillX, fillY;
    int align = Align.center;
    int expandX, expandY, colspan = 1;
    boolean endRow;
    int column, row;
    T actor;
    Table table;

    public Cell() {
    }

    void set(Cell<?> cell) {
        minWidth = cell.minWidth;
        minHeight = cell.minHeight;
        prefWidth = cell.prefWidth;
        prefHeight = cell.prefHeight;
        maxWidth = cell.maxWidth;
        maxHeight = cell.maxHeight;
        spaceTop = cell.spaceTop;
        spaceLeft = cell.spaceLeft;
        spaceBottom = cell.spaceBottom;
        padTop = cell.padTop;
        padLeft = cell.padLeft;
        padBottom = cell.padBottom;
        padRight = cell.padRight;
        fillX = cell.fillX;
        fillY = cell.fillY;
        align = cell.align;
        expandX = cell.expandX;
        expandY = cell.expandY;
        colspan = cell.colspan;
    }

    public void setTable(Table table) {
        this.table = table;
    }

    private Cell<T> changed() {
        if (table != null) table.invalidate();
        return this;
    }

    public Cell<T> size(float width, float height) {
        minWidth = prefWidth = maxWidth = width;
        minHeight = prefHeight = maxHeight = height;
        return changed();
    }

    /** size */
    public Cell<T> D(float width, float height) {
        return size(width, height);
    }

    public Cell<T> width(float width) {
        minWidth = prefWidth = maxWidth = width;
        return changed();
    }

    /** width */
    public Cell<T> I(float width) {
        return width(width);
    }

    public Cell<T> height(float height) {
        minHeight = prefHeight = maxHeight = height;
        return changed();
    }

    /** height */
    public Cell<T> n(float height) {
        return height(height);
    }

    public Cell<T> space(float space) {
        spaceTop = spaceLeft = spaceBottom = space;
        return changed();
    }

    /** space */
    public Cell<T> F(float space) {
        return space(space);
    }

    public Cell<T> spaceTop(float spaceTop) {
        this.spaceTop = spaceTop;
        return changed();
    }

    public Cell<T> spaceBottom(float spaceBottom) {
        this.spaceBottom = spaceBottom;
        return changed();
    }

    public Cell<T> pad(float pad) {
        padTop = padLeft = padBottom = padRight = pad;
        return changed();
    }

    /** pad */
    public Cell<T> r(float pad) {
        return pad(pad);
    }

    public Cell<T> pad(float top, float left, float bottom, float right) {
        padTop = top;
        padLeft = left;
        padBottom = bottom;
        padRight = right;
        return changed();
    }

    /** pad */
    public Cell<T> s(float top, float left, float bottom, float right) {
        return pad(top, left, bottom, right);
    }

    public Cell<T> padTop(float padTop) {
        this.padTop = padTop;
        return changed();
    }

    /** padTop */
    public Cell<T> y(float padTop) {
        return padTop(padTop);
    }

    public Cell<T> padLeft(float padLeft) {
        this.padLeft = padLeft;
        return changed();
    }

    /** padLeft */
    public Cell<T> w(float padLeft) {
        return padLeft(padLeft);
    }

    public Cell<T> padBottom(float padBottom) {
        this.padBottom = padBottom;
        return changed();
    }

    /** padBottom */
    public Cell<T> v(float padBottom) {
        return padBottom(padBottom);
    }

    public Cell<T> padRight(float padRight) {
        this.padRight = padRight;
        return changed();
    }

    /** padRight */
    public Cell<T> x(float padRight) {
        return padRight(padRight);
    }

    public Cell<T> fill() {
        fillX = fillY = 1;
        return changed();
    }

    /** fill */
    public Cell<T> k() {
        return fill();
    }

    public Cell<T> fillX() {
        fillX = 1;
        return changed();
    }

    /** fillX */
    public Cell<T> l() {
        return fillX();
    }

    public Cell<T> fillY() {
        fillY = 1;
        return changed();
    }

    /** fillY */
    public Cell<T> m() {
        return fillY();
    }

    public Cell<T> align(int align) {
        this.align = align;
        return changed();
    }

    /** align */
    public Cell<T> b(int align) {
        return align(align);
    }

    public Cell<T> center() {
        align = Align.center;
        return changed();
    }

    /** center */
    public Cell<T> d() {
        return center();
    }

    public Cell<T> top() {
        align = (align | Align.top) & ~Align.bottom;
        return changed();
    }

    /** top */
    public Cell<T> H() {
        return top();
    }

    public Cell<T> left() {
        align = (align | Align.left) & ~Align.right;
        return changed();
    }

    /** left */
    public Cell<T> p() {
        return left();
    }

    public Cell<T> bottom() {
        align = (align | Align.bottom) & ~Align.top;
        return changed();
    }

    /** bottom */
    public Cell<T> c() {
        return bottom();
    }

    public Cell<T> right() {
        align = (align | Align.right) & ~Align.left;
        return changed();
    }

    /** right */
    public Cell<T> z() {
        return right();
    }

    public Cell<T> expand() {
        expandX = expandY = 1;
        return changed();
    }

    public Cell<T> expandX() {
        expandX = 1;
        return changed();
    }

    /** expandX */
    public Cell<T> i() {
        return expandX();
    }

    public Cell<T> expandY() {
        expandY = 1;
        return changed();
    }

    /** expandY */
    public Cell<T> j() {
        return expandY();
    }

    public Cell<T> colspan(int colspan) {
        this.colspan = colspan;
        return changed();
    }

    /** colspan */
    public Cell<T> f(int colspan) {
        return colspan(colspan);
    }

    public void row() {
        if (table != null) table.row();
    }

    /** row */
    public void A() {
        row();
    }

    /**
     * Not a libGDX method: the preferred width is raised to minWidth and then capped by a positive
     * maxWidth, so pref 50, min 80 and max 60 gives max(50, 80) = 80, then min(80, 60) = 60.
     */
    float actorPrefWidth() {
        float w = prefWidth != null ? prefWidth : actor == null ? 0 : Widget.prefWidthOf(actor);
        if (minWidth != null) w = Math.max(w, minWidth);
        if (maxWidth != null && maxWidth > 0) w = Math.min(w, maxWidth);
        return w;
    }

    float actorPrefHeight() {
        float h = prefHeight != null ? prefHeight : actor == null ? 0 : Widget.prefHeightOf(actor);
        if (minHeight != null) h = Math.max(h, minHeight);
        if (maxHeight != null && maxHeight > 0) h = Math.min(h, maxHeight);
        return h;
    }
}
