package app.font;

import android.graphics.Typeface;

/** Hears that a requested font was loaded. */
public interface TypefaceCallback {
    void onTypefaceLoaded(Typeface typeface);
}
