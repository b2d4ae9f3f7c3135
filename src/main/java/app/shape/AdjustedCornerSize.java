package app.shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class AdjustedCornerSize implements CornerSize {
  public final CornerSize cornerSize;
  public final float offset;

  /**
   * Constructs an adjusted CornerSize.
   *
   * @param offset the value to add to the relative CornerSize
   * @param cornerSize relative CornerSize to be added to
   */
  public AdjustedCornerSize(float offset, CornerSize cornerSize) {
    // Flattens nested adjustments so cornerSize is never an AdjustedCornerSize. For example,
    // offset 2 over (offset 3 over base) is stored as offset 5 over base.
    while (cornerSize instanceof AdjustedCornerSize) {
      offset += ((AdjustedCornerSize) cornerSize).offset;
      cornerSize = ((AdjustedCornerSize) cornerSize).cornerSize;
    }
    this.cornerSize = cornerSize;
    this.offset = offset;
  }

  /**
   * Returns the adjusted corner size relative to a bounds RectF.
   *
   * <p>This is equivalent to Math.max(0, {cornerSize}.getCornerSize(bounds) + {offset})
   */
  @Override
  public float getCornerSize(RectF bounds) {
    // Clamps at zero: a base size of 4 with offset -6 gives 0, not -2.
    return Math.max(0, cornerSize.getCornerSize(bounds) + offset);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AdjustedCornerSize)) {
      return false;
    }
    AdjustedCornerSize that = (AdjustedCornerSize) o;
    // Because of flattening, chains with equal summed offsets over equal bases compare equal.
    return cornerSize.equals(that.cornerSize) && offset == that.offset;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {cornerSize, offset});
  }
}
