/*
 * Draws a corner as an arc started at (0, size·interpolation), starting at 180° and sweeping 90°,
 * then a line to (size·interpolation, 0), because sin 90° is 1 and sin 0° is 0.
 */
package app.shape;

import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.material.shape.ShapePath;

public final class RoundedEdgeTreatment extends k5_2 {
  @Override
  public void n(ShapePath shapePath, float interpolation, float size) {
    shapePath.reset(0, size * interpolation, 180, 90);
    double d = size;
    double d1 = interpolation;
    shapePath.lineTo(
        (float) (Math.sin(Math.toRadians(90)) * d * d1), (float) (Math.sin(Math.toRadians(0)) * d * d1));
  }
}
