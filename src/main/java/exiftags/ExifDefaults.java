package exiftags;

import android.media.ExifInterface;

/** The values EXIF data is read as when a tag is missing. */
public final class ExifDefaults {
    public final int orientation = ExifInterface.ORIENTATION_NORMAL;
}
