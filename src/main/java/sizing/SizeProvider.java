package sizing;

import android.view.ViewGroup;

/** The size of a view in one of its states. */
public interface SizeProvider {
    int getWidth();

    int getHeight();

    int getBorderWidth();

    int getPaddingHeight();

    ViewGroup.LayoutParams createLayoutParams();
}
