// Stand-in for libGDX com.badlogic.gdx.graphics.glutils.ShapeRenderer: keeps the shape state
// (drawing, shape type, colour, matrices) and counts shapes; draws nothing. ShapeType is a class
// whose constants are typed by its minified form a_2 (l0.o_2.a_2). Minified form l0.o_2;
// members: d() end, l(type) begin, v(m) setTransformMatrix, z(r,g,b,a) setColor,
// D(m) setProjectionMatrix, G(x,y,r) circle, I(x,y,w,h) ellipse, P(x,y,w,h) rect,
// V(x1..y3) triangle.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Disposable;

public class ShapeRenderer implements Disposable {
    public static class ShapeType {
        public static final a_2 Point = new a_2("Point");
        public static final a_2 Line = new a_2("Line");
        public static final a_2 Filled = new a_2("Filled");

        private final String name;

        ShapeType(String name) {
            this.name = name;
        }

        public String name() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** ShapeType */
    public static final class a_2 extends ShapeType {
        a_2(String name) {
            super(name);
        }
    }

    private final Color color = new Y.b_2(1, 1, 1, 1);
    private final Matrix4 projectionMatrix = new Matrix4();
    private final Matrix4 transformMatrix = new Matrix4();
    private ShapeType shapeType;
    private boolean autoShapeType;
    /** Shapes drawn since the last begin. */
    public int shapeCount;

    public ShapeRenderer() {
    }

    public ShapeRenderer(int maxVertices) {
    }

    public void setAutoShapeType(boolean autoShapeType) {
        this.autoShapeType = autoShapeType;
    }

    public void begin() {
        if (!autoShapeType) throw new IllegalStateException("autoShapeType must be true to use this method.");
        begin(ShapeType.Line);
    }

    public void begin(ShapeType type) {
        if (shapeType != null) throw new IllegalStateException("Call end() before beginning a new shape batch.");
        shapeType = type;
        shapeCount = 0;
    }

    /** begin */
    public void l(ShapeType type) {
        begin(type);
    }

    public void set(ShapeType type) {
        shapeType = type;
    }

    public void end() {
        shapeType = null;
    }

    /** end */
    public void d() {
        end();
    }

    public void flush() {
    }

    public boolean isDrawing() {
        return shapeType != null;
    }

    public ShapeType getCurrentType() {
        return shapeType;
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    /** setColor(r, g, b, a) */
    public void z(float r, float g, float b, float a) {
        setColor(r, g, b, a);
    }

    public Color getColor() {
        return color;
    }

    public Matrix4 getProjectionMatrix() {
        return projectionMatrix;
    }

    public Matrix4 getTransformMatrix() {
        return transformMatrix;
    }

    public void setProjectionMatrix(Matrix4 matrix) {
        projectionMatrix.set(matrix);
    }

    /** setProjectionMatrix */
    public void D(Matrix4 matrix) {
        setProjectionMatrix(matrix);
    }

    public void setTransformMatrix(Matrix4 matrix) {
        transformMatrix.set(matrix);
    }

    /** setTransformMatrix */
    public void v(Matrix4 matrix) {
        setTransformMatrix(matrix);
    }

    public void identity() {
        transformMatrix.idt();
    }

    private void shape() {
        if (shapeType == null) throw new IllegalStateException("begin must be called first.");
        shapeCount++;
    }

    public void point(float x, float y, float z) {
        shape();
    }

    public void line(float x, float y, float x2, float y2) {
        shape();
    }

    public void rect(float x, float y, float width, float height) {
        shape();
    }

    /** rect */
    public void P(float x, float y, float width, float height) {
        rect(x, y, width, height);
    }

    public void rectLine(float x1, float y1, float x2, float y2, float width) {
        shape();
    }

    public void circle(float x, float y, float radius) {
        shape();
    }

    /** circle */
    public void G(float x, float y, float radius) {
        circle(x, y, radius);
    }

    public void circle(float x, float y, float radius, int segments) {
        shape();
    }

    public void ellipse(float x, float y, float width, float height) {
        shape();
    }

    /** ellipse */
    public void I(float x, float y, float width, float height) {
        ellipse(x, y, width, height);
    }

    public void arc(float x, float y, float radius, float start, float degrees) {
        shape();
    }

    public void arc(float x, float y, float radius, float start, float degrees, int segments) {
        shape();
    }

    public void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
        shape();
    }

    /** triangle */
    public void V(float x1, float y1, float x2, float y2, float x3, float y3) {
        triangle(x1, y1, x2, y2, x3, y3);
    }

    public void polygon(float[] vertices) {
        shape();
    }

    @Override
    public void dispose() {
    }
}
