package core;

import camera.ImageCloseListener;
import camera.ImageFrame;

/** An image reader that counts the images closed and passes each close on to its listener. */
public final class ImageReaderWrapper {
    public final Object lock = new Object();
    public int closedCount;
    public ImageCloseListener listener;

    public void handleClose(ImageFrame image) {
        ImageCloseListener current;
        synchronized (lock) {
            current = listener;
        }
        if (current != null) {
            current.onImageClose(image);
        }
    }
}
