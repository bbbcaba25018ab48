// Stand-in for libGDX com.badlogic.gdx.graphics.glutils.ShapeRenderer: keeps the shape state
// (drawing, shape type, colour, matrices) and checks that a shape comes between begin and end;
// draws nothing. ShapeType is a class whose constants are typed by its minified form a_2
// (l0.o_2.a_2). Minified form l0.o_2;
// members: d() end, l(type) begin, v(m) setTransformMatrix, z(r,g,b,a) setColor,
// D(m) setProjectionMatrix, G(x,y,r) circle, I(x,y,w,h) ellipse, P(x,y,w,h) rect,
// V(x1..y3) triangle.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.NamedConstant;

public class ShapeRenderer implements Disposable {
    public static class ShapeType extends NamedConstant {
        public static final a_2 Line = new a_2("Line");
        public static final a_2 Filled = new a_2("Filled");

        ShapeType(String name) {
            super(name);
        }
    }

    /** ShapeType */
    public static final class a_2 extends ShapeType {
        a_2(String name) {
            super(name);
        }
    }

    private final Color color = new Y.b_2(1, 1, 1, 1);
    /**
     * Not set to the window size here; libGDX's constructor sets an orthographic projection of it.
     */
    private final Matrix4 projectionMatrix = new Matrix4();
    private final Matrix4 transformMatrix = new Matrix4();
    private ShapeType shapeType;

    public void begin(ShapeType type) {
        if (shapeType != null) throw new IllegalStateException("Call end() before beginning a new shape batch.");
        shapeType = type;
    }

    /** begin */
    public void l(ShapeType type) {
        begin(type);
    }

    public void set(ShapeType type) {
        // Switches with no checks; libGDX throws unless begun with autoShapeType on, and ends the
        // current batch first.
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

    private void shape() {
        if (shapeType == null) throw new IllegalStateException("begin must be called first.");
    }

    public void rect(float x, float y, float width, float height) {
        shape();
    }

    /** rect */
    public void P(float x, float y, float width, float height) {
        rect(x, y, width, height);
    }

    public void circle(float x, float y, float radius) {
        shape();
    }

    /** circle */
    public void G(float x, float y, float radius) {
        circle(x, y, radius);
    }

    public void ellipse(float x, float y, float width, float height) {
        shape();
    }

    /** ellipse */
    public void I(float x, float y, float width, float height) {
        ellipse(x, y, width, height);
    }

    public void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
        shape();
    }

    /** triangle */
    public void V(float x1, float y1, float x2, float y2, float x3, float y3) {
        triangle(x1, y1, x2, y2, x3, y3);
    }

    @Override
    public void dispose() {
    }
}
