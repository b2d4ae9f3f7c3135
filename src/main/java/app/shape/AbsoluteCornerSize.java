package app.shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
  public final float size;

  /** Returns this absolute corner size. */
  @Override
  public float getCornerSize(RectF bounds) {
    // The bounds are ignored, so every rectangle gets the same size.
    return size;
  }

  /**
   * Constructs an absolute CornerSize by wrapping a float value.
   *
   * @param size the value to wrap
   */
  public AbsoluteCornerSize(float size) {
    this.size = size;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AbsoluteCornerSize)) {
      return false;
    }
    AbsoluteCornerSize that = (AbsoluteCornerSize) o;
    // Compares the wrapped float values exactly.
    return size == that.size;
  }

  @Override
  public int hashCode() {
    // The size is boxed to Float for hashing.
    return Arrays.hashCode(new Object[] {size});
  }
}
