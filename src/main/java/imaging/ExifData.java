package imaging;

import android.media.ExifInterface;

import exif.ExifReader;
import exiftags.ExifDefaults;

/** An image's EXIF data. */
public final class ExifData {
    public static final ExifDefaults defaults = new ExifDefaults();

    private final ExifReader reader;

    public ExifData(ExifReader reader) {
        this.reader = reader;
    }

    /** The clockwise rotation the orientation tag asks for: 0, 90, 180 or 270. */
    public int getRotationDegrees() {
        switch (reader.getAttributeInt(ExifInterface.TAG_ORIENTATION, defaults.orientation)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return 270;
            default:
                return 0;
        }
    }
}
