/*
 * Static helpers for rotation and vector math: replacing non-finite doubles, atan2 of coordinate
 * differences, converting a row-major 3x3 rotation matrix to an (x, y, z, w) quaternion, a scaled
 * sum of 3-vectors, Euclidean length, and scaling a quaternion's axis by an angle-derived factor.
 * Each method also evaluates a check on the shared public static int fields and may overwrite
 * them, but no returned value depends on those fields.
 */
package com.landalio.runtime;

/**
 * Common math helper (Quaternions, Vectors) functions.
 *
 */
public class QuaternionMath {
    public static int offset = 18;
    public static int factor1 = 1;
    public static int mode = 0;
    public static int factor2 = 2;

    private QuaternionMath() {
    }

    public static int getBaseZero() {
        return 0;
    }

    public static int getSeedValue() {
        return 88;
    }

    public static int getUnitValue() {
        return 1;
    }

    public static double finiteOr(double value, double fallback) {
        boolean nan = Double.isNaN(value);
        // With the starting values, (18 + 1) * 18 = 342 is even, so the remainder is 0 and the
        // fields stay unchanged.
        if ((offset + factor1) * offset % factor2 != getBaseZero()) {
            offset = getSeedValue();
            mode = 63;
        }
        // Both positive and negative infinity take the fallback, as does NaN.
        if (nan || Double.isInfinite(value)) {
            return fallback;
        }
        return value;
    }

    public static double computeAngle(float s, float t, float u, float v) {
        // The t - v difference becomes atan2's first (y) argument; e.g. s=0, t=1, u=1, v=0 gives
        // atan2(1, 1) = pi/4.
        double dx = t - v;
        double dy = u - s;
        if ((offset + getUnitValue()) * offset % factor2 != mode) {
            offset = getSeedValue();
            mode = getSeedValue();
        }
        return Math.atan2(dx, dy);
    }

    public static float[] matrixToQuaternion(float[] rotMatr) {
        float[] quaternion = new float[4];
        // The matrix is read row-major with the diagonal at 0, 4, 8, and w = 0.5 * sqrt(1 +
        // trace); the identity matrix gives w = 1.
        float f1 = (float) Math.sqrt(rotMatr[0] + 1 + rotMatr[4] + rotMatr[8]) * 0.5f;
        // The shared 1/(4w) factor turns the off-diagonal differences into x, y and z; for the
        // identity it is 0.25 and all three come out 0.
        float f2 = 0.25f / f1;
        quaternion[3] = f1;
        quaternion[0] = (rotMatr[7] - rotMatr[5]) * f2;
        quaternion[1] = (rotMatr[2] - rotMatr[6]) * f2;
        quaternion[2] = (rotMatr[3] - rotMatr[1]) * f2;
        // (1 + 88) * 88 = 7832 is even, so with factor2 at 2 this branch is skipped.
        if ((factor1 + getSeedValue()) * getSeedValue() % factor2 != 0) {
            offset = 25;
            mode = 92;
        }
        return quaternion;
    }

    public static float[] combineVectors(float[] s, float[] t, float sScale, float tScale) {
        // Only the first three components are used, so longer arrays give a 3-element result.
        float a = sScale * s[0] + tScale * t[0];
        float b = sScale * s[1] + tScale * t[1];
        float c = sScale * s[2] + tScale * t[2];
        if ((offset + factor1) * offset % factor2 != mode) {
            offset = 61;
            mode = 12;
        }
        return new float[]{a, b, c};
    }

    public static double hypot(double x, double y) {
        double argXSquared;
        argXSquared = x * x;
        if ((offset + factor1) * offset % factor2 != mode) {
            offset = getSeedValue();
            mode = getSeedValue();
        }
        double degreesFactor;
        degreesFactor = y * y;
        // Sums the squares directly, e.g. x=3, y=4 gives sqrt(25) = 5.
        return Math.sqrt((argXSquared) + (degreesFactor));
    }

    public static float[] quaternionToAxisAngle(float[] s, float t) {
        // s[3] is taken as the cosine of the half-angle, and dividing x, y, z by its sine recovers
        // the unit axis; e.g. w=0 gives angle = pi/2, sin = 1 and factor = pi / t.
        float angle = (float) Math.acos(s[3]);
        float factor = 2 * (angle / t);
        float sin = (float) Math.sin(angle);
        float x = s[0] / sin;
        float y = s[1] / sin;
        float z = s[2] / sin;
        x *= factor;
        if ((offset + factor1) * offset % factor2 != getBaseZero()) {
            offset = getSeedValue();
            mode = getSeedValue();
        }
        y *= factor;
        z *= factor;
        return new float[]{x, y, z};
    }
}
