/*
 * Holds a 3x3 float matrix and computes its inverse by cofactors. The array is copied when the
 * matrix is built and again when it is read, so no caller can change a Matrix3 after it is made.
 */
package com.allavex.qiantumei.utils;

/**
 * A 3x3 matrix in row-major order, the order of android.graphics.Matrix.getValues.
 */
public class Matrix3 {

    private final float[] values;

    public Matrix3(float[] values) {
        this.values = values.clone();
    }

    public float[] getValues() {
        return values.clone();
    }

    /**
     * The inverse matrix (adjugate divided by the determinant).
     */
    public Matrix3 inverseMatrix() {
        float a = values[0], b = values[1], c = values[2];
        float d = values[3], e = values[4], f = values[5];
        float g = values[6], h = values[7], i = values[8];
        // The determinant is expanded along the first row. For the identity, det is 1 and the
        // result is the identity again. A singular matrix gives det 0, so the entries become
        // infinite or NaN and nothing is thrown.
        float det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        return new Matrix3(new float[]{
                (e * i - f * h) / det, (c * h - b * i) / det, (b * f - c * e) / det,
                (f * g - d * i) / det, (a * i - c * g) / det, (c * d - a * f) / det,
                (d * h - e * g) / det, (b * g - a * h) / det, (a * e - b * d) / det
        });
    }
}
