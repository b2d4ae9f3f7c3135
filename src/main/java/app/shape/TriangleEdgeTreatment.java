/*
 * Draws a triangular bump centred on the edge's centre point, from its left base point up to an
 * apex and down to its right base point; len does not change the shape.
 */
package app.shape;

import com.google.android.material.shape.ShapePath;

public final class TriangleEdgeTreatment extends FeatureConfig {
  public final float size;

  public TriangleEdgeTreatment(float size) {
    super(0);
    // Slightly smaller than the requested size.
    this.size = size - 1E-3f;
  }

  @Override
  public void addEdge(float len, float center, float interpolation, ShapePath shapePath) {
    // With the stored size s, both the half-base and the height equal s·√2/2. For s = 10 the base
    // ends sit at center ± 7.07 and y ≈ 2.93, and the apex sits at y ≈ −4.14.
    float shortSideLength = (float) (Math.sqrt(2.0) * (double) size / 2.0);
    float finalHeight =
        (float)
            Math.sqrt((double) Math.pow(size, 2.0) - (double) Math.pow(shortSideLength, 2.0));
    shapePath.reset(
        center - shortSideLength,
        (float) (-(Math.sqrt(2.0) * (double) size - (double) size)) + finalHeight,
        270,
        0);
    shapePath.lineTo(
        center, (float) -(Math.sqrt(2.0) * (double) size - (double) size));
    shapePath.lineTo(
        center + shortSideLength,
        (float) (-(Math.sqrt(2.0) * (double) size - (double) size)) + finalHeight);
  }
}
