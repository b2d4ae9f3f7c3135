package camera;

import android.media.ImageWriter;

/** Hears that an image writer released an image back to its queue. */
public interface ImageReleaseListener {
    void onImageReleased(ImageWriter writer);
}
