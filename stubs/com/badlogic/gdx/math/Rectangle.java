// Stand-in for libGDX com.badlogic.gdx.math.Rectangle: an axis-aligned rectangle with real tests.
// The minified build reads the fields as f (x), g (y), h (width), i (height); both sets are kept
// and every method first brings them together (sync). Minified methods: b(r) contains(Rectangle),
// c() getHeight, d() getWidth, e() getX, f() getY, i(h) setHeight, j(x,y) setPosition,
// k(w,h) setSize, l(w) setWidth.
package com.badlogic.gdx.math;

public class Rectangle {
    public float x, y, width, height;
    /** x */
    public float f;
    /** y */
    public float g;
    /** width */
    public float h;
    /** height */
    public float i;
    private float sx, sy, sw, sh;

    public Rectangle() {
    }

    public Rectangle(float x, float y, float width, float height) {
        set(x, y, width, height);
    }

    /** Brings the real and minified fields together: whichever was written since the last sync wins. */
    public Rectangle sync() {
        // If both a named field and its one-letter twin changed since the last sync, the
        // one-letter field wins and the other write is lost; libGDX's Rectangle has only the four
        // named fields.
        if (f != sx) x = f; else f = x;
        if (g != sy) y = g; else g = y;
        if (h != sw) width = h; else h = width;
        if (i != sh) height = i; else i = height;
        sx = x;
        sy = y;
        sw = width;
        sh = height;
        return this;
    }

    public Rectangle set(float x, float y, float width, float height) {
        sync();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return sync();
    }

    public Rectangle set(Rectangle rect) {
        rect.sync();
        return set(rect.x, rect.y, rect.width, rect.height);
    }

    public float getX() {
        return sync().x;
    }

    /** getX */
    public float e() {
        return getX();
    }

    public float getY() {
        return sync().y;
    }

    /** getY */
    public float f() {
        return getY();
    }

    public float getWidth() {
        return sync().width;
    }

    /** getWidth */
    public float d() {
        return getWidth();
    }

    public Rectangle setWidth(float width) {
        sync().width = width;
        return sync();
    }

    /** setWidth */
    public Rectangle l(float width) {
        return setWidth(width);
    }

    public float getHeight() {
        return sync().height;
    }

    /** getHeight */
    public float c() {
        return getHeight();
    }

    public Rectangle setHeight(float height) {
        sync().height = height;
        return sync();
    }

    /** setHeight */
    public Rectangle i(float height) {
        return setHeight(height);
    }

    public Rectangle setPosition(float x, float y) {
        sync();
        this.x = x;
        this.y = y;
        return sync();
    }

    /** setPosition */
    public Rectangle j(float x, float y) {
        return setPosition(x, y);
    }

    public Rectangle setPosition(Vector2 position) {
        return setPosition(position.x(), position.y());
    }

    public Rectangle setSize(float width, float height) {
        sync();
        this.width = width;
        this.height = height;
        return sync();
    }

    /** setSize */
    public Rectangle k(float width, float height) {
        return setSize(width, height);
    }

    public Rectangle setSize(float sizeXY) {
        return setSize(sizeXY, sizeXY);
    }

    public Rectangle moveTo(float x, float y) {
        return setPosition(x, y);
    }

    public Vector2 getPosition(Vector2 position) {
        sync();
        return position.set(x, y);
    }

    public Vector2 getCenter(Vector2 vector) {
        sync();
        return vector.set(x + width / 2, y + height / 2);
    }

    public boolean contains(float x, float y) {
        sync();
        return this.x <= x && this.x + this.width >= x && this.y <= y && this.y + this.height >= y;
    }

    public boolean contains(Vector2 point) {
        return contains(point.x(), point.y());
    }

    public boolean contains(Circle circle) {
        sync();
        circle.sync();
        return circle.x - circle.radius >= x && circle.x + circle.radius <= x + width
                && circle.y - circle.radius >= y && circle.y + circle.radius <= y + height;
    }

    public boolean contains(Rectangle rectangle) {
        sync();
        rectangle.sync();
        float xmin = rectangle.x, xmax = xmin + rectangle.width;
        float ymin = rectangle.y, ymax = ymin + rectangle.height;
        return xmin > x && xmin < x + width && xmax > x && xmax < x + width
                && ymin > y && ymin < y + height && ymax > y && ymax < y + height;
    }

    /** contains(Rectangle) */
    public boolean b(Rectangle rectangle) {
        return contains(rectangle);
    }

    public boolean overlaps(Rectangle r) {
        sync();
        r.sync();
        return x < r.x + r.width && x + width > r.x && y < r.y + r.height && y + height > r.y;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Rectangle)) return false;
        Rectangle o = ((Rectangle) obj).sync();
        sync();
        // This compares with ==, so a NaN field never equals itself and 0 equals -0, whereas
        // libGDX's Rectangle compares the raw float bits.
        return x == o.x && y == o.y && width == o.width && height == o.height;
    }

    @Override
    public int hashCode() {
        sync();
        return java.util.Objects.hash(x, y, width, height);
    }

    @Override
    public String toString() {
        sync();
        return "[" + x + "," + y + "," + width + "," + height + "]";
    }
}
