// Stand-in for libGDX com.badlogic.gdx.math.Matrix4: a 4x4 column-major matrix with the
// operations the code uses (identity, set, orthographic projection, translation, scale, multiply).
package com.badlogic.gdx.math;

public class Matrix4 {
    public static final int M00 = 0, M01 = 4, M02 = 8, M03 = 12;
    public static final int M10 = 1, M11 = 5, M12 = 9, M13 = 13;
    public static final int M20 = 2, M21 = 6, M22 = 10, M23 = 14;
    public static final int M30 = 3, M31 = 7, M32 = 11, M33 = 15;

    public final float[] val = new float[16];

    public Matrix4() {
        idt();
    }

    public Matrix4 set(Matrix4 matrix) {
        return set(matrix.val);
    }

    public Matrix4 set(float[] values) {
        System.arraycopy(values, 0, val, 0, 16);
        return this;
    }

    public Matrix4 idt() {
        java.util.Arrays.fill(val, 0);
        val[M00] = val[M11] = val[M22] = val[M33] = 1;
        return this;
    }

    public Matrix4 mul(Matrix4 matrix) {
        float[] a = val.clone(), b = matrix.val, r = val;
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) sum += a[k * 4 + row] * b[col * 4 + k];
                r[col * 4 + row] = sum;
            }
        }
        return this;
    }

    public Matrix4 setToOrtho2D(float x, float y, float width, float height) {
        return setToOrtho(x, x + width, y, y + height, 0, 1);
    }

    public Matrix4 setToOrtho(float left, float right, float bottom, float top, float near, float far) {
        idt();
        val[M00] = 2 / (right - left);
        val[M11] = 2 / (top - bottom);
        val[M22] = -2 / (far - near);
        val[M03] = -(right + left) / (right - left);
        val[M13] = -(top + bottom) / (top - bottom);
        val[M23] = -(far + near) / (far - near);
        return this;
    }

    public Matrix4 setToTranslation(float x, float y, float z) {
        idt();
        val[M03] = x;
        val[M13] = y;
        val[M23] = z;
        return this;
    }

    public Matrix4 scale(float x, float y, float z) {
        Matrix4 s = new Matrix4();
        s.val[M00] = x;
        s.val[M11] = y;
        s.val[M22] = z;
        return mul(s);
    }

    @Override
    public String toString() {
        // This prints the sixteen values flat, in column-major order, whereas libGDX's Matrix4
        // prints four bracketed rows separated by bars.
        return java.util.Arrays.toString(val);
    }
}
