package camera;

/** Hears that an image was closed. */
public interface ImageCloseListener {
    void onImageClose(ImageFrame image);
}
