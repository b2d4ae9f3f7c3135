package typeface;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FontLoader;

/** Makes typefaces from the fonts found for a request. */
public class TypefaceCompat {
    public static final TypefaceCompat instance = new TypefaceCompat();

    /** The typeface of the first font found, in the style asked for; null if it can't be read. */
    public Typeface i(Context context, FontLoader.FontInfo[] fonts, int style) {
        if (fonts.length == 0) {
            return null;
        }
        try {
            return Typeface.create(Typeface.createFromFile(fonts[0].path), style);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
