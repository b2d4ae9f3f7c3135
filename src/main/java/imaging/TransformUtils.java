package imaging;

import android.graphics.Matrix;
import android.graphics.RectF;

/** Geometry of image transforms. */
public final class TransformUtils {
    /** The rectangle from (-1, -1) to (1, 1) that transforms pass through. */
    private static final RectF NORMALIZED_RECT = new RectF(-1, -1, 1, 1);

    private TransformUtils() {
    }

    /** degrees brought into 0..359. */
    public static int normalize(int degrees) {
        return (degrees % 360 + 360) % 360;
    }

    /** Whether a rotation by degrees (a multiple of 90 in 0..359) swaps width and height. */
    public static boolean isSwapped(int degrees) {
        if (degrees == 90 || degrees == 270) {
            return true;
        }
        if (degrees == 0 || degrees == 180) {
            return false;
        }
        throw new IllegalArgumentException("Invalid rotation degrees: " + degrees);
    }

    /** Maps source onto target, rotated clockwise by degrees and, if mirroring, flipped horizontally. */
    public static Matrix getRectToRect(RectF source, RectF target, int degrees, boolean mirroring) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(source, NORMALIZED_RECT, Matrix.ScaleToFit.FILL);
        matrix.postRotate(degrees);
        if (mirroring) {
            matrix.postScale(-1, 1);
        }
        Matrix toTarget = new Matrix();
        toTarget.setRectToRect(NORMALIZED_RECT, target, Matrix.ScaleToFit.FILL);
        matrix.postConcat(toTarget);
        return matrix;
    }
}
